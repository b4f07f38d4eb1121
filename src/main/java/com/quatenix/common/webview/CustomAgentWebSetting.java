/*
 * Extends AgentWeb's default WebView settings: once the base setup has run, it turns off cache use
 * so every page loads from the network, and it lowers the minimum font size to 1.
 */
package com.quatenix.common.webview;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AgentWebSettingsImpl;
import com.just.agentweb.IAgentWebSettings;

public class CustomAgentWebSetting extends AgentWebSettingsImpl {

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        IAgentWebSettings iAgentWebSettings = super.toSetting(webView);
        getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getWebSettings().setMinimumFontSize(1);
        return iAgentWebSettings;
    }
}
