package evrevel.mynameddd.livewp;

import android.view.View;

/** Switches a text field's end icon on or off. */
public final class EndIconToggle {

  public final View endIcon;

  public EndIconToggle(View endIcon) {
    this.endIcon = endIcon;
  }

  public void setActive(boolean active) {
    endIcon.setActivated(active);
  }
}
