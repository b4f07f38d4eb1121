/*
 * Builds AgentWeb-hosted web views for an activity or a fragment and routes the WebView's events
 * to one optional AgentWebCallback. Each create method stores the context, the URL-handling
 * FishWebViewClientUtil and the new AgentWeb in fields, then attaches the same two shared clients.
 * Because those fields are overwritten on every call, one delegate acts on the most recently
 * created view. The Chrome client turns JavaScript alerts into dialogs and forwards page titles.
 * The view client injects the current font size after each page load, asks the util and then the
 * callback whether to take over a URL, and reports errors for the main page only.
 */
package com.quatenix.common.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.quatenix.common.customview.font.FontSizeChange;
import com.quatenix.dormelix.Classes.Html5.WebLayout;
import com.quatenix.dormelix.Classes.plaza.webview.NestedScrollWebView;
import com.quatenix.dormelix.Classes.plaza.webview.ScrollWebView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;

/**
 * 描述: 帮助普通的activity 创建
 */

public class AgentWebDelegate {
    /**
     * Set by every create method and read in onPageFinished to run the font-size script; it stays
     * null until the first create call.
     */
    private AgentWeb mAgentWeb;
    /**
     * Context for the alert dialog; each create method sets it, and the fragment variants take it
     * from fragment.getActivity().
     */
    private Context mContext;
    /**
     * Only the activity form of createAgentWeb assigns this; the other create methods leave it as
     * it was, which is null if that form never ran.
     */
    public WebLayout webLayout;
    /**
     * Consulted first by shouldOverrideUrlLoading; the activity variants get it from
     * FishWebViewClientUtil.getInstance, and the fragment variants take the caller's argument.
     */
    private FishWebViewClientUtil fishWebViewClientUtil;

    public FishWebViewClientUtil getFishWebViewClientUtil() {
        return fishWebViewClientUtil;
    }

    /**
     * Private so instances come from newInstance; with a null callback every forwarding step below
     * does nothing, since each one checks the callback first.
     */
    private AgentWebDelegate(AgentWebCallback callback) {
        this.mDelegateCallback = callback;

    }


    public static AgentWebDelegate newInstance() {
        return new AgentWebDelegate(null);
    }

    public static AgentWebDelegate newInstance(AgentWebCallback callback) {
        return new AgentWebDelegate(callback);
    }

    /**
     * Both clients read this only when an event arrives, never while they are being initialized,
     * so it is fine that it is declared after them.
     */
    private AgentWebCallback mDelegateCallback;

