package evrevel.mynameddd.livewp;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.WeakHashMap;

public final class ViewHelper {

  /** The animator running on each view; a view that goes away drops out. */
  public static final WeakHashMap<View, ViewPropertyAnimator> animatorMap = new WeakHashMap<>();
}
