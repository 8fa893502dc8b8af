package evrevel.mynameddd.livewp;

/** Shared default values. */
public final class Defaults {

  /** The default tag object. */
  public static final Marker marker = new Marker() {};
}