    /**
     * A single instance is shared by every AgentWeb this delegate creates.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mDelegateCallback != null) {
                mDelegateCallback.onReceivedTitle(view, title);
            }

        }

        // Returning true keeps the WebView from showing its own alert, and the page's script stays
        // blocked until result.confirm() runs from the OK button.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle("title").setMessage(message).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    result.confirm();
                }
            });
            // Not cancelable, so Back or a tap outside cannot close the dialog without confirm
            // being called, which would leave the alert unanswered.
            builder.setCancelable(false);
            builder.create();
            builder.show();

            return true;
        }
    };
    /**
     * Super calls go through the empty BaseWebViewClient to WebViewClient's own behavior; this one
     * instance is also shared by every created view.
     */
    private WebViewClient mWebViewClient = new BaseWebViewClient() {

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            if (mDelegateCallback != null) {
                mDelegateCallback.doUpdateVisitedHistory(view, url, isReload);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mAgentWeb != null) {
                // Runs the page's DY.fontSizeSet with the app's current size, so a size of 18
                // loads javascript:DY.fontSizeSet(18). The script goes to mAgentWeb's WebView, not
                // to view, so it reaches the latest created view.
                String scripts = "DY.fontSizeSet(" + FontSizeChange.getFontSize() + ")";
                mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:" + scripts);
            }
            // The callback hears about the finished page only after the font-size script has been
            // queued.
            if (mDelegateCallback != null) {
                mDelegateCallback.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mDelegateCallback != null) {
                mDelegateCallback.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Called for the page itself only, not for the resources it loads.
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (mDelegateCallback != null) {
                mDelegateCallback.onReceivedError(view);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // HTTP errors for subresources, such as a failed image, are ignored; only the main
            // frame's error reaches the callback, which keeps it in line with the page-level
            // onReceivedError above.
            if (request.isForMainFrame() && mDelegateCallback != null) {
                mDelegateCallback.onReceivedError(view);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The util decides first, and the callback is asked only when the util returns false;
            // true from either stops the WebView from loading the URL itself.
            // fishWebViewClientUtil must already be set by a create method.
            boolean isAgent = fishWebViewClientUtil.shouldOverrideUrlLoading(view, url);
            if (!isAgent && mDelegateCallback != null) {
                isAgent = mDelegateCallback.shouldOverrideUrlLoading(view, url);
            }
            return isAgent;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // WebViewClient's default for the request form passes the request's URL to the String
            // form above, so both paths run the same checks.
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    public AgentWeb createAgentWeb(FragmentActivity activity, @Nullable ViewGroup viewGroup, @Nullable ViewGroup.LayoutParams params, String loadUrlOrData) {
        this.mContext = activity;
        webLayout = new WebLayout(activity);
        fishWebViewClientUtil = FishWebViewClientUtil.getInstance(activity);
        // Activity form with the default progress bar, colour #06a3f9 and height 2, inside a
        // WebLayout; go starts loading loadUrlOrData before the AgentWeb is returned and stored.
        mAgentWeb = AgentWeb.with(activity)//传入Activity or Fragment
                .setAgentWebParent(viewGroup, params)//传入AgentWeb的父控件 ，如果父控件为 RelativeLayout , 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator(Color.parseColor("#06a3f9"), 2)// 使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setWebLayout(webLayout)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)//直接打开其他应用
                .setAgentWebWebSettings(new CustomAgentWebSetting())//定制设置
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings。
                .go(loadUrlOrData);//WebView载入该url地址的页面并显示。

        return mAgentWeb;
    }

    /**
     * 带滚动webview
     *
     * @param activity      父容器activity
     * @param viewGroup     父容器布局
     * @param params        布局参数
     * @param loadUrlOrData 载入url
     * @return AgentWeb 对象
     */
    public AgentWeb createAgentWebWithScrollWebView(FragmentActivity activity, @Nullable ViewGroup viewGroup, @Nullable ViewGroup.LayoutParams params, String loadUrlOrData) {
        this.mContext = activity;
        fishWebViewClientUtil = FishWebViewClientUtil.getInstance(activity);
        // Inflated without a parent so it can be handed to AgentWeb; the layout's root must be a
        // ScrollWebView, or the cast throws ClassCastException.
        ScrollWebView scrollWebView = (ScrollWebView) LayoutInflater.from(activity).inflate(R.layout.layout_scroll_webview, null);
        // Without an indicator there is no progress bar, and setWebView replaces the WebLayout
        // used by createAgentWeb.
        mAgentWeb = AgentWeb.with(activity)//传入Activity or Fragment
                .setAgentWebParent(viewGroup, params)//传入AgentWeb的父控件 ，如果父控件为 RelativeLayout , 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .closeIndicator()//不使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setWebView(scrollWebView)//自定义 WebView
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)//直接打开其他应用
                .setAgentWebWebSettings(new CustomAgentWebSetting())//定制设置
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings。
                .go(loadUrlOrData);//WebView载入该url地址的页面并显示。

        return mAgentWeb;
    }

    /**
     * 可滚动nestedscrollview webview
     *
     * @param activity      父容器activity
     * @param viewGroup     父容器布局
     * @param params        布局参数
     * @param loadUrlOrData 加载url
     * @return AgentWeb 对象
     */
    public AgentWeb createNestedScrollAgentWebView(FragmentActivity activity, @Nullable ViewGroup viewGroup,
                                                   @Nullable ViewGroup.LayoutParams params, String loadUrlOrData) {
        mContext = activity;
        fishWebViewClientUtil = FishWebViewClientUtil.getInstance(activity);
        // Same as the activity scroll variant except for layout_nested_webview, whose root must be
        // a NestedScrollWebView for the cast to succeed.
        NestedScrollWebView nestedScrollWebView = (NestedScrollWebView) LayoutInflater.from(activity).inflate(R.layout.layout_nested_webview, null);
        mAgentWeb = AgentWeb.with(activity)//传入Activity or Fragment
                .setAgentWebParent(viewGroup, params)//传入AgentWeb的父控件 ，如果父控件为 RelativeLayout , 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .closeIndicator()//不使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setWebView(nestedScrollWebView)//自定义 WebView
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)//直接打开其他应用
                .setAgentWebWebSettings(new CustomAgentWebSetting())//定制设置
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings。
                .go(loadUrlOrData);//WebView载入该url地址的页面并显示。

        return mAgentWeb;
    }


    /**
     * fragment使用，带滚动webview
     *
     * @param fragment              父容器fragment
     * @param fishWebViewClientUtil url拦截工具类
     * @param viewGroup             父容器布局
     * @param params                布局参数
     * @param loadUrlOrData         加载url
     * @return AgentWeb 对象
     */
    public AgentWeb createAgentWebWithScrollWebView(Fragment fragment, FishWebViewClientUtil fishWebViewClientUtil, @Nullable ViewGroup viewGroup,
                                                    @Nullable ViewGroup.LayoutParams params, String loadUrlOrData) {
        // Context and inflation use the fragment's activity, while AgentWeb itself is bound to the
        // fragment.
        FragmentActivity activity = fragment.getActivity();
        mContext = activity;
        // The caller's util replaces any stored one; no getInstance lookup happens here.
        this.fishWebViewClientUtil = fishWebViewClientUtil;
        ScrollWebView scrollWebView = (ScrollWebView) LayoutInflater.from(activity).inflate(R.layout.layout_scroll_webview, null);
        mAgentWeb = AgentWeb.with(fragment)//传入fragment
                .setAgentWebParent(viewGroup, params)//传入AgentWeb的父控件 ，如果父控件为 RelativeLayout , 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .closeIndicator()//不使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setWebView(scrollWebView)//自定义 WebView
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)//直接打开其他应用
                .setAgentWebWebSettings(new CustomAgentWebSetting())//定制设置
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings。
                .go(loadUrlOrData);//WebView载入该url地址的页面并显示。

        return mAgentWeb;
    }

    /**
     * fragment使用
     *
     * @param fragment              父容器fragment
     * @param fishWebViewClientUtil url拦截工具类
     * @param viewGroup             父容器布局
     * @param params                布局参数
     * @param loadUrlOrData         加载url
     * @return AgentWeb 对象
     */
    public AgentWeb createAgentWeb(Fragment fragment, FishWebViewClientUtil fishWebViewClientUtil, @Nullable ViewGroup viewGroup, @Nullable ViewGroup.LayoutParams params, String loadUrlOrData) {
        mContext = fragment.getActivity();
        this.fishWebViewClientUtil = fishWebViewClientUtil;
        mAgentWeb = AgentWeb.with(fragment)//传入Activity or Fragment
                .setAgentWebParent(viewGroup, params)//传入AgentWeb的父控件 ，如果父控件为 RelativeLayout , 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator(Color.parseColor("#06a3f9"), 2)// 使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setWebLayout(new WebLayout(fragment.getActivity()))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)//直接打开其他应用
                .setAgentWebWebSettings(new CustomAgentWebSetting())//定制设置
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings。
                .go(loadUrlOrData);//WebView载入该url地址的页面并显示。
        return mAgentWeb;
    }
}
