package evrevel.mynameddd.livewp;

import java.util.List;

/**
 * A list of strings that can hand out a read-only view of itself.
 */
public interface LazyStrings {

  List unmodifiableView();
}
