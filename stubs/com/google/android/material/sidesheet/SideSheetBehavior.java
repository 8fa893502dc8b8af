// Stand-in for Material's SideSheetBehavior: the code reads and calls its members under the names
// i, h and s, which the published artifact does not hold.
package com.google.android.material.sidesheet;

import evrevel.mynameddd.livewp.DragHelper;

public class SideSheetBehavior {

    /** The drag helper that settles the sheet. */
    public DragHelper i;
    /** The sheet's state; 2 while it settles. */
    public int h;

    /** Sets the sheet's state. */
    public void s(int state) {
        h = state;
    }
}
