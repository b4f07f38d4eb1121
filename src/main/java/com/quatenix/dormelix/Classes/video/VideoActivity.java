/*
 * Shows a video detail page by loading a local HTML template into an X5 web view and then
 * requesting the video detail from the server once the page finishes. The template calls back
 * through app-scheme URLs, which shouldOverrideUrlLoading turns into reply loading, sharing, a
 * comment box, likes and reply praise. Results go to VideoCallback with a code: 0 for detail, 1
 * for replies and 3 for likes. Praised reply ids are cached per video, so the same reply is
 * praised only once across launches.
 */
package com.quatenix.dormelix.Classes.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Html5.X5WebClient;
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver;
import com.quatenix.dormelix.Classes.plaza.webview.ScrollX5WebView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.quatenix.groupon.ui.state.SharePopup;
import com.welrinix.ui.activity.ParentActivity;
import com.umeng.pagesdk.PageManger;

import app.net.api.ApiRequest;
import app.dispatch.AvatarPickParams;
import schedulers.IoScheduler;
import callback.ReplySendCallback;
import app.comment.CommentFragment;
import utils.AppUtils;
import utils.GsonUtils;
import mainthread.MainScheduler;
import app.download.NavigationUtil;
import app.util.ScaffoldLayout;
import web.Html5ViewClient;
import web.IndexCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoActivity extends ParentActivity implements X5WebClient.Html5WebViewClientListener, IndexCallback {
    public static final int DEFAULT_FLAG = 0;
    public VideoActivity activityContext;
    public String objId;
    public String objType;
    /**
     * This is only a prefix until onCreate appends the video id, after which it is the full cache
     * key for praised reply ids.
     */
    public String praiseCacheKey = "videos_";
    public String templatePath;
    public String videoId;
    public ScrollX5WebView webView;
    /**
     * Set to true by loadTemplate and never cleared in this class, so every finished page load
     * requests the detail.
     */
    public boolean needLoadDetail = true;
    /**
     * Its pending posts are removed in onDestroy.
     */
    public final Handler handler = new Handler();
    /**
     * Holds the reply ids the user has praised, read from and written back to the cache as a JSON
     * list of strings.
     */
    public final ArrayList praisedReplyIds = new ArrayList<>();

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        int orientation = configuration.orientation;
        // Undefined and landscape hide the header and go full screen; any other orientation
        // restores both.
        if (orientation == Configuration.ORIENTATION_UNDEFINED || orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.normalHeader.setVisibility(View.GONE);
            CommonUtils.setFullScreen(this, true);
        } else {
            this.normalHeader.setVisibility(View.VISIBLE);
            CommonUtils.setFullScreen(this, false);
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The page trace starts before super.onCreate and ends at the method's last line, so it
        // covers the whole setup.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        setContentView(R.layout.activity_video);
        this.activityContext = this;
        this.videoId = getIntent().getStringExtra("video_id");
        setCustomTitle("详情");
        // For example, video id "42" gives the key "videos_42".
        String str = this.praiseCacheKey + this.videoId;
        this.praiseCacheKey = str;
        // reply ids already praised for this video, kept across launches
        String cachedIds = CommonUtils.getCacheString(str);
        if (!TextUtils.isEmpty(cachedIds)) {
            // A cached string such as ["7","9"] is parsed as a list of strings and appended, so
            // replies praised in an earlier launch stay marked.
            this.praisedReplyIds.addAll((ArrayList) GsonUtils.getGson().fromJson(cachedIds, GsonUtils.getListType(String.class)));
        }
        this.multiStateView.getView(0).setVisibility(View.INVISIBLE);
        // This activity is passed to the client, so onPageFinished and shouldOverrideUrlLoading
        // receive the page's events.
        this.webView.setWebViewClient(new Html5ViewClient(this.activityContext, this.webView, this));
        this.webView.getSettings().setUserAgentString("");
        this.webView.setOnCustomScroolChangeListener(this);
        // With data directory "/data" and package p, this gives
        // "/data/data/p/html/topic_template.htm".
        this.templatePath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + AppUtils.getAppPackageName() + "/html/topic_template.htm";
        // Orientation 0 is SCREEN_ORIENTATION_LANDSCAPE, so a landscape-locked launch starts full
        // screen with no header, as onConfigurationChanged does.
        if (getRequestedOrientation() == 0) {
            this.normalHeader.setVisibility(View.GONE);
            CommonUtils.setFullScreen(this, true);
        }
        ScaffoldLayout.onEvent("video_details");
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending posts so nothing runs after the page is torn down.
        this.handler.removeCallbacksAndMessages(null);
        // The web view is emptied and destroyed, then set to null, which turns loadTemplate and
        // runJavascript into no-ops.
        if (this.webView != null) {
            this.webView.clearCache(true);
            this.webView.removeAllViews();
            ViewGroup multiStateView = this.multiStateView;
            if (multiStateView != null) {
                multiStateView.removeAllViews();
            }
            this.webView.destroy();
            this.webView = null;
        }
    }

    /**
     * Navigation-state callbacks are required by the listener interface and unused here.
     */
    @Override
    public void onHtml5WebViewEnableGoBack(boolean enabled) {
    }

    @Override
    public void onHtml5WebViewEnableGoForward(boolean enabled) {
    }

    @Override
    public void onHtml5WebViewEnableRefresh(boolean enabled) {
    }

    @Override
    public void onHtml5WebViewIsRefreshing(boolean refreshing) {
    }

    @Override
    public boolean onHtml5WebViewUrlChanged(String str) {
        return false;
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        // Reloading the template on pause, as well as on resume, sets needLoadDetail again, so the
        // next finished load fetches fresh detail.
        loadTemplate();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public void onPageFinished(WebView webView, String str, boolean finished) {
        if (this.needLoadDetail) {
            requestVideoDetail();
        }
    }

    @Override
    public void onPageStarted() {
    }

    @Override
    public void onReceivedError() {
    }

    @Override
    public void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        loadTemplate();
        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true);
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
    public void pageReload() {
        // The detail is requested again after the base reload without reloading the template.
        super.pageReload();
        requestVideoDetail();
    }

    @Override
    public void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        this.webView = (ScrollX5WebView) findViewById(R.id.wv_webview_content);
        LinearLayout layout = (LinearLayout) findViewById(R.id.bga_linearlayout);
    }

    // Handles the app scheme links that the page template calls back with
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // The shared handler gets the first chance, and any URL it claims is not checked further.
        if (FishWebViewClientUtil.getInstance(this.activityContext).shouldOverrideUrlLoading(webView, str)) {
            return true;
        }
        // The URL's parameters are reused as the request parameters in the branches below.
        HashMap hashMap = com.quatenix.common.util.CommTool.parseQueryParams(str);
        // The checks use contains, so a URL is handled by the first branch whose scheme text it
        // includes.
        if (str.contains("exampleapp://replys")) {
            // objId is remembered because later praise requests send it as obj_id.
            this.objId = (String) hashMap.get("obj_id");
            this.objType = (String) hashMap.get("obj_type");
            ApiRequest forModule = ApiRequest.forModule("/app/reply/index");
            forModule.method = 1;
            forModule.putParams(hashMap);
            // The request runs on the IO scheduler, and its result is delivered on the main thread
            // to VideoCallback with code 1.
            forModule.createObservable().subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).compose(NavigationUtil.bindLifecycle(this)).subscribe(new VideoCallback(this, 1));
            return true;
        }
        if (str.contains("exampleapp://videoshare")) {
            ShareInfoModel shareInfoModel = new ShareInfoModel();
            shareInfoModel.title = (String) hashMap.get("title");
            shareInfoModel.share_img = (String) hashMap.get("imageUrl");
            shareInfoModel.url = (String) hashMap.get("shareUrl");
            shareInfoModel.desc = (String) hashMap.get("shareText");
            SharePopup sharePopup = new SharePopup(this, shareInfoModel);
            sharePopup.addShareItems(12, 11, 47);
            sharePopup.addExtraItems(44);
            AvatarPickParams avatarPickParams = new AvatarPickParams(this, 20);
            sharePopup.request.progressListener = avatarPickParams;
            sharePopup.build().showPopupWindow();
            return true;
        }
        // Both reply links need a logged-in user, but without login the URL is still reported as
        // handled.
        if (str.contains("exampleapp://commentReply") || str.contains("exampleapp://reply_add")) {
            if (!CommonUtils.checkLogin(this.activityContext)) {
                return true;
            }
            // For example, commentReply with username=Tom gives the hint "回复 Tom", while reply_add
            // always addresses the original poster.
            String hint = str.contains("exampleapp://commentReply") ? "回复 " + ((String) hashMap.get("username")) : "回复 @楼主";
            Bundle bundle = new Bundle();
            bundle.putString("content_hint", hint);
            CommentFragment newInstance = CommentFragment.newInstance(bundle);
            // The sender gets the link's parameters along with this activity.
            newInstance.mCommentSender = new ReplySendCallback(this, hashMap, 18);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.common_fragment_content, newInstance, newInstance.getClass().getName());
            transaction.addToBackStack(null);
            // commitAllowingStateLoss lets the box open even after state is saved, though the
            // transaction is then lost if state is restored.
            transaction.commitAllowingStateLoss();
            return true;
        }
        // Any remaining scheme link other than like_add and commentDing is consumed by returning
        // true without any action.
        if (!str.contains("exampleapp://like_add")) {
            if (!str.contains("exampleapp://commentDing")) {
                return true;
            }
            String replyId = (String) hashMap.get("reply_id");
            // A repeated praise is ignored locally, before any request is sent.
            if (this.praisedReplyIds.contains(replyId)) {
                return true;
            }
            this.praisedReplyIds.add(replyId);
            // The cache and the page are updated before the request, so the id stays marked even
            // if the request fails.
            CommonUtils.putCacheString(this.praiseCacheKey, GsonUtils.getGson().toJson(this.praisedReplyIds));
            // toJson quotes and escapes the id, so id 7 becomes DY.commentPraise("7").
            runJavascript("DY.commentPraise(" + GsonUtils.getGson().toJson(replyId) + ")");
            // obj_id comes from the last replys link and is null if none has been opened yet.
            hashMap.put("obj_id", this.objId);
            ApiRequest forModule2 = ApiRequest.forModule("/app/reply/upReply");
            forModule2.method = 1;
            forModule2.putParams(hashMap);
            forModule2.createObservable().subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).compose(NavigationUtil.bindLifecycle(this)).subscribe(new HttpResultObserver(4));
            return true;
        }
        // Liking also needs login, and the link is consumed either way.
        if (!CommonUtils.checkLogin(this.activityContext)) {
            return true;
        }
        ApiRequest forModule3 = ApiRequest.forModule("/app/common/like");
        forModule3.putParams(hashMap);
        forModule3.method = 1;
        // The like result goes to VideoCallback with code 3.
        forModule3.createObservable().subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).compose(NavigationUtil.bindLifecycle(this)).subscribe(new VideoCallback(this, 3));
        return true;
    }

    /**
     * Posts video_id to the detail endpoint, and VideoCallback with code 0 handles the result on
     * the main thread.
     */
    public void requestVideoDetail() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("video_id", this.videoId);
        ApiRequest forModule = ApiRequest.forModule("/html/video/show");
        forModule.method = 1;
        forModule.putParams(hashMap);
        forModule.createObservable().subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).compose(NavigationUtil.bindLifecycle(this)).subscribe(new VideoCallback(this, 0));
    }

    public void loadTemplate() {
        // Set before loading so the coming onPageFinished fetches the detail.
        this.needLoadDetail = true;
        try {
            if (this.webView != null) {
                this.webView.loadUrl("file://" + this.templatePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void runJavascript(String str) {
        // Does nothing once onDestroy has set the web view to null.
        if (this.webView != null) {
            this.webView.loadUrl("javascript:".concat(str));
        }
    }
}
