package com.quatenix.dormelix.videoplayer;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import utils.LogUtils;

/**
 * Logs alert text instead of showing a dialog; returning true marks the alert handled without
 * confirming the JsResult.
 */
public final class JsAlertChromeClient extends WebChromeClient {
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		LogUtils.print(message);
		return true;
	}
}
