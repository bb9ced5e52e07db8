/*
 * Stand-in for the colour picker library: a view that shows hues from left to right, each going
 * from white at the top through the full colour to black, above a band of the selected colour.
 * A touch selects the colour shown under the finger.
 */
package com.chiralcode.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPicker extends View {
    private final Paint paint = new Paint();
    private Bitmap colors;
    private int color = Color.WHITE;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    private int bandTop() {
        return getHeight() * 4 / 5;
    }

    private int colorAt(int x, int y) {
        float half = bandTop() / 2f;
        float hue = 360f * x / getWidth();
        return Color.HSVToColor(y < half ? new float[] {hue, y / half, 1}
                : new float[] {hue, 1, (bandTop() - y) / half});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        colors = null;
        if (w == 0 || bandTop() == 0) {
            return;
        }
        int[] pixels = new int[w * bandTop()];
        for (int y = 0; y < bandTop(); y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = colorAt(x, y);
            }
        }
        colors = Bitmap.createBitmap(pixels, w, bandTop(), Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors != null) {
            canvas.drawBitmap(colors, 0, 0, null);
        }
        paint.setColor(color);
        canvas.drawRect(0, bandTop(), getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = Math.min(Math.max((int) event.getX(), 0), getWidth() - 1);
        int y = Math.max((int) event.getY(), 0);
        if (y < bandTop()) {
            setColor(colorAt(x, y));
        }
        return true;
    }
}
