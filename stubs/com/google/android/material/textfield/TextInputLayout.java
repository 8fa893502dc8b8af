// Stand-in for Material's TextInputLayout: the code reads its input frame under the name F, which
// the published artifact does not hold.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {

    /** The frame that holds the field's input. */
    public final View F;

    public TextInputLayout(Context context) {
        super(context);
        F = new FrameLayout(context);
        addView(F);
    }
}
