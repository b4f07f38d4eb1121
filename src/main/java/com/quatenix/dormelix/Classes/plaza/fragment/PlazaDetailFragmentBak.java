/*
 * Shows one plaza thread by loading a local HTML template into a scrolling WebView, then fetching
 * the thread and its comments and handing them to the page through JavaScript calls on a DY
 * object. onActivityCreated loads the template; when the page finishes while isOnCreate is set,
 * loadThreadDetail fetches the content, rewrites image markers into HTML, sends it to the page and
 * then calls loadComments; scrolling to the bottom asks the refresh layout for more, which calls
 * loadMoreComments while nextPage is nonzero. Links tapped inside the page come back through
 * shouldOverrideUrlLoading and are matched by URL substring to reply, image viewer, like,
 * comment-like, follow and likes-list actions. Requests share the params map and the request
 * field, comment state lives in replyList and quotedReply, and comment drafts sit in the
 * activity's preferences under "comment" plus an optional reply id.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kennyc.view.MultiStateView;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.customview.progressdialog.CustomProgressDialog;
import com.quatenix.common.customview.sharesdk.ShareDialogFragment;
import com.quatenix.common.customview.sharesdk.ShareModel;
import com.quatenix.common.customview.sharesdk.SharePlatformType;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.common.util.SharePreferenceUtils;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumViewPagerFragment;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.MsgSubmit;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmConfig;
import com.quatenix.dormelix.Classes.Html5.X5WebClient;
import com.quatenix.dormelix.Classes.Login.user.UserUtil;
import com.quatenix.dormelix.Classes.comment.FaceCommentFragment;
import com.quatenix.dormelix.Classes.comment.IComment;
import com.quatenix.dormelix.Classes.plaza.webview.PlazaDetailWvClient;
import com.quatenix.dormelix.Classes.plaza.webview.ScrollWebView;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RVHttpTaskObserver;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.rvheader.BGANoHeaderRefreshViewHolder;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskXAuthPlugin;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Acts as the refresh layout delegate, the WebView client listener, the comment page dismiss
 * callback and the comment sender, so the child fragments and the WebView client all call back
 * into this one instance.
 */
