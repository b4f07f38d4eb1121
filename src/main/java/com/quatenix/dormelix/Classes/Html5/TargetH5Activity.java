/*
 * Opens a WebView page described by a schema URL passed in the intent. `start` checks login when
 * `need_login` is "1", then launches with the raw schema. `onCreateInit` turns the schema into the
 * final `webViewUrl` through `initSchemaUrl`, shows an error if that fails, and otherwise builds
 * AgentWeb and exposes the `JDY` bridge to page scripts. Right-side title bar actions come from
 * the schema's `right_*` params or from the page via `renderNavBtn`, and page-set actions take
 * precedence. EventBus handlers push a selected address into the page or reload it. Lifecycle
 * overrides forward pause, resume and destroy to AgentWeb inside trace calls.
 */
package com.quatenix.dormelix.Classes.Html5;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.platform.comapi.map.AppHelpers;
import com.efs.sdk.launch.LaunchManager;
import com.google.common.util.concurrent.UiHelper;
import com.quatenix.common.util.CommTool;
import com.just.agentweb.AgentWeb;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.webview.AgentWebDelegate;
import com.quatenix.common.webview.SimpleAgentWebCallback;
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback;
import com.quatenix.dormelix.common.share.ShareRefreshPageEvent;
import com.quatenix.dormelix.common.titlebar.TitleBarRightActionManager;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.modulebase.network.OAuthSigner;
import com.umeng.pagesdk.PageManger;

import utils.AppUtils;
import utils.GsonUtils;
import utils.LogUtils;
import utils.ActivityStack;

import app.layout2.ApiRequestHelper;
import app.net.api.ApiRequest;
import app.util2.ImageLoader;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 目标H5
 *
 * request_url是目标地址
 * 其他参数为url参数
 */
public class TargetH5Activity extends AppBaseActivity {

    /**
     * Container that AgentWeb fills with its WebView in `initWebView`.
     */
    FrameLayout webViewLayout;
    /**
     * Null until `initWebView` runs, and it stays null when the schema is invalid, which is why
     * every later use checks it.
     */
    protected AgentWeb mAgentWeb;


    /** 带拼接参数的url */
    private String webViewUrl;
    /**
     * Registered with `CommonUtils` in `initWebView` and unregistered in `onDestroy`; null if the
     * page was never built.
     */
    private BaseWebViewJsInterfaceCallback mJsInterfaceCallback;


    /**
     * 设置关闭按钮和分割线的显示隐藏
     * @param visibility {@link View#VISIBLE}, {@link View#GONE}
     * @see View#setVisibility(int)
     */
    private void pageNavigator(int visibility) {
        // Both views are looked up on every call, so the current layout must contain `tb_close`
        // and `view_line`.
        findViewById(R.id.tb_close).setVisibility(visibility);
        findViewById(R.id.view_line).setVisibility(visibility);
    }

    /** 右上角文字的 CommLinkModel */
    private CommLinkModel mRightTextCommLinkModel;

    @Override
    public boolean enableEventBus() {
        return true;
    }

    /**
     * Parses the schema query. When `need_login` is exactly "1" and `CommonUtils.checkLogin`
     * returns false, nothing is launched. Otherwise the raw schema goes out under the key
     * `schemaUrl`, the same key `initSchemaUrl` reads back.
     */
    public static void start(Activity activity, String schemaUrl) {
        HashMap<String, String> map = CommTool.parseQueryParams(schemaUrl);
        // 处理需要登录的逻辑
        if (map.get("need_login") != null && "1".equals(map.get("need_login"))) {
            if (!CommonUtils.checkLogin(activity)) {
                return;
            }
        }

        AppHelpers.startWithExtra(activity, TargetH5Activity.class, "schemaUrl", schemaUrl);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_webview2;
    }

