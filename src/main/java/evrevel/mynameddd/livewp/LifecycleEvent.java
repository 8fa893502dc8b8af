package evrevel.mynameddd.livewp;

/** The app-wide lifecycle events AppLifecycleOwner sends. */
public enum LifecycleEvent {
  ON_PAUSE,
  ON_STOP
}
