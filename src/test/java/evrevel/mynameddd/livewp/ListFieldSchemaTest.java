/*
 * Checks ListFieldSchema, which reads and replaces a List stored in an object at a raw field
 * offset. The constructor gets that offset for Msg.list through Unsafe. Each helper wraps a list
 * in a Msg, calls the schema with the offset, then reads m.list back to see what the schema
 * stored. The cases cover making a list mutable (read-only or frozen lists are copied, open ones
 * are kept), freezing a list in place or by replacing it, and merging one message's list into
 * another.
 */
package evrevel.mynameddd.livewp;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;
import sun.misc.Unsafe;

/** ListFieldSchema's conversions of a list held at a raw field offset. */
public class ListFieldSchemaTest {
  static class Msg { List list; Msg(List l) { list = l; } }

  final ListFieldSchema schema = new ListFieldSchema();
  final long off;

  public ListFieldSchemaTest() throws Exception {
    // theUnsafe is the singleton field of sun.misc.Unsafe, and reading it by reflection is the
    // usual way to get an instance, because Unsafe.getUnsafe rejects application callers.
    var u = Unsafe.class.getDeclaredField("theUnsafe");
    u.setAccessible(true);
    off = ((Unsafe) u.get(null)).objectFieldOffset(Msg.class.getDeclaredField("list"));
  }

  /**
   * Raw types let one helper fill string, integer and lazy lists while returning the list typed as
   * it was passed in.
   */
  static <L extends List> L with(L l, Object... v) {
    l.addAll(List.of(v));
    return l;
  }

  List mutable(List l) {
    Msg m = new Msg(l);
    List r = schema.getMutableList(off, m);
    // The schema must write the list it returns back into the field, not only hand it out.
    assertSame(r, m.list);
    return r;
  }

  @Test
  public void getMutableList() {
    for (List l : List.of(new ArrayList(), new IntList(1), new LazyStringArray(1).unmodifiableView())) {
      List r = mutable(l);
      assertNotSame(l, r);
      // A read-only view of a LazyStringArray comes back as a fresh LazyStringArray, while every
      // other list type keeps its class.
      assertEquals(l instanceof LazyStrings ? LazyStringArray.class : l.getClass(), r.getClass());
    }
    assertEquals(ArrayList.class, mutable(Collections.unmodifiableList(List.of("a"))).getClass());
    List r = mutable(with(new LazyStringArray(1), "a").unmodifiableView());
    assertEquals(LazyStringArray.class, r.getClass());
    assertEquals(List.of("a"), r);
    IntList frozen = with(new IntList(1), 1);
    // Clearing mutable marks the IntList as frozen, so the schema must copy it. The copy keeps the
    // element 1 and still accepts 2.
    frozen.mutable = false;
    r = mutable(frozen);
    assertNotSame(frozen, r);
    assertEquals(List.of(1, 2), with(r, 2));
    IntList open = with(new IntList(1), 1);
    assertSame(open, mutable(open));
  }

  List immutable(List l) {
    Msg m = new Msg(l);
    schema.makeImmutable(off, m);
    return m.list;
  }

  @Test
  public void makeImmutable() {
    assertTrue(immutable(with(new LazyStringArray(1), "a")) instanceof ReadOnlyStringList);
    IntList ints = with(new IntList(1), 1);
    // An IntList is frozen in place by clearing its flag. A LazyStringArray is replaced by a
    // ReadOnlyStringList, and an ArrayList by a view that rejects add.
    assertSame(ints, immutable(ints));
    assertFalse(ints.mutable);
    List w = immutable(with(new ArrayList(), "a"));
    assertThrows(UnsupportedOperationException.class, () -> w.add("b"));
  }

  @Test
  public void mergeLists() {
    List mine = with(new ArrayList(), "a");
    Msg m = new Msg(mine), o = new Msg(List.of("b", "c")), e = new Msg(new ArrayList());
    schema.mergeLists(off, m, o);
    assertSame(mine, m.list);
    assertEquals(List.of("a", "b", "c"), mine);
    // Merging into an empty list stores the other message's list object itself instead of copying
    // its elements.
    schema.mergeLists(off, e, o);
    assertSame(o.list, e.list);
  }
}
