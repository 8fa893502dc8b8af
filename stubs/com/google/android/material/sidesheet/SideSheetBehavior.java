// Stand-in for Material's SideSheetBehavior: the code reads its drag helper and state and sets the
// state through members the published artifact does not expose.
package com.google.android.material.sidesheet;

import evrevel.mynameddd.livewp.DragHelper;

public class SideSheetBehavior {

    /** The drag helper that settles the sheet. */
    public DragHelper viewDragHelper;
    /** The sheet's state; 2 while it settles. */
    public int state;

    /** Sets the sheet's state. */
    public void setStateInternal(int state) {
        this.state = state;
    }
}
