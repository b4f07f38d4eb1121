// Stand-in for SimplifySpan (com.github.iwgang:simplifyspan), which the registry does not serve:
// text in its own colour and size (in sp), bold on request, and placed against the line's own text
// (1 top, 2 centre, anything else bottom, on the baseline); tappable when it has a clickSpan.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;

public class SpecialTextUnit extends BaseSpecialUnit {

    private Integer textColor;
    private float textSize;
    private boolean bold;
    private TextPaint textPainter;
    private int textType;
    public SpecialClickableUnit clickSpan;

    public SpecialTextUnit(String text) {
        super(text);
    }

    public SpecialTextUnit(String text, int textColor, float textSize) {
        super(text);
        this.textColor = textColor;
        this.textSize = textSize;
    }

    /** Bold text. */
    public SpecialTextUnit A() {
        bold = true;
        return this;
    }

    public int getTextColor() {
        return textColor == null ? 0 : textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /** Paint of the text on the same line, which the unit is placed against. */
    public TextPaint getTextPainter() {
        return textPainter;
    }

    public void setTextPainter(TextPaint textPainter) {
        this.textPainter = textPainter;
    }

    public int getTextType() {
        return textType;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }

    @Override
    protected void applySpans(SpannableStringBuilder builder, int start, int end) {
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (textColor != null) {
            builder.setSpan(new ForegroundColorSpan(textColor), start, end, flags);
        }
        if (textSize > 0) {
            builder.setSpan(new AbsoluteSizeSpan(Math.round(textSize), true), start, end, flags);
        }
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
        }
        if (textPainter != null && (textType == 1 || textType == 2)) {
            builder.setSpan(new PlaceSpan(), start, end, flags);
        }
        if (clickSpan != null) {
            clickSpan.applyTo(builder, text, start, end);
        }
    }

    /** Raises the unit's baseline so its top (1) or middle (2) meets the line text's own. */
    private final class PlaceSpan extends MetricAffectingSpan {

        @Override
        public void updateMeasureState(TextPaint paint) {
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            float gap = paint.ascent() - textPainter.ascent();
            paint.baselineShift -= Math.round(textType == 1 ? gap : gap / 2f);
        }
    }
}
