// Stand-in for the HoloColorPicker library's OpacityBar, which goes with the stand-in ColorPicker (that
// library's published ColorPicker does not hold the members the code uses).
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

/** Alpha along x: transparent at the left, opaque at the right. */
public class OpacityBar extends ColorBar {
    private int color = Color.RED;

    public OpacityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    void pick(float x) {
        picker.changeAlpha(Math.round(255 * x));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBar(canvas, new LinearGradient(0, 0, getWidth(), 0, color & 0x00FFFFFF, color | 0xFF000000,
                Shader.TileMode.CLAMP), Color.alpha(color) / 255f);
    }
}
