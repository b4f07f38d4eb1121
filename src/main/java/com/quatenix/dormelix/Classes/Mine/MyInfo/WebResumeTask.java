/*
 * A Runnable that makes the fragment's web page lay itself out again and then resumes the AgentWeb
 * lifecycle. Both action values run the same steps. WebView requires evaluateJavascript to be
 * called on the UI thread, so the task must run there. Each step is skipped when the fragment has
 * no WebView or no AgentWeb, so the task can run before either exists.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebLifeCycle;

public final class WebResumeTask implements Runnable {

    public final int action;
    public final DynamicWebFragment fragment;

    public WebResumeTask(DynamicWebFragment dynamicWebFragment, int i) {
        this.action = i;
        this.fragment = dynamicWebFragment;
    }

    // Inserts a 1px placeholder div and fires resize/scroll events so the page lays itself out again,
    // then resumes the web view's lifecycle.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0: {
                DynamicWebFragment dynamicWebFragment = this.fragment;
                WebView webView = dynamicWebFragment.webView;
                // The script looks up the div by its id before creating it. Repeated runs
                // therefore reuse one placeholder instead of stacking new ones. The null callback
                // discards the script's result.
                if (webView != null) {
                    webView.evaluateJavascript("\n            var div=document.getElementById(\"AppAppendDIV\");\n            if(!div){\n                div=document.createElement(\"div\");\n                div.id=\"AppAppendDIV\";\n                div.style.height=\"1px\";\n                document.body.insertBefore(div,document.body.firstChild);\n            }\n\n            window.dispatchEvent(new Event('resize'));\n            window.dispatchEvent(new Event('scroll'));\n\n            ",
                            null);
                }
                AgentWeb agentWeb = dynamicWebFragment.agentWeb;
                if (agentWeb != null) {
                    WebLifeCycle webLifeCycle = agentWeb.getWebLifeCycle();
                    // onResume is called only when both the AgentWeb instance and its lifecycle
                    // object are present.
                    if (webLifeCycle != null) {
                        webLifeCycle.onResume();
                    }
                }
                return;
            }
            default: {
                DynamicWebFragment dynamicWebFragment = this.fragment;
                WebView webView = dynamicWebFragment.webView;
                // The same script and resume steps as above, so either action value gives the same
                // effect.
                if (webView != null) {
                    webView.evaluateJavascript("\n            var div=document.getElementById(\"AppAppendDIV\");\n            if(!div){\n                div=document.createElement(\"div\");\n                div.id=\"AppAppendDIV\";\n                div.style.height=\"1px\";\n                document.body.insertBefore(div,document.body.firstChild);\n            }\n\n            window.dispatchEvent(new Event('resize'));\n            window.dispatchEvent(new Event('scroll'));\n\n            ",
                            null);
                }
                AgentWeb agentWeb = dynamicWebFragment.agentWeb;
                if (agentWeb != null) {
                    WebLifeCycle webLifeCycle = agentWeb.getWebLifeCycle();
                    if (webLifeCycle != null) {
                        webLifeCycle.onResume();
                    }
                }
                return;
            }
        }
    }
}
