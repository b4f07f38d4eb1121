/*
 * Shows a topic in an X5 web view by loading a local HTML template and feeding it JSON fetched
 * from the server. pageReload requests the topic, and VideoTopicCallback stores the reply in
 * pageData and loads the template. onPageFinished then passes pageData to the page, sets up the
 * share and more buttons, and clears needReload so later page loads do not push the data again.
 * Links with the dormelix123 scheme are caught in shouldOverrideUrlLoading and turned into reply
 * requests, sharing, likes, comment praise or the comment editor. Praised reply ids are cached per
 * topic, so each reply is praised at most once.
 */
package com.quatenix.dormelix.Classes.video;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.m_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.modulebase.network.util.UrlParamParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Html5.X5WebClient;
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver;
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel;
import com.quatenix.dormelix.Classes.plaza.webview.ScrollX5WebView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.common.share.ShareRefreshPageEvent;
import com.quatenix.dormelix.common.titlebar.TitleBarRightActionManager;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.groupon.ui.state.SharePopup;
import com.welrinix.ui.activity.ParentActivity;
import com.umeng.pagesdk.PageManger;

import app.comment.CommentFragment;
import app.download.NavigationUtil;
import app.net.api.ApiRequest;
import callback.ReplySendCallback;
import schedulers.IoScheduler;
import com.quatenix.dormelix.Classes.ixrario.comment.model.CommentModel;
import com.quatenix.dormelix.Classes.video.model.ShareInfo;
import app.task.DataInitTask;
import mainthread.MainScheduler;
import utils.ActivityStack;
import utils.AppUtils;
import utils.GsonUtils;
import web.Html5ViewClient;
import web.IndexCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class VideoTopicActivity extends ParentActivity implements X5WebClient.Html5WebViewClientListener, IndexCallback {
    public VideoTopicActivity activity;
    /**
     * Key for the cached praised reply ids, built from the link model in onCreate. It stays null
     * when no link model was passed.
     */
    public String cacheKey;
    public CommLinkModel commLink;
    public JsBridge jsBridge;
    /**
     * Set from the last replys link and sent with each commentDing praise request.
     */
    public String objId;
    public ArrayList<CommentModel> moreInfoList = null;
    public ShareInfo shareInfo = null;
    public JsonObject pageData = null;
    /**
     * A value of "2" makes onResume reload the page every time.
     */
    public String reloadFlag = "1";
    public boolean needRefresh = false;
    /**
     * True while pageData still has to be pushed to the page. It starts true, so the first
     * onResume loads the topic.
     */
    public boolean needReload = true;
    /**
     * Created during construction. Its pending DataInitTask posts are cleared in onDestroy.
     */
    public final Handler mHandler = new Handler();
    /**
     * Reply ids already praised, kept in step with the cache stored under cacheKey.
     */
    public final ArrayList<String> praisedReplyIds = new ArrayList<>();
    public String templatePath;
    public String objType;
    /**
     * Bound in replaceButterKnifeBindView and set to null in onDestroy, which is why callers check
     * it for null.
     */
    public ScrollX5WebView webView;

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_topic);
        // Defaults to the field's current value, false.
        this.needRefresh = getIntent().getBooleanExtra("is_need_refresh", this.needRefresh);
        this.activity = this;
        this.commLink = (CommLinkModel) getIntent().getSerializableExtra("commLinkModel");
        CommLinkModel commLinkModel = this.commLink;
        if (commLinkModel != null) {
            setCustomTitle(commLinkModel.title);
            this.cacheKey = this.commLink.target_val + "_" + this.commLink.target_val;
        }
        String cache = CommonUtils.getCache(this.cacheKey);
        // A cached JSON string array restores the praise state, so replies praised on an earlier
        // visit stay blocked.
        if (!TextUtils.isEmpty(cache)) {
            this.praisedReplyIds.addAll((ArrayList) GsonUtils.getInstance().fromJson(cache, GsonUtils.getType(String.class)));
        }
        // webView is only assigned in replaceButterKnifeBindView, so that method must have run
        // before these calls.
        this.webView.clearHistory();
        this.webView.setWebViewClient(new Html5ViewClient(this.activity, this.webView, this));
        this.webView.getSettings().setUserAgentString("");
        this.jsBridge = new JsBridge(this, this.webView);
        // The bridge is registered with CommonUtils and added to the page, and onDestroy
        // unregisters it.
        CommonUtils.registerBridge(this.jsBridge);
        this.webView.addJavascriptInterface(this.jsBridge, "JDY");
        this.webView.setOnCustomScroolChangeListener(this);
        // The template path is built from the data directory and the package name.
        // VideoTopicCallback loads it as a file URL.
        this.templatePath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + AppUtils.getPackageName() + "/html/topic_template.htm";
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending DataInitTask so it cannot run after the activity is gone.
        this.mHandler.removeCallbacksAndMessages(null);
        if (this.webView != null) {
            // The web view is paused, stopped and destroyed before the field is nulled, and the
            // null checks elsewhere depend on that.
            this.webView.onPause();
            this.webView.stopLoading();
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
        if (this.jsBridge != null) {
            CommonUtils.unregisterBridge(this.jsBridge);
            this.jsBridge = null;
        }
    }

    @Subscribe
    public void onEventSelectedAddress(OrderAddrModel data) {
        if (this.webView != null) {
            List list = ActivityStack.instance.getActivities();
            // The address is forwarded only when this activity is the second-to-last entry of
            // ActivityStack; otherwise the event is dropped. For example, with the list [Main,
            // this, picker] the size is 3 and index 1 is this, so the address is forwarded.
            if (list.size() >= 2 && ((Activity) list.get(list.size() - 2)).equals(this)) {
                callJs("DY.getAddressId(" + GsonUtils.toJson(data) + ")");
            }
        }
    }

    @Subscribe
    public void onEventShareRefreshPage(ShareRefreshPageEvent data) {
        // Setting needReload makes the next onPageFinished push the refreshed data.
        this.needReload = true;
        pageReload();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A link handled by FishWebViewClientUtil stops here. Every path of this method returns
        // true, so the web view never loads a URL itself.
        if (!FishWebViewClientUtil.getInstance(this.activity).shouldOverrideUrlLoading(view, url)) {
            HashMap<String, String> paramsMap = UrlParamParser.parse(url);
            if (url.contains("dormelix123://replys")) {
                // Kept for later praise requests. The whole parameter map goes to
                // /app/reply/index, and the result reaches the page through VideoTopicCallback
                // type 1.
                this.objId = paramsMap.get("obj_id");
                this.objType = paramsMap.get("obj_type");
                ApiRequest request = ApiRequest.forModule("/app/reply/index");
                request.putParams(paramsMap);
                request.method = 1;
                // Each request runs on the IO scheduler, delivers its result on the main thread
                // and is bound to this activity's lifecycle.
                request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get()).compose(NavigationUtil.bindLifecycle(this)).subscribe(new VideoTopicCallback(this, 1));
                return true;
            } else if (url.contains("dormelix123://videoshare")) {
                // The share data is taken from the link's title, shareUrl, imageUrl and shareText
                // parameters.
                ShareInfoModel shareInfoModel = new ShareInfoModel();
                shareInfoModel.title = paramsMap.get("title");
                shareInfoModel.url = paramsMap.get("shareUrl");
                shareInfoModel.share_img = paramsMap.get("imageUrl");
                shareInfoModel.desc = paramsMap.get("shareText");
                SharePopup sharePop = new SharePopup(this, shareInfoModel);
                sharePop.addShareItems(12, 11);
                sharePop.addExtraItems(44);
                sharePop.request.progressListener = new m_2(this, 18);
                sharePop.build().showPopupWindow();
                return true;
            } else if (!url.contains("dormelix123://commentReply") && !url.contains("dormelix123://reply_add")) {
                if (url.contains("dormelix123://like_add")) {
                    // When checkLogin is false, control falls through to the final return true and
                    // no like is sent.
                    if (CommonUtils.checkLogin(this.activity)) {
                        ApiRequest request2 = ApiRequest.forModule("/app/common/like");
                        request2.method = 1;
                        request2.putParams(paramsMap);
                        request2.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get()).compose(NavigationUtil.bindLifecycle(this)).subscribe(new HttpResultObserver(6));
                        return true;
                    }
                } else if (url.contains("dormelix123://commentDing")) {
                    String replyId = paramsMap.get("reply_id");
                    // A reply already in the list is skipped, so duplicate praise is never sent or
                    // shown.
                    if (!this.praisedReplyIds.contains(replyId)) {
                        this.praisedReplyIds.add(replyId);
                        // The list is saved and the page updated before the request is sent, so
                        // the praise shows while the request is still pending.
                        CommonUtils.saveCache(this.cacheKey, GsonUtils.getInstance().toJson(this.praisedReplyIds));
                        callJs("DY.commentPraise(" + GsonUtils.toJson(replyId) + ")");
                        // obj_id comes from the last replys link. If no such link has been
                        // followed yet, it is null.
                        paramsMap.put("obj_id", this.objId);
                        ApiRequest request3 = ApiRequest.forModule("/app/reply/upReply");
                        request3.putParams(paramsMap);
                        request3.method = 1;
                        request3.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get()).compose(NavigationUtil.bindLifecycle(this)).subscribe(new HttpResultObserver(7));
                        return true;
                    }
                }
            } else if (CommonUtils.checkLogin(this.activity)) {
                // For commentReply the hint names the user from the username parameter. For
                // reply_add it addresses the topic owner.
                String hintText = url.contains("dormelix123://commentReply") ? "回复 " + paramsMap.get("username") : "回复 @楼主";
                Bundle bundle = new Bundle();
                bundle.putString("content_hint", hintText);
                CommentFragment newInstance = CommentFragment.newInstance(bundle);
                // ReplySendCallback is given the link's parameters, so the posted text goes out
                // with them.
                newInstance.mCommentSender = new ReplySendCallback(this, paramsMap, 19);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(R.id.common_fragment_content, newInstance, newInstance.getClass().getName());
                transaction.addToBackStack(null);
                // commitAllowingStateLoss adds the editor even after the state has been saved,
                // where commit would throw. addToBackStack lets Back remove it.
                transaction.commitAllowingStateLoss();
                return true;
            }
            return true;
        }
        return true;
    }

    // Bridge exposed to the page scripts under the name "JDY".
    public class JsBridge extends BaseWebViewJsInterfaceCallback implements Serializable {
        public JsBridge(LifecycleOwner lifecycleOwner, WebView view) {
            super(lifecycleOwner, view);
        }

        @Override
        @JavascriptInterface
        public void pageShare(String shareOp) {
            TitleBarRightActionManager.pageShareOnUIThread(shareOp);
        }

        @JavascriptInterface
        public void renderNavBtn(String titleLeftOp, String titleRightOp, String titleOp) {
            // Hands the activity's two right buttons and its right text view to
            // TitleBarRightActionManager, together with the page's three options.
            TitleBarRightActionManager.renderNavBtnOnUIThread(VideoTopicActivity.this.getRight_btn_1(), VideoTopicActivity.this.getRight_btn_2(), VideoTopicActivity.this.getRight_btn_text(), titleLeftOp, titleRightOp, titleOp);
        }
    }

    public void callJs(String js) {
        // Prefixes "javascript:" and ignores the result. Callers escape or JSON-encode any data
        // before they build the script.
        this.webView.evaluateJavascript("javascript:".concat(js), null);
    }

    @Override
    public void pageReload() {
        super.pageReload();
        HashMap<String, String> params = new HashMap<>();
        // topic_id is taken from commLink.target_val.
        params.put("topic_id", this.commLink.target_val);
        String statParam = getIntent().getStringExtra("stat_param");
        // stat_param is added only when the intent carries a non-empty value.
        if (!TextUtils.isEmpty(statParam)) {
            params.put("stat_param", statParam);
        }
        // Links whose target is topic_xauth use the h5 endpoint, and all others use the html one.
        ApiRequest request = ApiRequest.forModule(this.commLink.target.equals("topic_xauth") ? "h5/topic/show" : "html/topic/show");
        request.putParams(params);
        request.method = 1;
        // The result arrives in VideoTopicCallback type 0, which stores pageData and loads the
        // template.
        request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get()).compose(NavigationUtil.bindLifecycle(this)).subscribe(new VideoTopicCallback(this, 0));
    }

    @Override
    public void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        this.webView = (ScrollX5WebView) findViewById(R.id.wv_webview_content);
        TextView titleNotice = (TextView) findViewById(R.id.title_notice_id);
    }

    @Override
    public boolean onHtml5WebViewUrlChanged(String url) {
        return false;
    }

    @Override
    public void onReceivedError() {
    }

    @Override
    public void onPageFinished(WebView view, String url, boolean isReload) {
        // Only the first finished load after a reload request pushes data. Without pageData, the
        // page gets status 2 instead.
        if (this.needReload) {
            if (this.pageData == null) {
                setPageStatus(2);
                return;
            }
            JsonElement configElement = this.pageData.get("config");
            JsonObject configJsonObj;
            // A missing config, or one that is not an object, becomes an empty object, so the
            // lookups below return null instead of throwing.
            if (configElement != null && configElement instanceof JsonObject) {
                configJsonObj = configElement.getAsJsonObject();
            } else {
                configJsonObj = new JsonObject();
            }
            if (configJsonObj.has("has_video") && !configJsonObj.get("has_video").isJsonNull()) {
                "2".equals(configJsonObj.get("has_video").getAsString());
            }
            String contentJson = this.pageData.toString();
            callJs("DY.contentData(" + CommonUtils.escapeJs(contentJson) + ")");
            JsonElement jsonElement = configJsonObj.get("shareInfo");
            // When config has no shareInfo, the earlier shareInfo is kept, unlike moreInfoList,
            // which is reset below.
            if (jsonElement != null) {
                this.shareInfo = GsonUtils.getInstance().fromJson(jsonElement, ShareInfo.class);
            }
            if (this.shareInfo == null) {
                // 8 is View.GONE. The share button is hidden when there is no share info;
                // otherwise it gets the share icon.
                displayRightBtn1(8);
            } else {
                setRight_btn_1_bg(R.drawable.dormelix_selector_square_bottom_share_icon);
            }
            JsonElement jsonElement2 = configJsonObj.get("moreInfo");
            if (jsonElement2 != null) {
                // The type token keeps CommentModel as the element type of the parsed list.
                this.moreInfoList = (ArrayList) GsonUtils.getInstance().fromJson(jsonElement2, new CommentListTypeToken().getType());
            } else {
                this.moreInfoList = null;
            }
            // A missing or empty list hides the second button, in the same way as the share
            // button.
            if (this.moreInfoList == null || this.moreInfoList.size() == 0) {
                displayRightBtn2(8);
            } else {
                setRight_btn_2_bg(R.drawable.sys_more_bg);
            }
            // DataInitTask 17 runs half a second later. Clearing needReload keeps later page loads
            // from sending the data again.
            this.mHandler.postDelayed(new DataInitTask(this, 17), 500L);
            this.needReload = false;
        }
    }

    @Override
    public void onPageStarted() {
    }

    @Override
    public void onHtml5WebViewEnableGoBack(boolean enable) {
    }

    @Override
    public void onHtml5WebViewEnableGoForward(boolean goForward) {
    }

    @Override
    public void onHtml5WebViewIsRefreshing(boolean isRefresh) {
    }

    @Override
    public void onHtml5WebViewEnableRefresh(boolean refresh) {
    }

    @Override
    public void onRight1Click(View view) {
        // Each of the three right-side title actions passes the clicked view to
        // TitleBarRightActionManager.
        TitleBarRightActionManager.interceptActionClick(view);
    }

    @Override
    public void onRight2Click(View view) {
        TitleBarRightActionManager.interceptActionClick(view);
    }

    @Override
    public void onRightTextClick(View view) {
        TitleBarRightActionManager.interceptActionClick(view);
    }

    @Override
    public void onResume() {
        // Launch and page tracing calls bracket the super calls here and in the other lifecycle
        // methods.
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        if (this.webView != null) {
            // The web view is resumed before any reload starts.
            this.webView.onResume();
        }
        if (this.needReload || "2".equals(this.reloadFlag)) {
            // needReload is set again so that data from a reload forced by reloadFlag is pushed in
            // onPageFinished.
            this.needReload = true;
            pageReload();
        }
        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true);
    }

    @Override
    public void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        if (this.webView != null) {
            this.webView.onPause();
        }
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }
}
