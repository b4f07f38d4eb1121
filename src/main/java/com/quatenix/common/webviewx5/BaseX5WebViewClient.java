package com.quatenix.common.webviewx5;

import android.webkit.WebViewClient;

/**
 * WebViewClient subclass that adds no behavior; the delegate's view client extends it.
 */
public class BaseX5WebViewClient extends WebViewClient {
}
