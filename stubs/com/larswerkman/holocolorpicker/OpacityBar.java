// Stand-in for the HoloColorPicker library's OpacityBar, which goes with the stand-in ColorPicker (that
// library's published ColorPicker does not hold the members the code uses).
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Alpha along x: transparent at the left, opaque at the right. */
public class OpacityBar extends View {
    private int color = Color.RED;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorPicker picker;

    public OpacityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorPicker(ColorPicker picker) {
        this.picker = picker;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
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
        float x = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        if (picker != null) picker.changeAlpha(Math.round(255 * x));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        paint.setShader(new LinearGradient(0, 0, w, 0, color & 0x00FFFFFF, color | 0xFF000000, Shader.TileMode.CLAMP));
        canvas.drawRect(0, h / 4, w, h * 3 / 4, paint);
        paint.setShader(null);
        paint.setColor(Color.GRAY);
        float x = w * Color.alpha(color) / 255f;
        canvas.drawRect(x - h / 16, 0, x + h / 16, h, paint);
    }
}
