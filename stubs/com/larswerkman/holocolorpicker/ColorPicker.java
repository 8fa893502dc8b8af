// Stand-in for the HoloColorPicker library's ColorPicker: the code sets its bars and reads its colour
// through fields the published artifact does not expose.
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A hue ring: a touch picks the hue from its angle around the centre; the centre shows the old and new colours. */
public class ColorPicker extends View {
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /** The attached saturation/value bar. */
    public SVBar svBar;
    /** The attached opacity bar. */
    public OpacityBar opacityBar;
    /** The current colour. */
    public int color = Color.RED;

    private final float[] hsv = {0f, 1f, 1f};
    private int alpha = 255;
    private int oldColor = Color.RED;
    private OnColorChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    public void setOldCenterColor(int color) {
        oldColor = color;
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    void changeSaturationValue(float saturation, float value) {
        hsv[1] = saturation;
        hsv[2] = value;
        changed();
    }

    void changeAlpha(int alpha) {
        this.alpha = alpha;
        changed();
    }

    private void changed() {
        color = Color.HSVToColor(alpha, hsv);
        if (svBar != null) svBar.setColor(color);
        if (opacityBar != null) opacityBar.setColor(color);
        if (listener != null) listener.onColorChanged(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int preferred = (int) (300 * getResources().getDisplayMetrics().density);
        int size = Math.min(resolveSize(preferred, widthSpec), resolveSize(preferred, heightSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // In this stub, a down or move anywhere in the view sets the hue from its angle around the
        // centre. The library's picker only follows touches that begin on its ring or pointer.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) return true;
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        hsv[0] = (float) (angle < 0 ? angle + 360 : angle);
        changed();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float ring = Math.min(cx, cy) / 6, radius = Math.min(cx, cy) - ring;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        paint.setShader(new SweepGradient(cx, cy, new int[] {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
                Color.BLUE, Color.MAGENTA, Color.RED}, null));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        double hue = Math.toRadians(hsv[0]);
        paint.setColor(Color.HSVToColor(new float[] {hsv[0], 1f, 1f}));
        canvas.drawCircle(cx + (float) (radius * Math.cos(hue)), cy + (float) (radius * Math.sin(hue)), ring * 0.8f, paint);
        float inner = radius * 0.6f;
        oval.set(cx - inner, cy - inner, cx + inner, cy + inner);
        paint.setColor(oldColor);
        canvas.drawArc(oval, 90, 180, true, paint);
        paint.setColor(color);
        canvas.drawArc(oval, 270, 180, true, paint);
    }
}
