/*
 * Web-view callback shared by two kinds of owner, selected by kind. With kind 0 the owner is the
 * goods intro fragment, whose state view switches to content once a page finishes. With kind 1 the
 * owner is the web-view activity, which takes each page title as its own title and loads every
 * navigated URL in the same view. Any other combination falls back to the base callback.
 */
package com.quatenix.groupon.ui.detail;

import android.webkit.WebView;

import com.quatenix.common.webview.SimpleAgentWebCallback;
import com.quatenix.dormelix.Classes.game.WebViewActivity;
import com.quatenix.modulebase.pagev2.StateLayoutManager;

import multistate.MultiStateView3;
import com.ixvatec.scaffold.stateview.ViewState;

public final class GroupOnWebViewCallback extends SimpleAgentWebCallback {
    public final int kind;
    public final Object owner;

    public GroupOnWebViewCallback(Object owner,int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageFinished(final WebView webView, final String url) {
        switch (kind) {
            case 0:
                super.onPageFinished(webView, url);
                // The cast assumes kind 0 is only ever paired with the intro fragment; if its
                // state view is absent, nothing changes.
                MultiStateView3 multiStateView = ((GoodsIntroWebFragment) owner).getMultiStateView();
                if (multiStateView != null) {
                    ((StateLayoutManager) multiStateView).applyState(ViewState.CONTENT);
                }
                break;
            default:
                super.onPageFinished(webView, url);
                break;
        }
    }

    @Override
    public void onReceivedTitle(WebView view_, String title_) {
        switch (kind) {
            case 1: {
                WebViewActivity activity = (WebViewActivity) owner;
                activity.setTitle(title_);
                break;
            }
            default:
                super.onReceivedTitle(view_, title_);
                break;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean overriden;
        switch (kind) {
            case 1:
                // Loading the URL here and returning true keeps navigation inside this view
                // instead of passing it to the default handling.
                view.loadUrl(url);
                overriden = true;
                break;
            default:
                overriden = super.shouldOverrideUrlLoading(view, url);
                break;
        }
        return overriden;
    }
}
