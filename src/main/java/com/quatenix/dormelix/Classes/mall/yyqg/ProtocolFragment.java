/*
 * Shows the rule page as a full-screen dialog with a web view and cancel and OK buttons, passing
 * the taps to a listener. onCreate sets the full-screen style and builds the page URL.
 * onCreateView inflates the layout, wires both buttons and loads the URL, showing a progress bar
 * while each page loads. onResume stretches the dialog window to fill the screen. The caller
 * supplies the listener through setActionClickListener; the dialog never dismisses itself, so
 * closing it is left to the listener.
 */
package com.quatenix.dormelix.Classes.mall.yyqg;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.R;
import com.welrinix.http.ClientTypeEnum;

public class ProtocolFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set after construction and kept only in this field, so a fragment the system recreates has
     * no listener until it is set again.
     */
    private OnActionClickListener actionListener;

    private String protocolUrl;

    public void setActionClickListener(OnActionClickListener actionListener) {
        this.actionListener = actionListener;
    }

    public static ProtocolFragment newInstance() {
        return new ProtocolFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
        // The URL is built here, before onCreateView, which loads it.
        protocolUrl = Const.buildH5Url("html/about/snatchrule",ClientTypeEnum.MALL);
    }

    @Override
    public void onResume() {
        // Runs on every resume and forces the window to match its parent in both directions,
        // overriding the dialog's default size.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.yydb_use_protocol, container);

        contentView.findViewById(R.id.rtv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.rtv_ok).setOnClickListener(this);

        final ProgressBar progressBar = (ProgressBar) contentView.findViewById(R.id.protocol_pro);

        WebView webView = (WebView) contentView.findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar shows at the start of each page load and hides when that load finishes.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(protocolUrl);

        return contentView;
    }

    @Override
    public void onClick(View view) {
        // Without a listener taps are ignored, and ids other than the two buttons fall through the
        // switch with no effect.
        if (null != actionListener) {
            switch (view.getId()) {
                case R.id.rtv_cancel:
                    actionListener.onCancel();
                    break;
                case R.id.rtv_ok:
                    actionListener.onConfirm();
                    break;
            }
        }
    }

    /**
     * Callback for the two buttons; the implementer decides what each does, including dismissing
     * the dialog.
     */
    public interface OnActionClickListener {
        void onCancel();

        void onConfirm();
    }
}
