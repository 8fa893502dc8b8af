package evrevel.mynameddd.livewp;

import android.content.Context;
import android.view.View;

/** The popup of wide screens: every added menu's items in one list. */
public final class CascadingPopup extends BaseMenuPopup {

  public CascadingPopup(
      Context context, View anchorView, int defStyleAttr, int defStyleRes, boolean forceShowIcon) {
    super(context, anchorView, defStyleAttr, defStyleRes);
  }
}
