/*
 * Popup that slides up from the bottom and shows a web page. When its view is created, it loads
 * the "/h5/easemob/popup" page for popupType into an AgentWeb view and exposes a bridge to the
 * page as "JDY". Showing resumes the web view, dismissing pauses it and destroying tears it down.
 * The bridge's jsCustomerService closes the popup on the UI thread when the host is a
 * ChatActivity.
 */
package com.quatenix.dormelix.module.kefu.chat;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.just.agentweb.AgentWeb;
import com.quatenix.common.webview.AgentWebDelegate;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback;

import app.net.api.ApiRequest;
import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;
import utils.AppUtils;

public class ChatUIPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Read only in onViewCreated, so later changes do not reload the page.
     */
    public String popupType;
    public FrameLayout webviewContainer;
    public ImageView closeButton;
    public AgentWeb agentWeb;
    public FragmentActivity hostActivity;

    @Override
    public final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        Activity activity = AppUtils.getTopActivity();
        // Without a FragmentActivity on top nothing is wired: the fields stay null and the close
        // button gets no listener, and the lifecycle methods below null-check agentWeb for this
        // case.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        hostActivity = (FragmentActivity) activity;
        closeButton = (ImageView) findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        webviewContainer = (FrameLayout) findViewById(R.id.webview_container);

        ApiRequest apiRequestUrlParams = ApiRequest.forModule("/h5/easemob/popup");
        apiRequestUrlParams.platform = 2;
        apiRequestUrlParams.putParam("type", popupType);
        apiRequestUrlParams.method = 1;
        // Only the built URL is used; the web view fetches it.
        String url = apiRequestUrlParams.buildRequest().url;
        agentWeb = AgentWebDelegate.newInstance(null).createAgentWebWithScrollWebView(
                (FragmentActivity) activity,
                webviewContainer,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ),
                url
        );

        // Page scripts reach this object as window.JDY; no lifecycle owner is given.
        agentWeb.getJsInterfaceHolder().addJavaObject(
                "JDY",
                new CustomerServiceJsInterface(
                        null,
                        agentWeb.getWebCreator().getWebView()
                )
        );
    }

    @Override
    public final Animation onCreateShowAnimation() {
        // Enters from the bottom edge, and the dismiss animation leaves the same way.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    public final void showPopupWindow() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.showPopupWindow();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Pauses the web view while the popup is hidden; showPopupWindow resumes it.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
            // Cleared so a later show or dismiss skips the web lifecycle calls.
            agentWeb = null;
        }
        super.onDestroy();
    }

    @Override
    public final Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public ChatUIPopup(Context context) {
        super(context);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    public class CustomerServiceJsInterface extends BaseWebViewJsInterfaceCallback {

        public CustomerServiceJsInterface(LifecycleOwner webviewLifecycleOwner, WebView webView) {
            super(webviewLifecycleOwner, webView);
        }

        @Override
        @JavascriptInterface
        public void jsCustomerService(String message) {
            super.jsCustomerService(message);
            Activity activity = hostActivity;
            // JavaScript bridge calls arrive off the main thread, hence runOnUiThread below;
            // hostActivity is null when view creation stopped early, and instanceof is false for
            // null.
            if (!(activity instanceof ChatActivity) || closeButton == null) {
                return;
            }
            // closes the popup the same way as tapping the close button
            activity.runOnUiThread(() -> ChatUIPopup.this.onClick(closeButton));
        }

    }
}
