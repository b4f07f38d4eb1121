package util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** A click span drawn in its own colour, underlined or not; a tap goes to the listener. */
public final class ColorClickSpan extends ClickableSpan {
    private final int color;
    private final View.OnClickListener listener;
    private final boolean underline;

    public ColorClickSpan(int color, View.OnClickListener listener, boolean underline) {
        this.color = color;
        this.listener = listener;
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }
}
