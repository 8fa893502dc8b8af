package evrevel.mynameddd.livewp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches an activity that is recreated through ActivityThread. Once its relaunch has begun (the
 * token is handed over), its pause is followed by a stop, so it is stopped before it is destroyed.
 */
public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {

  public final Activity activity;
  /** The activity's window token, set by PostedAction type 2 just before the relaunch. */
  public Object token;

  public RecreateCallbacks(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onActivityPaused(Activity paused) {
    if (paused != activity || token == null) {
      return;
    }
    try {
      Object mainThread = RecreateHelper.mainThreadField.get(paused);
      if (RecreateHelper.performStopMethod != null) {
        RecreateHelper.performStopMethod.invoke(mainThread, token, false, "recreate");
      } else {
        RecreateHelper.performStopLegacyMethod.invoke(mainThread, token, false);
      }
    } catch (Throwable ignored) {
    }
  }

  @Override
  public void onActivityCreated(Activity a, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity a) {}

  @Override
  public void onActivityResumed(Activity a) {}

  @Override
  public void onActivityStopped(Activity a) {}

  @Override
  public void onActivitySaveInstanceState(Activity a, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity a) {}
}
