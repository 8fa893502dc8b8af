package evrevel.mynameddd.livewp;

import android.content.Context;
import android.view.View;

/** The popup of narrow screens, made for one menu. */
public final class SimpleMenuPopup extends BaseMenuPopup {

  public SimpleMenuPopup(int defStyleAttr, int defStyleRes, Context context, View anchorView,
      MenuModel menu, boolean forceShowIcon) {
    super(context, anchorView, defStyleAttr, defStyleRes);
    addMenu(menu);
  }
}
