/*
 * Reloads a WebView's current page. When the URL contains oauth_signature, its query is parsed,
 * both API host prefixes are stripped, and the host picks platform 2 or 1. The URL is then rebuilt
 * through ApiRequest as a GET before loadUrl. Input that is not a WebView is ignored, and a null
 * URL is passed to loadUrl unchanged.
 */
package com.quatenix.dormelix.common.jscallback;

import android.webkit.WebView;

import app.net.api.ApiRequest;

import com.google.common.util.concurrent.UiHelper;
import com.quatenix.common.util.CommTool;
import com.quatenix.modulebase.network.RequestData;

import java.util.HashMap;

public class JSUtils {

    public static void reloadWebView(Object webview) {
        if (!(webview instanceof WebView)) return;
        WebView webView = (WebView) webview;
        String url = webView.getUrl();
        if (url != null && url.contains("oauth_signature")) {
            HashMap<String, String> params =  CommTool.parseQueryParams(url);
            String apiUrl = UiHelper.urlWithoutQuery(url);
            apiUrl = apiUrl.replaceAll("https://api.alpha.example","");
            apiUrl = apiUrl.replaceAll("https://api.beta.example","");
            int platform = 1;
            if(url.startsWith("https://api.beta.example")){
                platform=2;
            }
            ApiRequest apiRequest = ApiRequest.forModule(apiUrl);
            apiRequest.putParams(params);
            apiRequest.platform = platform;
            apiRequest.method = 1;
            RequestData requestData= apiRequest.buildRequest();
            url=requestData.url;
        }

        webView.loadUrl(url);
    }
}
