/*
 * Draws a link that keeps the span's link colour but has no underline, and hands its url to a
 * listener when tapped.
 */
package com.pelviren.HoneyAntExt.HAUtil;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link span drawn without an underline; a tap hands its url to the listener.
 */
public class NoUnderlineClickSpan extends ClickableSpan {

    public interface NoUnderlineClickSpanListener {
        void onLinkClick(String url);
    }

    private final String url;
    private NoUnderlineClickSpanListener listener;

    public NoUnderlineClickSpan(String url) {
        this.url = url;
    }

    public void setListener(NoUnderlineClickSpanListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // With no listener set, a tap does nothing.
        if (listener != null) {
            listener.onLinkClick(url);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the link colour and underline, and the next line then turns only the
        // underline off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
