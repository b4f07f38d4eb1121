/*
 * Builds an AgentWeb page around an inflated ScrollX5WebView and forwards its WebView events to an
 * optional AgentWebX5Callback. createAgentWebWithScrollWebView has to run first: it stores the
 * context, the FishWebViewClientUtil and the AgentWeb instance that both clients read later. The
 * chrome client shows JavaScript alerts as dialogs and relays page titles. The view client pushes
 * the saved font size into each finished page, relays start, error and history events, and gives
 * FishWebViewClientUtil the first chance to claim a URL before the callback is asked.
 */
package com.quatenix.common.webviewx5;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.quatenix.common.customview.font.FontSizeChange;
import com.quatenix.dormelix.Classes.plaza.webview.ScrollX5WebView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;

public class AgentWebX5Delegate {

    private AgentWeb mAgentWeb;
    private Context mContext;
    private FishWebViewClientUtil fishWebViewClientUtil;
    /**
     * Null when the no-argument newInstance is used, so every forwarding site checks it first.
     */
    private AgentWebX5Callback mDelegateCallback;

    /**
     * Private, so instances come only from the two newInstance factories.
     */
    private AgentWebX5Delegate(AgentWebX5Callback delegateCallback) {

        this.mDelegateCallback = delegateCallback;
    }

    public static AgentWebX5Delegate newInstance() {
        return new AgentWebX5Delegate(null);
    }

    public static AgentWebX5Delegate newInstance(AgentWebX5Callback agentWebX5Callback) {
        return new AgentWebX5Delegate(agentWebX5Callback);
    }

    /**
     * Sets mContext and fishWebViewClientUtil before building, because the clients registered
     * below read both fields. It then starts loading url; viewGroup and layoutParams go unchanged
     * to setAgentWebParent.
     */
    public AgentWeb createAgentWebWithScrollWebView(FragmentActivity fragmentActivity,
                                                    @Nullable ViewGroup viewGroup,
                                                    @Nullable ViewGroup.LayoutParams layoutParams,
                                                    String url) {

        mContext = fragmentActivity;
        fishWebViewClientUtil = FishWebViewClientUtil.getInstance(fragmentActivity);
        // Inflated without a parent; the builder below attaches it through setWebView.
        ScrollX5WebView scrollstatusWebView = (ScrollX5WebView) LayoutInflater.from(mContext).inflate(R.layout.layout_scroll_webview_x5, null);

        // Both clients are registered before go(url), so they already handle the first load.
        mAgentWeb = AgentWeb.with(fragmentActivity)
                .setAgentWebParent(viewGroup, layoutParams)
                .closeIndicator().setWebChromeClient(mWebChromeClient).setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setWebView(scrollstatusWebView)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .setAgentWebWebSettings(new CustomAgentWebX5Setting())
                .createAgentWeb()
                .ready()
                .go(url);
        return mAgentWeb;
    }

    /**
     * Null until createAgentWebWithScrollWebView has run.
     */
    public FishWebViewClientUtil getFishWebViewClientUtil() {
        return fishWebViewClientUtil;
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {

            // Replaces the default alert with a dialog whose only button confirms the JsResult, so
            // the page waits until the user taps it. Returning true tells the WebView the alert is
            // handled.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle("title").setMessage(message).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            // Non-cancelable, so the dialog cannot be dismissed without going through the button
            // that confirms the result.
            builder.setCancelable(false);
            builder.create();
            builder.show();
            return true;
        }
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (mDelegateCallback != null) {
                mDelegateCallback.onReceivedTitle(webView, title);
            }
        }
    };

    private WebViewClient mWebViewClient = new BaseX5WebViewClient() {

        @Override
        public void doUpdateVisitedHistory(WebView view, String formerurl, boolean isReload) {
            super.doUpdateVisitedHistory(view, formerurl, isReload);
            if (mDelegateCallback != null) {
                mDelegateCallback.doUpdateVisitedHistory(view, formerurl, isReload);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // After the base handling, this injects the stored font size into the page. For
            // example, a size of 18 runs javascript:DY.fontSizeSet(18). The callback is notified
            // after that.
            super.onPageFinished(view, url);

            if (mAgentWeb != null) {
                int fontSize = FontSizeChange.getFontSize();
                String javascript = "DY.fontSizeSet(" + fontSize + ")";
                // Targets the AgentWeb instance's own WebView rather than the view argument.
                mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:".concat(javascript));
            }

            if (mDelegateCallback != null) {
                mDelegateCallback.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Unlike the other overrides here, this one does not call super.
            if (mDelegateCallback != null) {
                mDelegateCallback.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            // This is the four-argument error overload; the callback receives no error details.
            super.onReceivedError(webView, i, s, s1);
            if (mDelegateCallback != null) {
                mDelegateCallback.onWebPageError();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // FishWebViewClientUtil gets the first claim, and the callback is asked only when the
            // util declines. The URL is overridden if either returns true. For example, util false
            // and callback true gives true, while util true never reaches the callback.
            boolean clientUtilResult = fishWebViewClientUtil.shouldOverrideUrlLoading(view, url);
            boolean clientResult = false;
            if (!clientUtilResult && mDelegateCallback != null) {
                clientResult = mDelegateCallback.shouldOverrideUrlLoading(view, url);
            }
            return clientUtilResult || clientResult;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    };

}
