// Stand-in for SimplifySpan (com.github.iwgang:simplifyspan), which the registry does not serve:
// text in its own colour and size (in sp), bold on request.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class SpecialTextUnit extends BaseSpecialUnit {

    private final int textColor;
    private final float textSize;
    private boolean bold;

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

    @Override
    protected void applySpans(SpannableStringBuilder builder, int start, int end) {
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        builder.setSpan(new ForegroundColorSpan(textColor), start, end, flags);
        if (textSize > 0) {
            builder.setSpan(new AbsoluteSizeSpan(Math.round(textSize), true), start, end, flags);
        }
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
        }
    }
}
