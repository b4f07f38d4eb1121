/*
 * Hosts H5 pages in an AgentWeb-managed WebView and links them to native screens. onCreate reads
 * the URL, title and flags from the arguments, and initView builds the WebView with a JavaScript
 * bridge. pageReload then runs h5Init, which runs loadUrl: that either signs the URL or appends
 * client query parameters. AgentWeb reports page events through the callback methods, and
 * onReceivedError sets a flag that onPageFinished reads to pick the content or error state.
 * shouldOverrideUrlLoading turns app-scheme links into native screens, and title-bar clicks are
 * routed by substrings of mUrl.
 */
package com.quatenix.dormelix.Classes.Html5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import app.comment.CommentFragment;
import app.comment.CommentSender;
import app.layout2.ApiRequestHelper;
import app.lottery.ui.AgreeListener;
import app.lottery.ui.LotteryProtocolFragment;
import app.net.api.ApiRequest;
import app.net.api.ProgressSubscriber;

import com.just.agentweb.AgentWeb;
import com.kennyc.view.MultiStateView;
import com.quatenix.common.SchemeHandler;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.webview.AgentWebCallback;
import com.quatenix.common.webview.AgentWebDelegate;
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsActivity;
import com.quatenix.dormelix.Classes.follow.UserFollowAct;
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel;
import com.quatenix.dormelix.Classes.search.SearchActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback;
import com.quatenix.dormelix.common.share.ShareRefreshPageEvent;
import com.quatenix.dormelix.common.titlebar.TitleBarRightActionManager;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.mine.coinTask.CoinTaskActivity;
import com.quatenix.dormelix.ui.mine.coin_mall.exchange.CoinExchangeV2Activity;
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.CoinProduct;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.OAuthSigner;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.fragment.BaseTitleFragment;
import com.umeng.analytics.MobclickAgent;

import utils.ActivityStack;
import utils.AppUtils;
import utils.GsonUtils;
import utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import app.util2.ImageLoader;
import schedulers.IoScheduler;
import mainthread.MainScheduler;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>作用：将defaultFragment 和 orderDetailFragment 的公共重复代码提取出来</p>
 */
public abstract class H5ParentFragment extends BaseTitleFragment implements CommentSender, ActivityBackListener,AgentWebCallback{

    /**
     * Argument keys read in onCreate; Html5Activity also uses the url, title, close and bundle
     * keys for its intent extras and fragment arguments.
     */
    public static final String key_h5_title = "title";
    public static final String key_h5_url = "url";
    public static final String key_h5_close = "is_close";
    public static final String key_h5_no_loading = "key_h5_no_loading";
    /**
     * Names a nested bundle of extra options, read for the animation flag, "is_exit_up", the share
     * request params and "giftItem".
     */
    public static final String key_h5_bundle = "h5_bundle";
    /**
     * While true, loadUrl signs every URL that lacks "/html/" instead of appending client
     * parameters; an argument can override this default.
     */
    public static final String KEY_H5_IS_ENABLE_XAUTH = "KEY_H5_IS_ENABLE_XAUTH";
    public static final String key_h5_can_goback = "key_h5_can_goback";


    protected String mUrl;
    protected Bundle h5Bundle;
    protected WebView mWebView;
    ProgressBar progressBar;

    View main_content_view;
    FrameLayout webViewLayout;
    LinearLayout page_error_view_id;
    /**
     * Set by onReceivedError, cleared only in h5Init and read in onPageFinished, so it describes
     * the load started by the latest h5Init.
     */
    private boolean h5_iserror = false;
    /**
     * True after a load finishes without error, false after a failed one.
     */
    protected boolean isLoadSuccess;
    private boolean is_enable_zoom;

    public static final String KEY_H5_IS_SHOW_ANIMATION= "key_h5_is_show_animation";
    public static final String SHARE_RESULT_REQUEST_PARAMS = "key_share_result_request_params";
    /**
     * Together with is_first_in, decides whether the first finished load leaves the content view
     * hidden.
     */
    private boolean is_show_animation = true;
    private boolean is_first_in = true;
    private boolean isCloseActivity;
    private String shareRequestParams;
    private String mTitle;
    private BaseWebViewJsInterfaceCallback mJsInterfaceCallback;
    protected boolean isEnableXauth = true;
    protected boolean h5_can_goback = false;

