/*
 * Forwards each call unchanged to the matching AccessibilityNodeInfo member and keeps no state.
 * The class is abstract and has only static methods, so it is used without an instance. Two of the
 * wrappers convert between a long count of milliseconds and the Duration that the framework uses
 * for the minimum time between content changes.
 */
package evrevel.mynameddd.livewp;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

/**
 * Static wrappers around {@link AccessibilityNodeInfo} methods.
 */
public abstract class AccessibilityHelper {

  /**
   * Returns the framework's shared action constant, not a new action object.
   */
  public static AccessibilityNodeInfo.AccessibilityAction scrollInDirectionAction() {
    return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
  }

  public static void getBoundsInWindow(AccessibilityNodeInfo info, Rect outBounds) {
    info.getBoundsInWindow(outBounds);
  }

  public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
    return info.getContainerTitle();
  }

  public static long getMinDurationMillis(AccessibilityNodeInfo info) {
    // toMillis drops any part below one millisecond, so a minimum of 1.9 ms reads back as 1.
    return info.getMinDurationBetweenContentChanges().toMillis();
  }

  public static boolean hasRequestInitialFocus(AccessibilityNodeInfo info) {
    return info.hasRequestInitialAccessibilityFocus();
  }

  public static boolean isDataSensitive(AccessibilityNodeInfo info) {
    return info.isAccessibilityDataSensitive();
  }

  public static void setDataSensitive(AccessibilityNodeInfo info, boolean dataSensitive) {
    info.setAccessibilityDataSensitive(dataSensitive);
  }

  public static void setBoundsInWindow(AccessibilityNodeInfo info, Rect bounds) {
    info.setBoundsInWindow(bounds);
  }

  public static void setContainerTitle(AccessibilityNodeInfo info, CharSequence containerTitle) {
    info.setContainerTitle(containerTitle);
  }

  public static void setMinDurationMillis(AccessibilityNodeInfo info, long durationMillis) {
    // Pairs with getMinDurationMillis: a value of 250 stored here reads back as 250, because whole
    // milliseconds survive the Duration round trip.
    info.setMinDurationBetweenContentChanges(Duration.ofMillis(durationMillis));
  }

  public static void setQueryFromAppProcessEnabled(
      AccessibilityNodeInfo info, View view, boolean enabled) {
    info.setQueryFromAppProcessEnabled(view, enabled);
  }

  public static void setRequestInitialFocus(AccessibilityNodeInfo info, boolean requestInitialFocus) {
    info.setRequestInitialAccessibilityFocus(requestInitialFocus);
  }
}
