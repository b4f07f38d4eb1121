/*
 * AgentWeb settings that keep the library's default setup, then turn off caching and turn on
 * JavaScript, automatic window opening, DOM storage and database storage.
 */
package com.quatenix.common.webviewx5;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AgentWebSettingsImpl;
import com.just.agentweb.IAgentWebSettings;

public class CustomAgentWebX5Setting extends AgentWebSettingsImpl {
    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // Super runs first, so the settings below override whatever the default setup chose.
        IAgentWebSettings iAgentWebSettings = super.toSetting(webView);
        getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getWebSettings().setJavaScriptEnabled(true);
        getWebSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getWebSettings().setDomStorageEnabled(true);
        getWebSettings().setDatabaseEnabled(true);
        return iAgentWebSettings;
    }
}
