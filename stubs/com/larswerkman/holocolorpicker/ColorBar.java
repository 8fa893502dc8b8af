// Part of the stand-in for the HoloColorPicker library (see ColorPicker): what its two bars share.
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A horizontal bar attached to a ColorPicker: a touch picks the fraction of its length under the finger. */
abstract class ColorBar extends View {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    ColorPicker picker;

    ColorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorPicker(ColorPicker picker) {
        this.picker = picker;
    }

    /** Tells the picker the fraction x (0..1) of the bar that was touched. */
    abstract void pick(float x);

    /** Draws the bar filled by shader, with a thumb at the fraction at (0..1) of its length. */
    void drawBar(Canvas canvas, Shader shader, float at) {
        float w = getWidth(), h = getHeight();
        paint.setShader(shader);
        canvas.drawRect(0, h / 4, w, h * 3 / 4, paint);
        paint.setShader(null);
        paint.setColor(Color.GRAY);
        canvas.drawRect(w * at - h / 16, 0, w * at + h / 16, h, paint);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (240 * density), widthSpec), resolveSize((int) (40 * density), heightSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) return true;
        if (picker != null) pick(Math.max(0f, Math.min(1f, event.getX() / getWidth())));
        return true;
    }
}