    protected AgentWeb mAgentWeb;
    private FishWebViewClientUtil fishWebViewClientUtil;
    /**
     * Shows a non-cancelable protocol dialog until the user agrees once. Agreeing stores the
     * "agreeLotteryProtocol" flag so later visits skip the dialog; cancelling dismisses it and
     * finishes the host activity.
     */
    private void showLotterUseProtocol() {

        boolean agree = CommonUtils.getBoolean("agreeLotteryProtocol");
        if (!agree){
            final LotteryProtocolFragment fragment = new LotteryProtocolFragment();
            fragment.setCancelable(false);
            fragment.show(getSupportFragmentManager(), LotteryProtocolFragment.class.getName());
            fragment.agreeListener = new AgreeListener() {
                @Override
                public void onClickAgree() {
                    CommonUtils.putBoolean("agreeLotteryProtocol", true);
                    fragment.dismiss();
                }

                public void onClickCancel() {
                    fragment.dismiss();
                    getBaseActivity().finish();
                }
            };
        }

    }
    /**
     * Builds the AgentWeb inside webViewLayout and passes in fishWebViewClientUtil, so both must
     * already be set by replaceButterKnifeBindView and onCreate.
     */
    @Override
    public void initView() {
        super.initView();
        mAgentWeb = AgentWebDelegate.newInstance(this).createAgentWeb(this,fishWebViewClientUtil,webViewLayout,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), null);
        mWebView = mAgentWeb.getWebCreator().getWebView();

