package com.quatenix.dormelix.Classes.plaza.webview;

import android.content.Context;

import com.quatenix.dormelix.Classes.Html5.X5WebClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Same role as the system-WebView client, but for the Tencent X5 WebView type.
 */
public class PlazaDetailX5WvClient extends X5WebClient {

    public PlazaDetailX5WvClient(Context context, WebView webView, Html5WebViewClientListener listener) {
        super(context, webView, listener);
    }
}
