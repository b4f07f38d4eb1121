/*
 * onDraw traces a path along the top edge, down the right side and back along the bottom. At each
 * notch on the right side it draws a half circle bending into the strip, then fills the path with
 * the paint. setBackgroundColor changes that paint instead of a background, and redraws.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Coupon edge: a strip filled with its colour whose right side is cut into a row of half circles,
 * like a torn-off ticket. setBackgroundColor sets the fill colour.
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float radius;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.parseColor("#FF5A5A"));
    }

    @Override
    public void setBackgroundColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float diameter = radius * 2;
        // With a radius of 8 pixels (diameter 16), a height of 100 fits 100 / 24 = 4 notches. The
        // gap is (100 - 64) / 5 = 7.2 pixels, equal above, between and below them.
        int count = Math.max(1, (int) (h / (diameter + radius)));
        float gap = (h - count * diameter) / (count + 1);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        float y = gap;
        for (int i = 0; i < count; i++) {
            path.lineTo(w, y);
            path.arcTo(w - radius, y, w + radius, y + diameter, 270, -180, false);
            y += diameter + gap;
        }
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
