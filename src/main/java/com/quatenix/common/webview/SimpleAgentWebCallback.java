/*
 * A no-op AgentWebCallback to subclass when only some events matter; shouldOverrideUrlLoading
 * returns false, so this callback never takes over a URL, and onReceivedError keeps the
 * interface's empty default.
 */
package com.quatenix.common.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

public class SimpleAgentWebCallback implements AgentWebCallback {

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }
}
