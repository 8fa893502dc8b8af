package evrevel.mynameddd.livewp;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Steps a side sheet's settle once a frame until it reaches targetState. */
public final class SettleTracker {

  public final SideSheetBehavior behavior;
  /** The sheet, whose animation frames run the steps. */
  public final View view;
  public int targetState;
  /** Whether a step is already posted. */
  public boolean posted;

  public SettleTracker(SideSheetBehavior behavior, View view) {
    this.behavior = behavior;
    this.view = view;
  }

  /** Posts the next settle step (TaskRunner type 13) unless one is already posted. */
  public void settleTo(int state) {
    targetState = state;
    if (!posted) {
      posted = true;
      view.postOnAnimation(new TaskRunner(13, this));
    }
  }
}
