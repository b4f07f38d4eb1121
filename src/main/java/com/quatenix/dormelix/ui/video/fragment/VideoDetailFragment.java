package com.quatenix.dormelix.ui.video.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.m_2;
import androidx.fragment.app.FragmentManager;

import app.net.api.ApiRequest;

import app.dispatch.AvatarPickParams;

import app.swipe.ClickHandler;

import com.baidu.platform.comapi.map.AppHelpers;
import com.facebook.drawee.view.SimpleDraweeView;
import com.just.agentweb.AgentWeb;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.webview.AgentWebCallback;
import com.quatenix.common.webview.AgentWebDelegate;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.VideoCommonTool;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.ad.VideoPlayAdsConfigModel;
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.quatenix.dormelix.videoplayer.VideoInfo;
import com.quatenix.dormelix.videoplayer.VideoUrlParserServiceKt;
import com.quatenix.groupon.ui.state.SharePopup;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.BaseTitleFragment;

import app.comment.CommentFragment;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;

import config.AppConstants;
import com.quatenix.dormelix.Const.ProjectConst;

import consumers.CountdownConsumer;

import callback.ReplySendCallback;

import app.video.ClickDispatcher;

import io.reactivex.rxjava3.internal.operators.observable.ObservableInterval;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTake;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.download.NavigationUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import errors.ErrorLogger;
import mainthread.MainScheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import schedulers.IoScheduler;


