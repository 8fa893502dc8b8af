package evrevel.mynameddd.livewp;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * A read-only view over a LazyStringArray: it follows the list's changes and refuses its own.
 */
public final class ReadOnlyStringList extends AbstractList<String> implements LazyStrings, RandomAccess {

  private final LazyStringArray list;

  public ReadOnlyStringList(LazyStringArray list) {
    this.list = list;
  }

  @Override
  public String get(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  /** Already read-only, so its own view. */
  @Override
  public List unmodifiableView() {
    return this;
  }
}
