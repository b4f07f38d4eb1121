// Stand-in for AgentWeb (com.just.agentweb:agentweb), which the registry does not serve:
// the web view client AgentWeb uses when it is given none: it opens links of other apps (tel:, weixin:, ...)
// as the OpenOtherPageWays setting says (DISALLOW keeps them closed; ASK and DERECT open them).
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }

    private final Activity activity;
    private final OpenOtherPageWays ways;

    DefaultWebClient(Activity activity, OpenOtherPageWays ways) {
        this.activity = activity;
        this.ways = ways;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme) || "about".equals(scheme)) {
            return false;
        }
        if (ways == OpenOtherPageWays.DISALLOW) {
            return true;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // No app handles the link: the page stays.
        }
        return true;
    }
}
