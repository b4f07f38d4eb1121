/*
 * Shows one forum thread in a WebView. The WebView loads a local HTML template, and the page is
 * then filled only through JavaScript calls to its DY object. Loading runs as a chain: reloadPage
 * loads the template and sets isOnCreate, onPageFinished then runs loadThreadData, and its result
 * goes to DY.contentData before loadCommentData fetches replies, praise state and the page count.
 * Later reply pages come from loadPosts. Links opened by the page are caught in
 * shouldOverrideUrlLoading and routed by their text. Comments go through a FaceCommentFragment
 * that calls back into sendComment.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonArray;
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
import com.quatenix.dormelix.Classes.plaza.webview.ScrollX5WebView;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.dataconfig.model.DataConfigModel;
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
import android.webkit.WebView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Implements the refresh delegate and the X5 client listener, plus FaceCommentFragment's dismiss
 * callback and IComment so the comment input can report back to this fragment.
 */
public class PlazaDetailFragmentNew extends ProjectBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, X5WebClient.Html5WebViewClientListener, FaceCommentFragment.OnPageDimiss, IComment {
    /**
     * The tag is taken from PlazaDetailFragment's simple name, and loadThreadData also logs under
     * PlazaDetailFragment.TAG.
     */
    public static final String TAG = PlazaDetailFragment.class.getSimpleName();
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.detail_bottom_layout)
    public LinearLayout detail_bottom_layout;
    @BindView(R.id.bga_linearlayout)
    public LinearLayout bga_linearlayout;

    @BindView(R.id.wv)
    public ScrollX5WebView mWebView;

    @BindView(R.id.thread_reply_input)
    public AppCommPressButton replyBtn;
    @BindView(R.id.thread_praise)
    public AppCommPressButton praiseBtn;

    /**
     * posts holds the latest reply page object. threadInfo holds the thread from html/thread/show;
     * it is null until that load succeeds and is read by the share, favorite, follow, comment and
     * admin handlers. selectedReply is the reply the next sent comment answers, or null when the
     * comment goes to the thread itself.
     */
    private JsonObject posts, threadInfo, selectedReply;
    /**
     * Holds the most recent request; each loader overwrites it, so onDestroyView can cancel only
     * the last one started.
     */
    private RvModel request;
    /**
     * The list position passed to newInstance, echoed in every EventPraise this fragment posts.
     */
    private int position;
    public int headerHeight;
    /**
     * When true, loadCommentData jumps the page to its comment anchor after the content shows.
     */
    private boolean scrollToComment = false;
    /**
     * Dialog created by showLoadingDialog and closed when a loadPosts request ends.
     */
    CustomProgressDialog progressDialog;

    private String shareUrl = "";
    private String shareText = "";
    private String shareImage = "";
    private String threadId = "";
    /**
     * Follow state kept as a string, overwritten from actionStatus.relation and pasted unquoted
     * into DY.userRelation.
     */
    private String relation = "1";
    /**
     * Set once a loaded thread has style "video". It lets the first page rotate with the sensor
     * and makes onPause and onResume reload the template.
     */
    private boolean isVideo = false;
    /**
     * Every reply list received from loadCommentData and loadPosts is appended here. Lookups by
     * reply_id scan it from the start and stop at the first match.
     */
    private JsonArray replies = new JsonArray();
    /**
     * Shared request parameter map. loadThreadData adds tid to it, while the other loaders,
     * sendPraise and sendComment replace it with a new map.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * Reply page number sent to app/thread/posts and back to DY.pageData; it is set from getPage
     * links or from the page popup.
     */
    int page = 0;
    /**
     * Reply ids the user has upvoted. isReplyId keeps them digits-only, so List.toString gives a
     * valid JavaScript array: ids "12" and "34" become [12, 34].
     */
    private List<String> praisedIds = new ArrayList<>();
    /**
     * Preference key for praisedIds. setThreadId appends the id, so thread 42 is stored under
     * "posts_42".
     */
    private String draftKey = "posts_";

    public String getThreadId() {
        return threadId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
        draftKey += threadId;
    }

    /**
     * Sets the thread id by setter rather than by arguments, so threadId and draftKey are already
     * in place before onCreate. There, a "thread_id" argument, if present, replaces threadId.
     */
    public static PlazaDetailFragmentNew newInstance(String threadId, int pos) {
        PlazaDetailFragmentNew fragment = new PlazaDetailFragmentNew();
        fragment.setThreadId(threadId);
        fragment.setPosition(pos);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the id set by newInstance when the argument is absent; draftKey keeps
            // whatever setThreadId built.
            threadId = getArguments().getString("thread_id", threadId);
        }

    }

    @Override
    protected int getContentLayout() {
        return R.layout.plaza_detail_fragment_new;
    }

    /**
     * Wires the views and starts the load chain. It shows the loading state, restores saved
     * praised ids, installs the WebView client and the JDY bridge, and then reloadPage starts the
     * template load whose completion fetches the thread.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        multiStateView.setViewVisible(View.INVISIBLE);
        setPageStatus(MultiStateView.ViewState.LOADING);
        setupRefresh();
        // Restores the upvoted reply ids for this thread; a missing or empty entry leaves
        // praisedIds empty.
        String praisedIdsJson = SharePreferenceUtils.getString(draftKey);
        if (!TextUtils.isEmpty(praisedIdsJson)) {
            ArrayList<String> tempIds = ProjectConst.getGson().fromJson(praisedIdsJson, new
                    TypeReference<ArrayList<String>>() {
                    }.getType());
            if (tempIds != null) {
                for (String id : tempIds) {
                    // Entries that are not digits-only are dropped, so they cannot break the array
                    // literal later built from praisedIds.
                    if (isReplyId(id)) {
                        praisedIds.add(id);
                    }
                }
            }
        }
        // 51 dp converted to pixels for the current screen density.
        headerHeight = DensityUtil.dip2px(mApp, 51.0F);
        // This fragment is the client's listener, which is how onPageFinished and
        // shouldOverrideUrlLoading below get called.
        mWebView.setWebViewClient(new X5WebClient(this.getActivity(), this.mWebView
                , this));
        // Exposes PlazaJavascript to the page as the global JDY.
        mWebView.addJavascriptInterface(new PlazaJavascript(getActivity()), "JDY");
        // Builds the absolute template path from the data directory and the bundle id; with a data
        // directory of /data this reads /data/data/<bundle id>/html/square_template.htm.
        templatePath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + Const.bundleId + "/html/"
                + "square_template.htm";
        // Must come after the client is set, because the page-finished callback is what calls
        // loadThreadData.
        reloadPage();
        // Temporary title until setupPages sets the real page count.
        setCustomTitle("1/1");
        setTitleArrow(true);
        setRight_btn_1_bg(R.drawable.icon_master_normal);
        setRight_btn_2_bg(R.drawable.icon_arcitle_more);
        // Only thread admins see the text button; its click opens the moderation menu in
        // onRightTextClick.
        if (UserUtil.isThreadAdmin()) {
            displayRightBtnText(View.VISIBLE);
            setRight_btn_text_bg("管理");
        }
    }

    /**
     * Toggles the owner-only filter. isOwner flips between "" and "1" and the icon follows it.
     * reloadPage then refetches everything, so loadCommentData and loadPosts send the new is_owner
     * value.
     */
    @Override
    public void onRight1Click(View view) {
        isOwner = "".equals(isOwner) ? "1" : "";
        if ("1".equals(isOwner)) {
            MobclickAgent.onEvent(getActivity(), "forum_masterBtn_click");
            setRight_btn_1_bg(R.drawable.icon_master_press);
        } else {
            setRight_btn_1_bg(R.drawable.icon_master_normal);
        }
        reloadPage();
    }

    @Override
    public void onRight2Click(View view) {
        // Ignores rapid repeat taps. Nothing happens until thread data has loaded, because the
        // share title comes from threadInfo.
        if (CommTool.isFastClick()) {
            return;
        }
        if (threadInfo == null) {
            return;
        }

        // shareUrl, shareText and shareImage were filled by loadThreadData; the same image serves
        // as both the big and the small image.
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(threadInfo.get("title").getAsString());
        shareModel.setUrl(shareUrl);
        shareModel.setBigImageUrl(shareImage);
        shareModel.setImageUrl(shareImage);
        shareModel.setText(shareText);
        shareModel.setPid(threadId);

        ShareDialogFragment.Builder.newInstance(getSupportFragmentManager())
                .setShareModel(shareModel)
                .setPlatforms(new SharePlatformType[]{SharePlatformType.QQ, SharePlatformType.WECHAT, SharePlatformType.WEIBO,
                        SharePlatformType.WECHAT_MOMENTS, SharePlatformType.QZONE, SharePlatformType.COLLECTION, SharePlatformType.REPORT})
                .setCustomShareTypeClickListener(new ShareDialogFragment.CustomShareTypeClickListener() {
                    @Override
                    public void onCustomShareTypeClick(SharePlatformType sharePlatformType) {
                        // Only the two custom entries are handled here. COLLECTION favorites the
                        // thread after a login check; REPORT asks for confirmation and then
                        // submits thread/report with the thread id.
                        if (sharePlatformType == SharePlatformType.COLLECTION) {
                            if (CommTool.requireLogin(getActivity())) {
                                favoriteThread();
                            }
                        } else if (sharePlatformType == SharePlatformType.REPORT) {
                            AppDialogBuilder.with(getBaseActivity())
                                    .textDialog()
                                    .title("提示")
                                    .message("确认举报该信息？")
                                    .listener(new DialogListener() {
                                        @Override
                                        public void onOkClick() {
                                            Map<String, String> p = new HashMap<>();
                                            p.put("tid", threadId);
                                            MsgSubmit.create(indicator)
                                                    .getWithListener("thread/report", "thread/report", p, null);
                                        }
                                    })
                                    .show();
                        }
                    }
                })
                .show();
    }

    /**
     * Builds one popup entry per reply page; index i gets id "i" and name_index "(i+1)/count", so
     * a count of 3 yields "1/3", "2/3" and "3/3". count must be at least 1, because the title is
     * read from entry 0. With a single page the title is not clickable.
     */
    private void setupPages(int count) {
        pageTitles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ListPagePopWindow.ListTitle t = new ListPagePopWindow.ListTitle();
            t.id = "" + i;
            t.name = "第" + (i + 1) + "页";
            t.name_index = i+1 + "/" + count;
            pageTitles.add(t);
        }
        setCustomTitle(pageTitles.get(0).name_index);
        setTitleArrow(true);
        if (count == 1) {
            getTitle_text().setOnClickListener(null);
        } else {
            getTitle_text().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPagePopup();
                }
            });
        }
    }

    /**
     * Swaps only the right-hand compound drawable of the title and keeps the other three. The
     * arrow points down while the popup is closed and up while it is open.
     */
    private void setTitleArrow(boolean arrowDown) {
        TextView title_text = getTitle_text();
        title_text.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 5.0F));
        Drawable[] drawables = title_text.getCompoundDrawables();
        if (arrowDown) {
            title_text.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], getResources().getDrawable(R.drawable.button_article_down), drawables[3]);
        } else {
            title_text.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], getResources().getDrawable(R.drawable.button_article_up), drawables[3]);
        }
    }

    /**
     * Records the chosen index so the next showPagePopup highlights it, then closes the popup.
     */
    private void hidePopup(int index) {
        selectedPage = index;
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    /**
     * Index highlighted in the page popup; reloadPage resets it to 0, and popup picks and showPage
     * links set it.
     */
    private int selectedPage = 0;

    /**
     * Creates the popup once and reuses it, refreshing its titles, selection and listeners on each
     * show.
     */
    private void showPagePopup() {
        setTitleArrow(false);
        if (popWindow == null) {
            popWindow = new ListPagePopWindow(getActivity());
        }
        popWindow.setTitles(pageTitles);
        popWindow.setSelectedIndex(selectedPage);
        // However the popup closes, the arrow goes back to pointing down.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTitleArrow(true);
            }
        });
        popWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i <= pageTitles.size()) {
                    setCustomTitle(pageTitles.get(i).name_index);
                    setTitleArrow(true);
                    hidePopup(i);
                    pageChanged=true;
                    // Entry 0 is the first page: the page is passed 1, only video threads get
                    // sensor rotation back, and the page field is left unchanged.
                    if (i == 0) {
                        callJs("DY.pageData('',1,2)");
                        if (isVideo) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        }
                    } else {
                        // Entry i is page i+1, so the third entry (i = 2) calls
                        // DY.pageData('',3,2); every page after the first is locked to portrait.
                        page = i + 1;
                        callJs("DY.pageData(''," + page + ",2)");
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }
        });
        popWindow.show(getTitle_text());
    }


    /**
     * Closes any dialog still showing before creating a new one, so only one blocking,
     * non-cancelable dialog is up at a time.
     */
    private void showLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = CustomProgressDialog.with(getActivity());
        progressDialog.setMessage("加载中 ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private String templatePath = "";


    /**
     * Owner-only filter flag, "" for all replies or "1", sent as is_owner.
     */
    private String isOwner = "";
    /**
     * Page picker, created lazily by showPagePopup.
     */
    ListPagePopWindow popWindow;
    List<ListPagePopWindow.ListTitle> pageTitles = new ArrayList<>();
    /**
     * Chooses the mode that loadPosts passes to DY.pageData: 2 while true, 1 otherwise. A popup
     * pick sets it, and a getPage link or any loadPosts result clears it.
     */
    boolean pageChanged=false;

    /**
     * Restarts the chain. It resets the page selection, sets isOnCreate so onPageFinished fetches
     * the thread again, and reloads the template file.
     */
    private void reloadPage() {
        selectedPage = 0;
        isOnCreate = true;
        // Exceptions from loadUrl are swallowed, and the current page stays as it is.
        try {
            mWebView.loadUrl("file://" + templatePath);
        } catch (Exception e) {
        }
    }

    /**
     * Image URLs in the order their tags were placed into the content, so an img_click pos indexes
     * straight into this list.
     */
    List<String> imageUrls = new ArrayList<>();

    /**
     * 加载帖子数据
     */
    public void loadThreadData() {
        // Cleared first so positions restart at 0 and match the pos values written into the new
        // tags.
        imageUrls.clear();
        params.put("tid", threadId);
        request = RvModel.create(this, "html/thread/show").params(params).setCacheable(false)
                .setShowLoading(false);
        // The block runs for this request's task id. In state 4 it reads the result; in state 8 it
        // shows the error view and hides the right-hand buttons.
        RVHttpTaskObserver.getInstance().addBlock(request, request.taskId, 46, new RVHttpTaskObserver.RVHttpTaskBlock() {
            @Override
            public void block(RvModel rvModel) {
                switch (rvModel.state) {
                    case 4:
                        // The view may already be gone when the answer arrives; onDestroyView
                        // nulls mWebView, and in that case nothing is touched.
                        if (mRefreshLayout == null || mWebView == null) {
                            return;
                        }
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        JsonObject dataJson = rvModel.result.data;
                        if (dataJson != null) {
                            try {
                                dataJson.getAsJsonObject("posts");
                                threadInfo = dataJson.getAsJsonObject("threadInfo");
                                // Video threads get sensor rotation and an empty user agent
                                // string.
                                if ("video".equals(threadInfo.get("style").getAsString())) {
                                    getActivity().setRequestedOrientation((ActivityInfo.SCREEN_ORIENTATION_SENSOR));
                                    isVideo = true;
                                    mWebView.getSettings().setUserAgentString("");
                                }
                                //处理图片展示
                                String content = "";
                                // Missing content is treated as an empty string so that the image
                                // replacement still runs.
                                if (threadInfo.get("content") != null) {
                                    content = threadInfo.get("content").getAsString();
                                }
                                JsonArray imgsJsonArr = dataJson.getAsJsonArray("imgs");
                                if (imgsJsonArr != null) {
                                    int count = imgsJsonArr.size();
                                    int max_show_width = Const.connectTimeout;
                                    // Image width limit in dp: the value of Const.connectTimeout
                                    // converted from px to dp and scaled by 0.954.
                                    int maxWidth = (int) (DensityUtil.px2dip(mApp, max_show_width) * 0.954);
                                    for (int i = 0; i < count; i++) {
                                        JsonObject imgJson = imgsJsonArr.get(i)
                                                .getAsJsonObject();
                                        int oh = imgJson.get("height").getAsInt();
                                        int ow = imgJson.get("width").getAsInt();
                                        // Wider images are scaled down with integer math that
                                        // keeps the aspect ratio: 800x600 against a limit of 400
                                        // becomes 400x300.
                                        if (ow >= maxWidth) {
                                            oh = oh * maxWidth / ow;
                                            ow = maxWidth;
                                        }
                                        // A zero height, whether from the server or from rounding
                                        // down above, is replaced by 300.
                                        if (oh == 0) {
                                            oh = 300;
                                        }

                                        String img_url = imgJson.get("url")
                                                .getAsString();
                                        // The first image becomes the share image;
                                        // shareInfo.share_img is used only when the thread has no
                                        // image.
                                        if (i == 0) {
                                            shareImage = img_url;
                                        }
                                        imageUrls.add(img_url);

                                        String image_tag = "<p><div class='img_bg'><a href='dormelix123://img_click?pos=" + i + "'><img diaoyuimg='" + img_url + "' width='" + ow + "' height='" + oh + "'/></a></div></p>";
                                        String mark = imgJson.get("img_mark").getAsString();
                                        // Every occurrence of this image's img_mark placeholder in
                                        // the content is replaced by its tag.
                                        content = content.replace(mark, image_tag);
                                    }
                                    // threadInfo is the same object held inside dataJson, so
                                    // writing the rebuilt content here changes the JSON sent to
                                    // the page next.
                                    threadInfo.addProperty("content", content);
                                }

                                // The whole response is handed to the page as the thread content.
                                callJs("DY.contentData(" + encodeForJs(dataJson.toString()) + ")");
                                shareUrl = dataJson.getAsJsonObject("shareInfo").get("share_url")
                                        .getAsString();
                                shareText = dataJson.getAsJsonObject("shareInfo").get("shareText").getAsString();
                                if (TextUtils.isEmpty(shareImage)) {
                                    shareImage = dataJson.getAsJsonObject("shareInfo").get("share_img")
                                            .getAsString();
                                }
                                // isOnCreate is cleared only after a full thread load, which
                                // onResume checks before reloading a video thread; replies are
                                // fetched next.
                                isOnCreate = false;
                                loadCommentData();
                            } catch (Exception e) {
                                setPageStatus(MultiStateView.ViewState.ERROR);
                                displayRightBtnText(View.GONE);
                                displayRightBtn1(View.GONE);
                            }


                        } else {
                            //获取数据为空展示
                            setPageStatus(MultiStateView.ViewState.EMPTY);
                            displayRightBtnText(View.GONE);
                            displayRightBtn1(View.GONE);

                        }

                        break;
                    case 8:
                        if (mRefreshLayout != null) {
                            mRefreshLayout.endRefreshing();
                            mRefreshLayout.endLoadingMore();
                            setPageStatus(MultiStateView.ViewState.ERROR);
                            displayRightBtnText(View.GONE);
                            displayRightBtn1(View.GONE);
                        }
                        break;
                }
            }
        });

        try {
            // A failure to execute is only logged; no state changes.
            request.execute();
        } catch (Exception e) {
            DLog.error(PlazaDetailFragment.TAG, e);
        }
    }


    /**
     * Pull-to-refresh starts nothing here; reloading goes through reloadPage.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
    }

    /**
     * Returns true for load-more without starting a request; reply pages arrive through getPage
     * links and the JDY bridge instead.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return true;
    }

    /**
     * 加载评论数据
     */
    public void loadCommentData() {

        // A new map replaces the shared params, so tid is put again.
        params = new HashMap<>();
        params.put("tid", threadId);
        params.put("is_owner", isOwner);
        request = RvModel.create(this, "app/thread/showForExtra")
                .params(params);
        RVHttpTaskObserver.getInstance().addBlock(request, request.taskId, 46, new RVHttpTaskObserver.RVHttpTaskBlock() {
            @Override
            public void block(RvModel rvModel) {
                switch (rvModel.state) {
                    case 4:
                        if (mRefreshLayout == null || mWebView == null) {
                            return;
                        }
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        try {
                            JsonObject dataJson = rvModel.result.data;
                            posts = dataJson.getAsJsonObject("posts");
                            // The first reply page joins replies, so commentReply and
                            // more_function links can find their reply by id.
                            replies.addAll(posts.getAsJsonArray("list"));
                            int pages = dataJson.get("totalReplyPage").getAsInt();
                            // Rebuilds the page popup and the title from totalReplyPage.
                            setupPages(pages);
                            callJs("DY.commentData(" + encodeForJs(dataJson.toString()) + ")");

                            // Praised reply ids are marked half a second after the comment data is
                            // sent, through baseHandler.
                            baseHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    callJs("DY.commentPraiseAfter(" + praisedIds.toString() + ")");
                                }
                            }, 500);
                            callJs("DY.praiseData(" + encodeForJs(dataJson.toString()) + ")");


                            JsonObject actionStatus = dataJson.getAsJsonObject("actionStatus");
                            // The praise button follows actionStatus.like. Zero counts show as
                            // blank text: recommend_add "0" shows nothing and "12" shows 12.
                            String praised = actionStatus.get("like").getAsString();
                            relation = actionStatus.get("relation").getAsString();
                            if ("1".equals(praised)) {
                                praiseBtn.unpressed();
                            } else {
                                praiseBtn.pressed();
                            }
                            JsonObject numJson = dataJson.getAsJsonObject("nums");
                            String likeNum = numJson.get("recommend_add")
                                    .getAsString();
                            praiseBtn.setText(
                                    likeNum.equals("0") ? "" : likeNum);
                            String replyNum = numJson.get("replies").getAsString();
                            replyBtn.setText(replyNum.equals("0") ? "" : replyNum);
                            replyBtn.unpressed();
                            // Content is shown, but the loading view is made visible again over
                            // it. It is removed about 700 ms later (400 ms, then 300 ms), after
                            // the optional jump to the comment anchor.
                            setPageStatus(MultiStateView.ViewState.CONTENT);
                            final View loadingView = multiStateView.getView(MultiStateView.ViewState.LOADING);
                            loadingView.setVisibility(View.VISIBLE);
                            if (mWebView != null) {
                                mWebView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (scrollToComment) {
                                            // Setting location.hash to comment scrolls the page to
                                            // the element with that id or name.
                                            callJs("location.hash='comment'");
                                        }
                                        if (mWebView != null) {
                                            mWebView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Checked because the view may have been torn down
                                                    // during the delay.
                                                    if (multiStateView != null) {
                                                        loadingView.setVisibility(View.GONE);
                                                        setPageStatus(MultiStateView.ViewState.CONTENT);
                                                    }
                                                }
                                            }, 300);
                                        }

                                    }
                                }, 400);
                            }
                            // Follow state is pushed last, as an unquoted literal.
                            callJs("DY.userRelation(" + relation + ")");
                        } catch (Exception e) {
                            // A missing field anywhere in this chain shows the error view.
                            setPageStatus(MultiStateView.ViewState.ERROR);
                        }


                        break;
                    case 8:
                        if (mRefreshLayout != null) {
                            mRefreshLayout.endRefreshing();
                            mRefreshLayout.endLoadingMore();
                            setPageStatus(MultiStateView.ViewState.ERROR);
                        }
                        break;
                }
            }
        });
        request.execute();
    }

    /**
     * Fetches reply page number page with the owner filter and hands it to DY.pageData; the last
     * argument is 2 after a popup pick and 1 otherwise. The replies also join the replies array
     * for later lookups. Both outcomes close the dialog from showLoadingDialog.
     */
    public void loadPosts() {
        params = new HashMap<>();
        params.put("thread_id", threadId);
        params.put("page", "" + page);
        params.put("is_owner", isOwner);
        request = RvModel.create(this, "app/thread/posts")
                .params(params);
        RVHttpTaskObserver.getInstance().addBlock(request, request.taskId, 46, new RVHttpTaskObserver.RVHttpTaskBlock() {
            @Override
            public void block(RvModel rvModel) {
                switch (rvModel.state) {
                    case 4:
                        // Only the refresh layout is checked here; callJs itself skips the call
                        // once mWebView is null.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        JsonObject dataJson = rvModel.result.data;
                        posts = dataJson.getAsJsonObject("posts");

                        replies.addAll(posts.getAsJsonArray("list"));
                        if(pageChanged){
                            callJs("DY.pageData(" + encodeForJs(dataJson.toString()) + "," + page + ",2)");
                        }else{
                            callJs("DY.pageData(" + encodeForJs(dataJson.toString()) + "," + page + ",1)");
                        }
                        // Reset after each result so that later loads go back to mode 1.
                        pageChanged=false;
                        // Praised reply marks are reapplied half a second later, as in
                        // loadCommentData.
                        baseHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                callJs("DY.commentPraiseAfter(" + praisedIds.toString() + ")");
                            }
                        }, 500);
                        callJs("DY.praiseData(" + encodeForJs(dataJson.toString()) + ")");

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        break;
                    case 8:
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (mRefreshLayout != null) {
                            mRefreshLayout.endRefreshing();
                            mRefreshLayout.endLoadingMore();
                            setPageStatus(MultiStateView.ViewState.ERROR);
                        }
                        break;
                }
            }
        });
        request.execute();
    }

    /**
     * 设置刷新加载
     */
    public void setupRefresh() {

        mRefreshLayout.setDelegate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mRefreshLayout is used right after super.onCreateView returns, so it must be bound by
        // then.
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        BGANoHeaderRefreshViewHolder refreshViewHolder = new BGANoHeaderRefreshViewHolder(mApp, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        return rootView;
    }


    /**
     * Clears, empties and destroys the WebView and nulls it, so callJs and the request blocks stop
     * touching it. It then cancels the most recent request and drops the comment draft.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.removeAllViews();
            // The state view's children are removed as well.
            if (multiStateView != null) {
                multiStateView.removeAllViews();
            }
            mWebView.destroy();
            mWebView = null;
        }
        if (request != null) {
            request.cancel();
        }
        clearCommentDraft();
    }

    /**
     * A retry from the page-state view refetches the thread data without reloading the template.
     */
    @Override
    protected void pageReload() {
        super.pageReload();
        loadThreadData();
    }

    @Override
    public void onHtml5WebViewIsRefreshing(boolean enable) {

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

    /**
     * Every template load ends here. Thread data is fetched only while isOnCreate is set, so after
     * a full load, later page-finished events fetch nothing until reloadPage sets the flag again.
     */
    @Override
    public void onPageFinished(WebView webView, String s, boolean b) {
        DLog.info(TAG, "onPageFinished!");
        if (isOnCreate) {
            loadThreadData();
        }
    }

    @Override
    public void onReceivedError() {

    }

    /**
     * Video threads reload the template when paused. reloadPage also sets isOnCreate, so the
     * thread is fetched again once the template finishes.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isVideo) {
            reloadPage();
        }
    }

    /**
     * Reloads a video thread again only if its data has finished loading since; while isOnCreate
     * is still set, the pending load is left to complete.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isOnCreate && isVideo) {
            reloadPage();
        }
    }

    /**
     * Routes every link the page opens. FishWebViewClientUtil gets the first chance; otherwise the
     * URL is matched by substring in a fixed order and the first matching branch wins. Every path
     * returns true, so the WebView never navigates by itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean b = FishWebViewClientUtil.getInstance(getActivity())
                .shouldOverrideUrlLoading(view, url);
        if (b) {
            return b;
        }

        // Query parameters are parsed once and read by each branch below.
        Map<String, String> p = CommTool.parseQueryParams(url);
        // Links containing article or photo are claimed and ignored, even when they also contain a
        // later keyword.
        if (url.contains("article") || url.contains("photo")) {
            // 文章和图片链接不做处理

        } else if (url.contains("commentReply")) {
            // Replying to a comment needs a reply_id parameter. The reply is looked up in replies
            // to put its author's name into the input hint. When it is not found, the dialog opens
            // without a hint and selectedReply stays null, so the comment goes to the thread.
            if (CommTool.requireLogin(getActivity())) {
                String reply_id = p.get("reply_id");
                selectedReply = null;
                JsonArray originArray = this.replies;
                int size = originArray.size();
                for (int i = 0; i < size; i++) {
                    JsonObject replyJson = originArray.get(i).getAsJsonObject();
                    String currReplyId = replyJson.get("reply_id").getAsString();
                    if (reply_id.equals(currReplyId)) {
                        selectedReply = replyJson;
                        break;
                    }
                }
                Bundle args = new Bundle();
                if (selectedReply != null) {
                    args.putString("content_hint", "回复 @" + selectedReply.get("username").getAsString());
                }
                openCommentDialog(args);
            }
        } else if (url.contains("img_click")) {
            // pos is the index written into the image tag by loadThreadData and must parse to an
            // index within imageUrls.
            String pos = p.get("pos");
            FragmentTransaction t1 = getSupportFragmentManager().beginTransaction();
            // The album is added on top in common_fragment_content and put on the back stack, so
            // Back returns here.
            t1.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out, R.anim.pop_left_in, R.anim.pop_right_out);
            t1
                    .add(R.id.common_fragment_content, FishFarmAlbumViewPagerFragment.newInstance(imageUrls, Integer.valueOf(pos)))
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else if (url.contains("praisePrefix")) {
            DLog.debug("praiseClick", view.toString());
            if (CommTool.requireLogin(getActivity())) {
                // Acts only while the praise button is not pressed, then runs the same steps as
                // praiseClick.
                if (!praiseBtn.isPressed()) {
                    praiseBtn.startPress();
                    BasePlazaFragment.EventPraise praise = new BasePlazaFragment.EventPraise();
                    praise.position = position;
                    praise.tid = getThreadId();
                    EventBus.getDefault().post(praise);
                    sendPraise(!praiseBtn.isPressed());
                }

            }

        } else if (url.contains("addComment")) {
            if (CommTool.requireLogin(getActivity())) {
                selectedReply = null;
                Bundle args = new Bundle();
                args.putString("content_hint", "回复 @楼主");
                openCommentDialog(args);
            }
        } else if (url.contains("commentDing")) {
            String reply_id = p.get("reply_id");
            // A reply is upvoted at most once: only digits-only ids not yet in praisedIds pass.
            // The list is saved under draftKey before the page and the server are told, so
            // reopening the thread restores the mark.
            if (isReplyId(reply_id) && !praisedIds.contains(reply_id)) {
                praisedIds.add(reply_id);
                SharePreferenceUtils.putString2(draftKey, ProjectConst.getGson().toJson(praisedIds));
                callJs("DY.commentPraise(" + reply_id + ")");
                Map<String, String> commentParams = new HashMap<>();
                commentParams.put("reply_id", reply_id);
                commentParams.put("tid", threadId);
                // The upvote request is sent without observing its result.
                RvModel.create(this, "thread/upPost").params(commentParams).execute();
            }
        } else if (url.contains("dormelix123://relation")) {
            if (CommTool.requireLogin(getActivity())) {
                // The target is the thread author from threadInfo. Status "1" follows at once; any
                // other status unfollows only after the user picks the first item of a two-item
                // dialog.
                final HashMap<String, String> params = new HashMap<>();
                params.put("follow_uid", threadInfo.get("user_id").getAsString());
                String status = p.get("status");
                String path;
                if ("1".equals(status)) {
                    path = "relation/follow";
                } else {
                    path = "relation/unfollow";
                }
                final String apiPath = path;
                if (!"1".equals(status)) {
                    List<String> items = new ArrayList<>();
                    items.add("取消关注");
                    items.add("取消");
                    AppDialogBuilder.with(getActivity())
                            .listDialog()
                            .listString(items)
                            .listener(new DialogListener() {
                                @Override
                                public void onItemClick(DialogItem item, int position) {
                                    if (position == 0) {
                                        followUser(apiPath, params);
                                    }
                                }
                            })
                            .show();
                } else {
                    followUser(apiPath, params);
                }


            }
        } else if (url.equals("dormelix123://praiseList")) {
            // Reached only by the exact praiseList URL; opens the list of users who praised this
            // thread.
            PlazaLikesFragment wrapper = PlazaLikesFragment.newInstance(threadId);
            BaseOpen(wrapper.getClass().getName(), wrapper);
        } else if (url.startsWith("dormelix123://getPage?")) {
            // A page above 0 loads that reply page through loadPosts and locks portrait; 0 or less
            // loads nothing and only restores sensor rotation for video. An empty value sets page
            // to 0 before parsing fails; any other non-number leaves page as it was.
            String pageStr = p.get("page");
            pageChanged=false;
            if (TextUtils.isEmpty(pageStr)) {
                page = 0;
            }
            try {
                page = Integer.parseInt(pageStr);
                if (page > 0) {
                    loadPosts();
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    if (isVideo) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (url.startsWith("dormelix123://showPage?")) {
            // showPage only updates the title: page 2 selects index 1 and shows its name_index,
            // such as "2/5". The page must lie between 1 and the page count.
            selectedPage = Integer.valueOf(p.get("page"))-1;
            setCustomTitle(pageTitles.get(selectedPage).name_index);
            if (selectedPage == 0) {
                if (isVideo) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (url.contains("dormelix123://more_function?")) {
            String replyId = p.get("reply_id");
            showCommentMenu(replyId);
        } else if (url.contains("dormelix123://vote_submit?")) {
            // Voting needs a login; without one the link is still consumed.
            if (!CommTool.requireLogin(getActivity())) {
                return true;
            }
            // All query parameters of the link go to the server unchanged. On a positive code the
            // returned data goes to DY.voteCallback, and the server message is shown either way.
            RvModel.create(getActivity(), "app/vote/submitFromThread")
                    .params(p)
                    .toObservable()
                    .subscribe(new Action1<HttpResult>() {
                        @Override
                        public void call(HttpResult result) {
                            if (result.code > 0) {
                                JsonObject voteJson = result.data;
                                callJs("DY.voteCallback(" + voteJson.toString() + ")");
                            }
                            ToastUtil.show(getActivity(), result.message);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            ToastUtil.show(getActivity(), "投票失败!");
                        }
                    });

        }

        return true;
    }

    /**
     * Looks up the reply by id, then shows the menu from plaza_comment_dialog_arr. Item 0 replies
     * to the reply, item 1 copies its content, and item 2 reports it after a login check. Copy
     * needs the reply to have been found in replies.
     */
    public void showCommentMenu(final String replyId) {
        selectedReply = null;
        JsonArray originArray = this.replies;
        int size = originArray.size();
        for (int i = 0; i < size; i++) {
            JsonObject replyJson = originArray.get(i).getAsJsonObject();
            String currReplyId = replyJson.get("reply_id").getAsString();
            if (replyId.equals(currReplyId)) {
                selectedReply = replyJson;
                break;
            }
        }
        AppDialogBuilder.with(getActivity()).listDialog()
                .listString(Arrays.asList(getActivity().getResources().getStringArray(R.array.plaza_comment_dialog_arr)))
                .listener(new DialogListener() {
                    @Override
                    public void onItemClick(DialogItem item, int position) {
                        if (position == 0) {
                            MobclickAgent.onEvent(getActivity(), "forum_commentReplyMoreFunc_click");
                            if (CommTool.requireLogin(getActivity())) {
                                Bundle args = new Bundle();
                                if (selectedReply != null) {
                                    args.putString("content_hint", "回复 @" + selectedReply.get("username").getAsString());
                                }
                                // reply_id is also passed in the dialog arguments, alongside
                                // selectedReply, which sendComment reads.
                                args.putString("reply_id", replyId);
                                openCommentDialog(args);
                            }
                        } else if (position == 1) {
                            CommTool.copy(selectedReply.get("content").getAsString(), getActivity());
                        } else if (position == 2 && CommTool.requireLogin(getActivity())) {
                            // The report target joins the thread and reply ids with a hyphen:
                            // thread 100 and reply 2005 give "100-2005".
                            showReportTypes(threadId + "-" + replyId);
                        }
                    }
                }).show();
    }

    /**
     * Offers the report types from the loaded data config, each dialog item carrying report_type
     * as its id. Without that config list nothing is shown.
     */
    private void showReportTypes(final String replyId) {
        MobclickAgent.onEvent(getActivity(), "forumcommentReport_click");
        List<DataConfigModel.UserReport> reports = ProjectConst.dataConfig.report_datas;
        if (reports != null) {
            List<DialogItem> dialog_items = new ArrayList<>();
            int size = reports.size();
            for (int i = 0; i < size; i++) {
                DialogItem item = new DialogItem();
                item.id = reports.get(i).report_type;
                item.name = reports.get(i).name;
                dialog_items.add(item);
            }

            AppDialogBuilder.with(getActivity()).listDialog().listDialogItem(dialog_items)
                    .listener(new DialogListener() {
                        @Override
                        public void onItemClick(DialogItem item, int position) {
                            reportComment(replyId, item.id);
                        }
                    })
                    .show();
        }
    }

    /**
     * Asks for confirmation, then posts the report with obj_type "4" and the chosen type. The
     * server message or a failure toast is shown.
     */
    private void reportComment(final String replyId, final String reportType) {
        AppDialogBuilder.with(getActivity())
                .textDialog()
                .title("提示")
                .message("确认举报该评论？")
                .listener(new DialogListener() {
                    @Override
                    public void onOkClick() {
                        Map<String, String> p = new HashMap<>();
                        p.put("obj_id", replyId);
                        p.put("obj_type", "4");
                        p.put("report_type", reportType);
                        RvModel.create(getContext(), "app/common/addReport")
                                .params(p)
                                .toObservable()
                                .subscribe(new Action1<HttpResult>() {
                                    @Override
                                    public void call(HttpResult result) {
                                        ToastUtil.show(getActivity(), result.message);
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        ToastUtil.show(getActivity(), "举报失败!");
                                    }
                                });
                    }
                })
                .show();
    }

    /**
     * Blocks input with a progress dialog while the follow or unfollow request runs. A positive
     * code pushes the returned relation to the page and closes the dialog with the server message;
     * any other code closes it with a failure text.
     */
    private void followUser(String apiPath, HashMap<String, String> params) {
        // A local dialog, separate from the progressDialog field that loadPosts closes.
        final CustomProgressDialog progressDialog = CustomProgressDialog.with(getActivity());
        progressDialog.setMessage("正在处理 ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        RvModel.create(this, apiPath)
                .params(params)
                .toObservable()
                .subscribe(new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult result) {
                        if (result.code > 0) {
                            JsonObject relationJson = result.data;
                            int relation = relationJson.get("relation").getAsInt();
                            callJs("DY.userRelation(" + relation + ")");
                            progressDialog.dismissWithSuccess(result.message);
                        } else {
                            progressDialog.dismissWithFailure("关注失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        progressDialog.dismissWithFailure("操作失败!");
                    }
                });
    }

    @OnClick({R.id.thread_reply_input})
    public void replayClick(View v) {
        if (CommTool.isFastClick()) {
            return;
        }
        if (CommTool.requireLogin(getActivity())) {
            selectedReply = null;
            Bundle args = new Bundle();
            args.putString("content_hint", "回复 @楼主");
            openCommentDialog(args);
        }
    }

    @OnClick({R.id.thread_praise})
    public void praiseClick(View v) {
        if (CommTool.isFastClick()) {
            return;
        }
        if (CommTool.requireLogin(getActivity())) {
            AppCommPressButton praiseButton = (AppCommPressButton) v;
            praiseButton.startPress();
            BasePlazaFragment.EventPraise praise = new BasePlazaFragment.EventPraise();
            praise.position = position;
            praise.tid = getThreadId();
            EventBus.getDefault().post(praise);
            sendPraise(!praiseButton.isPressed());

        }
    }

    /**
     * Runs a script in the loaded page by loading a javascript: URL; does nothing after
     * onDestroyView.
     */
    protected void callJs(String js) {
        if (mWebView != null) {
            mWebView.loadUrl("javascript:" + js);
        }
    }

    /**
     * Sends like or unlike without waiting for the result and updates the page at once. A like
     * adds the current user's id, avatar and name through DY.praiseAdd; an unlike removes the user
     * by id through DY.praiseCancel.
     */
    private void sendPraise(Boolean isPraise) {
        String path = isPraise ? "thread/like" : "thread/unlike";
        params = new HashMap<>();
        params.put("thread_id", threadId);
        RvModel.create(this, path).params(params).execute();
        if (isPraise) {
            JsonObject praisedUserJson = new JsonObject();
            praisedUserJson.addProperty("userid", ProjectApplication.getUser_2().getUser_id());
            praisedUserJson.addProperty("avatar", ProjectApplication.getUser_2().getAvatar());
            praisedUserJson.addProperty("username", ProjectApplication.getUser_2().username);
            callJs("DY.praiseAdd(" + praisedUserJson.toString() + ")");
        } else {
            callJs("DY.praiseCancel(" + ProjectApplication.getUser_2().getUser_id() + ")");
        }
    }

    /**
     * Prefills the input with the draft stored under "comment" in the activity's preferences; the
     * key is the same for every thread. The fragment reports back through sendComment and
     * saveCommentDraft and is added on the back stack.
     */
    private void openCommentDialog(Bundle args) {
        String draft = getBaseActivity().getPreferences(Context.MODE_PRIVATE).getString("comment", "");
        args.putString("content", draft);
        FaceCommentFragment fragment = FaceCommentFragment.newInstance(args);
        fragment.setCommentCallback((IComment) this);
        fragment.setOnPageDimiss((FaceCommentFragment.OnPageDimiss) this);
        getSupportFragmentManager().beginTransaction().add(R.id.common_fragment_content, fragment, fragment.getClass().getName()).addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void sendComment(String text, Bundle extras) {
        clearCommentDraft();
        params = new HashMap<>();
        // Reads tid from threadInfo, so the thread must already be loaded.
        params.put("thread_id", threadInfo.get("tid").getAsString());
        params.put("content", text);
        if (selectedReply != null) {
            params.put("reply_id", selectedReply.get("reply_id").getAsString());
        }
        RvModel model = RvModel.create(this, "thread/addPostV20").params(params).method(RequestMethod.POST).execute();
        RVHttpTaskObserver.getInstance().addBlock(model, model.taskId, 46, new RVHttpTaskObserver.RVHttpTaskBlock() {
            @Override
            public void block(RvModel rvModel) {
                switch (rvModel.state) {
                    case 4:
                        if (rvModel.result.code > 0) {
                            ToastUtil.show(mApp, rvModel.result.message);
                            reloadPage();
                        } else {
                            ToastUtil.show(mApp, rvModel.result.message);
                        }
                        break;
                    case 8:
                        ToastUtil.show(mApp, rvModel.result.message);
                        break;
                }
            }
        });
    }

    /**
     * Bridge object the page calls as JDY. Bridge methods are invoked on a WebView thread rather
     * than the UI thread, so the work is handed to baseHandler.
     */
    class PlazaJavascript {
        private Context context;

        public PlazaJavascript(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void loadComments(String reply_id) {
            baseHandler.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialog();
                    loadPosts();
                }
            });
        }
    }

    @Override
    public void onRightTextClick(View view) {
        dialogListener = new MyDialogListener();
        AppDialogBuilder.with(getBaseActivity())
                .listDialog()
                .listString(Arrays.asList(getResources().getStringArray(R.array.plaza_detail_manager)))
                .listener(dialogListener)
                .show();
    }

    @Override
    public void saveCommentDraft(String commentType, String comment) {
        getBaseActivity().getPreferences(Context.MODE_PRIVATE).edit().putString("comment", comment).commit();
    }

    /**
     * Called when a comment is sent and when the view is destroyed.
     */
    private void clearCommentDraft() {
        getBaseActivity().getPreferences(Context.MODE_PRIVATE).edit().remove("comment").commit();
    }

    /**
     * Submits thread/favorite with the thread id and title as a HoneyAnt task, with
     * HttpTaskXAuthPlugin added as a pre-plugin and indicator observing the task. The block shows
     * the server message from an HttpTaskResult in state 4, or a failure toast in state 8.
     */
    public void favoriteThread() {
        HAHttpTask task = HttpRequest.dispatchPending().createTask(this, "thread/favorite", "thread/favorite", 0);
        task.requestData.params.put("thread_id", threadId);
        // Needs threadInfo, which onRight2Click checks before offering this action.
        task.requestData.params.put("title", threadInfo.get("title").getAsString());
        task.addPrePlugin(HttpTaskXAuthPlugin.getInstance());
        indicator.observeTask(task.taskId);
        HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId, 31, new HAHttpTaskObserver.HAHttpTaskBlock() {
            @Override
            public void onTaskReady(HAHttpTask httpTask) {
                switch (httpTask.state) {
                    case 4:
                        if (httpTask.responseData.extra != null && httpTask.responseData.extra instanceof HttpTaskResult) {
                            HttpTaskResult result = (HttpTaskResult) httpTask.responseData.extra;
                            ToastUtil.show(ProjectApplication.mContext, result.message);
                        }
                        break;
                    case 8:
                        ToastUtil.show(ProjectApplication.mContext, "收藏失败");
                        break;
                }
            }
        });
        HttpRequest.dispatchPending().submit(task);
    }


    /**
     * Handles both the moderation menu and the forum list shown for moving. Menu entries are
     * matched by name; a name that matches none of them is taken as a forum, and its id becomes
     * the move target.
     */
    private class MyDialogListener extends DialogListener {
        @Override
        public void onItemClick(DialogItem item, int position) {
            if (CommTool.isFastClick()) {
                return;
            }
            switch (item.name) {
                // Deletes the thread after confirmation.
                case "删帖":
                    AppDialogBuilder.with(getBaseActivity())
                            .textDialog()
                            .title("提示")
                            .message("确定删除此帖吗？")
                            .listener(new DialogListener() {
                                @Override
                                public void onOkClick() {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("thread_id", threadInfo.get("tid").getAsString());
                                    MsgSubmit.create(indicator).getWithListener("thread/deleteThreadByTid", "thread/deleteThreadByTid", params, null);
                                }
                            })
                            .show();
                    break;
                // The same delete, with is_ban set to 1.
                case "删帖并拉入黑名单":

                    AppDialogBuilder.with(getBaseActivity())
                            .textDialog()
                            .title("提示")
                            .message("确定删除此帖并拉入黑名单吗？")
                            .listener(new DialogListener() {
                                @Override
                                public void onOkClick() {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("thread_id", threadInfo.get("tid").getAsString());
                                    params.put("is_ban", "1");
                                    MsgSubmit.create(indicator).getWithListener("thread/deleteThreadByTid", "thread/deleteThreadByTid", params, null);
                                }
                            }).show();
                    break;
                case "转帖":
                    List<DialogItem> items = new ArrayList<>();
                    // The forum list comes from the cached config JSON; a config that does not
                    // parse to an object stops here with a toast.
                    JSONObject jsonObj = (JSONObject) JSON.parse(FishFarmConfig.getInstance().queryConfig);
                    if (jsonObj == null) {
                        ToastUtil.show(mApp, "配置信息错误，请检查网络！");
                        break;
                    }
                    JSONArray forums = jsonObj.getJSONObject("thread").getJSONArray("transfer_forums");
                    int size = forums.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject obj = forums.getJSONObject(i);
                        DialogItem tempItem = new DialogItem();
                        // The thread's current forum is left out: with fid 3, the entry whose
                        // forum_id is 3 is skipped.
                        String fid = threadInfo.get("fid").getAsString();
                        tempItem.id = obj.getString("forum_id");
                        if (fid == null || !fid.equals(tempItem.id)) {
                            tempItem.name = obj.getString("name");
                            items.add(tempItem);
                        }
                    }
                    // Reusing this listener sends the chosen forum to the default branch below.
                    AppDialogBuilder.with(getBaseActivity())
                            .listDialog()
                            .listDialogItem(items)
                            .listener(PlazaDetailFragmentNew.this.dialogListener)
                            .show();
                    break;
                default:
                    // Moves the thread from its fid to the chosen forum id.
                    Map<String, String> params = new HashMap<>();
                    params.put("forum_id", threadInfo.get("fid").getAsString());
                    params.put("thread_id", threadInfo.get("tid").getAsString());
                    params.put("move_to_fid", item.id);
                    MsgSubmit.create(indicator).getWithListener("thread/transferThreadForum", "thread/transferThreadForum", params, null);
                    break;
            }

        }
    }


    /**
     * Every JSON string handed to the page passes through CommTool.resolveHtmlPaths.
     */
    private String encodeForJs(String str) {
        return CommTool.resolveHtmlPaths(str);
    }

    /**
     * Accepts only non-empty, digits-only ids: "2005" passes, while "" and "20a5" fail. This lets
     * ids be pasted unquoted into script calls.
     */
    private static boolean isReplyId(String id) {
        return !TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id);
    }


    /**
     * EventBus message carrying a follow state for the page.
     */
    public static class PlazePlusEvent extends HAModel {
        public String relation;
    }

    /**
     * Pushes a posted follow state into the page unquoted, like the other DY.userRelation calls.
     */
    @Subscribe
    public void onEventclickPlusEvent(PlazePlusEvent eventHandle) {
        callJs("DY.userRelation(" + eventHandle.relation + ")");
    }

    /**
     * Hides or shows the header and the bottom action bar together.
     */
    public void setBottomVisible(int visible) {
        getNormalHeader().setVisibility(visible);
        detail_bottom_layout.setVisibility(visible);
    }

    /**
     * Created on each onRightTextClick and reused by the forum-list dialog.
     */
    private MyDialogListener dialogListener;
}
