/*
 * An empty WebViewClient subclass that adds no behavior of its own.
 */
package com.quatenix.common.webview;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
}
