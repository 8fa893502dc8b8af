package evrevel.mynameddd.livewp;

/** Whether a refresh is running; lock guards that state across threads. */
public final class RefreshController {

  public static final Object lock = new Object();

  public boolean refreshing;

  public void refresh(boolean refreshing) {
    synchronized (lock) {
      this.refreshing = refreshing;
    }
  }
}
