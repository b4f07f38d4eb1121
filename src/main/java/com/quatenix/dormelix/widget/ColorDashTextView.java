/*
 * A text view whose background is a single GradientDrawable with a stroke (dashed or solid), a
 * fill colour and rounded corners. setUp reads those values from styled attributes at
 * construction. onSizeChanged then rounds the corners to half the height. The setters change that
 * shared drawable and set it as the background again. setFontColor only stores a colour, which is
 * applied on the next setDashed call.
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

public class ColorDashTextView extends AppCompatTextView {
    public int dashWidth = 0;
    public int dashGap = 0;
    public int strokeColor;
    public int strokeWidth;
    public float cornerRadius = (float) 0;
    public int bgColor;
    public GradientDrawable drawable;

    public ColorDashTextView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.textAppearanceListItem);
         this.setUp(attrs);
    }

    private void setUp(AttributeSet attrs) {
         this.drawable = new GradientDrawable();
         TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, ProgressBarStyleable.ColorDashTextView);
         // Indices point into the styleable array; each default is the field's current value, so a
         // missing attribute leaves 0. A dash width of 0 makes GradientDrawable draw a solid
         // stroke.
         this.dashWidth = typedArray.getDimensionPixelSize(4, this.dashWidth);
         this.dashGap = typedArray.getDimensionPixelSize(3, this.dashGap);
         this.strokeWidth = typedArray.getDimensionPixelSize(5, this.strokeWidth);
         this.strokeColor = typedArray.getColor(2, this.strokeColor);
         // Read as a whole pixel size and widened back to float, so any fractional radius is
         // dropped.
         this.cornerRadius = (float) typedArray.getDimensionPixelSize(1, (int) this.cornerRadius);
         this.bgColor = typedArray.getColor(0, this.bgColor);
         this.drawable.setStroke(this.strokeWidth, this.strokeColor, (float) this.dashWidth, (float) this.dashGap);
         this.drawable.setCornerRadius(this.cornerRadius);
         this.drawable.setColor(this.bgColor);
         this.setBackground(this.drawable);
         typedArray.recycle();
   }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
         super.onSizeChanged(w, h, oldw, oldh);
         // Integer halving before the float conversion: h = 45 gives 22, not 22.5. This replaces
         // any radius read from attributes, so the corners always follow the current height.
         this.cornerRadius = (float) (h / 2);
         this.drawable.setCornerRadius(this.cornerRadius);
         this.setBackground(this.drawable);
   }

    public ColorDashTextView setBgColor(@ColorInt int color) {
         this.bgColor = color;
         this.drawable.setColor(color);
         this.setBackground(this.drawable);
         return this;
   }

    /** The text and stroke colour, which setDashed draws. */
    public ColorDashTextView setFontColor(@ColorInt int color) {
         this.strokeColor = color;
         return this;
   }

    /** Redraws the tag: a dashed stroke (unselected) or a solid one, the fill, text in the stroke colour. */
    public ColorDashTextView setDashed(boolean dashed) {
         if (dashed) {
              this.drawable.setStroke(this.strokeWidth, this.strokeColor, (float) this.dashWidth, (float) this.dashGap);
         } else {
              // The two-argument overload draws a solid stroke, dropping dashWidth and dashGap.
              this.drawable.setStroke(this.strokeWidth, this.strokeColor);
         }
         this.drawable.setCornerRadius(this.cornerRadius);
         this.drawable.setColor(this.bgColor);
         this.setBackground(this.drawable);
         this.setTextColor(this.strokeColor);
         return this;
   }

    /**
     * The colour is not stored in strokeColor, so a later setDashed call redraws the stroke in
     * strokeColor again.
     */
    public void setDashColor(@ColorInt int color) {
         this.drawable.setStroke(this.strokeWidth, color, (float) this.dashWidth, (float) this.dashGap);
         this.setBackground(this.drawable);
   }
}
