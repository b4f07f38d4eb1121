package com.quatenix.dormelix.videoplayer;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import utils.LogUtils;

/**
 * Logs alert text instead of showing a dialog; the JsResult is confirmed and returning true marks
 * the alert handled.
 */
public final class JsAlertChromeClient extends WebChromeClient {
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		LogUtils.print(message);
		result.confirm();
		return true;
	}
}
