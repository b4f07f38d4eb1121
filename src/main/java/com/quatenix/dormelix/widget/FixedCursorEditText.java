/*
 * An edit text that draws its own hint against its right edge. The constructor saves the XML hint,
 * clears the real hint and sets up a right-aligned paint at the text size. onDraw paints the saved
 * hint only while the field has no text, coloured by the hint colour for the current drawable
 * state.
 */
package com.quatenix.dormelix.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.quatenix.dormelix.R;

public class FixedCursorEditText extends AppCompatEditText {
    public final CharSequence hintText;
    public int lastHintColor;
    public final Paint hintPaint;

    public FixedCursorEditText(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.editTextStyle);
        // Read before setHint("") clears it. Because the field is final, later setHint calls never
        // change what onDraw paints.
        hintText = getHint();
        setHint("");
        hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // Captured once, so a later text-size change does not resize the drawn hint.
        hintPaint.setTextSize(getTextSize());
        hintPaint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(TextUtils.isEmpty(hintText) || !TextUtils.isEmpty(getText())) {
            return;
        }
        canvas.save();
        final ColorStateList hintTextColor = getHintTextColors();
        if (hintTextColor != null) {
            final int hintColor = hintTextColor.getColorForState(getDrawableState(), 0);
            // lastHintColor caches the colour so the paint is only updated when the state colour
            // changes.
            if (hintColor != lastHintColor) {
                lastHintColor = hintColor;
                hintPaint.setColor(hintColor);
            }
        }
        final Paint.FontMetricsInt fontMetricsInt = hintPaint.getFontMetricsInt();
        // Centres the text box vertically. With height 100, top -30 and bottom 8: (100 - 8 - 30) /
        // 2 + 30 = 61, so the glyphs span 31 to 69, leaving 31 px above and below.
        final int baseline = (getHeight() - fontMetricsInt.bottom + fontMetricsInt.top) / 2
                - fontMetricsInt.top;
        // The canvas is scrolled with the content, so getScrollX is added to pin the right-aligned
        // hint to the visible right padding edge.
        canvas.drawText(hintText, 0, hintText.length(),
                getWidth() - getPaddingRight() + getScrollX(), baseline, hintPaint);
        canvas.restore();
    }
}
