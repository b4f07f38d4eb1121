// Stand-in for AgentWeb (com.just.agentweb:agentweb), which the registry does not serve:
// a layout that holds the web view AgentWeb should use.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {

    ViewGroup getLayout();

    WebView getWebView();
}
