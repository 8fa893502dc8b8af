/*
 * Collects menus and display settings through its setters, then show() turns them into a vertical
 * list of text rows and opens it as a focusable drop-down PopupWindow at the anchor. The setters
 * only store values. The window copies them when show() creates it, so a change takes effect on
 * the next show(). isShowing and isEnabled both read the current window: the action is disabled
 * before the first show() and again once the window is dismissed.
 */
package evrevel.mynameddd.livewp;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows its menus' items, one row of text each, in a PopupWindow below the anchor. Its action is
 * enabled while the popup shows.
 */
public abstract class BaseMenuPopup implements MenuAction, ShowableMenu {

  public final Context context;
  public final int defStyleAttr;
  public final int defStyleRes;
  public final ArrayList<MenuModel> menus = new ArrayList<>();
  public View anchorView;
  public PopupWindow.OnDismissListener dismissListener;
  public PresenterCallback callback;
  public boolean overlapAnchor;
  public int gravity;
  public boolean showTitle;
  public int horizontalOffset;
  public int verticalOffset;
  /** Where the popup's enter animation starts, relative to the anchor; null for the anchor. */
  public Rect epicenterBounds;
  public PopupWindow window;

  protected BaseMenuPopup(Context context, View anchorView, int defStyleAttr, int defStyleRes) {
    this.context = context;
    this.anchorView = anchorView;
    this.defStyleAttr = defStyleAttr;
    this.defStyleRes = defStyleRes;
  }

  public void addMenu(MenuModel menu) {
    // MenuModel does not override equals, so this is an identity check: adding the same menu
    // object twice keeps one copy, and its items are not listed twice.
    if (!menus.contains(menu)) {
      menus.add(menu);
    }
  }

  public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
    dismissListener = listener;
  }

  public void setAnchorView(View anchor) {
    anchorView = anchor;
  }

  public void setCallback(PresenterCallback presenterCallback) {
    callback = presenterCallback;
  }

  public void setOverlapAnchor(boolean overlap) {
    overlapAnchor = overlap;
  }

  public void setGravity(int gravity) {
    this.gravity = gravity;
  }

  /** Whether each menu's title heads its items. */
  public void setShowTitle(boolean show) {
    showTitle = show;
  }

  public void setHorizontalOffset(int offset) {
    horizontalOffset = offset;
  }

  public void setVerticalOffset(int offset) {
    verticalOffset = offset;
  }

  /** Does nothing while the popup already shows. */
  public void show() {
    if (isShowing()) {
      return;
    }
    LinearLayout list = new LinearLayout(context);
    list.setOrientation(LinearLayout.VERTICAL);
    for (MenuModel menu : menus) {
      // A title row is added only when showTitle is set and the menu has a non-null title; it goes
      // before that menu's items.
      if (showTitle && menu.title != null) {
        addRow(list, menu.title);
      }
      for (CharSequence item : menu.items) {
        addRow(list, item);
      }
    }
    // A new window is built on every show. Settings stored since the last show therefore apply,
    // and the reference to the previous window is replaced.
    window = new PopupWindow(context, null, defStyleAttr, defStyleRes);
    window.setContentView(list);
    window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setFocusable(true);
    window.setOverlapAnchor(overlapAnchor);
    window.setEpicenterBounds(epicenterBounds);
    window.setOnDismissListener(dismissListener);
    // The offsets move the drop-down from the anchor, and gravity chooses which anchor edge it
    // aligns to.
    window.showAsDropDown(anchorView, horizontalOffset, verticalOffset, gravity);
  }

  private void addRow(LinearLayout list, CharSequence text) {
    TextView row = new TextView(context);
    row.setText(text);
    list.addView(row);
  }

  @Override
  public boolean isShowing() {
    // window is null until the first show(), so this is false before then.
    return window != null && window.isShowing();
  }

  @Override
  public boolean isEnabled() {
    return isShowing();
  }
}
