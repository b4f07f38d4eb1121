package com.quatenix.dormelix.Classes.plaza.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import web.IndexCallback;
import web.PageEventListener;

/**
 * WebView that reports each scroll change (new and old offsets) to a single listener, so a page
 * can load more at the bottom or hide its header while scrolling.
 */
public class ScrollWebView extends WebView {

    public interface ScrollInterface {
        void onScrollChanged(View webView, int x, int y, int oldx, int oldy);
    }

    public ScrollInterface scrollListener;
    public IndexCallback indexCallback;
    public PageEventListener fingerActionCallBack;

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
        if (indexCallback != null) {
            indexCallback.onIndexChanged(t);
        }
    }

    /** Reports a finger going down (0) and coming up or being cancelled (1). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (fingerActionCallBack != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                fingerActionCallBack.onAwardDragChanged(0);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                fingerActionCallBack.onAwardDragChanged(1);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Setting null stops the reports; a new listener replaces the old one.
     */
    public void setOnCustomScroolChangeListener(ScrollInterface l) {
        this.scrollListener = l;
    }

    /** Reports only the new top offset to the callback. */
    public void setOnCustomScroolChangeListener(IndexCallback l) {
        this.indexCallback = l;
    }

    public void setOnFingerActionCallBack(PageEventListener l) {
        this.fingerActionCallBack = l;
    }
}
