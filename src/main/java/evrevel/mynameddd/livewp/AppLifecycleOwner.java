package evrevel.mynameddd.livewp;

/**
 * The lifecycle of the whole app: counts its resumed and started activities, and its registry
 * keeps the last event sent.
 */
public final class AppLifecycleOwner {


  public int resumedCount;
  public int startedCount;
  public boolean pauseSent;
  public boolean stopSent;
  public final Registry registry = new Registry();

  /** Records the lifecycle events sent to it. */
  public static final class Registry {

    public LifecycleEvent lastEvent;

    public void handleLifecycleEvent(LifecycleEvent event) {
      lastEvent = event;
    }
  }
}
