package evrevel.mynameddd.livewp;

import android.widget.PopupWindow;

/** Tells the helper that its popup went away. */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {

  public final MenuPopupHelper helper;

  public PopupDismissListener(MenuPopupHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onDismiss() {
    helper.dismiss();
  }
}
