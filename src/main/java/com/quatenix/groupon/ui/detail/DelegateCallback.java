package com.quatenix.groupon.ui.detail;

import android.text.TextUtils;
import android.webkit.WebView;

import com.ixvatec.scaffold.stateview.ViewState;
import com.quatenix.common.webview.SimpleAgentWebCallback;
import com.quatenix.dormelix.Classes.game.WebViewActivity;

import multistate.MultiStateView3;

/**
 * Page callbacks of a screen's AgentWeb; kind picks the host: 0 the goods intro page (a finished
 * page shows its content state), 1 the plain web view screen (the page's title fills an empty title bar).
 */
public class DelegateCallback extends SimpleAgentWebCallback {
    public final Object host;
    public final int kind;

    public DelegateCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (kind == 0) {
            MultiStateView3 stateView = ((GoodsIntroWebFragment) host).getMultiStateView();
            if (stateView != null) {
                stateView.showState(ViewState.CONTENT);
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (kind == 1) {
            WebViewActivity activity = (WebViewActivity) host;
            if (TextUtils.isEmpty(activity.getIntent().getStringExtra("title"))) {
                activity.setTitle(title);
            }
        }
    }
}
