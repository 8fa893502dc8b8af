package evrevel.mynameddd.livewp;

import java.util.ArrayList;
import java.util.List;

/**
 * The appendable list of strings; its view is a ReadOnlyStringList over this list.
 */
public final class LazyStringArray extends ArrayList<String> implements LazyStrings {

  public LazyStringArray(int capacity) {
    super(capacity);
  }

  @Override
  public List unmodifiableView() {
    return new ReadOnlyStringList(this);
  }
}
