// Stand-in for SimplifySpan (com.github.iwgang:simplifyspan), which the registry does not serve:
// a drawable in the text at its own size, placed against the line's text as the text units are
// (2 centre, anything else on the baseline).
package cn.iwgang.simplifyspan.unit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

public class SpecialImageUnit extends BaseSpecialUnit {

    private final Drawable drawable;
    public int gravity;

    public SpecialImageUnit(Context context, Drawable drawable) {
        super("\uFFFC");
        this.drawable = drawable;
    }

    @Override
    protected void applySpans(SpannableStringBuilder builder, int start, int end) {
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int align = gravity == 2 ? DynamicDrawableSpan.ALIGN_CENTER : DynamicDrawableSpan.ALIGN_BASELINE;
        builder.setSpan(new ImageSpan(drawable, align), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
