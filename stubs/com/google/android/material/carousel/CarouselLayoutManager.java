// Stand-in for Material's CarouselLayoutManager: the code calls n0(), a name the published artifact
// does not hold.
package com.google.android.material.carousel;

import android.view.View;

public class CarouselLayoutManager {

    /** The view this manager lays out. */
    public final View view;

    public CarouselLayoutManager(View view) {
        this.view = view;
    }

    /** Refreshes the carousel: its view lays out again. */
    public void n0() {
        view.requestLayout();
    }
}
