/*
 * Draws a thin rounded horizontal bar whose filled part shows progress out of max, with size,
 * colors and starting values read from XML attributes. setMax and setProgress update the values
 * and request a redraw, and onDraw scales the fill to the view width.
 */
package com.quatenix.dormelix.ui.post.view;

import android.content.Context;
import android.content.res.Resources;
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

public class ReadProgressBar extends View {

    public float max = 300;
    public float progress = 0;
    public final Paint paint;

    public final int backgroundColor;
    public final int progressColor;

    public final RectF backgroundRect = new RectF(0, 0, 0, 0);
    public final RectF progressRect = new RectF(0, 0, 0, 0);

    public final float barHeight;

    public ReadProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        final Resources res = getResources();
        final int progressDefaultColor = res.getColor(R.color.bg_color_ffe539);
        final int backgroundDefaultColor = res.getColor(R.color.white);

        TypedArray a = context.obtainStyledAttributes(attrs, ProgressBarStyleable.ReadProgressBar);

        // Attributes are read by index: 0 bar height, 1 progress, 2 max, 3 fill color, 4 track
        // color. Missing attributes keep the field defaults, such as 300 for max.
        max = (float) a.getInteger(2, (int) max);

        progress = (float) a.getInteger(1, (int) progress);

        progressColor = a.getColor(3,
                progressDefaultColor);


        backgroundColor = a.getColor(4,
                backgroundDefaultColor);

        barHeight = a.getDimension(0,
                AppUtils.dp2px(3));

        a.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getMax() {
        return max;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        progressRect.left = 0;
        progressRect.top = 0;

        // Pixels per unit of progress; e.g. width 600, max 300 and progress 75 give 2 px per unit
        // and a fill ending at 150.
        float one = getWidth() / (getMax() * 1.0f);
        progressRect.right = getProgress() * one;
        progressRect.bottom = barHeight;


        backgroundRect.left = 0;
        backgroundRect.top = 0;
        backgroundRect.right = getWidth();
        backgroundRect.bottom = barHeight;

        paint.setColor(backgroundColor);
        // The track is drawn first so the fill paints over it. A radius of half the bar height
        // fully rounds both ends.
        canvas.drawRoundRect(backgroundRect, barHeight / 2f, barHeight / 2f, paint);

        paint.setColor(progressColor);
        canvas.drawRoundRect(progressRect, barHeight / 2f, barHeight / 2f, paint);

    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamps to 0..max; e.g. with max 300, a value of 450 becomes 300 and -5 becomes 0.
        this.progress = progress < 0 ? 0 : Math.min(progress, max);
        invalidate();
    }
}
