/*
 * Looks up, once at class load, the reflective handles that RecreateCallbacks uses to stop an
 * activity through ActivityThread: a main-thread Handler, the ActivityThread class, two Activity
 * fields and three ActivityThread methods. Every lookup catches any Throwable and gives null
 * instead, so a caller must check a handle before invoking it.
 */
package evrevel.mynameddd.livewp;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The hidden ActivityThread members that recreating an activity before API 28 needs, looked up
 * once; each is null where this platform does not have it.
 */
public final class RecreateHelper {

  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Must stay above the method fields, because static initialisers run in textual order and
   * threadMethod reads it; if it is null, getDeclaredMethod throws, the throw is caught, and each
   * method handle comes out null.
   */
  public static final Class<?> activityThreadClass = threadClass();
  public static final Field tokenField = activityField("mToken");
  public static final Field mainThreadField = activityField("mMainThread");
  /**
   * The two overloads are tried separately, one with a reason string and one without;
   * RecreateCallbacks uses this one when it is present.
   */
  public static final Method performStopMethod =
      threadMethod("performStopActivity", IBinder.class, boolean.class, String.class);
  public static final Method performStopLegacyMethod =
      threadMethod("performStopActivity", IBinder.class, boolean.class);
  public static final Method requestRelaunchMethod = threadMethod("requestRelaunchActivity",
      IBinder.class, List.class, List.class, int.class, boolean.class, Configuration.class,
      Configuration.class, boolean.class, boolean.class);

  private static Class<?> threadClass() {
    try {
      return Class.forName("android.app.ActivityThread");
    } catch (Throwable e) {
      return null;
    }
  }

  private static Field activityField(String name) {
    try {
      Field field = Activity.class.getDeclaredField(name);
      field.setAccessible(true);
      return field;
    } catch (Throwable e) {
      return null;
    }
  }

  private static Method threadMethod(String name, Class<?>... parameterTypes) {
    try {
      // getDeclaredMethod matches exact parameter types, so boolean.class and int.class must be
      // the primitive classes, not their boxed forms.
      Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
      method.setAccessible(true);
      return method;
    } catch (Throwable e) {
      return null;
    }
  }
}