public class PlazaDetailFragmentBak extends ProjectBaseFragment implements
        BGARefreshLayout.BGARefreshLayoutDelegate, X5WebClient.Html5WebViewClientListener,
        FaceCommentFragment.OnPageDimiss, IComment {

    public static final String TAG = PlazaDetailFragmentBak.class.getSimpleName();

    @BindView(R.id.detail_bottom_layout)
    public LinearLayout detail_bottom_layout;
    @BindView(R.id.praiseBtn)
    public AppCommPressButton praiseBtn;
    @BindView(R.id.replyBtn)
    public AppCommPressButton replyBtn;
    @BindView(R.id.bga_linearlayout)
    public LinearLayout bga_linearlayout;
    /**
     * Set to 51dp in pixels in onActivityCreated. The scroll listener hides the header only once
     * the scroll offset passes this value, and it matches the 51px top padding injected into the
     * page body.
     */
    public int contentPaddingPx;

    @BindView(R.id.mWebView)
    public ScrollWebView mWebView;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;

    /**
     * Collects every comment loaded by loadComments and loadMoreComments. A commentReply link
     * searches it by reply_id to find the comment being quoted.
     */
    private JsonArray replyList = new JsonArray();
    private Animation fadeInAnimation;
    /**
     * Null until the detail request succeeds. Sharing, following, sending comments and the admin
     * actions read tid, fid, title and user_id from it.
     */
    private JsonObject threadInfo;
    /**
     * The comment being replied to. A commentReply link sets it, and the reply button and a
     * successful send reset it to null. addReplyLocally reads it before that reset to build the
     * quote block.
     */
    private JsonObject quotedReply;

    /**
     * Holds only the latest RvModel. Each load replaces it, and onDestroyView cancels just this
     * one.
     */
    private RvModel request;
    private JsonObject postsData;

    View contentView;
    /**
     * Sent as the position in every EventPraise this page posts.
     */
    private int praiseIndex;
    private String shareUrl = "";
    private String shareText = "";
    private String shareImageUrl = "";
    /**
     * Set when the thread style is "video". onPause and onResume then reload the template, which
     * also refetches the thread.
     */
    private boolean isVideoThread = false;
    private MyDialogListener dialogListener;
    /**
     * Passed unquoted into DY.userRelation, so it must be a valid JavaScript literal such as 1.
     */
    private String relation = "1";
    /**
     * Reply ids the user has liked on this device. They are saved as a JSON array under
     * draftKeyPrefix and sent to the page after each comment page loads.
     */
    private List<String> likedReplyIds = new ArrayList<>();
    /**
     * Page number from the last comments response. 0 means there are no more pages: load-more is
     * refused and the end hint is shown.
     */
    int nextPage = 0;

    public String getThreadId() {
        return threadId;
    }

    /**
     * Comes from the "thread_id" argument and stays "" when there are no arguments.
     */
    private String threadId = "";
    private boolean scrollToComment = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString with a default keeps the current value when the key is missing.
        if (getArguments() != null) {
            threadId = getArguments().getString("thread_id", threadId);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.plaza_detail_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading-more is enabled here, and the scroll listener below starts it when the page
        // bottom is reached.
        mRefreshLayout.setIsShowLoadingMoreView(true);
        // The page stays invisible and in the loading state until loadComments finishes its
        // delayed reveal.
        multiStateView.setViewVisible(View.INVISIBLE);
        setPageStatus(MultiStateView.ViewState.LOADING);
        setupRefreshLayout();

        // Restores liked reply ids. The key is the same for every thread, so the ids from all
        // threads share one list.
        String praiseIds = SharePreferenceUtils.getString(draftKeyPrefix);
        if (!TextUtils.isEmpty(praiseIds)) {
            // The fastjson TypeReference is used only to build the generic ArrayList<String> type,
            // which Gson then uses to parse the stored array.
            Type listType = new TypeReference<ArrayList<String>>(){}.getType();
            List<String> list = ProjectConst.getGson().fromJson(praiseIds, listType);
            likedReplyIds.addAll(list);
        }

        contentPaddingPx = DensityUtil.dip2px(mApp, 51);

        // PlazaDetailWvClient receives this fragment as its listener, so page start, finish and
        // link events arrive in the overrides below.
        mWebView.setWebViewClient(new PlazaDetailWvClient(getActivity(), mWebView, this));
        mWebView.setOnCustomScroolChangeListener(new ScrollWebView.ScrollInterface() {
            @Override
            public void onScrollChanged(View webView, int x, int y, int oldx, int oldy) {

                if(mWebView!=null) {
                    float currentVerSize = mWebView.getContentHeight() * mWebView.getScale();
                    float wvHeight = mWebView.getHeight() + mWebView.getScrollY();
                    // 滚动到底部时加载更多
                    if (mWebView.getContentHeight() * mWebView.getScale() - (mWebView.getHeight() + mWebView.getScrollY()) <= 5f) {

                        // beginLoadingMore calls onBGARefreshLayoutBeginLoadingMore, which fetches
                        // only when nextPage is nonzero. With a 5px margin, a scaled content
                        // height of 2000 and a view height of 1200 at scrollY 796 leaves 4, which
                        // triggers the call.
                        mRefreshLayout.beginLoadingMore();

                        // endHintShown ensures the end-of-list paragraph is appended only once,
                        // even though scroll events near the bottom keep firing.
                        if (nextPage == 0 && !endHintShown) {
                            runJs("$('body').append(\"<p style='width:100%;margin:14px 0px 14px 0px;text-align:center;color:#999;font-size:12px'>就这么多了</p>\")");
                            endHintShown = true;
                        }
                    }
                    if (mWebView.getScaleY() == 0) {
                    }

                    // The header hides when the offset is at least contentPaddingPx and not
                    // shrinking, and shows as soon as the offset shrinks. At density 3 the
                    // threshold is 153: y=200 after 190 hides it, and y=180 after 200 shows it
                    // again. headerVisible stops the same animation from restarting on every
                    // event.
                    if (Math.abs(y) >= contentPaddingPx && Math.abs(y) >= Math.abs(oldy) && headerVisible) {
                        hideHeader();
                        headerVisible = false;
                    } else if (Math.abs(y) < Math.abs(oldy) && !headerVisible) {
                        showHeader();
                        headerVisible = true;
                    }
                }
            }
        });

        // Joins "/data" with the data directory path, the bundle id and the template name. With a
        // data directory of "/data" this gives "/data/data/<bundleId>/html/square_template.htm".
        htmlPath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + Const.bundleId + "/html/square_template.htm";
        // Loading the template is what starts the data chain: its onPageFinished call triggers
        // loadThreadDetail.
        loadLocalHtml();

        setCustomTitle("详情");
        setRight_btn_1_bg(R.drawable.sys_toolbar_share_bg);

        // Only thread admins get the text button, which opens the management list in
        // onRightTextClick.
        if (UserUtil.isThreadAdmin()) {
            displayRightBtnText(View.VISIBLE);
            setRight_btn_text_bg("管理");
        }
    }

    /**
     * Setting isOnCreate before loading makes the next onPageFinished call loadThreadDetail, so
     * every template reload refetches the whole thread. Any exception from loadUrl is dropped.
     */
    private void loadLocalHtml() {
        isOnCreate = true;
        try {
            mWebView.loadUrl("file://" + htmlPath);
        } catch (Exception e) {
            // 吃掉异常
        }
    }


    private void hideHeader() {
        // Moves the header up by its own height with an accelerating curve. showHeader moves it
        // back to 0 with a decelerating curve.
        getNormalHeader().animate().translationY(-getNormalHeader().getHeight()).setInterpolator(new AccelerateInterpolator(2));
    }

    private void showHeader() {
        getNormalHeader().animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
    }

    /**
     * imageUrls is rebuilt from the response, so it is cleared first to keep its indexes aligned
     * with the pos values written into the image links.
     */
    public void loadThreadDetail() {
        imageUrls.clear();
        // Adds tid to whatever the shared params map currently holds, rather than starting a new
        // map the way the other loaders do.
        params.put("tid", threadId);
        request = RvModel.create(this, "html/thread/show").params(params).useCache(false).showToast(false);
        // The block runs for this request's task id. Its state 4 branch reads the result, and its
        // state 8 branch shows the error page.
        RVHttpTaskObserver.getInstance().addBlockByFlag(request, request.taskId, 46, new RVHttpTaskObserver.RVHttpTaskBlock() {
            @Override
            public void block(RvModel request) {
                switch (request.state) {
                    case 4:
                        // The view may be gone by the time the response arrives. In that case the
                        // callback returns without touching any state.
                        if (mRefreshLayout == null || mWebView == null) return;
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();

                        JsonObject data = request.result.data;
                        // A response with no data shows the empty page and hides both the share
                        // and the manage buttons.
                        if (data == null) {
                            setPageStatus(MultiStateView.ViewState.EMPTY);
                            displayRightBtnText(View.GONE);
                            displayRightBtn1(View.GONE);
                            break;
                        }
                        // Any missing key below throws, and the catch shows the error page. For
                        // example, a threadInfo without "style" or a response without "shareInfo"
                        // ends there.
                        try {
                            JsonObject postsObj = data.getAsJsonObject("posts");
                            threadInfo = data.getAsJsonObject("threadInfo");

                            // Video threads unlock sensor rotation and get an empty user agent
                            // string on the WebView.
                            if ("video".equals(threadInfo.get("style").getAsString())) {
                                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                                isVideoThread = true;
                                mWebView.getSettings().setUserAgentString("");
                            }

                            String contentHtml = "";
                            if (threadInfo.get("content") != null) {
                                contentHtml = threadInfo.get("content").getAsString();
                            }

                            // Each image in imgs has an img_mark that is replaced in the content
                            // by a sized, tappable image. contentWidth is Const.connectTimeout
                            // converted to dp, times 0.954.
                            JsonArray imgs = data.getAsJsonArray("imgs");
                            if (imgs != null) {
                                int arraySize = imgs.size();
                                int maxWidth = Const.connectTimeout;
                                int contentWidth = (int) (DensityUtil.px2dip(mApp, maxWidth) * 0.954);
                                for (int i = 0; i < arraySize; i++) {
                                    JsonObject imgObj = imgs.get(i).getAsJsonObject();
                                    int imgHeight = imgObj.get("height").getAsInt();
                                    int imgWidth = imgObj.get("width").getAsInt();
                                    // Wide images are scaled down with integer math. With
                                    // contentWidth 343, a 1000x750 image becomes 343 wide and
                                    // 750*343/1000 = 257 high. Images narrower than contentWidth
                                    // keep their size.
                                    if (imgWidth >= contentWidth) {
                                        imgHeight = imgHeight * contentWidth / imgWidth;
                                        imgWidth = contentWidth;
                                    }
                                    // A zero height would collapse the placeholder, so 300 is used
                                    // instead.
                                    if (imgHeight == 0) imgHeight = 300;
                                    String url = imgObj.get("url").getAsString();
                                    // The first image becomes the share image, and
                                    // shareInfo.share_img is used only when there are no images.
                                    if (i == 0) {
                                        shareImageUrl = url;
                                    }
                                    imageUrls.add(url);
                                    // The link carries the image index i as pos, which
                                    // shouldOverrideUrlLoading uses to open the album at the same
                                    // index in imageUrls. The URL goes into a diaoyuimg attribute,
                                    // not into src.
                                    String img = "<p>" + "<div class='img_bg'>" +
                                            "<a href='dormelix123://img_click?pos=" + i + "'>" +
                                            "<img diaoyuimg='" + url + "' width='" + imgWidth + "' height='" + imgHeight + "'/>" +
                                            "</a>" + "</div></p>";
                                    contentHtml = contentHtml.replace(imgObj.get("img_mark").getAsString(), img);
                                }
                                threadInfo.addProperty("content", contentHtml);
                            }
                            // The full response, with the rewritten content, passes through
                            // escapeJson before reaching DY.contentData. The 51px body padding
                            // matches contentPaddingPx.
                            runJs("DY.contentData(" + escapeJson(data.toString()) + ")");
                            runJs("document.body.style.paddingTop='51px'");
                            // The fade is built here but started only at the end of loadComments'
                            // reveal sequence, so comments load only after this point.
                            fadeInAnimation = new AlphaAnimation(0f, 1f);
                            fadeInAnimation.setFillAfter(true);
                            fadeInAnimation.setDuration(800);
                            shareUrl = data.getAsJsonObject("shareInfo").get("share_url").getAsString();
                            shareText = data.getAsJsonObject("shareInfo").get("shareText").getAsString();
                            if (TextUtils.isEmpty(shareImageUrl)) {
                                shareImageUrl = data.getAsJsonObject("shareInfo").get("share_img").getAsString();
                            }

                            // Clearing isOnCreate stops later onPageFinished events from
                            // refetching until loadLocalHtml sets it again. Comments are requested
                            // only after the content has been handed to the page.
                            isOnCreate = false;
                            loadComments();

                        } catch (Exception e) {
                            setPageStatus(MultiStateView.ViewState.ERROR);
                            displayRightBtnText(View.GONE);
                            displayRightBtn1(View.GONE);
                        }
                        break;
                    // A failed detail request ends both refresh indicators, shows the error page
                    // and hides the header buttons.
                    case 8:
                        if (mRefreshLayout == null) return;
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        setPageStatus(MultiStateView.ViewState.ERROR);
                        displayRightBtnText(View.GONE);
                        displayRightBtn1(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
        try {
            request.execute();
        } catch (Exception e) {
            DLog.printException(TAG, e);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * Returning false tells the layout there is nothing more to load when nextPage is 0. Otherwise
     * the next page is fetched and true is returned.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (nextPage == 0) return false;
        loadMoreComments();
        return true;
    }

    /**
     * Shared by several requests. loadComments, loadMoreComments, updatePraise and sendComment
     * each replace it with a new map, while loadThreadDetail adds to the current one.
     */
    Map<String, String> params = new HashMap<>();

    /**
     * Fetches the first comment page through showForExtra. Besides posts, that response also
     * carries actionStatus and nums, which drive the like button, the counters and the follow
     * state.
     */
    public void loadComments() {
        params = new HashMap<>();
        params.put("tid", threadId);

        request = RvModel.create(this, "app/thread/showForExtra")
                .params(params);

        RVHttpTaskObserver.getInstance().addBlockByFlag(request, request.taskId, 46, new RVHttpTaskObserver.RVHttpTaskBlock() {
            @Override
            public void block(RvModel request) {
                switch (request.state) {
                    case 4:
                        if (mRefreshLayout == null || mWebView == null) return;
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        try {
                            JsonObject data = request.result.data;
                            postsData = data.getAsJsonObject("posts");
                            // New comments are appended to replyList, and nextPage advances to the
                            // value in the response.
                            replyList.addAll(postsData.getAsJsonArray("list"));
                            nextPage = postsData.get("nextPage").getAsInt();

                            runJs("DY.commentData(" + escapeJson(data.toString()) + ")");
                            // Liked marks are sent 500ms later on baseHandler, after the comment
                            // and praise data calls issued in this pass. likedReplyIds.toString()
                            // gives text like [12, 34], which works as a JavaScript array because
                            // commentDing stores only digit-only ids.
                            baseHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    runJs("DY.commentPraiseAfter(" + likedReplyIds.toString() + ")");
                                }
                            },500);
                            runJs("DY.praiseData(" + escapeJson(data.toString()) + ")");
                            String like = data.getAsJsonObject("actionStatus").get("like").getAsString();

                            relation = data.getAsJsonObject("actionStatus").get("relation").getAsString();

                            // A like value of "1" leaves the button unpressed, and any other value
                            // presses it.
                            if ("1".equals(like)) {
                                praiseBtn.unpressed();
                            } else {
                                praiseBtn.pressed();
                            }

                            JsonObject nums = data.getAsJsonObject("nums");
                            String likes = nums.get("recommend_add").getAsString();
                            // A count of "0" shows as empty text instead of a zero.
                            praiseBtn.setText(likes.equals("0") ? "" : likes);
                            String reply = nums.get("replies").getAsString();
                            replyBtn.setText(reply.equals("0") ? "" : reply);

                            setPageStatus(MultiStateView.ViewState.CONTENT);

                            // The page switches to the content state but keeps the content hidden
                            // and the loading view visible until the delayed reveal below.
                            contentView = multiStateView.getView(MultiStateView.ViewState.CONTENT);
                            contentView.setVisibility(View.INVISIBLE);

                            final View loadingView = multiStateView.getView(MultiStateView.ViewState.LOADING);
                            loadingView.setVisibility(View.VISIBLE);

                            if (mWebView != null) {
                                // After 400ms the page can jump to the comment anchor. After
                                // another 300ms the loading view is removed and the content fades
                                // in over 800ms, so the comments appear roughly 700ms after the
                                // response.
                                mWebView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (scrollToComment) {
                                            runJs("location.hash='comment'");
                                        }
                                        if (mWebView != null) {
                                            mWebView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // By then the view may have been destroyed, so
                                                    // multiStateView is checked again before touching
                                                    // it.
                                                    if (multiStateView != null) {
                                                        loadingView.setVisibility(View.GONE);
                                                        setPageStatus(MultiStateView.ViewState.CONTENT);

                                                        contentView.setVisibility(View.INVISIBLE);
                                                        contentView.startAnimation(fadeInAnimation);
                                                    }
                                                }
                                            }, 300);
                                        }
                                    }
                                }, 400);
                            }

                            // Sends the follow relation read from actionStatus to the page.
                            runJs("DY.userRelation(" + relation + ")");

                        } catch (Exception e) {
                            DLog.printException(TAG, e);
                            setPageStatus(MultiStateView.ViewState.ERROR);
                        }
                        break;
                    case 8:
                        if (mRefreshLayout == null) return;
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        setPageStatus(MultiStateView.ViewState.ERROR);
                        break;
                    default:
                        break;
                }
            }
        });
        request.execute();
    }

    /**
     * The next page is requested with thread_id and page, unlike the first page, which uses tid.
     */
    public void loadMoreComments() {
        params = new HashMap<>();
        params.put("thread_id", threadId);
        params.put("page", nextPage + "");
        request = RvModel.create(this, "app/thread/posts").params(params);
        RVHttpTaskObserver.getInstance().addBlockByFlag(request, request.taskId, 46, new RVHttpTaskObserver.RVHttpTaskBlock() {
            @Override
            public void block(RvModel request) {
                switch (request.state) {
                    case 4:
                        if (mRefreshLayout == null) return;
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();

                        JsonObject data = request.result.data;
                        // When data is null only the loaders are ended. nextPage is left
                        // unchanged, so the next scroll to the bottom asks for the same page
                        // again.
                        if (data == null) break;
                        postsData = data.getAsJsonObject("posts");
                        replyList.addAll(postsData.getAsJsonArray("list"));
                        nextPage = postsData.get("nextPage").getAsInt();
                        // Each page goes through the same three DY calls as the first one,
                        // including the delayed replay of liked marks.
                        runJs("DY.commentData(" + escapeJson(data.toString()) + ")");
                        baseHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runJs("DY.commentPraiseAfter(" + likedReplyIds.toString() + ")");
                            }
                        },500);
                        runJs("DY.praiseData(" + escapeJson(data.toString()) + ")");
                        break;
                    // A failed page load switches the whole screen to the error state, not just
                    // the comment list.
                    case 8:
                        if (mRefreshLayout == null) return;
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        setPageStatus(MultiStateView.ViewState.ERROR);
                        break;
                    default:
                        break;
                }
            }
        });
        request.execute();
    }

    public void setupRefreshLayout() {
        // 为BGARefreshLayout 设置代理
        mRefreshLayout.setDelegate(this);
    }

    /**
     * mRefreshLayout is used right after super.onCreateView returns, so the layout is already
     * inflated and bound at that point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setRefreshViewHolder(new BGANoHeaderRefreshViewHolder(mApp, true));
        return rootView;
    }

    /**
     * The WebView is destroyed and set to null. All callbacks check mWebView or mRefreshLayout for
     * null, and runJs does nothing after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.removeAllViews();
            if (multiStateView != null) multiStateView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        // Only the request in the request field is cancelled. Comment-like, follow and like
        // requests are not tracked.
        if (request != null) request.cancel();

        // clear() empties the whole activity preferences file, which removes every saved comment
        // draft.
        clearCommentDrafts();
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        loadThreadDetail();
    }

    @Override
    public void onHtml5WebViewIsRefreshing(boolean isRefreshing) {

    }

    @Override
    public void onHtml5WebViewEnableRefresh(boolean enable) {

    }

    @Override
    public void onHtml5WebViewEnableGoBack(boolean enable) {

    }

    @Override
    public boolean onHtml5WebViewUrlChanged(String url) {
        return false;
    }

    @Override
    public void onHtml5WebViewEnableGoForward(boolean enable) {

    }

    @Override
    public void onPageStarted() {

    }

    @Override
    public void onPageFinished(WebView view, String url, boolean isReceivedError) {
        // Only a template load started by loadLocalHtml fetches the thread. Other page loads do
        // nothing here.
        if (isOnCreate) {
            loadThreadDetail();
        }
    }

    @Override
    public void onReceivedError() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // For video threads, leaving the page reloads the template, which sets isOnCreate and
        // refetches the thread when the page finishes.
        if (isVideoThread) {
            loadLocalHtml();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because isOnCreate is still set while the initial load runs.
        if (!isOnCreate && isVideoThread) {
            loadLocalHtml();
        }
    }

    /**
     * Tracks whether the header is currently shown, so each hide or show animation starts once per
     * direction change.
     */
    private boolean headerVisible = true;
    /**
     * Preference key under which likedReplyIds is stored as a JSON array.
     */
    private String draftKeyPrefix = "posts_";
    private boolean endHintShown = false;
    private String htmlPath = "";

    /**
     * Always returns true, so the WebView never navigates on its own. FishWebViewClientUtil gets
     * the first chance at the URL, and the checks below are substring tests in a fixed order: a
     * URL containing "article" or "photo" is dropped before any later branch, even one that also
     * contains "commentReply".
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = true;
        boolean isIntercept = FishWebViewClientUtil.getInstance(getActivity()).shouldOverrideUrlLoading(view, url);

        if (isIntercept) return handled;

        Map<String, String> mp = CommTool.parseQueryParams(url);
        if (url.contains("article") || url.contains("photo")) {

        } else if (url.contains("commentReply")) {
            if (CommTool.requireLogin(getActivity())) {
                // The reply id is looked up in replyList with a linear search. If it is not found
                // there is no "@username" hint, but reply_id is still passed to the input page and
                // sendComment uses it.
                String targetId = mp.get("reply_id");
                quotedReply = null;
                for (int i = 0, len = replyList.size(); i < len; i++) {
                    JsonObject jo = replyList.get(i).getAsJsonObject();
                    if (targetId.equals(jo.get("reply_id").getAsString())) {
                        quotedReply = jo;
                        break;
                    }
                }
                Bundle args = new Bundle();
                args.putString("reply_id", targetId);
                if (quotedReply != null) {
                    args.putString("content_hint", "回复 @" + quotedReply.get("username").getAsString());
                }
                showCommentInput(args);
            }
        } else if (url.contains("img_click")) {
            // pos is the index written into the image link by loadThreadDetail, and
            // Integer.valueOf turns it back into a position in imageUrls.
            String pos = mp.get("pos");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out,
                    R.anim.pop_left_in, R.anim.pop_right_out);
            transaction.add(R.id.common_fragment_content,
                    FishFarmAlbumViewPagerFragment.newInstance(imageUrls, Integer.valueOf(pos))
            ).addToBackStack(null).commitAllowingStateLoss();
        } else if (url.contains("praisePrefix")) {
            DLog.log("praiseClick", view.toString());
            if (CommTool.requireLogin(getActivity())) {
                // Only acts when praiseBtn is not pressed. After startPress, updatePraise receives
                // the negation of the button's new pressed state, and an EventPraise carries the
                // thread id to other subscribers.
                if (!praiseBtn.isPressed()) {
                    praiseBtn.startPress();
                    BasePlazaFragment.EventPraise ep = new BasePlazaFragment.EventPraise();
                    ep.position = praiseIndex;
                    ep.tid = getThreadId();
                    EventBus.getDefault().post(ep);
                    updatePraise(!praiseBtn.isPressed());
                }
            }
        } else if (url.contains("addComment")) {
            if (CommTool.requireLogin(getActivity())) {
                Bundle args = new Bundle();
                args.putString("content_hint", "回复 @楼主");
                showCommentInput(args);
            }
        } else if (url.contains("commentDing")) {
            String replyId = mp.get("reply_id");
            // A reply can be liked once per device, and only if its id is all digits. The id is
            // saved and shown as liked before the upPost request, and the result of that request
            // is not checked.
            if (!TextUtils.isEmpty(replyId) && TextUtils.isDigitsOnly(replyId)
                    && !likedReplyIds.contains(replyId)) {
                likedReplyIds.add(replyId);
                SharePreferenceUtils
                        .putString2(draftKeyPrefix, ProjectConst.getGson().toJson(likedReplyIds));
                runJs("DY.commentPraise(" + replyId + ")");
                Map<String,String> mp1 = new HashMap<>();
                mp1.put("reply_id", replyId);
                mp1.put("tid", threadId);
                RvModel.create(this, "thread/upPost").params(mp1).execute();
            }
        } else if (url.contains("dormelix123://relation")) {
            if (CommTool.requireLogin(getActivity())) {
                final HashMap<String, String> params = new HashMap<>();
                params.put("follow_uid", threadInfo.get("user_id").getAsString());
                String status = mp.get("status");
                String path = "";
                // Status "1" follows right away. Any other status first shows a two-item list, and
                // only position 0 sends the unfollow through requestFollow.
                if ("1".equals(status)) {
                    path = "relation/follow";
                } else {
                    path = "relation/unfollow";
                }

                if (!"1".equals(status)) {
                    List<String> strings = new ArrayList<>();
                    strings.add("取消关注");
                    strings.add("取消");
                    final String finalPath = path;
                    AppDialogBuilder.with(getActivity()).listDialog()
                            .listString(
                                    strings
                            )
                            .listener(
                                    new DialogListener() {
                                        @Override
                                        public void onItemClick(DialogItem dialogItem, int position) {
                                            if (position == 0) {
                                                requestFollow(finalPath, params);
                                            }
                                        }
                                    }
                            ).show();
                } else {
                    requestFollow(path, params);
                }
            }
        } else if (url.equals("dormelix123://praiseList")) {
            PlazaLikesFragment fragment=PlazaLikesFragment.newInstance(threadId);
            BaseOpen(fragment.getClass().getName(),fragment);
        }
        return handled;
    }


    /**
     * Shows a progress dialog that cannot be cancelled while the request runs. On a positive code,
     * the relation value from the response updates the page and the server message closes the
     * dialog. Other codes and errors close it with a failure text.
     */
    private void requestFollow(String path, HashMap<String, String> params) {
        final CustomProgressDialog progressDialog = CustomProgressDialog.with(getActivity());
        progressDialog.setMessage("正在处理 ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        RvModel.create(this, path)
                .params(params)
                .toObservable()
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((HttpResult) o);
                    }

                    public void handleResult(HttpResult httpResult) {
                        if (httpResult.code > 0) {
                            int relation = httpResult.data.get("relation").getAsInt();
                            runJs("DY.userRelation(" + relation + ")");
                            progressDialog.dismissWithSuccess(httpResult.message);
                        } else {
                            progressDialog.dismissWithFailure("关注失败");
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        progressDialog.dismissWithFailure("操作失败!");
                    }
                });
    }

    /**
     * Replies to the thread author. Clearing quotedReply means sendComment adds no reply_id, since
     * this bundle has none.
     */
    @OnClick(R.id.reply_id)
    public void replayClick(View view) {
        if (CommTool.isFastClick())
            return;
        if (CommTool.requireLogin(getActivity())) {
            quotedReply = null;
            Bundle b = new Bundle();
            b.putString("content_hint", "回复 @楼主");
            showCommentInput(b);
        }
    }

    /**
     * Same flow as the page's like link, but without the pressed check, so tapping the button
     * again sends the like request again and removes the user from the page list.
     */
    @OnClick(R.id.praise_id)
    public void praiseClick(View view) {
        if (CommTool.isFastClick())
            return;
        if (CommTool.requireLogin(getActivity())) {
            AppCommPressButton praiseBtn = (AppCommPressButton) view;
            praiseBtn.startPress();

            BasePlazaFragment.EventPraise ep = new BasePlazaFragment.EventPraise();
            ep.position = praiseIndex;
            ep.tid = getThreadId();
            EventBus.getDefault().post(ep);
            updatePraise(!praiseBtn.isPressed());
        }
    }


    /**
     * Each call runs through a javascript: URL and does nothing once the WebView has been
     * destroyed.
     */
    protected void runJs(String func) {
        if (mWebView != null)
            mWebView.loadUrl("javascript:" + func);
    }

    /**
     * The like request is sent in both directions and its result is ignored. The page is updated
     * right away: true adds the current user's id, avatar and name, and false removes the entry by
     * user id.
     */
    private void updatePraise(Boolean praise) {
        params = new HashMap<>();
        params.put("thread_id", threadId);
        RvModel.create(this, "app/thread/like")
                .params(params).execute();

        if (praise) {
            JsonObject jo = new JsonObject();
            jo.addProperty("userid", ProjectApplication.getUser_2().getUser_id());
            jo.addProperty("avatar", ProjectApplication.getUser_2().getAvatar());
            jo.addProperty("username", ProjectApplication.getUser_2().username);
            runJs("DY.praiseAdd(" + jo.toString() + ")");
        } else {
            runJs("DY.praiseCancel(" + ProjectApplication.getUser_2().getUser_id() + ")");
        }
    }

    /**
     * The draft key is "comment" plus the reply id when there is one, so replying to reply 57 uses
     * "comment57" and replying to the author uses "comment". saveCommentDraft uses the same
     * scheme, so a reopened input starts with the saved text.
     */
    private void showCommentInput(Bundle args) {
        String commentDraftKey = "comment";
        String replyId = args.getString("reply_id");
        if (!TextUtils.isEmpty(replyId)) {
            commentDraftKey += replyId;
        }
        args.putString("content", getBaseActivity().getPreferences(Activity.MODE_PRIVATE)
                .getString(commentDraftKey, ""));
        FaceCommentFragment f = FaceCommentFragment.newInstance(args);
        // The input page sends and saves drafts through this fragment as IComment, and reports
        // dismissal through OnPageDimiss.
        f.setCommentListener((IComment) PlazaDetailFragmentBak.this);
        f.setOnPageDismiss((FaceCommentFragment.OnPageDimiss) PlazaDetailFragmentBak.this);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.common_fragment_content, f, f.getClass().getName())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void sendComment(String content, Bundle bundle) {
        // Every draft is cleared before sending, so a failed send also loses the typed text.
        clearCommentDrafts();
        params = new HashMap<>();
        params.put("thread_id", threadInfo.get("tid").getAsString());
        params.put("content", content);
        // The quoted comment's id takes priority, and the bundle's reply_id is used only when no
        // quoted comment was found.
        if (quotedReply != null) {
            params.put("reply_id", quotedReply.get("reply_id").getAsString());
        } else if (bundle.getString("reply_id") != null) {
            params.put("reply_id", bundle.getString("reply_id"));
        }
        // The request is executed before its completion block is registered on the observer.
        RvModel request = RvModel.create(this, "thread/addPostV20")
                .params(params).method(RequestMethod.POST)
                .execute();
        RVHttpTaskObserver.getInstance().addBlockByFlag(request, request.taskId, 46, new RVHttpTaskObserver.RVHttpTaskBlock() {
            @Override
            public void block(RvModel req) {
                switch (req.state) {
                    case 4:
                        // On success, the returned content is appended to the page locally and the
                        // quote is reset. Failures only show the server message.
                        if (req.result.code > 0) {
                            ToastUtil.show(mApp, req.result.message);
                            if (req.result.data != null) {
                                JsonElement contentData = req.result.data.get("content");
                                if (contentData!=null) {
                                    addReplyLocally(contentData.getAsString());
                                }
                            }
                            quotedReply = null;
                        } else {
                            ToastUtil.show(mApp, req.result.message);
                        }
                        break;
                    case 8:
                        ToastUtil.show(mApp, req.result.message);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds a local comment with the same fields as the server's, using the current user and a
     * time like "03-14 09:05", and wraps it as {"posts":{...}} for DY.commentAdd before jumping to
     * the comment anchor. It runs before sendComment resets quotedReply, so a quote block is
     * included when one was set.
     */
    private void addReplyLocally(String content) {
        ReplayCom com = new ReplayCom();
        if (quotedReply != null) {
            com.setReply_id(quotedReply.get("reply_id").getAsString());
        }
        com.setCreate_time_short(CommonUtils.format(new Date(), "MM-dd HH:mm"));
        com.setContent(escapeJson(content));
        com.setAnalyze_content(com.getContent());
        com.setUser_id(ProjectApplication.getUser_2().getUser_id());
        com.setUser_space_link("dormelix123://user?id=" + ProjectApplication.getUser_2().getUser_id());
        com.setAvatar(ProjectApplication.getUser_2().getAvatar());
        com.setUser_level(ProjectApplication.getUser_2().getLevel().currLevel);
        com.setUsername(ProjectApplication.getUser_2().username);
        com.setIsnew("1");
        com.setTotal_up("赞");
        if (quotedReply != null) {
            ReplayCom.QuoteInfoEntity quoteInfo = new ReplayCom.QuoteInfoEntity();
            quoteInfo.setUser_space_link(quotedReply.get("user_space_link").getAsString());
            quoteInfo.setUsername(quotedReply.get("username").getAsString());
            quoteInfo.setContent(quotedReply.get("content").getAsString());
            try {
                // A user_id that does not parse as an integer only leaves uid unset. The quote is
                // still added.
                quoteInfo.setUid(Integer.valueOf(quotedReply.get("user_id").getAsString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            quoteInfo.setAnalyze_content(quoteInfo.getContent());
            quoteInfo.setCreate_time_short(quotedReply.get("create_time_short").getAsString());
            List<ReplayCom.QuoteInfoEntity> quoteInfoList = new ArrayList<>();
            quoteInfoList.add(quoteInfo);
            com.setQuoteInfo(quoteInfoList);
        }
        ReplayPost posts = new ReplayPost();
        ArrayList<ReplayCom> list = new ArrayList();
        list.add(com);
        posts.setList(list);
        String result = "{\"posts\":" + ProjectConst.getGson().toJson(posts) + "}";
        runJs("DY.commentAdd(" + result + ")");
        runJs("location.hash='comment'");
    }

    @Override
    public void onRight1Click(View view) {
        if (CommTool.isFastClick()) return;
        // Nothing happens until the thread has loaded, because the share title comes from
        // threadInfo.
        if (threadInfo == null) return;
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(threadInfo.get("title").getAsString());
        shareModel.setUrl(shareUrl);
        shareModel.setBigImageUrl(shareImageUrl);
        shareModel.setImageUrl(shareImageUrl);
        shareModel.setText(shareText);
        shareModel.setPid(threadId);
        ShareDialogFragment.Builder
                .newInstance(getSupportFragmentManager()).setShareModel(shareModel)
                .setPlatforms(new SharePlatformType[]{SharePlatformType.QQ, SharePlatformType.WECHAT,
                        SharePlatformType.WEIBO, SharePlatformType.WECHAT_MOMENTS, SharePlatformType.QZONE,
                        SharePlatformType.COLLECTION, SharePlatformType.REPORT})
                .setCustomShareTypeClickListener(new ShareDialogFragment.CustomShareTypeClickListener() {
                    @Override
                    public void onCustomShareTypeClick(SharePlatformType sharePlatformType) {
                        // Collection needs a logged-in user. Report asks for confirmation and then
                        // submits the thread id.
                        if (sharePlatformType == SharePlatformType.COLLECTION) {
                            if (CommTool.requireLogin(getActivity()))
                                collectThread();
                        } else if (sharePlatformType == SharePlatformType.REPORT) {
                            AppDialogBuilder.with(getBaseActivity()).textDialog()
                                    .title("提示").message("确认举报该信息？")
                                    .listener(new DialogListener() {
                                        @Override
                                        public void onOkClick() {
                                            Map<String, String> params = new HashMap<String, String>();
                                            params.put("tid",threadId);
                                            MsgSubmit
                                                    .create(indicator)
                                                    .getWithListener(
                                                            "thread/report",
                                                            "thread/report",
                                                            params,
                                                            null
                                                    );
                                        }
                                    })
                                    .show();
                        }
                    }
                })
                .show();

    }

    @Override
    public void onRightTextClick(View view) {
        // The listener is kept in a field because the forum-transfer dialog reuses it, so a chosen
        // forum comes back to the same onItemClick.
        dialogListener = new MyDialogListener();
        AppDialogBuilder.with(getBaseActivity()).listDialog()
                .listString(Arrays.asList(this.getResources().getStringArray(R.array.plaza_detail_manager)))
                .listener(
                        dialogListener
                ).show();
    }

    @Override
    public void saveCommentDraft(String replyId, String content) {
        String commentDraftKey = "comment";
        if (!TextUtils.isEmpty(replyId)) {
            commentDraftKey += replyId;
        }
        // commit() writes synchronously, so a draft is on disk before the input page closes.
        getBaseActivity().getPreferences(Activity.MODE_PRIVATE).edit()
                .putString(commentDraftKey, content).commit();
    }

    private void clearCommentDrafts() {
        getBaseActivity().getPreferences(Activity.MODE_PRIVATE).edit()
                .clear().apply();
    }


    /**
     * Picks the action by the item's name. Forum items from the transfer dialog carry the forum
     * name and forum_id, so they reach the default branch, unless a forum name equals one of the
     * case labels.
     */
    private class MyDialogListener extends DialogListener {

        @Override
        public void onItemClick(DialogItem dialogItem, int Position) {
            if (CommTool.isFastClick()) {
                return;
            }
            switch (dialogItem.name) {
                case "删帖":
                    AppDialogBuilder
                            .with(getBaseActivity())
                            .textDialog()
                            .title("提示")
                            .message("确定删除此帖吗？").listener(
                            new DialogListener() {
                                @Override
                                public void onOkClick() {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("thread_id", threadInfo.get("tid").getAsString());

                                    MsgSubmit
                                            .create(indicator)
                                            .getWithListener(
                                                    "thread/deleteThreadByTid",
                                                    "thread/deleteThreadByTid",
                                                    params,
                                                    null
                                            );
                                }
                            }
                    ).show();
                    break;
                case "删帖并拉入黑名单":
                    AppDialogBuilder
                            .with(getBaseActivity())
                            .textDialog()
                            .title("提示")
                            .message("确定删除此帖并拉入黑名单吗？").listener(
                            new DialogListener() {
                                @Override
                                public void onOkClick() {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("thread_id", threadInfo.get("tid").getAsString());
                                    params.put("is_ban", "1");

                                    MsgSubmit
                                            .create(indicator)
                                            .getWithListener(
                                                    "thread/deleteThreadByTid",
                                                    "thread/deleteThreadByTid",
                                                    params,
                                                    null
                                            );
                                }
                            }
                    ).show();
                    break;
                case "转帖":
                    List<DialogItem> newDialogItem = new ArrayList<>();
                    // Reads the cached config JSON. If it does not parse, a toast is shown and no
                    // dialog opens.
                    JSONObject configData = (JSONObject) JSON.parse(FishFarmConfig.getInstance().queryConfig);
                    if (configData==null) {
                        ToastUtil.show(mApp,"配置信息错误，请检查网络！");
                    } else {
                        JSONArray transfer_forums = configData.getJSONObject("thread").getJSONArray("transfer_forums");
                        int size = transfer_forums.size();

                        // The thread's current forum is left out by comparing each forum_id with
                        // threadInfo.fid.
                        for (int i = 0; i < size; i++) {
                            JSONObject forum = transfer_forums.getJSONObject(i);

                            DialogItem item = new DialogItem();
                            String oldId = threadInfo.get("fid").getAsString();
                            item.id = forum.getString("forum_id");
                            if (oldId == null || !oldId.equals(item.id)) {
                                item.name = forum.getString("name");
                                newDialogItem.add(item);
                            }
                        }
                        AppDialogBuilder
                                .with(getBaseActivity())
                                .listDialog()
                                .listDialogItem(
                                        newDialogItem
                                )
                                .listener(
                                        dialogListener
                                ).show();
                    }

                    break;
                default:
                    // Moves the thread from its current fid to the chosen item's id.
                    Map<String, String> params = new HashMap<>();
                    params.put("forum_id", threadInfo.get("fid").getAsString());
                    params.put("thread_id", threadInfo.get("tid").getAsString());
                    params.put("move_to_fid", dialogItem.id);

                    MsgSubmit
                            .create(indicator)
                            .getWithListener(
                                    "thread/transferThreadForum",
                                    "thread/transferThreadForum",
                                    params,
                                    null
                            );

            }
        }
    }

    /**
     * Uses the HA task API instead of RvModel. The XAuth plugin runs before sending, indicator
     * observes the task, and the result message is shown as a toast.
     */
    public void collectThread() {

        HAHttpTask task = HttpRequest.dispatchPending().createTask(this, "thread/favorite", "thread/favorite", 0);
        task.requestData.params.put("thread_id", threadId);
        task.requestData.params.put("title", threadInfo.get("title").getAsString());
        task.addPrePlugin(HttpTaskXAuthPlugin.getInstance());
        this.indicator.observeTask(task.taskId);
        HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId, 31, new HAHttpTaskObserver.HAHttpTaskBlock() {
            @Override
            public void onTaskReady(HAHttpTask reqTask) {

                switch (reqTask.state) {
                    case 4:
                        if (reqTask.responseData.extra != null && reqTask.responseData.extra instanceof HttpTaskResult) {
                            HttpTaskResult res = (HttpTaskResult) reqTask.responseData.extra;
                            ToastUtil.show(ProjectApplication.mContext, res.message);
                        }
                        break;
                    case 8:
                        ToastUtil.show(ProjectApplication.mContext, "收藏失败");
                        break;
                    default:
                        break;

                }
            }
        });

        HttpRequest.dispatchPending().submit(task);
    }

    /**
     * Returns CommTool.resolveHtmlPaths of its input. Every JSON payload and local comment content
     * sent to the page passes through it.
     */
    private String escapeJson(String html) {
        return CommTool.resolveHtmlPaths(html);
    }

    /**
     * Image URLs in the same order as the pos values written into the image links, and handed to
     * the album viewer.
     */
    List<String> imageUrls = new ArrayList<>();

    /**
     * Carries a relation value to this fragment through EventBus.
     */
    public static class PlazePlusEvent extends HAModel {
        public String relation;
    }

    @Subscribe
    public void onEventclickPlusEvent(PlazePlusEvent event) {
        runJs("DY.userRelation(" + event.relation + ")");
    }
}
