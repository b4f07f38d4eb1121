/*
 * Shows a dialog with a web page loaded from the server base URL, with a progress bar visible
 * while a page loads, and reports taps on the OK button to an optional listener. The URL is built
 * in onCreate and loaded into the WebView when the view is set up.
 */
package com.quatenix.dormelix.ui.lotter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.quatenix.common.webview.CommonWebViewClient;
import com.quatenix.common.webview.WebViewSetup;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.ListDataSource;
import com.welrinix.ui.fragment.BaseDialogFragment;

public class LotterProtocolFragment extends BaseDialogFragment implements View.OnClickListener {
    private String url;

    public static LotterProtocolFragment newInstance() {
        return new LotterProtocolFragment();
    }

    private  ActionClickListener actionClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.lotter_use_protocol;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page path is appended to the base URL that ListDataSource returns for index 2.
        url = ListDataSource.getBaseUrl(2) + "/html/about/lotteryPrompt";
    }

    @Override
    protected void onCreateViewInit(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.rtv_ok).setOnClickListener(this);

        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.protocol_pro);
        final WebView webView = (WebView) view.findViewById(R.id.webView);

        WebViewSetup webViewSetup = new WebViewSetup();
        webViewSetup.toSetting(webView);
        // Shown on every page start and hidden on every finish, so links and redirects inside the
        // page toggle it too.
        webView.setWebViewClient(new CommonWebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });

        webView.loadUrl(url);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_ok:
                // With no listener set a tap does nothing; this method does not dismiss the dialog
                // itself.
                if (actionClickListener != null) {
                    actionClickListener.onConfirm();
                }
                break;

        }
    }

    public void setActionClickListener(ActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }

    /**
     * Callbacks for the dialog's buttons; onConfirm fires when OK is tapped.
     */
    public interface ActionClickListener {
       void onCancel();

       void onConfirm();
    }
}
