// Stand-in for the HoloColorPicker library's SVBar, which goes with the stand-in ColorPicker (that library's
// published ColorPicker does not hold the members the code uses).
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

/** Saturation and value along x: the left half goes white to the full colour, the right half on to black. */
public class SVBar extends View {
    private final float[] hsv = {0f, 1f, 1f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorPicker picker;

    public SVBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorPicker(ColorPicker picker) {
        this.picker = picker;
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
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
        if (picker != null) {
            if (x <= 0.5f) picker.changeSaturationValue(2 * x, 1f);
            else picker.changeSaturationValue(1f, 2 * (1 - x));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        paint.setShader(new LinearGradient(0, 0, w, 0, new int[] {Color.WHITE,
                Color.HSVToColor(new float[] {hsv[0], 1f, 1f}), Color.BLACK}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, h / 4, w, h * 3 / 4, paint);
        paint.setShader(null);
        paint.setColor(Color.GRAY);
        float x = w * (hsv[1] < 1f ? hsv[1] / 2 : 1 - hsv[2] / 2);
        canvas.drawRect(x - h / 16, 0, x + h / 16, h, paint);
    }
}
