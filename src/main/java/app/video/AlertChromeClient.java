/*
 * Shows each JavaScript alert from the host fragment's page as a native dialog whose one button
 * confirms the alert's JsResult through DialogClickDispatcher action 0.
 */
package app.video;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class AlertChromeClient extends WebChromeClient {

    public final BaseWebFragment host;

    public AlertChromeClient(BaseWebFragment baseWebFragment) {
        super();
        host = baseWebFragment;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        Context context = host.getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("title")
                .setMessage(message)
                .setPositiveButton("ok", new DialogClickDispatcher(jsResult, 0));
        // Not cancelable, so the alert can only end through the button that confirms the JsResult.
        // Returning true tells the WebView that this client handles the alert.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        return true;
    }
}