    @Override
    public void onCreateInit(@Nullable Bundle savedInstanceState) {
        webViewLayout = (FrameLayout) findViewById(R.id.webViewLayout);
        // 关闭按钮事件
        findViewById(R.id.tb_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without a usable schema the WebView is never created, so `mAgentWeb` stays null and the
        // lifecycle and event methods skip it.
        if (!initSchemaUrl()) {
            showError();
            return;
        }

        initWebView();
    }

    @Override
    public void onClickClosePage() {
        // Steps the page back and then finishes regardless, so the activity closes even when there
        // was history.
        if (mAgentWeb != null) {
            mAgentWeb.back();
        }
        finish();
    }

    /**
     * 获取参数
     */
    private boolean initSchemaUrl() {
        // Returns true only when the intent has a non-empty schema with a non-empty `request_url`;
        // in every other case `webViewUrl` keeps its previous value. It picks a base through
        // `buildApiUrl` (type 2 when the scheme key contains "store", else 1), appends the
        // remaining params, then adds either client params or an OAuth signature.
        String schemaUrl = getIntent().getStringExtra("schemaUrl");
        if (!TextUtils.isEmpty(schemaUrl)) {
            LogUtils.debug("schemaUrl:" + schemaUrl);
            String key = FishWebViewClientUtil.getKeyFromScheme(schemaUrl);
            HashMap<String, String> map = CommTool.parseQueryParams(schemaUrl);
            if (!TextUtils.isEmpty(map.get("request_url"))) {
                if (key.contains("store")) {
                    webViewUrl = ImageLoader.buildApiUrl(2, map.get("request_url"));
                } else {
                    webViewUrl = ImageLoader.buildApiUrl(1, map.get("request_url"));
                }

                // Strips `request_url` and the `right_*` entries so only page parameters are
                // forwarded. For example, `request_url=a/b&id=7&right_text=Go` leaves only `id=7`
                // to append after "?".
                Map<String, String> urlParams = TargetH5Utils.getValidUrlParams(map);
                if (urlParams != null && urlParams.size() > 0) {
                    webViewUrl += "?" + UiHelper.toQueryString(urlParams);
                }

                // For html keys, `api_version`, `platform=android` and `client_version` are merged
                // into the parsed query, and `put` replaces any same-named keys. The query is then
                // rebuilt on the URL stripped of its old one. Other keys are signed with the
                // common request params instead.
                if (key.contains("html")) {
                    HashMap<String, String> urlMap = CommTool.parseQueryParams(webViewUrl);
                    urlMap.put("api_version", ApiRequestHelper.getApiVersion());
                    urlMap.put("platform", "android");
                    urlMap.put("client_version", AppUtils.getAppVersionName());
                    webViewUrl = UiHelper.urlWithoutQuery(webViewUrl) + "?" + UiHelper.toQueryString(urlMap);
                } else {
                    webViewUrl = OAuthSigner.buildSignedUrl(webViewUrl, ApiRequest.commonParams());
                }

                // Right text and its link are set only when all three `right_*` params are
                // non-empty. The link model is what `onTitleRightTextViewClick` later opens.
                if (!TextUtils.isEmpty(map.get("right_text")) && !TextUtils.isEmpty(map.get("right_target")) && !TextUtils.isEmpty(map.get("right_target_val"))) {
                    getTitlebarDelegate().setRightText(map.get("right_text"));
                    mRightTextCommLinkModel = new CommLinkModel(map.get("right_target"), map.get("right_target_val"), " ");
                }
                return true;
            }
        }
        return false;
    }

    private void initWebView() {
        LogUtils.info(webViewUrl);
        // Loads `getWebViewUrl()`, the value `initSchemaUrl` just built, into a full-size view
        // inside `webViewLayout`.
        mAgentWeb = AgentWebDelegate.newInstance(new CustomAgentWebCallback())
                .createAgentWeb(this, webViewLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), getWebViewUrl());
        // The bridge wraps this activity and the created WebView, is registered with `CommonUtils`
        // (undone in `onDestroy`), and is exposed to page scripts as the global `JDY`.
        mJsInterfaceCallback = new JDYInterface(this, mAgentWeb.getWebCreator().getWebView());
        CommonUtils.register(mJsInterfaceCallback);
        mAgentWeb.getJsInterfaceHolder().addJavaObject("JDY", mJsInterfaceCallback);
        // The close button starts hidden; `CustomAgentWebCallback` shows it once navigation leaves
        // the first URL.
        pageNavigator(View.GONE);
    }

