/*
 * Switches the list fields of a message, reached through a raw field offset, between writable and
 * read-only forms. mutableListAt gives callers a list they can append to. makeImmutable freezes or
 * wraps that list. mergeLists combines two messages' lists through mutableListAt.
 */
package evrevel.mynameddd.livewp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchema extends ListSchemaBase {

  // runtime class of Collections.unmodifiableList, used to detect read-only lists
  public static final Class unmodifiableListType =
      Collections.unmodifiableList(Collections.emptyList()).getClass();

  /**
   * Any replacement list is stored back at offset, so the caller and the message hold the same
   * object. An empty list is always replaced, even a writable one, by a new list of matching kind
   * with capacity extraCapacity. A non-empty read-only list is copied with room for its size plus
   * extraCapacity, so three items and extraCapacity 10 give capacity 13. Primitive proto lists are
   * resized only when their mutable flag is off, and other list types come back unchanged.
   */
  public static List mutableListAt(long offset, Object message, int extraCapacity) {
    List arrayList;
    List list = (List) UnsafeAccess.getObject(offset, message);
    if (list.isEmpty()) {
      if (list instanceof LazyStrings) {
        arrayList = new LazyStringArray(extraCapacity);
      } else if ((list instanceof PrimitiveList) && (list instanceof ProtoList)) {
        arrayList = ((ProtoList) list).withCapacity(extraCapacity);
      } else {
        arrayList = new ArrayList(extraCapacity);
      }
      UnsafeAccess.putObject(offset, message, arrayList);
      return arrayList;
    }
    Class<?> listClass = list.getClass();
    if (unmodifiableListType.isAssignableFrom(listClass)) {
      ArrayList copy = new ArrayList(list.size() + extraCapacity);
      copy.addAll(list);
      UnsafeAccess.putObject(offset, message, copy);
      return copy;
    } else if (list instanceof ReadOnlyStringList) {
      LazyStringArray copy = new LazyStringArray(list.size() + extraCapacity);
      copy.addAll(copy.size(), list);
      UnsafeAccess.putObject(offset, message, copy);
      return copy;
    } else if ((list instanceof PrimitiveList) && (list instanceof ProtoList)) {
      ProtoList protoList = (ProtoList) list;
      if (((AbstractProtoList) protoList).mutable) {
        return list;
      }
      ProtoList resized = protoList.withCapacity(list.size() + extraCapacity);
      UnsafeAccess.putObject(offset, message, resized);
      return resized;
    } else {
      return list;
    }
  }

  @Override
  public final List getMutableList(long offset, Object message) {
    // Gives 10 elements of headroom when the caller has no size hint.
    return mutableListAt(offset, message, 10);
  }

  /**
   * Lazy string lists are swapped for their unmodifiable view. Primitive proto lists are frozen in
   * place by clearing the mutable flag, with nothing stored back. Lists already wrapped by
   * Collections.unmodifiableList are left alone, and any other list is wrapped.
   */
  @Override
  public final void makeImmutable(long offset, Object message) {
    List immutableList;
    List list = (List) UnsafeAccess.getObject(offset, message);
    if (list instanceof LazyStrings) {
      immutableList = ((LazyStrings) list).unmodifiableView();
    } else if (!unmodifiableListType.isAssignableFrom(list.getClass())) {
      if ((list instanceof PrimitiveList) && (list instanceof ProtoList)) {
        AbstractProtoList protoListBase = (AbstractProtoList) list;
        if (protoListBase.mutable) {
          protoListBase.mutable = false;
          return;
        }
        return;
      }
      immutableList = Collections.unmodifiableList(list);
    } else {
      return;
    }
    UnsafeAccess.putObject(offset, message, immutableList);
  }

  /**
   * If this message's list was empty, size is 0 and the other message's list object itself is
   * stored here, so both messages then hold the same list. Otherwise the other list's items are
   * appended, so sizes 2 and 4 give six items.
   */
  @Override
  public final void mergeLists(long offset, Object message, Object other) {
    List list = (List) UnsafeAccess.getObject(offset, other);
    List mutableList = mutableListAt(offset, message, list.size());
    int size = mutableList.size();
    int otherSize = list.size();
    if (size > 0 && otherSize > 0) {
      mutableList.addAll(list);
    }
    if (size > 0) {
      list = mutableList;
    }
    UnsafeAccess.putObject(offset, message, list);
  }
}
