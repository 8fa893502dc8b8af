package evrevel.mynameddd.livewp;

import android.app.Application;

/**
 * A step of the reflective recreate, posted to the main thread: type 2 hands the token (second)
 * to the RecreateCallbacks (first); type 3 unregisters the callbacks (second) from the
 * application (first).
 */
public final class PostedAction implements Runnable {

  public final Object first;
  public final Object second;
  public final int type;

  public PostedAction(Object first, Object second, int type) {
    this.first = first;
    this.second = second;
    this.type = type;
  }

  @Override
  public void run() {
    if (type == 2) {
      ((RecreateCallbacks) first).token = second;
    } else {
      ((Application) first).unregisterActivityLifecycleCallbacks((RecreateCallbacks) second);
    }
  }
}
