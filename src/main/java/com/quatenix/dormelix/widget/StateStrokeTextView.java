/*
 * Draws a text view's background from a single GradientDrawable whose stroke, fill and corner
 * radius come from styled attributes. Callers later recolour that drawable through updateState,
 * setBgColor or setStrokeColor, which keep the stroke width read at setup. In circle mode, every
 * size change resets the corner radius to half the height, which gives pill-shaped ends.
 */
package com.quatenix.dormelix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.quatenix.dormelix.R;
import res.ProgressBarStyleable;

public class StateStrokeTextView extends AppCompatTextView {

    public boolean selected;
    public int strokeColor;
    public int fillColor;
    public int strokeWidth;
    public int cornerRadius = 0;
    /**
     * One drawable is reused by every setter, so each change alters it and sets it again as the
     * background.
     */
    public GradientDrawable backgroundDrawable;
    public boolean circleMode = false;

    public StateStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.textAppearanceListItem);
        setUp(attrs);
    }

    private void setUp(AttributeSet attrs) {
        backgroundDrawable = new GradientDrawable();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ProgressBarStyleable.StateStrokeTextView);
        // Every attribute defaults to zero or false, so an unstyled view gets a transparent fill
        // with no stroke and square corners.
        strokeWidth = typedArray.getDimensionPixelSize(5, 0);
        strokeColor = typedArray.getColor(4, 0);
        cornerRadius = typedArray.getDimensionPixelSize(3, 0);
        fillColor = typedArray.getColor(0, 0);
        circleMode = typedArray.getBoolean(2, false);
        selected = typedArray.getBoolean(1, false);

        backgroundDrawable.setStroke(strokeWidth, strokeColor);
        backgroundDrawable.setCornerRadius(cornerRadius);
        backgroundDrawable.setColor(fillColor);
        setBackground(backgroundDrawable);
        typedArray.recycle();
    }

    /**
     * Sets the stroke colour, fill colour and the selected field together; the stroke width stays
     * the one from the attributes.
     */
    public final void updateState(@ColorInt int strokeColor, @ColorInt int fillBgColor, boolean selected) {
        backgroundDrawable.setStroke(strokeWidth, strokeColor);
        backgroundDrawable.setColor(fillBgColor);
        setBackground(backgroundDrawable);
        this.selected = selected;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Circle mode overrides the radius attribute: a height of 40px gives a radius of 20px, and
        // that value is recomputed on each resize.
        if (circleMode) {
            cornerRadius = h / 2;
            backgroundDrawable.setCornerRadius(cornerRadius);
            setBackground(backgroundDrawable);
        }
    }

    public void setBgColor(@ColorInt int color) {
        backgroundDrawable.setColor(color);
        setBackground(backgroundDrawable);
    }

    /**
     * Only the colour changes; the width is the one read from the attributes.
     */
    public void setStrokeColor(@ColorInt int strokeColor) {
        backgroundDrawable.setStroke(strokeWidth, strokeColor);
        setBackground(backgroundDrawable);
    }
}
