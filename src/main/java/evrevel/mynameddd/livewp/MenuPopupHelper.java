/*
 * Builds and shows a menu popup for an anchor view. createPopup builds the popup on first use,
 * choosing CascadingPopup or SimpleMenuPopup from the display's smallest side, and copies the
 * current callback, overlap and gravity settings into it. Later changes to those fields do not
 * reach a popup that is already built. showAt builds the popup if needed, applies optional offsets
 * and an epicentre square, then shows it. dismiss drops the cached popup, so the next show builds
 * a fresh one.
 */
package evrevel.mynameddd.livewp;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class MenuPopupHelper {

  public View anchorView;
  public int gravity = Gravity.START;
  public final PopupDismissListener internalDismissListener = new PopupDismissListener(this);
  public PopupWindow.OnDismissListener dismissListener;

  public BaseMenuPopup popup;
  public final Context context;
  public final MenuModel menuBuilder;

  public final boolean forceShowIcon;
  public final int defStyleAttr;
  public final int defStyleRes;
  public PresenterCallback presenterCallback;
  public boolean overlapAnchor;

  /**
   * Uses the actionOverflowMenuStyle theme attribute and no default style resource.
   */
  public MenuPopupHelper(Context context, MenuModel menuBuilder, View anchorView, boolean forceShowIcon) {
    this(R.attr.actionOverflowMenuStyle, 0, context, anchorView, menuBuilder, forceShowIcon);
  }

  public MenuPopupHelper(
      int defStyleAttr,
      int defStyleRes,
      Context context,
      View anchorView,
      MenuModel menuBuilder,
      boolean forceShowIcon) {
    this.context = context;
    this.menuBuilder = menuBuilder;
    this.anchorView = anchorView;
    this.forceShowIcon = forceShowIcon;
    this.defStyleAttr = defStyleAttr;
    this.defStyleRes = defStyleRes;
  }

  /**
   * Settings are copied only here, so set presenterCallback, overlapAnchor and gravity before the
   * first call or after dismiss.
   */
  public final BaseMenuPopup createPopup() {
    if (popup == null) {
      Display display =
          ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      Point point = new Point();
      DisplayHelper.getRealSize(display, point);
      // cascading menus only on screens whose smallest side is wide enough
      boolean cascading =
          Math.min(point.x, point.y)
              >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);
      BaseMenuPopup menuPopup;
      if (cascading) {
        menuPopup =
            new CascadingPopup(context, anchorView, defStyleAttr, defStyleRes, forceShowIcon);
      } else {
        menuPopup =
            new SimpleMenuPopup(defStyleAttr, defStyleRes, context, anchorView, menuBuilder, forceShowIcon);
      }
      menuPopup.addMenu(menuBuilder);
      menuPopup.setOnDismissListener(internalDismissListener);
      menuPopup.setAnchorView(anchorView);
      menuPopup.setCallback(presenterCallback);
      menuPopup.setOverlapAnchor(overlapAnchor);
      menuPopup.setGravity(gravity);
      popup = menuPopup;
    }
    return popup;
  }

  /**
   * Returns false when no popup has been built yet.
   */
  public final boolean isShowing() {
    return popup != null && popup.isShowing();
  }

  /**
   * Only clears the cached popup and forwards to dismissListener; it calls nothing on the popup
   * itself.
   */
  public void dismiss() {
    popup = null;
    PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
    if (onDismissListener != null) {
      onDismissListener.onDismiss();
    }
  }

  public final void showAt(int x, int y, boolean useOffsets, boolean showTitle) {
    BaseMenuPopup menuPopup = createPopup();
    menuPopup.setShowTitle(showTitle);
    // Offsets and the epicentre are set only when useOffsets is true; otherwise neither is touched
    // here.
    if (useOffsets) {
      // right-aligned gravity: offset from the anchor's right edge
      if ((Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
        // With the default START gravity in a right-to-left layout, the gravity resolves to RIGHT,
        // so x is shifted there as well.
        x -= this.anchorView.getWidth();
      }
      menuPopup.setHorizontalOffset(x);
      menuPopup.setVerticalOffset(y);
      // Half of a 48dp square in pixels. At density 2.0 this is 48, so the epicentre rect spans 96
      // pixels around (x, y).
      int halfSize = (int) ((this.context.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
      Rect rect = new Rect();
      rect.left = x - halfSize;
      rect.right = x + halfSize;
      rect.top = y - halfSize;
      rect.bottom = y + halfSize;
      menuPopup.epicenterBounds = rect;
    }
    menuPopup.show();
  }
}
