// Stand-in for SimplifySpan (com.github.iwgang:simplifyspan), which the registry does not serve:
// makes a text unit tappable in its TextView, in its own colour and underlined when highlight is set.
package cn.iwgang.simplifyspan.unit;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

public class SpecialClickableUnit {

    public boolean highlight;
    public Integer textColor;
    private final TextView textView;
    private final OnClickableSpanListener listener;

    public SpecialClickableUnit(TextView textView, OnClickableSpanListener listener) {
        this.textView = textView;
        this.listener = listener;
    }

    void applyTo(SpannableStringBuilder builder, final String text, int start, int end) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(textView, text);
                }
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                if (textColor != null) {
                    paint.setColor(textColor);
                }
                paint.setUnderlineText(highlight);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
