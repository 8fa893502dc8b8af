package evrevel.mynameddd.livewp;

import android.view.View;
import android.widget.OverScroller;

/** Moves a released view to where its scroller settles. */
public final class DragHelper {

  public final View view;
  public final OverScroller scroller;

  public DragHelper(View view) {
    this.view = view;
    this.scroller = new OverScroller(view.getContext());
  }

  /** Moves the view one step of the settle; false once it has stopped moving. */
  public boolean continueSettling() {
    boolean moving = scroller.computeScrollOffset();
    if (moving) {
      view.offsetLeftAndRight(scroller.getCurrX() - view.getLeft());
      view.offsetTopAndBottom(scroller.getCurrY() - view.getTop());
    }
    return moving;
  }
}