    private void loadJavaScript(String script) {
        // Does nothing before the WebView exists. The "javascript:" prefix is prepended and the
        // result callback is null, so any return value is dropped.
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().evaluateJavascript("javascript:" + script, null);
        }
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public class CustomAgentWebCallback extends SimpleAgentWebCallback {

        private CustomAgentWebCallback() {
        }

        /**
         * Uses an exact string comparison, so a redirect or any change to the first URL counts as
         * another page and shows the close button.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 初始页面隐藏关闭按钮和分割线, 跳转到其他页面后显示
            if (url.equals(webViewUrl))
                pageNavigator(View.GONE);
            else
                pageNavigator(View.VISIBLE);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Each title the WebView reports replaces the title bar text.
            getTitlebarDelegate().setTitle(title);
        }

    }

    public class JDYInterface extends BaseWebViewJsInterfaceCallback implements Serializable {
        public JDYInterface(LifecycleOwner activity, WebView mWebView) {
            super(activity, mWebView);
        }

        @JavascriptInterface
        public void renderNavBtn(String rightText, final String type, String typeVal) {
            // Lets the page set the right-side text or two image slots together with an action
            // type and value, handed to the manager's `OnUIThread` method with all three title-bar
            // views.
            TitleBarRightActionManager.renderNavBtnOnUIThread(getTitlebarDelegate().rightImageView1, getTitlebarDelegate().rightImageView2, getTitlebarDelegate().rightTextView, rightText, type, typeVal);
        }

        @Override
        @JavascriptInterface
        public void pageShare(String shareTitle) {
            // Overrides the base bridge's share call to route the title through
            // `TitleBarRightActionManager`.
            TitleBarRightActionManager.pageShareOnUIThread(shareTitle);
        }
    }

    @Subscribe
    public void onEventSelectedAddress(OrderAddrModel orderAddrModel) {
        // Pushes the address only when the page exists and at least two activities are on the
        // stack. The model is serialized with Gson into a call such as `DY.getAddressId({...})`.
        if (mAgentWeb != null && ActivityStack.INSTANCE.getActivityList().size() >= 2) {
            String script = "DY.getAddressId(" + GsonUtils.toJson(orderAddrModel) + ")";
            loadJavaScript(script);
        }
    }

    @Override
    public void onPause() {
        // The trace begin/end pair brackets both AgentWeb's pause and the superclass's `onPause`.
        PageManger.onTracePageBegin(this, "onPause", true);
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true);
    }

    @Override
    public void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public void onDestroy() {
        // Runs `super.onDestroy` first, then unregisters the bridge and destroys AgentWeb, each
        // guarded because `initWebView` may never have run.
        super.onDestroy();
        if (mJsInterfaceCallback != null) {
            CommonUtils.unregister(mJsInterfaceCallback);
        }
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    // 分享及刷新页面
    @Subscribe
    public void onEventShareRefreshPage(ShareRefreshPageEvent event) {
        if (mAgentWeb != null) {
            // Reloads the current URL as is, unlike `reloadWebView`, which rebuilds the URL and
            // signature.
            mAgentWeb.getUrlLoader().reload();
        }
    }

    /**
     * 重新生成 url 后加载
     */
    public void reloadWebView() {
        if (mAgentWeb != null) {
            // Rebuilds `webViewUrl` with fresh client params or signature. Its false result is
            // ignored, so if rebuilding fails the previous URL is loaded again.
            initSchemaUrl();
            LogUtils.debug("刷新 WebView , url = " + getWebViewUrl());
            mAgentWeb.getUrlLoader().loadUrl(getWebViewUrl());
        }
    }

    @Override
    public void onTitleRightTextViewClick(View view) {
        // Actions set by the page via `renderNavBtn` win; the schema's `right_text` link runs only
        // when the manager does not intercept the click.
        if (TitleBarRightActionManager.interceptActionClick(view))  return;

        if (mRightTextCommLinkModel != null) {
            FishCommLinkUtil.getInstance(this).bannerClick(mRightTextCommLinkModel);
        }
    }

    @Override
    public void onTitleR1BadgeImageViewClick(View view) {
        // Image buttons have no schema fallback, so only page-set actions respond.
        TitleBarRightActionManager.interceptActionClick(view);
    }

    @Override
    public void onTitleR2BadgeImageViewClick(View view) {
        TitleBarRightActionManager.interceptActionClick(view);
    }
}
