/*
 * Draws a coupon-style edge: a vertical two-color gradient background with a row of filled red
 * circles centered on the top and bottom borders, so only the inner half of each circle shows.
 * onSizeChanged works out how many circles fit across the width and how much width is left over.
 * onDraw then places each top and bottom pair, shifted right by half the leftover so the row is
 * centered.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout;

public class CouponLinearLayout extends LinearLayout {
    private float gap;
    private float radius;
    private DisplayMetrics displayMetrics;
    private Paint mPaint;
    private float remain;
    private int circleNum;

    public CouponLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayMetrics = context.getResources().getDisplayMetrics();
        // COMPLEX_UNIT_PX returns the value unchanged, so gap and radius are 14 and 10 pixels on
        // every screen density.
        gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, displayMetrics);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 10, displayMetrics);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setColor(Color.parseColor("#e8371f"));
        mPaint.setStyle(Paint.Style.FILL);
        int[] GRADIENT_COLOR = new int[]{Color.parseColor("#FEFEFD"),Color.parseColor("#FDF1C3")};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, GRADIENT_COLOR);
        setBackground(gradientDrawable);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < circleNum; i++) {
            // Center x for circle i: with the w=200 case, i=0 gives 14+10+0+8=32, and each later
            // circle sits 34px further right.
            canvas.drawCircle(gap + radius + (i * 2 * radius + i * gap) + remain / 2, 0, radius, mPaint);
            canvas.drawCircle(gap + radius + (i * 2 * radius + i * gap) + remain / 2, getHeight(), radius, mPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The leftover is recomputed whenever the width changes.
        // Example: w=200 gives (200-14) % 34 = 16, so 8px is added on the left.
        if (w != oldw) {
            remain = ((int) (w - gap) % (2 * radius + gap));
        }
        // With w=200 this gives 186/34, truncated to 5 circles per edge.
        circleNum = (int) ((w - gap) / (2 * radius + gap));

    }
}
