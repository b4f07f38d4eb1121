/*
 * Draws a progress arc that starts at the top and runs clockwise inside a fixed 50dp square. The
 * constructor reads stroke width, progress, max and color from XML attributes, with defaults of
 * 4dp, 40, 60 and a color resource, then builds a round-capped stroke paint. setMax and
 * setProgress update the state and call invalidate, so onDraw repaints the arc.
 */
package com.quatenix.dormelix.Classes.mall.goods.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import utils.AppUtils;

import res.ProgressBarStyleable;

public class GoodsAwardProgressBar extends View {
    public final Paint paint;
    public final RectF arcBounds;
    public float maxValue = 60.0f;
    // Degrees of arc per unit of progress
    public float angleStep = 0;
    public float progressValue = 40.0f;
    public final int progressColor;
    public final float strokeWidth;

    public GoodsAwardProgressBar(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        int color = getResources().getColor(R.color.bg_color_dd2020);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ProgressBarStyleable.ReadProgressBar);
        // Attribute indices: 0 is stroke width, 1 progress, 2 max and 3 color.
        this.maxValue = (float) obtainStyledAttributes.getInteger(2, (int) this.maxValue);
        this.progressValue = (float) obtainStyledAttributes.getInteger(1, (int) this.progressValue);
        this.progressColor = obtainStyledAttributes.getColor(3, color);
        this.strokeWidth = obtainStyledAttributes.getDimension(0, (float) AppUtils.dp2px(4.0f));
        obtainStyledAttributes.recycle();
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint = paint2;
        paint2.setAntiAlias(true);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setColor(this.progressColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        // With max 60 each unit is 6 degrees, so the default progress 40 draws a 240 degree arc.
        this.angleStep = 360.0f / this.maxValue;
        // Inset by half the stroke on each side, so the stroke stays inside the 50dp square
        // instead of being clipped at its edges.
        float f10 = this.strokeWidth / 2.0f;
        this.arcBounds = new RectF(0.0f + f10, 0.0f + f10, ((float) AppUtils.dp2px(50.0f)) - f10, ((float) AppUtils.dp2px(50.0f)) - f10);
    }

    public float getMax() {
        return this.maxValue;
    }

    public float getProgress() {
        return this.progressValue;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float f10 = this.progressValue;
        // A progress outside 0..max draws no arc at all.
        if (f10 >= 0.0f && f10 <= this.maxValue) {
            // -90 degrees is the 12 o'clock position, and a positive sweep runs clockwise.
            canvas.drawArc(this.arcBounds, -90.0f, this.angleStep * f10, false, this.paint);
        }
    }

    public void setMax(int r) {
        this.maxValue = (float) r;
        // The stored progress is not clamped again here. If it now exceeds the new max, onDraw
        // draws nothing until setProgress is called.
        this.angleStep = 360.0f / this.maxValue;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamps to 0..max: with max 60, -5 becomes 0 and 75 becomes 60.
        this.progressValue = progress < 0.0f ? 0.0f : Math.min(progress, this.maxValue);
        invalidate();
    }
}
