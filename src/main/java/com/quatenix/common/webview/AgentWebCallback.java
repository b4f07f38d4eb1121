package com.quatenix.common.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * 方便使用时候的回调
 */

public interface AgentWebCallback {
    /**
     * Called after the delegate has already sent its font-size script to the page.
     */
    void onPageFinished(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    /**
     * Consulted only when FishWebViewClientUtil has not handled the url; returning true stops the
     * WebView from loading it.
     */
    boolean shouldOverrideUrlLoading(WebView view, String url);

    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);

    /**
     * The page itself failed to load (no network, or an HTTP error answer); onPageFinished follows.
     */
    default void onReceivedError(WebView view) {
    }

    //加载网页传回来的标题
    void onReceivedTitle(WebView view, String title);
}
