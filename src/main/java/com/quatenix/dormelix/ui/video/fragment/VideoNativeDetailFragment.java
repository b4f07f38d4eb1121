/*
 * Shows a video detail screen: a native video player sits above a WebView that renders a local
 * HTML template, which is filled with media, config and comment data fetched from the server.
 * initView builds the WebView and loads the template file. While isOnCreate is set, onPageFinished
 * calls loadContent, which pushes the response into the page through evaluated JavaScript and,
 * when no feeds were passed in, builds feeds from the response and sets up the player. The page
 * reports user actions back through custom-scheme URLs caught in shouldOverrideUrlLoading, which
 * dispatches to comment loading, sharing, replying, liking and comment upvotes. Playback starts
 * after an optional countdown ad, when a VideoParserEvent whose vid matches feeds.media_vid
 * supplies the URL. Comment ids the user has upvoted are stored per media id under a key built in
 * onCreate.
 */
package com.quatenix.dormelix.ui.video.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.ImageLoader;
import com.quatenix.common.ShareLauncher;
import com.quatenix.common.util.CountdownUtils;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.webview.WebViewBuilder;
import com.quatenix.common.webview.WebViewListener;
import com.quatenix.common.share.ShareBuilder;
import com.quatenix.common.share.ShareCallback;
import com.quatenix.dormelix.Classes.comment.FaceCommentFragment;
import com.quatenix.dormelix.Classes.comment.CommentListener;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.VideoCommonTool;
import com.quatenix.dormelix.common.conf.model.ad.VideoPlayAdsConfigModel;
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.quatenix.dormelix.videoplayer.VideoParserEvent;
import com.quatenix.dormelix.videoplayer.VideoUrlParserServiceKt;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.UrlParamParser;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.rxjava.rxlife.RxLife;
import com.quatenix.modulebase.network.util.RxSchedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.Const.Const;

import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Implements WebViewListener to receive the page callbacks, and ActivityBackListener so the host
 * activity consults onActivityBack; onCreate registers this fragment for that.
 */
public class VideoNativeDetailFragment extends ProjectBaseFragment implements WebViewListener, ActivityBackListener {

    public static String TAG = VideoNativeDetailFragment.class.getName();
    SimpleDraweeView image_local_ad_bg;
    TextView adDuration;
    /**
     * Relative endpoint for the detail request, returned by getMediaUrl and posted by loadContent.
     */
    private String media_url = "h5/aspect/videoshow";
    private AgentWeb mAgentWeb;
    private FishWebViewClientUtil fishWebViewClientUtil;

    FrameLayout webViewFrameLayout;
    AppCommPressButton acpbReply, acpbLike;
    VideoView mVideoPlayer;

    /**
     * Read from the arguments only when no feeds object was passed, so each instance holds either
     * feeds or media_id.
     */
    private String media_id;
    /**
     * Both come from the page's replys URL, and the like and favorite requests depend on them, so
     * those actions do nothing until the page has sent that URL.
     */
    private String obj_id;
    private String obj_type;

    private ParentActivity aty;
    private HomeFeeds feeds;
    /**
     * Taken from the config block of the detail response; replayClick parses its query parameters
     * for the reply request.
     */
    private String replys_scheme_url;
    /**
     * Stays null until loadContent succeeds, so the share buttons do nothing or toast "share
     * error" before then.
     */
    private Map<String, String> shareInfoMap;

    /**
     * Set in loadContent and reused by onClickReplyIcon, so the comments jump uses the same offset
     * as the body padding.
     */
    private int mediaPlayerHeight;
    /**
     * -1 means unset. These values are copied into feeds only when feeds is built from the detail
     * response.
     */
    private long pausePosition = -1;
    private int recyclePosition = -1;
    /**
     * Reply ids the user has already upvoted, kept as a JSON string list under dignPidKeyStr so
     * that a reply is upvoted only once per media.
     */
    private List<String> dingPids = new ArrayList<>();
    /**
     * Prefix of the storage key; onCreate appends the media id, so object id 42 gives "media_42".
     */
    private String dignPidKeyStr = "media_";

    private String htmlPath = "";
    protected WebView mWebView;

    private RelativeLayout media_item_layout_id;
    private LinearLayout jv_replay_layout;

