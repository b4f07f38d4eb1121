/*
 * Shows one page of a plaza thread inside a vertical pager by loading a local HTML template into a
 * WebView and then pushing thread content, praise data and comments into it through JavaScript
 * calls. After threadDataInited loads the template, the template's finish (or a delayed post on
 * API 19) triggers loadThread. On page 0 that fetches the thread and then renders the first
 * comments from a result preset with setResult; on later pages loadComments fetches that page of
 * posts. Taps inside the page come back as custom URLs to shouldOverrideUrlLoading, which sends
 * them to reply, praise, follow, vote, report and image-viewer actions. The shared comments array,
 * the persisted praised-reply ids and the isOnCreate flag tie these paths together, so
 * setThreadId, setResult and setDetailFragment must be called before the view is initialised.
 */
package com.quatenix.dormelix.Classes.plaza.pagefragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kennyc.view.MultiStateView;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.customview.progressdialog.CustomProgressDialog;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.common.util.SharePreferenceUtils;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumViewPagerFragment;
import com.quatenix.dormelix.Classes.Html5.X5WebClient;
import com.quatenix.dormelix.Classes.comment.FaceCommentFragment;
import com.quatenix.dormelix.Classes.comment.IComment;
import com.quatenix.dormelix.Classes.plaza.fragment.BasePlazaFragment;
import com.quatenix.dormelix.Classes.plaza.fragment.PlazaDetailFragment;
import com.quatenix.dormelix.Classes.plaza.fragment.PlazaLikesFragment;
import com.quatenix.dormelix.Classes.plaza.webview.PlazaDetailWvClient;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.dataconfig.model.DataConfigModel;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.rvmodule.RVHttpTaskObserver;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.kaelaela.verticalviewpager.VerticalInnerWebView;
import me.kaelaela.verticalviewpager.VerticalViewPager;

import rx.functions.Action1;

public class PlazaPageFragment extends ProjectBaseFragment implements X5WebClient.Html5WebViewClientListener {

    public final static String TAG = PlazaPageFragment.class.getSimpleName();
    /**
     * Found lazily in threadDataInited and set to null in onDestroyView; callJs and the response
     * callbacks check for null so late responses do nothing.
     */
    public VerticalInnerWebView webView;

    /**
     * The outer vertical pager; its current item is compared with page to choose the scroll
     * direction sent to the page, and its scrolling is re-enabled once comments load.
     */
    private VerticalViewPager viewPager;
    /**
     * The hosting detail screen; it receives share data and thread info. The praise, comment-menu
     * and comment-input paths use it without a null check, so it has to be set before the user can
     * tap those links.
     */
    private PlazaDetailFragment detailFragment;
    /**
     * The share URL, text and image are filled from the thread response; shareImg takes the first
     * image's URL and falls back to shareInfo.share_img.
     */
    private String shareUrl = "";
    private String shareText = "";
    private String shareImg = "";
    private String threadId = "";
    /**
     * Sent to the page as DY.userRelation on first load; results of follow requests are pushed
     * directly from followUser instead of being stored here.
     */
    private String relationStatus = "1";
    /**
     * Set when the thread style is "video"; makes pause, stop and resume reload the template,
     * which replaces the page and ends any playing video.
     */
    private boolean isVideo = false;
    /**
     * Sent unchanged as the is_owner request parameter when fetching further comment pages.
     */
    private String isOwner = "";

    /**
     * Position of this fragment in the pager: 0 shows the thread and the first comments, any
     * larger value shows comments only and requests server page page + 1.
     */
    private int page;
    /**
     * Every reply loaded so far on this page; reply-button, comment-menu and comment-like taps
     * look up replies here by reply_id.
     */
    private JsonArray comments = new JsonArray();
    private JsonObject selectedReply;
    /**
     * Holds "tid" for the thread request; loadComments replaces it with a fresh map, so the two
     * requests never share keys.
     */
    Map<String, String> requestParams = new HashMap<String, String>();
    /**
     * Image URLs in the order of the thread's imgs array; the pos value in img_click links indexes
     * into this list.
     */
    List<String> imageUrls = new ArrayList<String>();
    /**
     * The most recent list request, kept so onDestroyView can cancel it.
     */
    private RvModel request;
    /**
     * Preloaded posts response for page 0; loadFirstComment reads result.data, so it must be set
     * before the thread request succeeds.
     */
    private HttpResult result;
    private JsonObject postsData;
    private JsonObject threadInfo;

