/*
 * Stores boxed ints in a backing ArrayList and passes reads through to it. Every mutating call
 * first checks the inherited mutable flag, so once a list is frozen it can only be read or copied.
 */
package evrevel.mynameddd.livewp;

import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * A list of ints, the primitive list kind that ListFieldSchema copies and freezes.
 */
public final class IntList extends AbstractProtoList<Integer>
    implements PrimitiveList, ProtoList<Integer>, RandomAccess {

  private final ArrayList<Integer> items;

  public IntList(int capacity) {
    items = new ArrayList<>(capacity);
  }

  @Override
  public IntList withCapacity(int capacity) {
    // The copy starts mutable even if this list is frozen, because the flag defaults to true. With
    // a capacity of 10 and 3 items, the copy holds those 3 items and has room for 10.
    IntList copy = new IntList(capacity);
    copy.items.addAll(items);
    return copy;
  }

  @Override
  public Integer get(int index) {
    return items.get(index);
  }

  @Override
  public int size() {
    return items.size();
  }

  @Override
  public void add(int index, Integer value) {
    // The check runs before the change, so a frozen list stays as it was and throws
    // UnsupportedOperationException.
    ensureMutable();
    items.add(index, value);
  }

  @Override
  public Integer set(int index, Integer value) {
    ensureMutable();
    return items.set(index, value);
  }

  @Override
  public Integer remove(int index) {
    ensureMutable();
    return items.remove(index);
  }
}
