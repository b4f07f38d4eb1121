/*
 * A bottom-anchored popup that shows an H5 customer-service page in an AgentWeb WebView, with a
 * close button. The constructor stores the type value and sets the layout. onViewCreated then
 * builds the WebView and its URL from that value and registers a JavaScript bridge object. The
 * bridge's jsCustomerService callback closes the popup when the host activity is already the chat
 * screen. showPopupWindow resumes the WebView's lifecycle before each showing, and the show and
 * dismiss animations slide the popup in from the bottom and back out.
 */
package com.quatenix.thirdparty.easemob;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.just.agentweb.AgentWeb;
import com.quatenix.common.webview.AgentWebDelegate;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback;
import com.quatenix.dormelix.module.kefu.chat.ChatActivity;
import com.quatenix.modulebase.http.HttpRequest;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ChatUIPopup extends BasePopupWindow implements View.OnClickListener
{
    /**
     * Sent to the H5 page as the "type" query parameter; it must be set before onViewCreated runs,
     * because the URL is built there.
     */
    private String targetValue;
    private FrameLayout webviewContainer;
    private ImageView closeButton;
    protected AgentWeb agentWeb;
    /**
     * The top activity captured in initWebView; it hosts the AgentWeb instance and tells the
     * bridge whether the chat screen is already open.
     */
    FragmentActivity activity;

    public ChatUIPopup(Context context, String targetValue)
    {
        super(context);
        this.targetValue = targetValue;
        this.setPopupGravity(Gravity.BOTTOM);
        setContentView(R.layout.kefu_chatui_popup_layout);
    }

    /**
     * Runs from onViewCreated, so the close button and container are looked up only after the
     * constructor's layout is in place.
     */
    private void initWebView()
    {
        Activity _activity = ActivityUtils.getTopActivity();
        // If the top activity is not a FragmentActivity, nothing is wired up: agentWeb and
        // closeButton stay null, the close button has no listener, and showPopupWindow skips the
        // resume call.
        if (!(_activity instanceof FragmentActivity)){
            return;
        }
        activity = (FragmentActivity)_activity;

        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);

        webviewContainer = findViewById(R.id.webview_container);
        // The type value is added as a query parameter, e.g. type=abc, onto the
        // "/h5/easemob/popup" path.
        String url = HttpRequest.path("/h5/easemob/popup")
                .scheme(2)
                .param("type",targetValue)
                .version(1)
                .build().toUrl();
        // The WebView fills the whole container through MATCH_PARENT in both directions.
        agentWeb = AgentWebDelegate.newInstance(null).createAgentWeb(activity, webviewContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), url);

        // Registered under the name "JDY", so page scripts reach CustomJsCallback through that
        // global; the null lifecycle owner is passed through to the base callback.
        agentWeb.getJsInterfaceHolder()
                .addJavaObject("JDY", new CustomJsCallback(null, agentWeb.getWebCreator().getWebView()));
        
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id ==  R.id.iv_close){
            dismiss();
        }
    }

    @Override
    protected Animation onCreateDismissAnimation()
    {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    @Override
    protected Animation onCreateShowAnimation()
    {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    public void onViewCreated(@NonNull View contentView)
    {
        super.onViewCreated(contentView);
        initWebView();
    }

    @Override
    public void showPopupWindow()
    {
        // agentWeb is null when initWebView returned early, so the resume call is guarded.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.showPopupWindow();
    }
    private class CustomJsCallback extends BaseWebViewJsInterfaceCallback
    {

        CustomJsCallback(LifecycleOwner mLifecycleProvider, WebView webView)
        {
            super(mLifecycleProvider, webView);
        }

        @JavascriptInterface
        @Override
        public void jsCustomerService(String obj)
        {
            super.jsCustomerService(obj);

            // JavaScript-interface methods run on a WebView background thread, so the dismissal is
            // posted to the UI thread. It reuses onClick with the close button because that
            // button's id is the one onClick dismisses on.
            if (activity instanceof ChatActivity && closeButton != null)
            {
                //已在聊天窗口中时，只需关闭弹窗即可
                activity.runOnUiThread(()-> {
                    onClick(closeButton);
                });
            }
        }
    }
}
