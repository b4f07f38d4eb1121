/*
 * Interface a host screen implements to receive page start, finish, error, title, visited-history
 * and URL-override events, which AgentWebX5Delegate forwards from its WebView clients.
 */
package com.quatenix.common.webviewx5;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface AgentWebX5Callback {

    void onPageStarted(WebView view, String url, Bitmap favicon);
    void onPageFinished(WebView view, String url);
    boolean shouldOverrideUrlLoading(WebView view, String url);
    void onWebPageError();
    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);
    void onReceivedTitle(WebView view, String title);

}
