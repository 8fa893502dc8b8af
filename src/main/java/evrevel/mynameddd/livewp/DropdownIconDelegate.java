package evrevel.mynameddd.livewp;

import android.widget.AutoCompleteTextView;
import android.widget.Checkable;

/** The end icon of a dropdown field: checked while the dropdown shows. */
public final class DropdownIconDelegate {

  public final AutoCompleteTextView dropdownView;
  public final Checkable endIcon;
  public boolean dropdownShowing;

  public DropdownIconDelegate(AutoCompleteTextView dropdownView, Checkable endIcon) {
    this.dropdownView = dropdownView;
    this.endIcon = endIcon;
  }

  public void setChecked(boolean checked) {
    endIcon.setChecked(checked);
  }
}
