package evrevel.mynameddd.livewp;

/**
 * A {@link CharFilter} that accepts no character.
 */
public final class NoOpCharFilter extends CharFilter {
  public static final NoOpCharFilter INSTANCE = new NoOpCharFilter();

  @Override
  public final boolean accept(char c) {
    return false;
  }
}
