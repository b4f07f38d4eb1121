// Stand-in for SimplifySpan (com.github.iwgang:simplifyspan), which the registry does not serve:
// a piece of text that SimplifySpanBuild appends with its own spans.
package cn.iwgang.simplifyspan.unit;

import android.text.SpannableStringBuilder;

public abstract class BaseSpecialUnit {

    protected final String text;

    protected BaseSpecialUnit(String text) {
        this.text = text == null ? "" : text;
    }

    /** Appends the text to the builder and marks it with this unit's spans. */
    public void appendTo(SpannableStringBuilder builder) {
        int start = builder.length();
        builder.append(text);
        applySpans(builder, start, builder.length());
    }

    protected abstract void applySpans(SpannableStringBuilder builder, int start, int end);
}
