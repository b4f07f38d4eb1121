/*
 * Hosts a web page in an activity. start puts the URL and a show-close flag into the intent, and
 * onPageViewCreated reads them back and validates the URL; if it passes, initWebView builds the
 * web view, registers a script interface and loads the page. When showClosePage is set, the inner
 * callback hides the close button and divider on the initial URL and shows them on any other, and
 * it copies page titles into the app bar. Title-bar taps reach a title-bar handler through
 * WebAgentClickListener. Lifecycle overrides touch the web view only once it exists, since a
 * rejected URL leaves it null.
 */
package com.quatenix.dormelix.Classes.Html5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.net.api.ApiRequest;
import app.binding.ActivityWebviewBinding;

import com.efs.sdk.launch.LaunchManager;
import com.google.common.util.concurrent.UiHelper;
import com.quatenix.common.util.CommTool;
import com.just.agentweb.AgentWeb;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.webview.AgentWebDelegate;
import com.quatenix.common.webview.SimpleAgentWebCallback;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback;
import com.quatenix.dormelix.common.titlebar.TitleBarRightActionManager;
import com.quatenix.modulebase.pagev2.BaseV3Activity;
import com.quatenix.modulebase.pagev2.StateLayoutManager;
import com.umeng.pagesdk.PageManger;

import com.ixvatec.scaffold.stateview.ViewState;

import utils.AppUtils;
import utils.GsonUtils;
import utils.LogUtils;

import java.io.Serializable;
import java.util.HashMap;

public class WebAgentActivity extends BaseV3Activity<ActivityWebviewBinding> {

    /**
     * Stays null when the URL check fails; every use outside initWebView either checks for null or
     * sits in a try block.
     */
    protected AgentWeb mAgentWeb;

    /**
     * When set, the next history update clears the WebView's back stack and resets the flag, so
     * each setting clears history once.
     */
    protected boolean needClearHistory = false;
    /**
     * Read from the intent, defaulting to true; it controls both the close-button toggling and
     * whether back first walks web history.
     */
    private boolean showClosePage;
    private WebAgentActTitleBarHandler mTitleBarHandler;
    private BaseWebViewJsInterfaceCallback mJsInterfaceCallback;
    /**
     * Starts as the intent URL and is replaced by the re-signed URL in reloadWebView;
     * onPageStarted compares against it to recognise the initial page.
     */
    private String webViewUrl;

