package com.quatenix.dormelix.Classes.plaza.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * WebView that reports each scroll change (new and old offsets) to a single listener, so a page
 * can load more at the bottom or hide its header while scrolling.
 */
public class ScrollWebView extends WebView {

    public interface ScrollInterface {
        void onScrollChanged(View webView, int x, int y, int oldx, int oldy);
    }

    public ScrollInterface scrollListener;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * Setting null stops the reports; a new listener replaces the old one.
     */
    public void setOnCustomScroolChangeListener(ScrollInterface l) {
        this.scrollListener = l;
    }
}
