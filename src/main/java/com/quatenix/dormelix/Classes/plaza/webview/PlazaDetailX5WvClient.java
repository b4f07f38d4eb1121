package com.quatenix.dormelix.Classes.plaza.webview;

import android.content.Context;

import com.quatenix.dormelix.Classes.Html5.X5WebClient;
import android.webkit.WebView;

/**
 * The plaza detail page's X5WebClient; like ScrollX5WebView, it works on the platform WebView.
 */
public class PlazaDetailX5WvClient extends X5WebClient {

    public PlazaDetailX5WvClient(Context context, WebView webView, Html5WebViewClientListener listener) {
        super(context, webView, listener);
    }
}