    /**
     * Set from the nextPage field of the comment response, or 0 when that field is absent.
     */
    int nextPage = 0;

    /**
     * Handle of the ad countdown. onDestroyView disposes it so that no ticks, and no onComplete
     * playback start, run after the view is gone.
     */
    private Disposable adDisposable;

    @Override
    protected int getContentLayout() {
        return R.layout.video_native_detail_layout;
    }


    @Override
    protected boolean enableEventBus() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set by getInstance(HomeFeeds). When it is present, the media_id argument is never read.
        feeds = (HomeFeeds) getArguments().getSerializable("feeds");
        if (feeds == null) {
            media_id = getArguments().getString("media_id");
        }
        aty = getBaseActivity();
        // The key has to be built after feeds or media_id is set, because getMedia_id reads them;
        // with neither set it becomes "media_null".
        dignPidKeyStr += getMedia_id();
        String dignPidsStr = CommonUtils.getString(dignPidKeyStr);
        if (!TextUtils.isEmpty(dignPidsStr)) {
            // The stored string is the JSON list written by the commentDing branch of
            // shouldOverrideUrlLoading.
            List<String> stringList = GsonUtils.getGson().fromJson(dignPidsStr, GsonUtils.getListType(String.class));
            dingPids.addAll(stringList);
        }
        getBaseActivity().setActivityBackInterface(this);
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        webViewFrameLayout = (FrameLayout) findViewById(R.id.webViewFrameLayout);
        image_local_ad_bg = (SimpleDraweeView) findViewById(R.id.image_local_ad_bg);
        adDuration = (TextView) findViewById(R.id.adDuration);
        acpbReply = (AppCommPressButton) findViewById(R.id.reply_id);
        acpbLike = (AppCommPressButton) findViewById(R.id.praise_id);
        mVideoPlayer = (VideoView) findViewById(R.id.videoPlayer);

        // The three share buttons share one debounced handler, and onShareItemClick tells them
        // apart by view id.
        ClickUtils.applyGlobalDebouncing(
                new View[]{
                        findViewById(R.id.jv_share_moment),
                        findViewById(R.id.jv_share_wechat),
                        findViewById(R.id.jv_share_copy),
                },
                this::onShareItemClick
        );