    /**
     * Overlay that is hidden when the fragment becomes visible to the user.
     */
    @BindView(R.id.plaza_page_cover)
    View plaza_page_cover;

    /**
     * Reply ids the user has liked on this thread, restored from preferences at init and extended
     * by comment-like taps; duplicates are never added.
     */
    private List<String> praisedReplyIds = new ArrayList<>();
    /**
     * Preference key for the liked reply ids; setThreadId appends the thread id, so thread "12"
     * uses key "posts_12".
     */
    private String praiseKey = "posts_";
    private String templatePath = "";

    public void setDetailFragment(PlazaDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Appends the id to praiseKey as well, so this has to run before threadDataInited reads the
     * saved likes.
     */
    public void setThreadId(String threadId) {
        this.threadId = threadId;
        this.praiseKey += threadId;
    }

    public VerticalViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(VerticalViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setResult(HttpResult result) {
        this.result = result;
    }

    /**
     * Sets the thread id and pager directly rather than through arguments; onCreate only overrides
     * threadId when an arguments bundle exists.
     */
    public static PlazaPageFragment newInstance(String threadId, VerticalViewPager plazaViewPager) {
        PlazaPageFragment fragment = new PlazaPageFragment();
        fragment.setThreadId(threadId);
        fragment.setViewPager(plazaViewPager);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DLog.d(PlazaPageFragment.class.getName(), "onCreate 开始！");
        if ( getArguments() != null ) {
            // The current threadId is the default, so a bundle without "thread_id" keeps the value
            // set by newInstance.
            threadId = getArguments().getString("thread_id", threadId);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.plaza_page_fragment;
    }

    /**
     * Prepares the WebView, restores liked reply ids, installs the client that routes page events
     * back to this fragment, then starts the template load; the thread data is fetched only after
     * the template finishes.
     */
    @Override
    protected void threadDataInited() {
        DLog.d(PlazaPageFragment.class.getName(), "threadDataInited 开始！");
        if ( webView == null ) {
            webView = (VerticalInnerWebView) findViewById(R.id.wv_webview_content);
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 only, listed device models render the WebView in a software layer.
            if (ProjectConst.getSoftwareLayerModels().contains(Build.MODEL)) {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }

        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // The page stays in the loading state until thread and comment data arrive in
        // loadFirstComment or loadComments.
        setPageStatus(MultiStateView.ViewState.LOADING);

        String praise = SharePreferenceUtils.getString(praiseKey);
        // The saved value is a JSON array of reply id strings; a missing or empty value leaves the
        // list empty.
        if (!TextUtils.isEmpty(praise)) {
            ArrayList<String> praiseIds = ProjectConst.getGson().fromJson(praise, new TypeReference<ArrayList<String>>() {}.getType());
            praisedReplyIds.addAll(praiseIds);
        }

        // Passing this as listener makes onPageFinished and shouldOverrideUrlLoading below receive
        // the template's events.
        this.webView.setWebViewClient(new PlazaDetailWvClient(getActivity(), this.webView,this));
        // With a data directory of /data the result is
        // /data/data/<package>/html/square_template.htm, loaded as a file URL.
        templatePath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + Const.packageName + "/html/square_template.htm";
        loadTemplate();
        this.webView.setPager(getViewPager());
    }

    /**
     * Marks a fresh load with isOnCreate so the next template finish triggers loadThread; on API
     * 19 the thread load is instead posted 1500 ms later and onPageFinished skips it, so
     * loadThread runs once per template load.
     */
    private void loadTemplate(){
        isOnCreate = true;
        try {
            webView.loadUrl("file://"+templatePath);
        } catch (Exception e){

        }
        if(Build.VERSION.SDK_INT == 19){
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadThread();
                }
            }, 1500);
        }
    }

    /**
     * Refresh, navigation, page-start and error callbacks need no action here; only page finish
     * and URL overrides are handled.
     */
    @Override
    public void onHtml5WebViewIsRefreshing(boolean jsDefined){
    }

    @Override
    public void onHtml5WebViewEnableRefresh(boolean enable){
    }

    @Override
    public void onHtml5WebViewEnableGoForward(boolean enable) {

    }

    @Override
    public void onHtml5WebViewEnableGoBack(boolean enable) {

    }

    @Override
    public boolean onHtml5WebViewUrlChanged(String url) {
        return false;
    }

    @Override
    public void onPageStarted() {

    }

    @Override
    public void onReceivedError() {

    }

    /**
     * Loads the thread only during a fresh template load; a successful thread load clears
     * isOnCreate so later page finishes do not refetch.
     */
    @Override
    public void onPageFinished(WebView view, String url, boolean isClear) {
        DLog.d(PlazaPageFragment.class.getName(), "onPageFinished 开始！");
        if ( isOnCreate ) {
            if(Build.VERSION.SDK_INT != 19) {
                DLog.d(PlazaPageFragment.class.getName(), "onPageFinished 进入 isOnCreate！");
                loadThread();
            }
        }
    }

    /**
     * Comment pages fetch their posts; page 0 fetches the thread, rewrites image placeholders in
     * its content, sends it to the page and then renders the preset first comments.
     */
    public void loadThread() {
        DLog.d(PlazaPageFragment.class.getName(), "initData 开始！");
        if ( webView != null ) {
            if ( page > 0 ) {
                DLog.d(PlazaPageFragment.class.getName(), "loadComment 开始！");
                loadComments();
            } else {
                DLog.d(PlazaPageFragment.class.getName(), "html/thread/show 开始！");
                // Cleared so a reload after an error or video reset does not append the same
                // images twice.
                imageUrls.clear();
                requestParams.put("tid", threadId);
                // The request's own loading UI and toasts are turned off because the page's state
                // view shows loading, empty and error.
                request = RvModel.with(this, "html/thread/show").setParams(requestParams).setShowLoading(false).setShowToast(false);
                RVHttpTaskObserver.getInstance().observe(request, request.key, 46, new RVHttpTaskObserver.RVHttpTaskBlock() {
                    @Override
                    public void block(RvModel rvModel) {
                        // Status 4 handles the response body and status 8 switches to the error
                        // state; other statuses are ignored.
                        switch (rvModel.status) {
                            case 4:
                                DLog.d(PlazaPageFragment.class.getName(), "html/thread/show success！");
                                // The view may have been destroyed while the request was pending.
                                if (PlazaPageFragment.this.webView != null) {
                                    JsonObject threadInfoArr = rvModel.result.data;
                                    // No data means the thread is missing: the empty state is
                                    // shown and the share, action and bottom-bar controls of the
                                    // detail screen are hidden.
                                    if (threadInfoArr == null) {
                                        PlazaPageFragment.this.setPageStatus(MultiStateView.ViewState.EMPTY);
                                        if ( detailFragment != null ) {
                                            detailFragment.displayRightBtnText(View.GONE);
                                            detailFragment.displayRightBtn1(View.GONE);
                                            detailFragment.displayRightBtn2(View.GONE);
                                            detailFragment.detail_bottom_layout.setVisibility(View.GONE);
                                        }
                                        return;
                                    }
                                    try {
                                        PlazaPageFragment.this.threadInfo = threadInfoArr.getAsJsonObject("threadInfo");
                                        // Video threads let the activity rotate with the sensor
                                        // and set isVideo for the lifecycle reloads below.
                                        if ("video".equals(PlazaPageFragment.this.threadInfo.get("style").getAsString())) {
                                            PlazaPageFragment.this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                                            isVideo = true;
                                            PlazaPageFragment.this.webView.getSettings().setUserAgentString("");
                                        }

                                        String content = "";
                                        // A thread without content starts from an empty string, so
                                        // image placeholders simply find nothing to replace.
                                        if (PlazaPageFragment.this.threadInfo.get("content") != null) {
                                            content = PlazaPageFragment.this.threadInfo.get("content").getAsString();
                                        }
                                        JsonArray imageArr = threadInfoArr.getAsJsonArray("imgs");

                                        // Each image's img_mark placeholder in the content is
                                        // replaced by an HTML snippet whose link carries the image
                                        // index, so a tap comes back as img_click?pos=N and opens
                                        // imageUrls at that index.
                                        if (imageArr != null) {
                                            String imgMark = "";
                                            JsonObject imgInfo;
                                            String imgUrl;
                                            int imgHeight;
                                            int imgWidth;
                                            int screenWidth = Const.connectTimeout;
                                            // 图片不能超出屏宽
                                            screenWidth = (int) (DensityUtil.px2dip(mApp, screenWidth) * 0.954);
                                            int imgCount = imageArr.size();
                                            for (int arrayCount = 0; arrayCount < imgCount; arrayCount++) {
                                                imgInfo = imageArr.get(arrayCount).getAsJsonObject();
                                                imgHeight = imgInfo.get("height").getAsInt();
                                                imgWidth = imgInfo.get("width").getAsInt();
                                                // Images at least as wide as the limit are scaled
                                                // proportionally, multiplying before dividing to
                                                // keep integer precision: with a limit of 360, a
                                                // 1080x720 image becomes 360 wide and 720*360/1080 =
                                                // 240 high.
                                                if (imgWidth >= screenWidth) {
                                                    imgHeight = imgHeight * screenWidth / imgWidth;
                                                    imgWidth = screenWidth;
                                                }
                                                // A zero height, from the server or from integer
                                                // scaling, falls back to 300.
                                                if (imgHeight == 0)
                                                    imgHeight = 300;
                                                imgUrl = imgInfo.get("url").getAsString();
                                                // 获取分享图片
                                                if (arrayCount == 0) {
                                                    shareImg = imgUrl;
                                                }
                                                imageUrls.add(imgUrl);
                                                String imgStr = "<p><div class='img_bg'><a href='dormelix123://img_click?pos=" + arrayCount + "'><img diaoyuimg='" + imgUrl + "' width='" + imgWidth + "' height='" + imgHeight + "'/></a></div></p>";
                                                imgMark = imgInfo.get("img_mark").getAsString();
                                                content = content.replace(imgMark, imgStr);
                                            }
                                            // Gson returns the nested object itself, so this also
                                            // updates the content inside threadInfoArr that is
                                            // sent to the page next.
                                            threadInfo.addProperty("content", content);
                                        }
                                        DLog.d(PlazaPageFragment.class.getName(), "html/thread/show DY.contentData start！");
                                        callJs("DY.contentData(" + encodeForJs(threadInfoArr.toString()) + ")");
                                        // A missing shareInfo or field throws and ends in the
                                        // catch below, which shows the error state.
                                        shareUrl = threadInfoArr.getAsJsonObject("shareInfo").get("share_url").getAsString();
                                        shareText = threadInfoArr.getAsJsonObject("shareInfo").get("shareText").getAsString();

                                        //获取分享图片,置于循环外,防止不存在时处理
                                        if(TextUtils.isEmpty(shareImg)){
                                            shareImg = threadInfoArr.getAsJsonObject("shareInfo").get("share_img").getAsString();
                                        }

                                        if (detailFragment != null) {
                                            detailFragment.setShareText(shareText);
                                            detailFragment.setImageUrl(shareImg);
                                            detailFragment.setShareUrl(shareUrl);
                                            detailFragment.setThreadInfo(threadInfo);
                                        }
                                        // Cleared after a complete load so later template finishes
                                        // and onResume treat the thread as loaded.
                                        isOnCreate = false;

                                        DLog.d(PlazaPageFragment.class.getName(), "html/thread/show loadFirstComment start！");
                                        loadFirstComment();
                                    } catch (Exception e) {
                                        PlazaPageFragment.this.setPageStatus(MultiStateView.ViewState.ERROR);
                                        PlazaPageFragment.this.displayRightBtnText(View.GONE);
                                        PlazaPageFragment.this.displayRightBtn1(View.GONE);
                                    }
                                }
                                break;
                            case 8:
                                PlazaPageFragment.this.setPageStatus(MultiStateView.ViewState.ERROR);
                                PlazaPageFragment.this.displayRightBtnText(View.GONE);
                                PlazaPageFragment.this.displayRightBtn1(View.GONE);
                                break;
                        }
                    }
                });
                try {
                    // Failures to start the request are logged; the page then stays in the loading
                    // state.
                    request.execute();
                } catch (Exception e) {
                    DLog.logException(TAG, e);
                }
            }
        }
    }

    /**
     * Renders page 0's comments from the preset result instead of fetching them: resets comments
     * to that list, sends praise and comment data, marks liked replies, shows content, sets the
     * follow state and triggers lazy loading in the page.
     */
    public void loadFirstComment() {
        if ( webView != null ) {
            try {
                // 赞
                comments = new JsonArray();
                JsonObject postsResult = result.data;
                postsData = postsResult.getAsJsonObject("posts");
                comments.addAll(postsData.getAsJsonArray("list"));
                callJs("DY.praiseData(" + encodeForJs(postsResult.toString()) + ")");

                String byPage = "1";
                // Sends 2 when this page is visible to the user and 1 otherwise, as the second
                // argument of DY.commentData.
                if(getUserVisibleHint()){
                    byPage = "2";
                }
                // 评论
                callJs("DY.commentData(" + encodeForJs(postsResult.toString()) + ","+byPage+")");
                // The liked ids are sent 500 ms after the comment data so they are applied once
                // the list has been handed to the page.
                baseHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // List.toString yields a JavaScript array literal for numeric ids:
                        // ["5","9"] becomes DY.commentPraiseAfter([5, 9]).
                        callJs("DY.commentPraiseAfter(" + praisedReplyIds.toString() + ")");
                    }
                }, 500);

                DLog.d(PlazaPageFragment.class.getName()," loadFirstComment setPageStatus！");
                setPageStatus(MultiStateView.ViewState.CONTENT);
                callJs("DY.userRelation(" + relationStatus + ")");

                callJs("DY.lzLoad()");
                DLog.d(PlazaPageFragment.class.getName()," loadFirstComment setPageStatus end！");
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewPager.setEnableScroll(true);
        }
    }

    /**
     * Fetches server page page + 1 (page 2 requests "3") and appends its replies to comments so
     * later taps can find them.
     */
    public void loadComments() {
        requestParams = new HashMap<String, String>();
        requestParams.put("thread_id", threadId);
        requestParams.put("page", page + 1 + "");
        requestParams.put("is_owner", isOwner);

        request = RvModel.with(this, "app/thread/posts").setParams(requestParams);
        RVHttpTaskObserver.getInstance().observe(request, request.key, 46, new RVHttpTaskObserver.RVHttpTaskBlock() {
            @Override
            public void block(RvModel rvModel) {
                switch (rvModel.status) {
                    case 4:
                        DLog.d(PlazaPageFragment.class.getName(), "loadComment 成功！");
                        // This local shadows the field; a null body sends an empty object to the
                        // page and adds no replies.
                        JsonObject comments = rvModel.result.data;
                        if (comments == null) {
                            comments = new JsonObject();
                            postsData = new JsonObject();
                        } else {
                            postsData = comments.getAsJsonObject("posts");
                            PlazaPageFragment.this.comments.addAll(postsData.getAsJsonArray("list"));
                        }

                        String byPage = "2";
                        // Sends 1 when the pager has already moved past this page (page 3 while
                        // the current item is 4) and 2 otherwise.
                        if ( page < viewPager.getCurrentItem() ) {
                            byPage = "1";
                        }
                        callJs("DY.commentData(" + encodeForJs(comments.toString()) + ","+byPage+")");
                        baseHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                callJs("DY.commentPraiseAfter(" + praisedReplyIds.toString() + ")");
                            }
                        }, 500);

                        DLog.d(PlazaPageFragment.class.getName(), "loadComment setPageStatus(MultiStateView.ViewState.CONTENT)");
                        setPageStatus(MultiStateView.ViewState.CONTENT);

                        break;
                    case 8:
                        setPageStatus(MultiStateView.ViewState.ERROR);
                        DLog.d(PlazaPageFragment.class.getName(), "error！");
                        break;
                    // Status 32 only re-enables pager scrolling, without changing the page state.
                    case 32:
                        PlazaPageFragment.this.viewPager.setEnableScroll(true);
                        break;
                }
            }
        });
        request.execute();
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        // The retry action reruns the full load for this page number.
        loadThread();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // The overlay is made transparent and removed when the fragment becomes visible, and the
        // page is told to lazy-load its images.
        plaza_page_cover.setAlpha(0);
        plaza_page_cover.setVisibility(View.GONE);
        callJs("DY.lzLoad()");
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        // When the user left by moving forward, the page is told to scroll with
        // DY.pageScrollTo(1).
        if ( page < viewPager.getCurrentItem() ) {
            callJs("DY.pageScrollTo(1)");
        }

        // Reloading the template also sets isOnCreate, so the thread is fetched again when the
        // template finishes.
        if(isVideo){
            loadTemplate();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if(isVideo){
            loadTemplate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while a first load is still pending, so a resume during startup does not restart
        // the template.
        if(!isOnCreate && isVideo){
            loadTemplate();
        }
    }

    /**
     * Known links go first to the shared handler; otherwise the URL is matched by substring in
     * this order, so an earlier match wins, and true is returned so the WebView never navigates
     * itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean overrideResource = FishWebViewClientUtil.getInstance(getActivity()).shouldOverrideUrlLoading(view, url);
        if ( overrideResource ) {
            return overrideResource;
        }

        Map<String, String> params = CommTool.parseQueryParams(url);
        // Links containing article or photo are consumed without any action.
        if ( url.contains("article") || url.contains("photo") ) {

        } else if ( url.contains("dormelix123://more_function?") ) {//显示回复选项
            showCommentMenu(params.get("reply_id"));
        } else if ( url.contains("commentReply") ) {
            MobclickAgent.onEvent(getActivity(), "forum_commentReply_click");
            JsonArray jsonArr = comments;
            selectedReply = null;
            String replyId = params.get("reply_id");
            JsonObject tmpObj;
            // Finds the tapped reply among the loaded comments so its author name can prefill the
            // input hint.
            for (int arrayCount = 0,commentCount = jsonArr.size(); arrayCount < commentCount; arrayCount++) {
                tmpObj = jsonArr.get(arrayCount).getAsJsonObject();
                if ( replyId.equals(tmpObj.get("reply_id").getAsString()) ) {
                    selectedReply = tmpObj;
                    break;
                }
            }

            // A reply hint is added only when the reply was found; the input opens with reply_id
            // either way.
            if ( CommTool.requireLogin(getActivity()) ) {
                Bundle bundle = new Bundle();
                bundle.putString("reply_id", replyId);
                if (selectedReply != null) {
                    bundle.putString("content_hint", "回复 @" + selectedReply.get("username").getAsString() );
                }
                showCommentInput(bundle);
            }

        }  else if (url.contains("img_click")) {
            // pos is the image index written into the link when the content was built.
            String pos = params.get("pos");
            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction transaction = fragmentManager
                    .beginTransaction();
            transaction.setCustomAnimations(R.anim.push_right_in,
                    R.anim.push_left_out, R.anim.pop_left_in,
                    R.anim.pop_right_out);
            transaction.add(R.id.common_fragment_content,
                    FishFarmAlbumViewPagerFragment.newInstance(imageUrls, Integer.valueOf(pos)))
                    .addToBackStack(null).commitAllowingStateLoss();

        } else if ( url.contains("praisePrefix") ) {// 赞
            DLog.info("praiseClick", view.toString());
            // Posts a praise event carrying this page and thread, then praises through the detail
            // screen only when its praise button is not already pressed.
            if ( CommTool.requireLogin(getActivity()) ) {
                BasePlazaFragment.EventPraise event = new BasePlazaFragment.EventPraise();
                event.page = page;
                event.tid = getThreadId();
                EventBus.getDefault().post(event);
                togglePraise(!detailFragment.getPraiseBtn().isPressed());
            }
        } else if ( url.contains("addComment") ) {// 添加评论
            if ( CommTool.requireLogin(getActivity()) ) {
                Bundle bundle = new Bundle();
                bundle.putString("content_hint", "回复 @楼主");
                showCommentInput(bundle);
            }
        } else if ( url.contains("commentDing") ) {// 评论点赞
            String replyId = params.get("reply_id");
            // Replies not loaded on this page or already liked are ignored, so repeated taps send
            // one upPost request and one mark.
            if ( isLoadedReply(replyId) && !praisedReplyIds.contains(replyId) ) {
                praisedReplyIds.add(replyId);
                // save to sp
                SharePreferenceUtils.putString2(praiseKey, ProjectConst.getGson().toJson(praisedReplyIds));
                callJs("DY.commentPraise("+ replyId +")");

                // up post
                Map<String, String> param = new HashMap<String, String>();
                param.put("reply_id", replyId);
                param.put("tid", threadId);
                RvModel.with(this, "thread/upPost").setParams(param).execute();
            }
        } else if (url.contains("dormelix123://relation")) {
            if ( CommTool.requireLogin(getActivity()) ) {
                final HashMap<String, String> paramsFollow = new HashMap<String, String>();
                // The thread author's user_id from the thread response is the target of the follow
                // request.
                paramsFollow.put("follow_uid", threadInfo.get("user_id").getAsString());

                String status = params.get("status");

                final String followUrl;
                // A status of "1" follows at once; any other status unfollows only after the user
                // picks the first item of the confirmation list.
                if ("1".equals(status)) {
                    followUrl = "relation/follow";
                } else {
                    followUrl = "relation/unfollow";
                }

                if (!"1".equals(status)) {
                    List<String> dialogData = new ArrayList<String>();
                    dialogData.add("取消关注");
                    dialogData.add("取消");
                    AppDialogBuilder.with(getActivity())
                            .listDialog()
                            .listString(dialogData)
                            .listener(new DialogListener() {
                                @Override
                                public void onItemClick(DialogItem which, int position) {
                                    if (position == 0) {
                                        followUser(followUrl, paramsFollow);
                                    }
                                }
                            }).show();
                } else {
                    followUser(followUrl, paramsFollow);
                }
            }
        } else if(url.equals("dormelix123://praiseList")){// 显示赞列表
            PlazaLikesFragment plazaLikesFragment = PlazaLikesFragment.newInstance(threadId);
            BaseOpen(plazaLikesFragment.getClass().getName(), plazaLikesFragment);
        } else if(url.contains("dormelix123://vote_submit?")){// 投票
            // The link's own query parameters are forwarded unchanged as the vote request
            // parameters.
            if ( CommTool.requireLogin(getActivity()) ) {
                RvModel.withContext(getActivity(), "app/vote/submitFromThread")
                        .setParams(params)
                        .toObservable()
                        .subscribe(new Action1<HttpResult>() {
                            @Override
                            public void call(HttpResult result) {
                                handleResult(result);
                            }

                            public void handleResult(HttpResult result) {
                                // A positive code passes the response data to DY.voteCallback; the
                                // server message is shown in both cases.
                                if (result.code > 0) {
                                    callJs("DY.voteCallback("+result.data.toString()+")");
                                }
                                ToastUtil.show(getActivity(),result.message);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                handleError(e);
                            }
                            public void handleError(Throwable throwable) {
                                ToastUtil.show(getActivity(), "投票失败!");
                            }
                        });
            }
        }
        return true;
    }

    /**
     * Looks up the reply and hands it to the detail screen, then offers a three-item menu: 0 opens
     * a reply input, 1 copies the reply text, 2 reports it using the id threadId-replyId, so reply
     * 345 on thread 12 becomes "12-345".
     */
    public void showCommentMenu(final String replyId) {
        JsonArray jsonArr = this.comments;
        this.selectedReply = null;
        JsonObject tmpObj;
        for (int arrayCount = 0,commentCount = jsonArr.size(); arrayCount < commentCount; arrayCount++) {
            tmpObj = jsonArr.get(arrayCount).getAsJsonObject();
            if ( replyId.equals(tmpObj.get("reply_id").getAsString()) ) {
                this.selectedReply = tmpObj;
                detailFragment.setReplyInfo(this.selectedReply);
                break;
            }
        }


        AppDialogBuilder.with(getActivity())
                .listDialog()
                .listString(Arrays.asList(getActivity().getResources().getStringArray(R.array.plaza_comment_dialog_arr)))
                .listener(new DialogListener() {
                    @Override
                    public void onItemClick(DialogItem clickBtn, int position) {
                        if(position == 0){
                            MobclickAgent.onEvent(getActivity(), "forum_commentReplyMoreFunc_click");
                            if ( CommTool.requireLogin(getActivity()) ) {
                                Bundle bundle = new Bundle();
                                if (selectedReply != null) {
                                    bundle.putString("content_hint", "回复 @" + selectedReply.get("username").getAsString());
                                }

                                bundle.putString("reply_id", replyId);
                                showCommentInput(bundle);
                            }
                        }else if (position == 1){
                            CommTool.copy(selectedReply.get("content").getAsString(), getActivity());
                        } else if ( position == 2 ) {
                            if ( CommTool.requireLogin(getActivity()) ) {
                                String commentId = threadId + "-" + replyId;
                                showReportDialog(commentId);
                            }
                        }
                    }
                })
                .show();
    }

    private void showReportDialog(final String commentId) {
        MobclickAgent.onEvent(getActivity(), "forumcommentReport_click");
        // Report reasons come from the loaded data config; when it has none, no dialog is shown.
        List<DataConfigModel.UserReport> reportList = ProjectConst.dataConfig.report_datas;
        if ( reportList == null ) return;
        List<DialogItem> reportData = new ArrayList<DialogItem>();
        for (int i = 0, count = reportList.size(); i < count; i++) {
            DialogItem tmpItem = new DialogItem();
            // The report type travels as the item id and comes back through the selected item in
            // onItemClick.
            tmpItem.id = reportList.get(i).report_type;
            tmpItem.name = reportList.get(i).name;
            reportData.add(tmpItem);
        }
        AppDialogBuilder.with(getActivity())
                .listDialog()
                .listDialogItem(reportData)
                .listener(new DialogListener() {
                    @Override
                    public void onItemClick(DialogItem which, int position) {
                        reportComment(commentId, which.id);
                    }
                }).show();
    }

    /**
     * Asks for confirmation, then sends the report with the comment id, the fixed object type "4"
     * and the chosen reason, showing the server message or a failure toast.
     */
    private void reportComment(final String commentId, final String reportType) {
        AppDialogBuilder.with(getActivity())
                .textDialog()
                .title("提示")
                .message("确认举报该评论？")
                .listener(new DialogListener() {
                    @Override
                    public void onOkClick() {
                        Map<String, String> param = new HashMap<String, String>();
                        param.put("obj_id", commentId);
                        param.put("obj_type", "4");
                        param.put("report_type", reportType);

                        RvModel.withContext(getContext(), "app/common/addReport")
                                .setParams(param)
                                .toObservable()
                                .subscribe(new Action1<HttpResult>() {
                                    @Override
                                    public void call(HttpResult result) {
                                        handleResult(result);
                                    }

                                    public void handleResult(HttpResult result) {
                                        ToastUtil.show(getActivity(), result.message);
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        handleError(e);
                                    }
                                    public void handleError(Throwable throwable) {
                                        ToastUtil.show(getActivity(), "举报失败!");
                                    }
                                });
                    }
                })
                .show();
    }

    /**
     * Shows a non-cancellable progress dialog; on a positive code the returned relation value is
     * pushed to the page, otherwise or on error the dialog closes with a failure message.
     */
    private void followUser(final String followUrl, HashMap<String, String> paramsFollow) {
        final CustomProgressDialog dialog = CustomProgressDialog.with(getActivity());
        dialog.setMessage("正在处理 ..."); dialog.setCancelable(false); dialog.show();
        RvModel.with(this, followUrl).setParams(paramsFollow).toObservable()
                .subscribe(new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult result) {
                        handleResult(result);
                    }

                    public void handleResult(HttpResult result) {
                        if (result.code > 0) {
                            int relationStatus = result.data.get("relation").getAsInt();
                            callJs("DY.userRelation(" + relationStatus + ")");
                            dialog.dismissWithSuccess(result.message);
                        } else {
                            dialog.dismissWithFailure("关注失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) {
                        dialog.dismissWithFailure("操作失败!");
                    }
                });
    }

    /**
     * Destroying the WebView and setting it to null makes later callJs calls and pending responses
     * do nothing; the pending list request is cancelled as well.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(webView != null){
            if(multiStateView != null)  multiStateView.removeAllViews();
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT){
                webView.a();
            }
            webView.destroy();
            webView = null;
        }
        if(request  != null){
            request.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Runs a script in the page through a javascript: URL; does nothing once the view is gone.
     */
    public void callJs(String method){
        if(webView!=null){
            webView.loadUrl("javascript:" + method);
        }
    }

    /**
     * Only true triggers a praise; false does nothing, so this never removes a praise.
     */
    private void togglePraise(Boolean status) {
        if (status) {
            detailFragment.doPraise(detailFragment.getPraiseBtn());
        }
    }

    /**
     * Prefills the input with a saved draft keyed "comment" or "comment" plus the reply id (reply
     * 345 uses "comment345"); the detail fragment must implement both IComment and OnPageDimiss,
     * since it is cast to each.
     */
    private void showCommentInput(Bundle bundle) {
        String replyId = bundle.getString("reply_id");
        String pdKey = "comment";
        if(!TextUtils.isEmpty(replyId)){
            pdKey = pdKey + replyId;
        }
        String content = getBaseActivity()
                .getPreferences(Context.MODE_PRIVATE)
                .getString(pdKey, "");
        bundle.putString("content", content);
        final FaceCommentFragment commentDialog = FaceCommentFragment.newInstance(
                bundle);

        commentDialog.setCommentCallback((IComment) detailFragment);
        commentDialog.setOnPageDismiss((FaceCommentFragment.OnPageDimiss) detailFragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(R.id.common_fragment_content, commentDialog, commentDialog.getClass().getName()).addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * Pushes a follow-state change raised by the detail screen into the page.
     */
    @Subscribe
    public void onEventclickPlusEvent(PlazaDetailFragment.PlazePlusEvent event){
        callJs("DY.userRelation(" + event.relation + ")");
    }

    private String encodeForJs(String str){
        return CommTool.resolveHtmlPaths(str);
    }

    /**
     * Returns true only for a non-null id matching a loaded reply's reply_id; replies without that
     * field are skipped.
     */
    private boolean isLoadedReply(String replyId) {
        if (replyId == null) {
            return false;
        }
        for (int i = 0, count = comments.size(); i < count; i++) {
            JsonObject reply = comments.get(i).getAsJsonObject();
            if (reply.has("reply_id") && replyId.equals(reply.get("reply_id").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