import utils.AppUtils;
import utils.GsonUtils;
import utils.LogUtils;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoDetailFragment extends BaseTitleFragment implements AgentWebCallback, ActivityBackListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Module path of the page-data request; onPageFinished reads it through getPageUrl, so
     * subclasses can swap it.
     */
    public final String PAGE_URL = "h5/aspect/videoshow";
    public HomeFeeds feeds;
    public ParentActivity parentActivity;
    public WebView webView;
    /**
     * onCreate appends the media id, so media id "123" gives the key "media_123", under which the
     * praised reply ids are stored.
     */
    public String cacheKeyPrefix = "media_";
    public String mediaId;
    public AppCommPressButton praiseButton;
    public AppCommPressButton replyButton;
    public RelativeLayout mediaItemLayout;
    public LinearLayout replayLayout;
    public VideoView videoView;
    public TextView adDurationView;
    public SimpleDraweeView adBackground;
    public String htmlPath = "";
    public AgentWeb agentWeb;
    public FrameLayout webContainer;
    public FishWebViewClientUtil webClientUtil;
    public Map shareParams;
    public int imageShowCount;
    public long lastPosition = -1L;
    public int lastIndex = -1;
    /**
     * Reply ids already praised on this item. They are restored in onCreate and saved again after
     * each new praise, so a reply can be praised only once per device.
     */
    public final ArrayList dingReplyIds = new ArrayList();
    /**
     * Set from the last replys link; objId is added to every later reply-praise request and stays
     * null until such a link is seen.
     */
    public String objId;
    public String objType;
    public String pendingText;
    /**
     * Kept from doOnSubscribe so onDestroyView can stop the ad countdown before the view goes
     * away.
     */
    private Disposable adCountdownDisposable;

    /**
     * Static bridge that gives code outside the class the fragment's baseHandler.
     */
    public static Handler getBaseHandler(VideoDetailFragment fragment) {
        return fragment.baseHandler;
    }

    /**
     * Turning isOnCreate off stops onPageFinished from sending the page request on later page
     * loads, until loadLocalHtml sets it again.
     */
    public static void clearOnCreate(VideoDetailFragment fragment) {
        fragment.isOnCreate = false;
    }

    /**
     * Returns null unless the map has a non-empty shareUrl or url. Each field prefers one key over
     * another by null, not by emptiness. For example, {url:"a", shareUrl:""} passes the check
     * through url, yet the model gets "" as its url because shareUrl is not null. The same choice
     * picks shareText over desc and imageUrl over share_img.
     */
    public static ShareInfoModel buildShareInfo(Map map) {
        if (map != null && (!TextUtils.isEmpty((CharSequence) map.get("shareUrl")) || !TextUtils.isEmpty((CharSequence) map.get("url")))) {
            ShareInfoModel shareInfoModel = new ShareInfoModel();
            shareInfoModel.url = (String) (map.get("shareUrl") == null ? map.get("url") : map.get("shareUrl"));
            shareInfoModel.desc = (String) map.get(map.get("shareText") == null ? "desc" : "shareText");
            shareInfoModel.title = (String) map.get("title");
            shareInfoModel.share_img = (String) map.get(map.get("imageUrl") == null ? "share_img" : "imageUrl");
            shareInfoModel.wx_share_img = (String) map.get("wx_share_img");
            shareInfoModel.type = "0";
            return shareInfoModel;
        }
        return null;
    }

    /**
     * Does nothing before the web view exists. The result callback is null, so whatever the script
     * returns is dropped.
     */
    public final void evaluateJs(String str) {
        WebView webView = this.webView;
        if (webView != null) {
            webView.evaluateJavascript("javascript:".concat(str), null);
        }
    }

    /**
     * isOnCreate is set before the load so that this load's onPageFinished sends the page request.
     * A failing loadUrl is only printed, not rethrown.
     */
    public final void loadLocalHtml() {
        this.isOnCreate = true;
        try {
            this.webView.loadUrl("file://" + this.htmlPath);
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }

    /**
     * Returns without showing anything unless checkLogin passes. The hint is the fixed default,
     * except for commentReply links, which use the link's username parameter.
     */
    public final void showCommentDialog(String str, HashMap hashMap) {
        if (!CommonUtils.checkLogin(this.parentActivity)) {
            return;
        }
        String str2 = "回复 @楼主";
        if (str.contains("dormelix123://commentReply")) {
            str2 = "回复 " + ((String) hashMap.get("username"));
        }
        Bundle bundle = new Bundle();
        bundle.putString("content_hint", str2);
        CommentFragment commentFragment = CommentFragment.newInstance(bundle);
        // The link's query parameters travel with the send callback, so the reply targets the
        // comment the link came from.
        commentFragment.mCommentSender = new ReplySendCallback(this, hashMap, 24);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The comment fragment is added on the back stack, so Back removes it first.
        // commitAllowingStateLoss keeps a commit made after the state was saved from throwing.
        transaction.add(R.id.comment_container_layout, commentFragment, commentFragment.getClass().getName());
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Builds the model from the link parameters and opens the share popup with fixed share and
     * extra item codes.
     */
    public final void showSharePopup(Map map) {
        ShareInfoModel shareInfoModel = buildShareInfo(map);
        ParentActivity baseActivity = getBaseActivity();
        SharePopup sharePopup = new SharePopup(baseActivity, shareInfoModel);
        sharePopup.addShareItems(12, 11, 47);
        sharePopup.addExtraItems(48, 44);
        sharePopup.request.progressListener = new m_2(this, 26);
        sharePopup.build().showPopupWindow();
    }

    public void countPlay() {
        VideoCommonTool.statisticsMediaPlayCount(this.feeds);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String str, boolean z10) {
    }

    @Override
    public final boolean enableEventBus() {
        return true;
    }

    @Override
    public final int getContentLayout() {
        return R.layout.video_native_detail_layout;
    }

    /**
     * The feed's object_id wins over mediaId. The map is empty when neither is set.
     */
    public HashMap buildParams() {
        HashMap hashMap = new HashMap();
        if (this.feeds != null) {
            hashMap.put("media_id", this.feeds.object_id);
        } else if (this.mediaId != null) {
            hashMap.put("media_id", this.mediaId);
        }
        return hashMap;
    }

    /**
     * Same choice as buildParams: object_id when feeds is present, otherwise mediaId, which may be
     * null.
     */
    public String getMediaId() {
        HomeFeeds homeFeeds = this.feeds;
        return homeFeeds != null ? homeFeeds.object_id : this.mediaId;
    }

    public String getPageUrl() {
        return PAGE_URL;
    }

    @Override
    public final void initView() {
        super.initView();
        this.multiStateView.getView(0).setVisibility(View.INVISIBLE);
        setPageStatus(3);
        this.webClientUtil = FishWebViewClientUtil.getInstance(this);
        // The web view fills webContainer, which replaceButterKnifeBindView binds and which must
        // be non-null here.
        this.agentWeb = AgentWebDelegate.newInstance(this).createAgentWebWithScrollWebView(this, this.webClientUtil, this.webContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), null);
        WebView webView = this.agentWeb.getWebCreator().getWebView();
        this.webView = webView;
        // Page scripts reach the native bridge under the JavaScript name "JDY".
        this.agentWeb.getJsInterfaceHolder().addJavaObject("JDY", new BaseWebViewJsInterfaceCallback(this, webView));
        // Builds the template path from "/data", the data directory and the package name, normally
        // "/data/data/<package>/html/topic_template.htm".
        StringBuilder sb2 = new StringBuilder();
        sb2.append("/data");
        sb2.append(Environment.getDataDirectory().getAbsolutePath());
        sb2.append("/");
        sb2.append(AppUtils.getAppPackageName());
        sb2.append("/html/topic_template.htm");
        this.htmlPath = sb2.toString();
        this.mediaItemLayout = (RelativeLayout) findViewById(R.id.media_item_layout_id);
        this.replayLayout = (LinearLayout) findViewById(R.id.jv_replay_layout);
        // The template is loaded before the player is set up; the page and the video load
        // independently.
        loadLocalHtml();
        findViewById(R.id.btn_return_video).setOnClickListener(new ClickDispatcher(this, 20));
        // The title bar starts below the status-bar strip that the activity draws over the page's top.
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight((View) findViewById(R.id.btn_return_video).getParent());
        // Returns early when there is no feeds argument, so pages opened by media_id alone get no
        // native player.
        initVideoPlayer();
    }

    @Override
    public final boolean onActivityBack() {
        // Returns true, letting the activity handle Back, when there is no player or the player
        // didn't consume the press. When the player handles it, the activity ignores the press.
        VideoView videoView = this.videoView;
        return videoView == null || !videoView.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments must be non-null. A serialized "feeds" item takes precedence, and
        // "media_id" is read only without it.
        this.feeds = (HomeFeeds) getArguments().getSerializable("feeds");
        if (this.feeds == null) {
            this.mediaId = getArguments().getString("media_id");
        }
        this.parentActivity = getBaseActivity();
        // Needs feeds or mediaId set above, because getMediaId builds the cache key.
        this.cacheKeyPrefix += getMediaId();
        String cached = CommonUtils.getString(this.cacheKeyPrefix);
        if (!TextUtils.isEmpty(cached)) {
            // Restores the saved JSON list of praised reply ids. An empty or missing entry leaves
            // the list empty.
            this.dingReplyIds.addAll((ArrayList) GsonUtils.getGson().fromJson(cached, GsonUtils.getListType(String.class)));
        }
        // Registers this fragment so the activity consults onActivityBack on Back.
        getBaseActivity().setActivityBackInterface(this);
    }

    @Override
    public final void onDestroyView() {
        // Teardown order: web view lifecycle first, then the ad countdown, then the player's
        // resources, and last the base class.
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        if (this.adCountdownDisposable != null) {
            this.adCountdownDisposable.dispose();
        }
        VideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroyView();
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // Only a load started through loadLocalHtml sends the request, and its response goes to
        // FragmentHttpObserver, bound to this fragment's lifecycle.
        if (this.isOnCreate) {
            ApiRequest forModule = ApiRequest.forModule(getPageUrl());
            forModule.method = 1;
            forModule.putParams(buildParams());
            forModule.fetchData().compose(NavigationUtil.bindLifecycle(this)).subscribe(new FragmentHttpObserver(this, 0));
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
    }

    @Override
    public final void onPause() {
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            // The web view and the player are both paused, the player after the base class.
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
        VideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
    }

    @Override
    public final void onResume() {
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            // The web view and the player both resume before the base class.
            agentWeb.getWebLifeCycle().onResume();
        }
        VideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.resume();
        }
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoParserEvent(VideoInfo videoInfo) {
        // Parser events are broadcast, so only the event whose url matches this item's media_vid
        // is played; a fragment without feeds ignores every event.
        if (this.feeds != null && videoInfo.url.equals(this.feeds.media_vid)) {
            // Logs the received VideoInfo as JSON before the player is given its source and
            // started.
            LogUtils.debug(GsonUtils.toJson(videoInfo));
            this.videoView.setUrl(videoInfo.duration != null ? videoInfo.duration : "");
            this.videoView.start();
        }
    }

    @Override
    public final void pageReload() {
        super.pageReload();
        loadLocalHtml();
    }

    @Override
    public final void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        this.webContainer = (FrameLayout) findViewById(R.id.webViewFrameLayout);
        this.adBackground = (SimpleDraweeView) findViewById(R.id.image_local_ad_bg);
        this.adDurationView = (TextView) findViewById(R.id.adDuration);
        this.replyButton = (AppCommPressButton) findViewById(R.id.reply_id);
        this.praiseButton = (AppCommPressButton) findViewById(R.id.praise_id);
        this.videoView = (VideoView) findViewById(R.id.videoPlayer);
        // All three share buttons share tag 0; the tag is what VideoActionClickListener switches
        // on.
        View[] viewArr = {findViewById(R.id.jv_share_moment), findViewById(R.id.jv_share_wechat), findViewById(R.id.jv_share_copy)};
        AppUtils.setClickListeners(new VideoActionClickListener(this, 0), viewArr);
        AppUtils.setClickListener(findViewById(R.id.jv_replay_layout), new VideoActionClickListener(this, 1));
        AppUtils.setClickListener(findViewById(R.id.acpb_share_view), new VideoActionClickListener(this, 2));
        AppUtils.setClickListener(findViewById(R.id.praise_id), new VideoActionClickListener(this, 3));
        AppUtils.setClickListener(findViewById(R.id.reply_id), new VideoActionClickListener(this, 4));
        AppUtils.setClickListener(findViewById(R.id.rll_reply), new VideoActionClickListener(this, 5));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // The query is parsed once for every scheme. Every branch returns true, so the WebView
        // never navigates by itself, and links matching no scheme are dropped.
        HashMap params = com.quatenix.common.util.CommTool.parseQueryParams(str);
        if (str.contains("dormelix123://replys")) {
            // objId is remembered because later commentDing links carry only reply_id.
            this.objId = (String) params.get("obj_id");
            this.objType = (String) params.get("obj_type");
            ApiRequest forModule = ApiRequest.forModule("/app/reply/index");
            forModule.putParams(params);
            forModule.method = 1;
            forModule.fetchData().compose(NavigationUtil.bindLifecycle(this)).subscribe(new FragmentHttpObserver(this, getBaseActivity(), 3));
            return true;
        } else if (str.contains("dormelix123://videoshare")) {
            showSharePopup(params);
            return true;
        } else if (str.contains("dormelix123://commentReply") || str.contains("dormelix123://reply_add")) {
            showCommentDialog(str, params);
            return true;
        } else if (str.contains("dormelix123://like_add")) {
            if (CommonUtils.checkLogin(this.parentActivity)) {
                ApiRequest forModule2 = ApiRequest.forModule("/app/common/like");
                forModule2.method = 1;
                forModule2.putParams(params);
                forModule2.createObservable().subscribeOn(IoScheduler.io).observeOn(MainScheduler.mainThread()).compose(NavigationUtil.bindLifecycle(this)).subscribe(new FragmentHttpObserver(this, 2));
            }
            return true;
        } else if (str.contains("dormelix123://commentDing")) {
            // A reply id already in the list is ignored. On the first praise the list is saved,
            // the page is updated at once, and then the server is told. For example, reply_id "42"
            // runs DY.commentPraise("42") with the id quoted as JSON. The local state changes
            // before the server answers.
            String str2 = (String) params.get("reply_id");
            if (!this.dingReplyIds.contains(str2)) {
                this.dingReplyIds.add(str2);
                CommonUtils.putString(this.cacheKeyPrefix, GsonUtils.getGson().toJson(this.dingReplyIds));
                evaluateJs("DY.commentPraise(" + GsonUtils.toJson(str2) + ")");
                params.put("obj_id", this.objId);
                ApiRequest forModule3 = ApiRequest.forModule("/app/reply/upReply");
                forModule3.putParams(params);
                forModule3.method = 1;
                forModule3.createObservable().subscribeOn(IoScheduler.io).observeOn(MainScheduler.mainThread()).compose(NavigationUtil.bindLifecycle(this)).subscribe(new HttpResultObserver(17));
            }
            return true;
        } else {
            return true;
        }
    }

    @Override
    public final void threadDataInited() {
    }

    /**
     * Needs feeds, because it reads title, images, media source and ad config and then starts the
     * parser service.
     */
    public final void initVideoPlayer() {
        if (this.feeds == null) {
            return;
        }
        int showTime = 0;
        if (this.feeds.imgs.size() > 0) {
            HomeFeeds.Img img = this.feeds.imgs.get(0);
            if (!ProjectConst.alwaysHighDefinition && !ProjectConst.isWifi) {
                String cellularImg = img.cellular_img;
            } else {
                String smallImg = img.small_img;
            }
        }
        // Builds a controller with error, prepare, title, complete and control parts. Prepare
        // waits for a click to start, and setCanChangePosition allows seeking by gesture.
        StandardVideoController videoController = new StandardVideoController(getBaseActivity());
        ErrorView prepareComponent = new ErrorView(getContext());
        PrepareView prepareView = new PrepareView(getContext());
        prepareView.setClickStart();
        TitleView titleComponent = new TitleView(getContext());
        titleComponent.setTitle(this.feeds.title);
        VodControlView controlComponent = new VodControlView(getActivity());
        videoController.addControlComponent(prepareComponent, prepareView, titleComponent, new CompleteView(getContext()), controlComponent);
        videoController.setCanChangePosition(true);
        this.videoView.setVideoController(videoController);
        this.videoView.addOnStateChangeListener(new PlayStateChangeListener(this));
        String networkType = AppConstants.CONFIG_NAME;
        // Without an ad name the video starts at once. Status 1 hides the ad views and starts at
        // once. Any other status shows the ad image and a countdown instead of starting.
        VideoPlayAdsConfigModel videoPlayAdsConfigModel = AppInitConfig.getInitInfoModel().ad.video_play;
        if (!TextUtils.isEmpty(videoPlayAdsConfigModel.name)) {
            if (videoPlayAdsConfigModel.status == 1) {
                this.adBackground.setVisibility(View.GONE);
                TextView textView = this.adDurationView;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                startVideoService();
                return;
            }
            TextView textView2 = this.adDurationView;
            if (textView2 != null) {
                textView2.setVisibility(View.VISIBLE);
            }
            this.adBackground.setVisibility(View.VISIBLE);
            this.adBackground.setImageURI(videoPlayAdsConfigModel.img);
            // Tapping the ad image hands the ad config to ClickHandler.
            this.adBackground.setOnClickListener(new ClickHandler(5, this, videoPlayAdsConfigModel));
            int adShowTime = videoPlayAdsConfigModel.show_time;
            // A negative show_time leaves showTime at 0, so the countdown still runs one tick.
            if (adShowTime >= 0) {
                showTime = adShowTime;
            }
            io.reactivex.rxjava3.core.Scheduler scheduler = Schedulers.computation();
            TimeUnit unit = TimeUnit.SECONDS;
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // Ticks once a second while the ad is shown, showTime + 1 ticks in total
            Observable countdown = new ObservableInterval(Math.max(0L, 0L), Math.max(0L, 1L), unit, scheduler).observeOn(MainScheduler.mainThread()).map(new CountdownConsumer(showTime, 5));
            // show_time 5 gives 6 ticks, at 0 through 5 seconds. Only an int overflow at
            // Integer.MAX_VALUE makes count negative and reaches the error log.
            long count = showTime + 1;
            if (count >= 0L) {
                // Both the countdown and its subscriber run on the main thread. The disposable is
                // kept so onDestroyView can cancel the countdown.
                new ObservableTake(countdown, count).observeOn(MainScheduler.mainThread()).doOnSubscribe(d -> this.adCountdownDisposable = (Disposable) d).subscribe((io.reactivex.rxjava3.core.Observer) new AvatarPickParams(this, 28));
                return;
            }
            ErrorLogger.fail(AppHelpers.concat("count >= 0 required but it was ", count));
            return;
        }
        startVideoService();
    }

    /**
     * Passes the feed's source, vid and duration to the parser service, whose result comes back as
     * a VideoInfo event to onVideoParserEvent. The play is counted when the service starts, not
     * when playback begins.
     */
    public final void startVideoService() {
        Context context = this.videoView.getContext();
        HomeFeeds homeFeeds = this.feeds;
        String mediaSource = homeFeeds.media_source;
        String mediaVid = homeFeeds.media_vid;
        String duration = homeFeeds.duration;
        Intent intent = new Intent(context, VideoUrlParserServiceKt.class);
        intent.putExtra("videoType", mediaSource);
        intent.putExtra("videoId", mediaVid);
        intent.putExtra("videoDuration", duration);
        context.startService(intent);
        countPlay();
    }
}
