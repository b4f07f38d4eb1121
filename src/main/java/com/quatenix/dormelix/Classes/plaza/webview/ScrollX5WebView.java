/*
 * Plain WebView that passes each new vertical scroll offset to an optional IndexCallback.
 */
package com.quatenix.dormelix.Classes.plaza.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import web.IndexCallback;

public class ScrollX5WebView extends WebView {

    public IndexCallback scrollListener;

    public ScrollX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, only WebView handles the change; the setter below replaces any
        // earlier listener.
        if (scrollListener != null) {
            scrollListener.onIndexChanged(t);
        }
    }


    public void setOnCustomScroolChangeListener(IndexCallback l) {
        this.scrollListener = l;
    }
}