        // The bridge is exposed to page script as "JDY" and registered here; onDestroyView
        // unregisters it, so its lifetime follows the view.
        mJsInterfaceCallback = new JDYInterface(this,mWebView);
        CommonUtils.register(mJsInterfaceCallback);
        mAgentWeb.getJsInterfaceHolder().addJavaObject("JDY",mJsInterfaceCallback);
    }

    /**
     * Clears the error flag first, so a failure from the previous load cannot mark this one as
     * failed. Because onCreate defaults the title to " ", which TextUtils.isEmpty treats as
     * non-empty, the header shows even without a title argument.
     */
    public void h5Init() {
        h5_iserror = false;
        if (mWebView != null) {
            if (!TextUtils.isEmpty(mTitle)) {
                displayHeader(View.VISIBLE);
            } else {
                displayHeader(View.GONE);
            }

            // The search icon is shown only for video index pages; on every other URL the first
            // right button is hidden.
            if (mUrl != null && mUrl.indexOf("html/video/index") != -1) {
                setRight_btn_1_bg(R.drawable.sys_search_bg);
            } else {
                displayRightBtn1(View.GONE);
            }

            if (mUrl != null) {
                loadUrl(mUrl);
            }
        }
    }

    /**
     * Makes the content view INVISIBLE, which keeps its layout, until onPageFinished shows it;
     * then reloads and sets up the right-side title-bar buttons.
     */
    @Override
    public void threadDataInited() {
        if (mWebView == null) {
            return;
        }

        if (multiStateView!=null) {
            multiStateView.getView(MultiStateView.VIEW_STATE_CONTENT).setVisibility(View.INVISIBLE);
        }

        mWebView.getSettings().setBuiltInZoomControls(is_enable_zoom);
        pageReload();
        //pageReload中会重置标题，需要放在下面
        if (mUrl != null) {
            // The first matching substring wins. For example, ".../h5/lottery/index?id=1" gets the
            // help text and the protocol dialog, while a coupon-center URL gets an icon instead of
            // text.
            if (mUrl.contains("/html/video/index")) {
                setRight_btn_1_bg(R.drawable.sys_search_bg);
            } else if (mUrl.contains("h5/invite/index")) {
                setRight_btn_text_bg("活动规则");
            } else if (mUrl.contains("h5/lottery/index")) {
                setRight_btn_text_bg("帮助说明");
                if (mUrl.contains("h5/lottery/index")) {
                    showLotterUseProtocol();
                }
            }else if (mUrl.contains("h5/user/vipCenter")) {
                setRight_btn_text_bg("会员规则");
                setRight_btn_text_TextColor(R.color.C999999);
            } else if (mUrl.contains("h5/user/couponcenter")) {
                setRight_btn_1_bg(R.drawable.ic_action_user_coupon);
            }
        }
    }

    /**
     * Prefixes "javascript:" and discards the result; does nothing while the WebView is not yet
     * created.
     */
    public void loadJavaScript(String javascript) {
        if (mWebView != null) {
            mWebView.evaluateJavascript("javascript:"+javascript,null);
        }
    }

    /**
     * When xauth is on and the URL lacks "/html/", OAuthSigner signs it with
     * ApiRequest.commonParams(). Otherwise the query is parsed into a map, api_version, platform
     * and client_version are put into it (replacing same-named keys), and the URL is rebuilt. For
     * example, "h/html/a?x=1&platform=ios" becomes "h/html/a?" followed by x=1, platform=android
     * and the two version values, in HashMap order.
     */
    public void loadUrl(String url) {
        if (isEnableXauth && !url.contains("/html/")) {
            url = OAuthSigner.buildSignedUrl(url, ApiRequest.commonParams());
        } else {
            String _url = com.google.common.util.concurrent.UiHelper.urlWithoutQuery(url);
            HashMap<String, String> params = com.quatenix.common.util.CommTool.parseQueryParams(url);
            params.put("api_version", ApiRequestHelper.getApiVersion());
            params.put("platform", "android");
            params.put("client_version", AppUtils.getClientVersion());
            String paramsStr = com.google.common.util.concurrent.UiHelper.toQueryString(params);

            url = _url + "?" + paramsStr;
        }

        // Before initView has run, mAgentWeb is null and the URL is dropped.
        if (mAgentWeb != null) {
            mAgentWeb.getUrlLoader().loadUrl(url);
        }
    }

    /**
     * getArguments() must be non-null here. The top-level animation flag is read after the
     * h5Bundle one and uses it as its default, so the top level wins. For example, h5Bundle false
     * with no top-level key gives false; a top-level true gives true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getArguments().getString(key_h5_url);
        mTitle = getArguments().getString(key_h5_title, " ");
        h5Bundle = getArguments().getBundle(key_h5_bundle);
        if (h5Bundle != null) {
            is_show_animation = h5Bundle.getBoolean(KEY_H5_IS_SHOW_ANIMATION, is_show_animation);
            boolean isExitUp = h5Bundle.getBoolean("is_exit_up");
            setIsUp(isExitUp);
            shareRequestParams = h5Bundle.getString(SHARE_RESULT_REQUEST_PARAMS);
        }

        is_show_animation = getArguments().getBoolean(KEY_H5_IS_SHOW_ANIMATION, is_show_animation);
        isCloseActivity = getArguments().getBoolean(key_h5_close, isCloseActivity);
        isEnableXauth = getArguments().getBoolean(KEY_H5_IS_ENABLE_XAUTH, isEnableXauth);
        h5_can_goback = getArguments().getBoolean(key_h5_can_goback, h5_can_goback);

        setIsCloseActivity(isCloseActivity);
        // Created and registered here, not in initView, so it exists before initView hands it to
        // AgentWeb and stays registered until onDestroy.
        fishWebViewClientUtil = FishWebViewClientUtil.getInstance(this);
        CommonUtils.register(fishWebViewClientUtil);
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    /**
     * Delivered by EventBus because enableEventBus returns true; a share refresh reloads the
     * current page.
     */
    @Subscribe
    public void onEventShareRefreshPage(ShareRefreshPageEvent event){
        pageReload();
    }

    /**
     * Destroys the WebView through AgentWeb and unregisters the bridge before the base class tears
     * down the view.
     */
    @Override
    public void onDestroyView() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (mJsInterfaceCallback != null) {
            CommonUtils.unregister(mJsInterfaceCallback);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        CommonUtils.unregister(fishWebViewClientUtil);
        super.onDestroy();
    }

    //只处理由前一个页面发起的地址选择
    @Subscribe
    public void onEventSelectedAddress(OrderAddrModel orderAddrModel){
        // Sends the address only when this activity sits directly below the top one in
        // ActivityStack. For example, the stack [Home, this, Picker] matches; with fewer than two
        // activities nothing is sent.
        if (mWebView == null || getActivity() == null) {
            return;
        }

        List<Activity> activities = ActivityStack.instance.getStack();
        if (activities.size() >= 2) {
            Activity lastActivity = activities.get(activities.size() - 2);
            if (getActivity().equals(lastActivity)) {
                // The model is serialized to JSON and passed as the argument of the page's
                // DY.getAddressId call.
                loadJavaScript("DY.getAddressId(" + GsonUtils.toJson(orderAddrModel) + ")");
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The progress bar is hidden on both the success and the error path.
        if (mWebView != null) {
            if (!h5_iserror) {
                setPageStatus(MultiStateView.VIEW_STATE_CONTENT);
                if (multiStateView != null) {
                    main_content_view = multiStateView.getView(MultiStateView.VIEW_STATE_CONTENT);
                    // On the first finished load with animation enabled, the content view stays as
                    // threadDataInited left it; any later load, or no animation, makes it visible.
                    if (is_first_in && is_show_animation) {
                        is_first_in = false;
                    } else {
                        main_content_view.setVisibility(View.VISIBLE);
                    }
                }

                // Replaces the argument title with the page's own title, so the next h5Init shows
                // or hides the header based on the page title.
                mTitle = view.getTitle();

                if (!TextUtils.isEmpty(mTitle)) {
                    setCustomTitle(mTitle);
                } else {
                    displayHeader(View.GONE);
                }

                isLoadSuccess = true;
                mWebView.setVisibility(View.VISIBLE);
            } else {
                // h5_iserror is only reset in h5Init; onReceivedError sets it when the load
                // fails.
                isLoadSuccess = false;
                setPageStatus(MultiStateView.VIEW_STATE_ERROR);
            }

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

    @Override
    public void onReceivedError(WebView view) {
        // Records the failure only; the error state is applied when onPageFinished runs.
        h5_iserror = true;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (SchemeHandler.handleAppScheme(url)) {
            return true;
        } else if (url.contains("dormelix123://")) {

            HashMap<String, String> getParams = com.quatenix.common.util.CommTool.parseQueryParams(url);
            if (url.contains("messagecenterreply")) {
                // When the user is not logged in, this branch ends without returning, so the
                // method returns false.
                if (CommonUtils.checkLogin(getActivity())) {
                    String tid = getParams.get("tid");
                    String reply_id = getParams.get("reply_id");
                    // A reply link missing tid or reply_id is still consumed, so the WebView never
                    // navigates to the raw scheme URL.
                    if (TextUtils.isEmpty(tid) || TextUtils.isEmpty(reply_id)) {
                        ToastUtils.show(1, "Arguments Error");
                        return true;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("tid", tid);
                    bundle.putString("reply_id", reply_id);
                    CommentFragment commentFragment = CommentFragment.newInstance(bundle);
                    // This fragment is the CommentSender; its sendComment posts the reply.
                    commentFragment.mCommentSender = this;
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // Added over common_fragment_content with a back-stack entry, so Back removes
                    // the comment panel; commitAllowingStateLoss lets the commit go through even
                    // after the state has been saved.
                    transaction.add(R.id.common_fragment_content, commentFragment, commentFragment.getClass().getName());
                    transaction.addToBackStack(null);
                    transaction.commitAllowingStateLoss();
                    return true;
                }

            } else if (url.equals("dormelix123://privatemessage")) {
                String h5Url = ImageLoader.buildApiUrl(1, "privatemessage/messages");
                Bundle bundle = new Bundle();
                bundle.putBoolean(KEY_H5_IS_SHOW_ANIMATION, false);
                Html5Activity.newInstance(getActivity(), h5Url, "我的私信", bundle);
                return true;
            } else if (url.equals("dormelix123://myfans")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), UserFollowAct.class);
                intent.putExtra("user_follow_is_fan", true);
                intent.putExtra("user_id", UserInfoHelper.getUser().getUser_id());
                startActivity(intent);
                return true;
            } else if (url.equals("dormelix123://cointask")) {
                CoinTaskActivity.startCoinTask(getBaseActivity());
                return true;
            } else if (url.equals("dormelix123://giftexchangeshow")) {
                // The gift comes from the bundle this page was opened with, and the exchange
                // screen is started from the current top activity.
                CoinProduct coinProduct = (CoinProduct) h5Bundle.getSerializable("giftItem");
                Activity activity = AppUtils.getTopActivity();
                Intent intent = new Intent(activity, CoinExchangeV2Activity.class);
                intent.putExtra("giftItem", coinProduct);
                activity.startActivity(intent);
                return true;
            } else if (url.contains("dormelix123://store")) {
                com.baidu.platform.comapi.map.AppHelpers.followLink("store", null, null, FishCommLinkUtil.getInstance(getBaseActivity()));
                return true;
            }
        }
        return false;
    }

    /**
     * Subclasses may return false to keep the WebView running while the fragment is paused.
     */
    public boolean enableWebViewOnPause() {
        return true;
    }

    @Override
    public void onPause() {
        if (enableWebViewOnPause() && mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    /**
     * TitleBarRightActionManager gets the first chance at the click; when it intercepts, the
     * URL-based defaults are skipped.
     */
    @Override
    public void onRight1Click(View v) {
        super.onRight1Click(v);

        if (mUrl != null) {
            if (TitleBarRightActionManager.interceptActionClick(v)) {
                return;
            }

            if (mUrl.contains("h5/user/couponcenter")) {
                // The coupon list opens only after the login check passes; the video page instead
                // logs an analytics event and opens search at tabIndex 3.
                if (CommonUtils.checkLogin(getBaseActivity())) {
                    Intent intent = new Intent();
                    intent.setClass(getBaseActivity(), CouponsActivity.class);
                    startActivity(intent);
                }
            } else if (mUrl.contains("/html/video/index")) {
                MobclickAgent.onEvent(AppUtils.getContext(), "video_videoRetrieval_click");
                Intent intent = new Intent(getBaseActivity(), SearchActivity.class);
                intent.putExtra("tabIndex", 3);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRight2Click(View v) {
        super.onRight2Click(v);
        if (TitleBarRightActionManager.interceptActionClick(v)) {
            return;
        }
    }

    /**
     * Opens the rule page that matches the button text set in threadDataInited. Each opens in a
     * new Html5Activity with a blank title and key_h5_can_goback set.
     */
    @Override
    public void onRightTextClick(View view) {
        super.onRightTextClick(view);

        if (mUrl != null) {
            if (TitleBarRightActionManager.interceptActionClick(view)) {
                return;
            }

            if (mUrl.contains("h5/invite/index")) {
                String url = ImageLoader.buildApiUrl(1, "html/about/inviteNewRule");

                Bundle bundle = new Bundle();
                bundle.putBoolean(key_h5_can_goback, true);
                Html5Activity.newInstance(getBaseActivity(), url, " ", bundle);
            }else if (mUrl.contains("h5/user/vipCenter")) {
                String url = ImageLoader.buildApiUrl(1, "h5/user/vipRule");

                Bundle bundle = new Bundle();
                bundle.putBoolean(key_h5_can_goback, true);
                Html5Activity.newInstance(getBaseActivity(), url, " ", bundle);
            } else if (mUrl.contains("h5/lottery/index")) {
                String url = ImageLoader.buildApiUrl(2, "html/about/lotteryrule");
                Bundle bundle = new Bundle();
                bundle.putBoolean(key_h5_can_goback, true);
                Html5Activity.newInstance(getBaseActivity(), url, " ", bundle);
            }
        }
    }

    /**
     * Shows the loading state and progress bar before h5Init starts the load; onPageFinished later
     * resolves them to the content or error state.
     */
    @Override
    public void pageReload() {
        setPageStatus(MultiStateView.VIEW_STATE_LOADING);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        h5Init();
    }

    /**
     * Binds the views that initView, pageReload and onPageFinished use; they stay null until this
     * runs.
     */
    @Override
    public void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        webViewLayout = (FrameLayout) findViewById(R.id.webViewLayout);
        progressBar = (ProgressBar) findViewById(R.id.category_pro);
        page_error_view_id = (LinearLayout) findViewById(R.id.page_error_view_id);
    }

    @Override
    public boolean onActivityBack() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void sendComment(String reply, Bundle params) {
        // Missing params or an empty tid or reply_id shows a toast and sends nothing.
        if (params == null || TextUtils.isEmpty(params.getString("tid")) || TextUtils.isEmpty(params.getString("reply_id"))) {
            ToastUtils.show(1, "Arguments Error");
            return;
        }
        HashMap<String, String> reqParams = new HashMap<>();
        reqParams.put("thread_id", params.getString("tid"));
        reqParams.put("content", reply);
        reqParams.put("reply_id", params.getString("reply_id"));

        // Sends thread_id, content and reply_id, subscribing on the IO scheduler and delivering
        // results on the main thread. On success it shows the server message if one is present; on
        // failure it shows the error message.
        ApiRequest apiRequest = ApiRequest.forModule("/app/thread/addPostV20");
        apiRequest.putParams(reqParams);
        apiRequest.method = 2;
        apiRequest.createObservable().subscribeOn(IoScheduler.SCHEDULER)
                .observeOn(MainScheduler.getScheduler())
                .subscribe(new ProgressSubscriber<HttpResult>(getBaseActivity()) {
                    @Override
                    public void _onNext(HttpResult model) {

                        if (!TextUtils.isEmpty(model.message)) {
                            ToastUtils.show(1, model.message);
                        }
                    }

                    @Override
                    public void _onError(String message) {
                        ToastUtils.show(1, message);
                    }

                });
    }

    public class JDYInterface extends BaseWebViewJsInterfaceCallback implements Serializable{
        public JDYInterface(LifecycleOwner owner, WebView webView) {
            super(owner, webView);
        }

        @JavascriptInterface
        @Override
        public void pageShare(String json) {
            TitleBarRightActionManager.pageShareOnUIThread(json);
        }

        @JavascriptInterface
        public void renderNavBtn(String left_icon, String right_icon,String right_text) {
            // Passes this fragment's two right buttons and right text view, so the page can set
            // its own icons and text in place of the defaults.
            TitleBarRightActionManager.renderNavBtnOnUIThread(getRight_btn_1(), getRight_btn_2(),getRight_btn_text(), left_icon, right_icon,right_text);
        }

    }
}
