package evrevel.mynameddd.livewp;

import java.util.AbstractList;

/**
 * A list that can be frozen: once mutable is false, add, set and remove throw
 * UnsupportedOperationException.
 */
public abstract class AbstractProtoList<E> extends AbstractList<E> {

  public boolean mutable = true;

  protected final void ensureMutable() {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
  }
}