        ClickUtils.applyGlobalDebouncing(findViewById(R.id.jv_replay_layout), this::onReplayClick);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.acpb_share_view), this::onShareClick);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.praise_id), this::onLikeClicke);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.reply_id), this::onClickReplyIcon);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.rll_reply), this::replayClick);
    }



    /**
     * The object_id of feeds takes precedence over the media_id argument; the result is null when
     * neither is set.
     */
    protected String getMedia_id() {
        if (this.feeds != null) {
            return this.feeds.object_id;
        }
        return media_id;
    }




    /**
     * Builds the body of the detail request; when neither feeds nor media_id is set, an empty map
     * is sent.
     */
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        if (this.feeds != null) {
            params.put("media_id", this.feeds.object_id);
            return params;
        }
        if (media_id != null) {
            params.put("media_id", media_id);
        }
        return params;

    }




    /**
     * Must be called before the detail response arrives, because the value is applied only when
     * loadContent builds feeds from that response.
     */
    public void setPausePosition(long pausePosition) {
        this.pausePosition = pausePosition;
    }

    public void setRecyclePosition(int idx) {
        this.recyclePosition = idx;
    }

    /**
     * Fetches the detail JSON, builds feeds if needed, then feeds the page in order: body padding,
     * content data, and after a delay the list of upvoted ids.
     */
    private void loadContent() {
        HttpRequestBuilder.create(getMediaUrl())
                .setType(1)
                .setParams(getParams())
                .toJson()
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<JsonObject>() {
                    @Override
                    protected void _onError(String _message) {
                        setPageStatus(1);
                    }

                    @Override
                    protected void _onNext(JsonObject object) {
                        // A null body sets status 2 and skips every later step, including clearing
                        // isOnCreate.
                        if (object == null) {
                            setPageStatus(2);
                            return;
                        }
                        // Feeds is built from the response only on the media_id path; on the feeds
                        // path initMedia already ran in initView, so the player is not set up
                        // twice.
                        if (object.has("media") && VideoNativeDetailFragment.this.feeds == null) {
                            VideoNativeDetailFragment.this.feeds = GsonUtils.getGson().fromJson(object.getAsJsonObject("media"), HomeFeeds.class);

                            if (pausePosition != -1) {
                                VideoNativeDetailFragment.this.feeds.pausePosition = pausePosition;
                            }
                            if (recyclePosition != -1) {
                                VideoNativeDetailFragment.this.feeds.recycle_position = recyclePosition;
                            }

                            initMedia();
                        }

                        JsonElement configElm;
                        // The config block is optional. Gson returns null for an absent
                        // share_info, which leaves shareInfoMap null.
                        if ((configElm = object.get("config")) != null && configElm.isJsonObject()) {
                            JsonObject jsonObject = configElm.getAsJsonObject();
                            if (jsonObject.get("replys_scheme_url") != null) {
                                VideoNativeDetailFragment.this.replys_scheme_url = jsonObject.get("replys_scheme_url").getAsString();
                            }
                            shareInfoMap = GsonUtils.getGson().fromJson(jsonObject.get("share_info"), new TypeToken<HashMap<String, String>>() {
                            }.getType());
                        }
                        // Player height follows the screen width divided by the ScreenUtils.getScreenDensity() factor,
                        // over 1.7857 (about a 16:9 ratio, since 16/9 ≈ 1.778). For example, a
                        // width of 1080 and a factor of 3 give 360 / 1.7857 ≈ 201 px of top
                        // padding, so the HTML body starts below the player overlay.
                        mediaPlayerHeight = (int) ((Const.screenWidth / ScreenUtils.getScreenDensity()) / 1.7857f);
                        // Runs a jQuery-style call inside the page, so the template must define $
                        // for the padding to apply.
                        loadJavaScript("$('body').css('padding-top','" + mediaPlayerHeight + "px')");

                        // The whole response, passed through formatHtml, is embedded as a literal
                        // argument to DY.contentData.
                        loadJavaScript("DY.contentData(" + replaceImagePath(object.toString()) + ")");

                        setPageStatus(0);

                        // The upvoted ids are sent 500 ms later. List.toString gives "[12, 34]",
                        // which reaches the page as an array of bare numbers.
                        baseHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadJavaScript("DY.getCommentPraiseArray(" + dingPids + ")");
                            }
                        }, 500);
                        // Cleared so that later onPageFinished callbacks do not fetch the content
                        // again; pageReload sets it again.
                        isOnCreate = false;//加载完了
                    }
                });
    }


    /**
     * Every JSON payload injected into the page passes through this helper.
     */
    private String replaceImagePath(String html) {
        return CommonUtils.formatHtml(html);
    }

    // 点击顶部的评论数量按钮（跳到评论列表页）
    public void onClickReplyIcon(View view) {
        // Passes the player height so the page can offset its scroll past the player.
        loadJavaScript("DY.toComments(" + this.mediaPlayerHeight + ")");
    }


    // 评论
    public void replayClick(View view) {
        if (TextUtils.isEmpty(this.replys_scheme_url)) {
            ToastUtils.showLong("获取评论ID失败");
            return;
        }
        // The reply parameters are parsed from the query of the config scheme URL; reply() chooses
        // the input hint from the scheme.
        String scheme_url = replys_scheme_url;
        Map<String, String> params = UrlParamParser.parse(scheme_url);
        this.reply(scheme_url, params);
    }


    // 点赞
    public void onLikeClicke(View view) {
        // Login is checked first. A pressed button counts as already liked or in flight, so
        // repeated taps send nothing.
        if (!CommonUtils.checkLogin(getActivity())) return;
        if (acpbLike.isPressed()) {

            return;
        }
        if (TextUtils.isEmpty(obj_id) || TextUtils.isEmpty(obj_type)) {
            return;
        }
        // The button is pressed before the request is sent; only the error path releases it, and
        // success lets the page update through DY.objPraise.
        acpbLike.startPress();
        Map<String, String> postParams = new HashMap<>();
        postParams.put("obj_id", obj_id);
        postParams.put("obj_type", obj_type);
        HttpRequestBuilder.create("/app/common/like")
                .setParams(postParams)
                .setType(1)
                .toJson()
                .subscribe(new HttpResultCallback<JsonObject>(getBaseActivity()) {
                    @Override
                    protected void _onError(String message) {
                        if (acpbLike != null) acpbLike.unpressed();
                    }

                    @Override
                    protected boolean showDialog() {
                        return false;
                    }

                    @Override
                    protected void _onNext(JsonObject jsonObject) {
                        loadJavaScript("DY.objPraise()");
                    }
                });
    }

    // 分享
    public void onShareClick(View view) {
        // Uses the same rule as getShareModel: shareUrl or url must be non-empty.
        if (shareInfoMap == null) return;
        if (TextUtils.isEmpty(shareInfoMap.get("shareUrl")) && TextUtils.isEmpty(shareInfoMap.get("url"))) {
            return;
        }
        this.share(shareInfoMap, true);
    }

    // 点击了重新播放
    public void onReplayClick(View view) {
        if (mVideoPlayer != null) {
            mVideoPlayer.replay(true);
        }
    }

    /**
     * Both containers toggle together; the player state listener in initMedia calls this, so both
     * fields must already be bound.
     */
    public void shareLayerVisible(boolean visible) {
        if (visible) {
            media_item_layout_id.setVisibility(View.VISIBLE);
            jv_replay_layout.setVisibility(View.VISIBLE);
        } else {
            media_item_layout_id.setVisibility(View.GONE);
            jv_replay_layout.setVisibility(View.GONE);
        }
    }

    public void onShareItemClick(View view) {
        if (view.getId() == R.id.jv_share_copy) {
            ShareInfoModel shareInfoModel = getShareModel(shareInfoMap);
            if (shareInfoModel != null) {
                // Copies copy_link when it is non-empty, otherwise url; when both are empty,
                // nothing is copied and no toast appears.
                String link = TextUtils.isEmpty(shareInfoModel.copy_link) ? shareInfoModel.url : shareInfoModel.copy_link;
                if (!TextUtils.isEmpty(link)) {
                    ClipboardUtils.copyText(link);
                    ToastUtils.showLong("内容已复制到剪切板！");
                }
            } else {
                ToastUtils.showLong("share error");
            }
        } else {
            // Only the moment and wechat ids reach this branch; any other id would keep channel 0.
            int channel = 0;
            switch (view.getId()) {
                case R.id.jv_share_moment:
                    channel = 12;//朋友圈
                    break;
                case R.id.jv_share_wechat:
                    channel = 11;//微信好友
                    break;
            }
            ShareInfoModel shareInfoModel = getShareModel(shareInfoMap);
            if (shareInfoModel != null) {
                ShareLauncher.create(shareInfoModel, channel).show();
            } else {
                ToastUtils.showLong("share error");
            }
        }
    }


    @Override
    protected void initView() {
        super.initView();
        multiStateView.g(0).setVisibility(View.INVISIBLE);
        setPageStatus(3);

        fishWebViewClientUtil = FishWebViewClientUtil.getInstance(this);
        // -1 is MATCH_PARENT, so the WebView fills webViewFrameLayout.
        mAgentWeb = WebViewBuilder.with(this).createAgentWeb(this, fishWebViewClientUtil, webViewFrameLayout, new FrameLayout.LayoutParams(-1, -1), null);
        mWebView = mAgentWeb.getWebCreator().getWebView();
        // Registers a Java object under the name "JDY" so the page script can call into the app.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("JDY", new BaseWebViewJsInterfaceCallback(this, mWebView));

        // Local template path built from the data directory and the AppUtils.getAppPackageName() segment. It is loaded
        // with a file scheme, and a load failure is only logged.
        htmlPath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + AppUtils.getAppPackageName() + "/html/topic_template.htm";

        // These two views must be bound before initMedia adds the state listener, which toggles
        // them through shareLayerVisible.
        media_item_layout_id = (RelativeLayout) findViewById(R.id.media_item_layout_id);   // 视频标题 简介 播放按钮整体容器
        jv_replay_layout = (LinearLayout) findViewById(R.id.jv_replay_layout);   // 播放按钮整体容器

        // Loads the template and sets isOnCreate first, which makes the following onPageFinished
        // start loadContent.
        loadInitWebview();
        findViewById(R.id.btn_return_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoNativeDetailFragment.this.backClick();
            }
        });

        // Sets up the player only when feeds came in through the arguments; otherwise it does
        // nothing and loadContent calls it again later.
        initMedia();
    }


    private void loadInitWebview() {
        isOnCreate = true;
        try {
            // Loads the template under the file scheme from htmlPath; an exception is only printed
            // and leaves the page empty.
            mWebView.loadUrl("file://" + htmlPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadJavaScript(String js) {
        if (mWebView != null) {
            // Runs the script with no result callback; before initView has run mWebView is null
            // and the call does nothing.
            mWebView.evaluateJavascript("javascript:" + js, null);
        }
    }


    protected void staticsMediaPlayCount() {
        VideoCommonTool.statisticsMediaPlayCount(this.feeds);
    }


    @Override
    public void onPause() {
        if (null != mAgentWeb) {
            // The web view is paused before super.onPause, and the player after it.
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
        if (mVideoPlayer != null) mVideoPlayer.pause();
    }

    @Override
    public void onResume() {
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        // Resumes the player before super.onResume, unlike onPause, where the player is paused
        // afterwards.
        if (mVideoPlayer != null) mVideoPlayer.resume();
        super.onResume();
    }


    /**
     * Needs feeds and mVideoPlayer. It attaches the controller and the state listener, then hands
     * over to showAd, which decides when playback is requested.
     */
    private void initMedia() {
        if (feeds != null) {
            if (feeds.imgs.size() > 0) {
                getImage(feeds.imgs.get(0));
            }

            xyz.doikki.videocontroller.b_2 controller = new xyz.doikki.videocontroller.b_2(getBaseActivity());
            xyz.doikki.videocontroller.component.b_2 completeView = new xyz.doikki.videocontroller.component.b_2(getContext());
            PrepareView prepareView = new PrepareView(getContext());
            prepareView.c();
            xyz.doikki.videocontroller.component.e_2 titleView = new xyz.doikki.videocontroller.component.e_2(getContext());
            titleView.setTitle(feeds.title);
            xyz.doikki.videocontroller.component.f_2 statusView = new xyz.doikki.videocontroller.component.f_2(getContext());
            xyz.doikki.videocontroller.component.c orientationView = new xyz.doikki.videocontroller.component.c(getActivity());
            // Attaches the five components to the controller in this order, then lets the
            // controller change the playback position.
            controller.addControlComponent(completeView, prepareView, titleView, statusView, orientationView);
            controller.setCanChangePosition(true);
            mVideoPlayer.setVideoController(controller);
            // Adds a listener each time initMedia runs. Every state except 5 hides the share and
            // replay layers again.
            mVideoPlayer.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    super.onPlayStateChanged(playState);
                    // 5：播放完成
                    if (playState == 5) {
                        shareLayerVisible(true);
                    } else { // 正常点暂停也会走到这里
                        shareLayerVisible(false);
                    }
                }
            });
            // Called last, so the controller and listener are in place before clickMedia can lead
            // to a URL and playback start.
            showAd();
        }
    }


    private void showAd() {

        // Reads the video_play ad settings from the app init config; the two early exits both
        // start playback immediately.
        VideoPlayAdsConfigModel adConfig = AppInitConfig.getInitInfoModel().ad.video_play;
        if (TextUtils.isEmpty(adConfig.name)) {// 没有广告
            clickMedia();
            return;
        }
        if (adConfig.status == 1) { // 1 关闭
            image_local_ad_bg.setVisibility(View.GONE);
            if (adDuration != null) adDuration.setVisibility(View.GONE);
            clickMedia();
            return;
        }
        // Shows the ad image and the countdown label only when an ad with a name is not switched
        // off.
        if (adDuration != null) adDuration.setVisibility(View.VISIBLE);
        image_local_ad_bg.setVisibility(View.VISIBLE);
        ImageLoader.load(image_local_ad_bg, adConfig.img);
        image_local_ad_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the ad opens the link described by target, target_val and name.
                CommLinkModel commLinkModel = new CommLinkModel(adConfig.target, adConfig.target_val, adConfig.name);
                FishCommLinkUtil.getInstance(getBaseActivity()).bannerClick(commLinkModel);
            }
        });
        // Counts down show_time seconds. Ticks arrive on the main thread and update the label, and
        // onComplete hides the ad and requests playback.
        CountdownUtils.countdown(adConfig.show_time).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                adDisposable = d;
            }

            @Override
            public void onNext(Integer seconds) {
                String threadName = Thread.currentThread().getName();
                LogUtils.d(TAG, threadName);
                if (adDuration != null) adDuration.setText("" + seconds);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // 被退出了,没必要再走下去了
                if (image_local_ad_bg == null || adDuration == null) {
                    return;
                }

                image_local_ad_bg.setVisibility(View.GONE);
                if (adDuration != null) adDuration.setVisibility(View.GONE);
                // Playback is requested only after the ad views are hidden; an error in the
                // countdown means playback is never requested from here.
                getBaseActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clickMedia();
                    }
                });
            }
        });
    }


    /**
     * Requires feeds. The player is started later, in onVideoParserEvent, once an event whose vid
     * matches media_vid arrives.
     */
    public void clickMedia() {
        Context context = mVideoPlayer.getContext();
        VideoUrlParserServiceKt.parseVideo(context, feeds.media_source, feeds.media_vid, feeds.duration);
        // The play count is recorded when playback is requested, before any URL has been resolved.
        staticsMediaPlayCount();
    }


    /**
     * On wifi, or when high definition is always on, returns small_img; otherwise returns
     * cellular_img, or small_img when cellular_img is null.
     */
    private String getImage(HomeFeeds.Img img) {
        if (ProjectConst.isWifi || ProjectConst.alwaysHighDefinition) {
            return img.small_img;
        }
        return img.cellular_img == null ? img.small_img : img.cellular_img;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoParserEvent(VideoParserEvent event) {
        // Events arriving before feeds exists, or for another vid, are ignored; a match sets the
        // URL and starts the player.
        if (feeds != null && event.vid.equals(feeds.media_vid)) {
            LogUtils.e(GsonUtils.toJson(event));
            mVideoPlayer.setUrl(event.getUrl());
            mVideoPlayer.start();
        }
    }

    @Override
    protected void threadDataInited() {

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Only a load begun by loadInitWebview, while isOnCreate is still set, fetches the
        // content.
        if (isOnCreate) {
            loadContent();
        }
    }

    /**
     * Reloads the template, which sets isOnCreate again, so the finished page repeats loadContent.
     */
    @Override
    protected void pageReload() {
        super.pageReload();
        loadInitWebview();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

    /**
     * Always returns true, so the WebView never opens any URL itself. The substring checks run in
     * order and only the first match acts.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Map<String, String> params = UrlParamParser.parse(url);
        // Stores obj_id and obj_type for the like and favorite requests before the comments are
        // loaded.
        if (url.contains("dormelix123://replys")) {
            this.obj_id = params.get("obj_id");
            this.obj_type = params.get("obj_type");
            loadComment(params);
        } else if (url.contains("dormelix123://videoshare")) {
            share(params, true);
        } else if (url.contains("dormelix123://commentReply") || url.contains("dormelix123://reply_add")) {
            reply(url, params);
        } else if (url.contains("dormelix123://like_add")) {
            addLike(params);
        } else if (url.contains("dormelix123://commentDing")) {
            final String pid = params.get("reply_id");
            // Repeated upvotes of the same reply id stop here without a request.
            if (dingPids.contains(pid)) {
                return true;
            }
            // The id is recorded and stored before the request is sent, so it stays marked as
            // upvoted even if the request fails.
            dingPids.add(pid);
            CommonUtils.putString(dignPidKeyStr, GsonUtils.getGson().toJson(dingPids));
            // The pid is inserted without quotes, so reply id 57 produces DY.commentPraise(57).
            loadJavaScript("DY.commentPraise(" + pid + ")");
            // Adds the current obj_id to the parsed URL parameters; it is null if no replys URL
            // has arrived yet.
            params.put("obj_id", this.obj_id);

            // Both result paths are empty; the page was already updated above.
            HttpRequestBuilder.create("/app/reply/upReply")
                    .setParams(params)
                    .setType(1)
                    .toHttpResult()
                    .compose(RxSchedulers.transform())
                    .to(RxLife.to(this))
                    .subscribe(new HttpResultCallback<HttpResult>() {
                        @Override
                        protected void _onError(String message) {

                        }

                        @Override
                        protected void _onNext(HttpResult result) {

                        }
                    });
        }
        return true;
    }


    /**
     * Loads comments with the parameters taken from the replys URL, sends them to the page and
     * syncs the reply count and like button.
     */
    private void loadComment(Map<String, String> params) {
        HttpRequestBuilder.create("/app/reply/index")
                .setParams(params)
                .setType(1)
                .toJson()
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<JsonObject>(getBaseActivity()) {
                    @Override
                    protected void _onError(String _message) {
                        // A failed load hides the bottom action bar.
                        VideoNativeDetailFragment.this.findViewById(R.id.detail_bottom_layout).setVisibility(View.GONE);
                    }

                    @Override
                    protected boolean showDialog() {
                        return false;
                    }

                    @Override
                    protected void _onNext(JsonObject object) {
                        if (object != null) {
                            if (VideoNativeDetailFragment.this.acpbReply != null) {
                                // Nothing is applied when acpbReply is null, so the page and the
                                // buttons update together.
                                nextPage = object.get("nextPage") == null ? 0 : object.get("nextPage").getAsInt();
                                // 直接加载评论列表
                                loadJavaScript("DY.commentData(" + replaceImagePath(object.toString()) + ")");

                                VideoNativeDetailFragment.this.findViewById(R.id.detail_bottom_layout).setVisibility(View.VISIBLE);

                                acpbReply.setText(object.get("total").getAsString());

                                JsonElement likeElm = object.get("like");
                                if (likeElm != null && likeElm.isJsonObject()) {
                                    JsonObject likeObj = likeElm.getAsJsonObject();
                                    // Like status 1 leaves the button released and any other
                                    // status presses it; the like object is also kept as the
                                    // button's tag.
                                    if (1 == likeObj.get("status").getAsInt()) {
                                        acpbLike.unpressed();
                                    } else {
                                        acpbLike.pressed();
                                    }
                                    acpbLike.setText(likeObj.get("num").getAsString());
                                    acpbLike.setTag(likeObj);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Like request with the parameters from the page's like_add URL; it is dropped when the user
     * is not logged in.
     */
    private void addLike(Map<String, String> params) {
        if (!CommonUtils.checkLogin(aty)) return;

        HttpRequestBuilder.create("/app/common/like")
                .setType(1)
                .setParams(params)
                .toHttpResult()
                .compose(RxSchedulers.transform())
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<HttpResult>() {
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showLong(message);
                    }

                    @Override
                    protected void _onNext(HttpResult result) {
                        loadJavaScript("DY.objPraise()");
                    }
                });
    }


    /**
     * Opens the comment input fragment. The hint names the author for a commentReply and the
     * thread owner for anything else.
     */
    private void reply(String scheme, final Map<String, String> params) {
        if (!CommonUtils.checkLogin(aty)) return;

        String hint = "回复 @楼主";
        if (scheme.contains("dormelix123://commentReply")) {
            hint = "回复 " + params.get("username");
        }
        Bundle args = new Bundle();
        args.putString("content_hint", hint);
        FaceCommentFragment faceCommentFragment = FaceCommentFragment.newInstance(args);
        faceCommentFragment.setIComment(new CommentListener() {
            @Override
            public void sendComment(String s, Bundle args) {
                // The parameter map from the URL is changed in place: username is removed and the
                // typed text added as content before posting.
                params.remove("username");
                params.put("content", s);
                VideoNativeDetailFragment.this.addReply(params);
            }
        });
        // The input is added to the back stack, so Back removes it; commitAllowingStateLoss lets
        // the commit go through even after state has been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.comment_container_layout, faceCommentFragment, faceCommentFragment.getClass().getName()).addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * Posts the reply. On success the new comment goes to the page and the reply count increases,
     * even when the body is null.
     */
    private void addReply(Map<String, String> params) {
        HttpRequestBuilder.create("/app/reply/add")
                .setType(2)
                .setParams(params)
                .toJson()
                .subscribe(new HttpResultCallback<JsonObject>(getBaseActivity()) {

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showLong(message);
                    }

                    @Override
                    protected void _onNext(JsonObject object) {

                        if (object != null) {
                            loadJavaScript("DY.commentAdd(" + replaceImagePath(object.toString()) + ")");
                        }
                        if (acpbReply != null) {
                            acpbReply.textPlus();
                        }
                    }
                });
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }

    @Override
    public void onDestroyView() {
        // Order of teardown: the web view is destroyed, the ad countdown disposed so that
        // onComplete cannot request playback, then the player released.
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (adDisposable != null) {
            adDisposable.dispose();
        }
        if (null != mVideoPlayer) {
            mVideoPlayer.release();
        }
        super.onDestroyView();
    }


    /**
     * Opens the share panel with channels 12, 11 and 47 and with 48 and 44 hidden. A result on
     * channel 44 triggers collection, but only for a logged-in user.
     */
    private void share(Map<String, String> params, boolean showBottomPanel) {

        ShareInfoModel infoModel = getShareModel(params);

        ShareBuilder builder = ShareBuilder.create(getBaseActivity(), infoModel)
                .setChannels(12, 11, 47);
        builder.setHiddenChannels(48, 44);
        builder.setCallback(new ShareCallback() {
            @Override
            public void onShareResult(int channel) {
                if (channel == 44) {
                    if (CommonUtils.checkLogin(getActivity())) {
                        collection();
                    }
                }
            }
        });
        builder.build().showPopupWindow();
    }


    /**
     * Returns null unless shareUrl or url is non-empty. Each pair of keys is decided by a null
     * check, so {"url":"u","desc":"d"} gives url "u" and desc "d".
     */
    private ShareInfoModel getShareModel(Map<String, String> jsonObject) {
        if (jsonObject != null && (!TextUtils.isEmpty(jsonObject.get("shareUrl")) || !TextUtils.isEmpty(jsonObject.get("url")))) {
            ShareInfoModel infoModel = new ShareInfoModel();
            infoModel.url = jsonObject.get("shareUrl") == null ? jsonObject.get("url") : jsonObject.get("shareUrl");
            String desc = jsonObject.get("shareText") == null ? "desc" : "shareText";
            infoModel.desc = jsonObject.get(desc);
            infoModel.title = jsonObject.get("title");
            String share_img = jsonObject.get("imageUrl") == null ? "share_img" : "imageUrl";
            infoModel.share_img = jsonObject.get(share_img);
            infoModel.wx_share_img = jsonObject.get("wx_share_img");
            infoModel.type = "0";
            return infoModel;
        } else {
            return null;
        }
    }

    // 收藏
    private void collection() {
        // Returns early only when both obj_id and obj_type are empty.
        if (TextUtils.isEmpty(obj_id) && TextUtils.isEmpty(obj_type)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("obj_id", obj_id);
        params.put("obj_type", obj_type);
        HttpRequestBuilder.create("/app/user/favorite")
                .setType(1)
                .setParams(params)
                .toHttpResult()
                .compose(RxSchedulers.transform())
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<HttpResult>() {
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showLong(message);
                    }

                    @Override
                    protected void _onNext(HttpResult result) {
                        ToastUtils.showLong(result.message);
                    }
                });
    }

    public String getMediaUrl() {
        return this.media_url;
    }




    /**
     * Returns false when the player handles the back press itself, and true otherwise.
     */
    @Override
    public boolean onActivityBack() {
        if (mVideoPlayer != null && mVideoPlayer.onBackPressed()) {
            return false;
        }
        return true;
    }


    /**
     * 设置文字，并控制textview是否显示。
     */
    private void setTextViewText(TextView tv, String text) {
        if (tv == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the feeds object under "feeds", which onCreate reads first.
     */
    public static VideoNativeDetailFragment getInstance(HomeFeeds feeds) {
        VideoNativeDetailFragment fragment = new VideoNativeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("feeds", feeds);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores only the id; feeds is then built from the detail response in loadContent.
     */
    public static VideoNativeDetailFragment getInstance(String mediaId) {
        VideoNativeDetailFragment fragment = new VideoNativeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("media_id", mediaId);
        fragment.setArguments(bundle);
        return fragment;
    }

}
