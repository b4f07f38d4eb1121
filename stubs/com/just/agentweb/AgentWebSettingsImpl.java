// Stand-in for AgentWeb (com.just.agentweb:agentweb), which the registry does not serve:
// the usual settings for app pages: JavaScript, DOM storage, wide viewport, zoom without controls, mixed content.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class AgentWebSettingsImpl implements IAgentWebSettings {

    private WebSettings webSettings;

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDefaultTextEncodingName("utf-8");
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }
}
