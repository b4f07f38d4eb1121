package d4;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A tappable stretch of text in its own colour, underlined or not, whose tap goes to a click
 * listener.
 */
public final class LinkSpan extends ClickableSpan {
    private final int color;
    private final View.OnClickListener listener;
    private final boolean underline;

    public LinkSpan(int color, View.OnClickListener listener, boolean underline) {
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
