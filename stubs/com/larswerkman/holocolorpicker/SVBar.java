// Stand-in for the HoloColorPicker library's SVBar, which goes with the stand-in ColorPicker (that library's
// published ColorPicker does not expose the fields the code uses).
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

/** Saturation and value along x: the left half goes white to the full colour, the right half on to black. */
public class SVBar extends ColorBar {
    private final float[] hsv = {0f, 1f, 1f};

    public SVBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    @Override
    void pick(float x) {
        if (x <= 0.5f) picker.changeSaturationValue(2 * x, 1f);
        else picker.changeSaturationValue(1f, 2 * (1 - x));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBar(canvas, new LinearGradient(0, 0, getWidth(), 0, new int[] {Color.WHITE,
                Color.HSVToColor(new float[] {hsv[0], 1f, 1f}), Color.BLACK}, null, Shader.TileMode.CLAMP),
                hsv[1] < 1f ? hsv[1] / 2 : 1 - hsv[2] / 2);
    }
}
