// Stand-in for AgentWeb (com.just.agentweb:agentweb), which the registry does not serve:
// the web view AgentWeb creates when it is given none.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AgentWebView extends WebView {

    public AgentWebView(Context context) {
        super(context);
    }

    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
