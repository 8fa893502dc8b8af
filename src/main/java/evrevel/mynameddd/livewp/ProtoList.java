package evrevel.mynameddd.livewp;

import java.util.List;

public interface ProtoList<E> extends List<E> {

  /** A mutable copy of this list's items with room for capacity items. */
  ProtoList<E> withCapacity(int capacity);
}
