/*
 * Supplies AgentWeb with a custom layout: a refresh container inflated from a layout resource, and
 * the WebView found inside it by id.
 */
package com.quatenix.dormelix.Classes.Html5;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.IWebLayout;
import com.quatenix.dormelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WebLayout implements IWebLayout {


    private Activity mActivity;

    private final SmartRefreshLayout mTwinklingRefreshLayout;

    private WebView mWebView = null;

    public WebLayout(Activity mActivity) {
        this.mActivity = mActivity;
        // Inflating with a null parent returns the refresh layout unattached, for whoever calls
        // getLayout to place; the root's layout_params attributes are not applied.
        mTwinklingRefreshLayout = (SmartRefreshLayout) LayoutInflater.from(mActivity).inflate(
                R.layout.fragment_twk_web,
                null);
        mWebView = mTwinklingRefreshLayout.findViewById(R.id.webView);
    }


    @NonNull
    @Override
    public ViewGroup getLayout() {
        return mTwinklingRefreshLayout;
    }

    @Nullable
    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
