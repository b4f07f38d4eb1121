/*
 * Adds nothing to X5WebClient: the constructor passes the context, WebView and listener through
 * unchanged, so all behavior comes from the superclass.
 */
package web;

import android.content.Context;
import android.webkit.WebView;

import com.quatenix.dormelix.Classes.Html5.X5WebClient;

public final class Html5ViewClient extends X5WebClient {

    public Html5ViewClient(Context context, WebView webView, X5WebClient.Html5WebViewClientListener listener) {
        super(context, webView, listener);
    }
}
