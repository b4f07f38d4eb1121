// Stand-in for AgentWeb (com.just.agentweb:agentweb), which the registry does not serve:
// applies settings to a web view.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {

    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
