/*
 * An X5WebClient subclass for the plaza detail page that adds nothing, passing context, WebView
 * and listener straight to its parent.
 */
package com.quatenix.dormelix.Classes.plaza.webview;

import android.content.Context;
import android.webkit.WebView;

import com.quatenix.dormelix.Classes.Html5.X5WebClient;

public class PlazaDetailWvClient extends X5WebClient {
    public PlazaDetailWvClient(Context context, WebView webView, Html5WebViewClientListener listener) {
        super(context, webView, listener);
    }
}