    private void initAppBarClickListener() {
        getAppBarView().findViewById(R.id.tb_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Indexes 0, 1 and 2 map to right image 1, right image 2 and the right text in
        // WebAgentClickListener's switch.
        getAppBarView().setOnRightImage1ClickListener(new WebAgentClickListener(this, 0));
        getAppBarView().setOnRightImage2ClickListener(new WebAgentClickListener(this, 1));
        getAppBarView().setOnRTextClickListener(new WebAgentClickListener(this, 2));
    }

    private void onRightImage1Click(View v) {
        // The handler is created in onPageViewCreated after these listeners are attached, so a tap
        // before then does nothing.
        if (mTitleBarHandler != null) {
            mTitleBarHandler.onTitleR1BadgeImageViewClick(v);
        }
    }

    private void onRightImage2Click(View v) {
        if (mTitleBarHandler != null) {
            mTitleBarHandler.onTitleR2BadgeImageViewClick(v);
        }
    }

    private void onRightTextClick(View v) {
        if (mTitleBarHandler != null) {
            mTitleBarHandler.onTitleRightTextViewClick(v);
        }
    }

    /**
     * Shows or hides the close button and its divider line together.
     */
    private void pageNavigator(int visibility) {
        findViewById(R.id.tb_close).setVisibility(visibility);
        findViewById(R.id.view_line).setVisibility(visibility);
    }

    public static void start(Activity act, String url) {
        start(act, url, true);
    }

    /**
     * Packs the two extras that onPageViewCreated reads back; the two-argument overload passes
     * true for showClosePage.
     */
    public static void start(Activity act, String url, boolean showClosePage) {
        Intent intent = new Intent(act, WebAgentActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("showClosePage", showClosePage);
        act.startActivity(intent);
    }

    /**
     * With resign false, or when the URL has no oauth_signature parameter, returns the stored URL
     * unchanged. Otherwise it splits the URL into query parameters and a path, stripping either of
     * two known host prefixes. It picks platform 2 for the second host and 1 otherwise, rebuilds a
     * signed request, and stores the new URL in webViewUrl before returning it.
     */
    public String getWebViewUrl(boolean resign) {
        if (resign && webViewUrl.contains("oauth_signature")) {
            HashMap param = CommTool.parseQueryParams(webViewUrl);
            String baseUrl = UiHelper.urlWithoutQuery(webViewUrl).replaceAll("https://service-a.example", "").replaceAll("https://service-b.example", "");
            int platform = webViewUrl.startsWith("https://service-b.example") ? 2 : 1;
            ApiRequest request = ApiRequest.forModule(baseUrl);
            request.putParams(param);
            request.platform = platform;
            request.method = 1;
            webViewUrl = request.buildRequest().url;
            LogUtils.log("baseUrl -> ", baseUrl);
            LogUtils.log("params -> ", GsonUtils.toJson(param));
            LogUtils.log("reloadUrl -> ", webViewUrl);
        }
        return webViewUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public void onPageViewCreated(@Nullable Bundle savedInstanceState) {
        initAppBarClickListener();
        // The title-bar handler gets an empty string instead of null when no URL was passed.
        showClosePage = getIntent().getBooleanExtra("showClosePage", true);
        webViewUrl = getIntent().getStringExtra("url");
        mTitleBarHandler = new WebAgentActTitleBarHandler(this, getAppBarView().getDelegate(), webViewUrl == null ? "" : webViewUrl);
        // A URL that fails the scheme pattern shows the error state and skips initWebView, leaving
        // mAgentWeb null.
        if (!AppUtils.isMatch(webViewUrl, "[a-zA-z]+://[^\\s]*")) {
            if (getMultiStateView() != null) {
                ((StateLayoutManager) getMultiStateView()).applyState(ViewState.ERROR);
            }
            return;
        }

        initWebView();
    }

    @Override
    public void loadData() {

    }

    public void initWebView() {
        LogUtils.log(webViewUrl);
        // Builds the web view to fill the binding's frame, with the custom callback below
        // receiving page events.
        mAgentWeb = AgentWebDelegate.newInstance(new CustomAgentWebCallback())
                .createAgentWebWithScrollWebView(this
                        , binding.frame
                        , new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        , null);

        // The script interface is registered with CommonUtils and exposed to page scripts as
        // "JDY"; onDestroy undoes the registration.
        mJsInterfaceCallback = new JDYInterface(this, mAgentWeb.getWebCreator().getWebView());
        CommonUtils.register(mJsInterfaceCallback);
        mAgentWeb.getJsInterfaceHolder().addJavaObject("JDY", mJsInterfaceCallback);
        // The close button starts hidden; onPageStarted shows it once a different page loads.
        pageNavigator(View.GONE);
        // The first load is not re-signed; only reloadWebView re-signs.
        mAgentWeb.getUrlLoader().loadUrl(getWebViewUrl(false));
    }

    public void reloadWebView() {
        if (mAgentWeb != null) {
            // Keeps the re-signed URL, so later onPageStarted checks compare against the new URL.
            webViewUrl = getWebViewUrl(true);
            mAgentWeb.getUrlLoader().loadUrl(webViewUrl);
        }
    }

    /**
     * Forwards page events to the overridable hooks of the outer activity and drives the
     * close-button toggle.
     */
    public class CustomAgentWebCallback extends SimpleAgentWebCallback {
        private CustomAgentWebCallback() {
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);

            // The flag is reset before the clear, so only this one history update clears the back
            // stack.
            if (needClearHistory) {
                needClearHistory = false;
                view.clearHistory();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return customShouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            onWebPageStart(view, url);

            // Only when showClosePage is set: the stored URL hides the close button and divider,
            // and any other URL shows them, so following a link from the start page reveals the
            // close button.
            if (isShowClosePage(WebAgentActivity.this)) {
                if (url.equals(peekWebViewUrl(WebAgentActivity.this))) {
                    setPageNavigatorVisibility(WebAgentActivity.this, View.GONE);
                } else {
                    setPageNavigatorVisibility(WebAgentActivity.this, View.VISIBLE);
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onWebPageFinished(view, url);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Every received title replaces the app bar title; super is not called.
            getAppBarView().getDelegate().setTitle(title);
        }
    }

    /**
     * Hook for subclasses; returning false lets the WebView load the URL itself.
     */
    public boolean customShouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /**
     * Called after the callback's base onPageFinished; empty by default.
     */
    public void onWebPageFinished(WebView view, String url) {

    }

    /**
     * Called from the callback's onPageStarted before the close-button toggle; empty by default.
     */
    public void onWebPageStart(WebView view, String url) {

    }

    @Override
    public void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        // The web view resumes before super.onResume; the null check covers a rejected URL.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true);
    }

    @Override
    public void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // With showClosePage, back first walks web history and finishes when none remains. If that
        // throws, for example when the web view was never built, normal back handling runs
        // instead.
        if (showClosePage) {
            try {
                if (!mAgentWeb.back()) {
                    finish();
                }
            } catch (Exception e) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // super runs first; then the web view is destroyed and the script interface registered in
        // initWebView is unregistered.
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (mJsInterfaceCallback != null) {
            CommonUtils.unregister(mJsInterfaceCallback);
        }
    }

    /**
     * These static accessors let the inner callback and WebAgentClickListener reach private
     * members.
     */
    public static void setPageNavigatorVisibility(WebAgentActivity act, int visibility) {
        act.pageNavigator(visibility);
    }

    public static boolean isShowClosePage(WebAgentActivity act) {
        return act.showClosePage;
    }

    public static String peekWebViewUrl(WebAgentActivity act) {
        return act.webViewUrl;
    }

    public static void invokeRightImage1Click(WebAgentActivity act, View view) {
        act.onRightImage1Click(view);
    }

    public static void invokeRightImage2Click(WebAgentActivity act, View view) {
        act.onRightImage2Click(view);
    }

    public static void invokeRTextClick(WebAgentActivity act, View view) {
        act.onRightTextClick(view);
    }

    public class JDYInterface extends BaseWebViewJsInterfaceCallback implements Serializable {

        public JDYInterface(LifecycleOwner lifecycleOwner, WebView webView) {
            super(lifecycleOwner, webView);
        }

        @JavascriptInterface
        public void renderNavBtn(final String arguments, final String btn, String callbackId) {
            TitleBarRightActionManager.renderNavBtnOnUIThread(getAppBarView().getDelegate().rightImageView1
                    , getAppBarView().getDelegate().rightImageView2, getAppBarView().getDelegate().rightTextView, arguments, btn, callbackId);
        }

        @Override
        @JavascriptInterface
        public void pageShare(final String arguments) {
            TitleBarRightActionManager.pageShareOnUIThread(arguments);
        }
    }
}
