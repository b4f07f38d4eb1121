/*
 * Configures a WebView and reports its loading events to a host listener. The constructor applies
 * default settings, a custom user agent, third-party cookies and a download handler. Page start,
 * finish and error callbacks push refresh, back and forward state to the listener, and the error
 * flag set by onReceivedError is passed on at the next finish. App schemes go to SchemeHandler,
 * listed schemes and hosts go to the listener, and plain http pages stay in the WebView. Static
 * helpers split a URL's query string.
 */
package com.quatenix.dormelix.Classes.Html5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.just.agentweb.AgentWebSettingsImpl;
import com.quatenix.common.SchemeHandler;
import com.quatenix.common.customview.font.FontSizeChange;
import com.quatenix.common.util.IntentUtil;
import com.quatenix.common.webviewx5.BaseX5WebViewClient;

import app.layout2.ApiRequestHelper;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class X5WebClient extends BaseX5WebViewClient {


    public static final String TAG = "X5WebClient";

    /**
     * Implemented by the host; the client calls it to mirror loading state in refresh and
     * navigation controls and to decide the listed URLs.
     */
    public interface Html5WebViewClientListener {
        void onPageStarted();

        void onPageFinished(WebView view, String url, boolean isError);

        void onReceivedError();

        boolean shouldOverrideUrlLoading(WebView view, String url);

        void onHtml5WebViewIsRefreshing(boolean isRefreshing);

        void onHtml5WebViewEnableRefresh(boolean enableRefresh);

        void onHtml5WebViewEnableGoBack(boolean enableGoBack);

        void onHtml5WebViewEnableGoForward(boolean enableGoForward);

        boolean onHtml5WebViewUrlChanged(String url);

    }

    private Context mContext;
    private Html5WebViewClientListener mListener;
    private WebView webView;
    /**
     * Reset to false on each page start and set true on error, so onPageFinished reports whether
     * the current load failed.
     */
    @Deprecated
    private boolean isError = false;

    public X5WebClient(Context context, WebView webView, Html5WebViewClientListener listener) {
        super();

        mContext = context;
        mListener = listener;
        this.webView = webView;
        // Applies the library's default settings first, so the font size and user agent set next
        // override them.
        AgentWebSettingsImpl mAgentWebSettings = new AgentWebSettingsImpl();
        mAgentWebSettings.toSetting(webView);

        webView.getSettings().setMinimumFontSize(1);
        webView.getSettings().setUserAgentString(ApiRequestHelper.getUserAgent());

        webView.setHorizontalScrollBarEnabled(false);//水平不显示小手柄
        CookieManager cookieManager = CookieManager.getInstance();

        // Third-party cookies are accepted for this WebView only.
        cookieManager.setAcceptThirdPartyCookies(webView,true);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                // Only http and https download URLs are passed to an external viewer; other
                // schemes are ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    IntentUtil.startActivity(getContext(X5WebClient.this), intent);
                }

            }
        });
    }

    public static Context getContext(X5WebClient client) {
        return client.mContext;
    }

    /**
     * Splits the part after the first "?" on "&" and each pair on "=", URL-decoding both sides as
     * UTF-8. Pairs without a value are dropped and text after a second "=" is lost, so
     * "a?x=1&y&z=2=3" gives {x=1, z=2}. With no "?", indexOf returns -1 and the whole string is
     * parsed. Any exception, such as null input or bad percent-encoding, stops parsing and returns
     * the entries gathered so far.
     */
    public static Map<String, String> getQueryParams(String url) {
        Map<String, String> params = new HashMap<String, String>();
        try {
            url = url.substring(url.indexOf("?") + 1);
            String[] urlParts = url.split("&");
            if (urlParts.length >= 1) {
                String key;
                String value;
                for (String param : urlParts) {
                    String[] keyValue = param.split("=");
                    key = URLDecoder.decode(keyValue[0], "UTF-8");
                    if (keyValue.length > 1) {
                        value = URLDecoder.decode(keyValue[1], "UTF-8");
                        params.put(key, value);
                    }
                }
            }
        } catch (Exception ex) {
        }
        return params;
    }


    /**
     * Returns the query string including its leading "?", so "a?x=1" gives "?x=1". With no "?",
     * substring(-1) throws and "" is returned, as it is for null.
     */
    public static String getQueryParamsStr(String url) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            return url.substring(url.indexOf("?"));
        } catch (Exception ex) {
            return "";
        }
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // App-scheme links are consumed before any other check.
        if (SchemeHandler.handleAppScheme(url)) return true;
        // App schemes are handled first, then the app's own and the listed external schemes go to
        // the listener, plain http stays in the WebView, and everything else goes to the base client.
        if (url.contains("exampleapp://") || url.contains("dormelix123://") ||
                url.contains("taobao://") ||
                url.contains("h.open.huajiao")) {
            return mListener.shouldOverrideUrlLoading(view, url);
        } else if (url.contains("http://")) {

            return false;
        } else {

            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A load turns the refreshing state on and disables pull-to-refresh until finish or error.
        if (mListener != null) {
            mListener.onHtml5WebViewIsRefreshing(true);
            mListener.onHtml5WebViewEnableRefresh(false);
            mListener.onHtml5WebViewEnableGoBack(view.canGoBack());
            mListener.onHtml5WebViewEnableGoForward(view.canGoForward());
        }
        mListener.onPageStarted();
        isError = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (mListener != null) {
            mListener.onHtml5WebViewIsRefreshing(false);
            mListener.onHtml5WebViewEnableRefresh(true);
            mListener.onHtml5WebViewEnableGoBack(view.canGoBack());
            mListener.onHtml5WebViewEnableGoForward(view.canGoForward());
            if (webView != null) {
                // Passes the current font size to the page's DY.fontSizeSet script function.
                String fontSize = "DY.fontSizeSet(" + FontSizeChange.getFontSize() + ")";
                webView.loadUrl("javascript:" + fontSize);
            }
            // isError is true here only if onReceivedError ran since the last onPageStarted.
            mListener.onPageFinished(view, url, isError);
        }
        try {
            // Re-enables network images; a failure while doing so is only printed.
            view.getSettings().setBlockNetworkImage(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (webView != null) {
            String fontSize = "DY.fontSizeSet(" + FontSizeChange.getFontSize() + ")";
            webView.loadUrl("javascript:" + fontSize);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (mListener != null) {
            mListener.onHtml5WebViewIsRefreshing(false);
            mListener.onHtml5WebViewEnableRefresh(true);
            mListener.onReceivedError();
        }
        isError = true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        final StringBuilder warningMessage = new StringBuilder();
        // Logs the blocked page URL, or "unknown" when there is no view.
        warningMessage.append("Blocked SSL error while loading WebView url: ").append(view != null ? view.getUrl() : "unknown");
        Log.w(TAG, warningMessage.toString());
        // cancel() stops the load on any certificate error; no path lets it proceed.
        handler.cancel();
    }
}
