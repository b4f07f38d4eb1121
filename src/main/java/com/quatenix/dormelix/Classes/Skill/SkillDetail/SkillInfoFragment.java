/*
 * Shows one skill item, an article, video or wiki chosen by its type 1, 2 or 3, inside a web view
 * built from a local HTML template. When that template finishes loading while isOnCreate is set,
 * the item's content is fetched, its image or video placeholders are rewritten into HTML, and the
 * JSON is handed to the page's DY.contentData script. A successful content load then requests
 * extra info (comments, like state and counts), which sets nextPage and postList; scrolling to the
 * bottom of the web view then pages in further comments. Links tapped inside the page come back
 * through handleJsUrl, which opens images, likes comments, opens other items or starts a reply.
 * Liked comment ids are kept in shared preferences under a key built from the item id.
 */
package com.quatenix.dormelix.Classes.Skill.SkillDetail;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kennyc.view.MultiStateView;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.customview.CustomPopShareFragment;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.customview.sharesdk.ShareModel;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.common.util.SharePreferenceUtils;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumViewPagerFragment;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.MsgSubmit;
import com.quatenix.dormelix.Classes.Html5.X5WebClient;
import com.quatenix.dormelix.Classes.comment.CommentFragment;
import com.quatenix.dormelix.Classes.comment.IComment;
import com.quatenix.dormelix.Classes.plaza.fragment.ReplayCom;
import com.quatenix.dormelix.Classes.plaza.fragment.ReplayPost;
import com.quatenix.dormelix.Classes.plaza.webview.PlazaDetailWvClient;
import com.quatenix.dormelix.Classes.plaza.webview.ScrollWebView;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.rvheader.BGANoHeaderRefreshViewHolder;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkillInfoFragment extends ProjectBaseFragment implements IComment {
    /**
     * Comment list built up across pages: loadExtraInfo sets it from the first page and
     * loadComments appends each later page.
     */
    private JsonArray postList;
    @BindView(R.id.rl_recyclerview_refresh)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.wv_webview_content)
    ScrollWebView mWebView;

    @BindView(R.id.praise_id)
    AppCommPressButton praiseBtn;

    @BindView(R.id.reply_id)
    AppCommPressButton replyBtn;
    /**
     * Read from the arguments in onActivityCreated; its id and type go into every request this
     * fragment sends.
     */
    private SkillListModelItem skillItem;
    /**
     * Ids of comments this user has liked on this item. The list is restored from preferences and
     * saved again after each new like, so a comment already in it cannot be liked twice.
     */
    private List<String> praisedCommentIds = new ArrayList<>();
    /**
     * onActivityCreated extends this with the item id, so id "42" gives the key "posts_42" and
     * each item keeps its own liked list.
     */
    private String praiseKeyPrefix = "posts_";
    /**
     * The articleInfo or videoInfo object from the content response. It stays null until content
     * loads, so showSharePopup returns early before that; submitComment reads its id.
     */
    private JsonObject contentInfo;

    private JsonObject posts;
    /**
     * A value of 0 makes load-more decline; otherwise it holds the page number the server returned
     * as nextPage.
     */
    private int nextPage = 0;// 下一个加载的页数

    /**
     * Cleared on each loadContent and filled in placeholder order, so the pos in an img_click link
     * is an index into this list.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * The three share fields are filled from the response's shareInfo and read by showSharePopup.
     */
    private String shareUrl = "";
    private String shareText = "";
    private String shareImageUrl = "";

    private String localHtmlPath = "";

    /**
     * When true, the page jumps to the comment anchor half a second after the extra info arrives.
     */
    private boolean scrollToComment = false;

    /**
     * Stores the item under the "model" key, which onActivityCreated reads back.
     */
    public static SkillInfoFragment newInstance(SkillListModelItem item) {
        Bundle args = new Bundle();
        args.putSerializable("model", item);
        SkillInfoFragment fragment = new SkillInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCustomTitle("文章详情");
        skillItem = (SkillListModelItem) getArguments().getSerializable("model");

        praiseKeyPrefix = praiseKeyPrefix + skillItem.id;
        String praised = SharePreferenceUtils.getString(praiseKeyPrefix);
        if (!TextUtils.isEmpty(praised)) {
            // The fastjson TypeReference only supplies the generic Type ArrayList<String>; Gson
            // does the parsing.
            Type type = new TypeReference<ArrayList<String>>() {
            }.getType();
            ArrayList<String> cacheData = ProjectConst.getGson().fromJson(praised, type);
            praisedCommentIds.addAll(cacheData);
        }
        // Kept hidden until loadContent succeeds and fades the content view in.
        multiStateView.setViewVisible(View.INVISIBLE);
        // The header-less holder with load-more enabled means only pull-up loading is used;
        // pull-down refresh does nothing in the delegate.
        mRefreshLayout.setRefreshViewHolder(new BGANoHeaderRefreshViewHolder(getBaseActivity(), true));
        mRefreshLayout.setIsShowLoadingMoreView(true);
        mRefreshLayout.setDelegate(new BGADelegateImpl());
        // Page events and URL loads from the web view are forwarded to H5WebViewClientImpl.
        mWebView.setWebViewClient(new PlazaDetailWvClient(getBaseActivity(), mWebView, new H5WebViewClientImpl()));
        mWebView.setOnCustomScroolChangeListener(new WebViewScrollImpl());
        String localHtmlName = null;
        // Types 1, 2 and 3 each select their own template file.
        switch (skillItem.type) {
            case 1:
                localHtmlName = "jiqiao_article_template.htm";
                break;
            case 2:
                localHtmlName = "jiqiao_video_template.htm";
                break;
            case 3:
                localHtmlName = "jiqiao_wiki_template.htm";
                break;
        }
        // Prefixes "/data" to the data directory and appends the package's html folder; with the
        // usual "/data" directory this gives "/data/data/<package>/html/<template>".
        localHtmlPath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + Const.packageName + "/html/" + localHtmlName;
        loadLocalHtml();
        displayRightBtn1(View.GONE);
    }

    /**
     * Sets isOnCreate before loading, so the page's onPageFinished fetches content; exceptions
     * from loadUrl are ignored.
     */
    private void loadLocalHtml() {
        isOnCreate = true;
        try {
            mWebView.loadUrl("file://" + localHtmlPath);
        } catch (Exception e) {
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_skill_info;
    }

    /**
     * Returns without opening anything if the login check fails. This fragment is registered as
     * the listener, so the comment screen calls back into submitComment; the screen is added on
     * top with a back-stack entry.
     */
    private void openCommentFragment(Bundle bundle) {
        if (!CommTool.requireLogin(getBaseActivity())) {
            return;
        }
        CommentFragment commentFragment = CommentFragment.newInstance(bundle);
        commentFragment.setCommentListener(this);



        getSupportFragmentManager().beginTransaction().add(R.id.common_fragment_content, commentFragment, commentFragment.getClass().getName()).addToBackStack(null).commitAllowingStateLoss();
    }

    private class BGADelegateImpl implements BGARefreshLayout.BGARefreshLayoutDelegate {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        }

        /**
         * Returns false when nextPage is 0, so the layout shows no loading; otherwise it starts
         * loadComments and returns true.
         */
        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            if (nextPage == 0) {
                return false;
            }
            loadComments();
            return true;
        }
    }

    /**
     * 加载评论
     */
    private void loadComments() {
        // Requests the comment page held in nextPage for this item's id and type.
        Map map = new HashMap();
        map.put("id", skillItem.id);
        map.put("type", "" + skillItem.type);
        map.put("page", "" + nextPage);
        RequestExecutor.with(getBaseActivity()).url("skill/comments").method(RequestMethod.GET).params(map).listener(new RequestListener<HttpResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(HttpResult httpResult) {
                // Skips every update when the bound view fields are null.
                if (mRefreshLayout != null) {
                    mRefreshLayout.endRefreshing();
                    mRefreshLayout.endLoadingMore();
                    JsonObject data = httpResult.data;
                    posts = data.getAsJsonObject("posts");
                    // Appends the new page to postList and takes the next page number from the
                    // same response before the whole data JSON is escaped and passed to
                    // DY.commentData.
                    postList.addAll(posts.getAsJsonArray("list"));
                    nextPage = posts.get("nextPage").getAsInt();
                    String json = data.toString();
                    evaluateJs("DY.commentData(" + encodeForJs(json) + ")");
                    // After 500 ms the liked ids go to DY.commentPraiseAfter; String.valueOf on
                    // the list gives text like [12, 15], a JS array literal because only
                    // digit-only ids are added.
                    baseHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            evaluateJs("DY.commentPraiseAfter(" + String.valueOf(praisedCommentIds) + ")");
                        }
                    }, 500);


                }
            }

            @Override
            public void onFailure(Exception e) {

                if (mRefreshLayout != null) {
                    mRefreshLayout.endRefreshing();
                    mRefreshLayout.endLoadingMore();
                }
            }

            @Override
            public void onFinish() {
            }
        }).build().execute();
    }

    /**
     * 上拉刷新
     */
    private class WebViewScrollImpl implements ScrollWebView.ScrollInterface {

        @Override
        public void onScrollChanged(View view, int x, int y, int oldx, int oldy) {
            if (mWebView != null) {
                float webViewContentHeight = mWebView.getContentHeight() * mWebView.getScale();
                float webViewCurrentPosition = mWebView.getHeight() + mWebView.getScrollY();
                if (mWebView.getContentHeight() * mWebView.getScale() - (mWebView.getHeight() + mWebView.getScrollY()) <= 5) {
                    mRefreshLayout.beginLoadingMore();
                }
                if (mWebView.getScaleY() == 0) {
                }
            }
        }
    }

    private class H5WebViewClientImpl implements X5WebClient.Html5WebViewClientListener {
        @Override
        public void onPageFinished(WebView webView, String s, boolean b) {
            // Only fetches content while isOnCreate is set; loadContent clears it on success, so
            // later page finishes do not fetch again.
            if (isOnCreate) {
                loadContent();
            }
        }

        @Override
        public void onShowProgress() {
        }

        @Override
        public void onHideProgress() {

        }

        @Override
        public void onLoading(boolean paramBoolean) {
        }

        @Override
        public void onShowJsAlert(boolean b) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The shared helper gets the first chance at the URL. Anything it declines is parsed
            // for query parameters and sent to handleJsUrl, and true is returned, so the web view
            // never navigates to these links itself.
            boolean isOverride = FishWebViewClientUtil.getInstance(SkillInfoFragment.this).shouldOverrideUrlLoading(webView, url);
            if (!isOverride) {
                Map<String, String> queryParam = PlazaDetailWvClient.getQueryParams(url);
                handleJsUrl(queryParam, url);
                isOverride = true;
            }
            return isOverride;
        }

        @Override
        public void onLoadComplete(boolean b) {
        }

        @Override
        public void onLoadError(boolean b) {

        }
    }

    /**
     * 处理webview的js function
     *
     * @param params
     * @param url
     */
    private void handleJsUrl(Map<String, String> params, String url) {
        // The checks run in order and the first match wins; every test except addComment is a
        // substring match, and addComment needs the URL to be exactly equal.
        if (url.contains("img_click")) {
            // pos comes from the img_click link written by processArticleContent and must be a
            // numeric string for Integer.valueOf.
            String pos = params.get("pos");
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out, R.anim.pop_left_in, R.anim.pop_right_out);
            // Opens the album pager at that image, using the full imageUrls list collected from
            // the article.
            FishFarmAlbumViewPagerFragment viewPagerFragment = FishFarmAlbumViewPagerFragment.newInstance(imageUrls, Integer.valueOf(pos));
            ft.add(R.id.common_fragment_content, viewPagerFragment).addToBackStack(null).commitAllowingStateLoss();
        } else if (url.contains("commentDing")) {
            // Only a non-empty, digit-only id that is not yet liked goes through, which keeps it
            // usable as a bare number inside the JS call.
            String commentId = params.get("comment_id");
            if (!TextUtils.isEmpty(commentId) && TextUtils.isDigitsOnly(commentId)
                    && !praisedCommentIds.contains(commentId)) {//评论未点赞
                // The id is recorded and saved before the request is sent, so repeated taps on the
                // same comment are ignored.
                praisedCommentIds.add(commentId);
                SharePreferenceUtils.putString(praiseKeyPrefix, ProjectConst.getGson().toJson(praisedCommentIds));
                evaluateJs("DY.commentPraise(" + commentId + ")");
                Map map = new HashMap();
                map.put("comment_id", commentId);
                map.put("obj_id", skillItem.id);
                map.put("obj_type", "" + skillItem.type);

                // Sent through RvModel; no result is handled here.
                RvModel.with(getActivity(), "skill/upComment").params(map).request();


            }
        } else if (url.contains("dormelix123://article")) {
            // Article, video and wiki links all open a new detail screen using the id and type
            // from the link.
            openSkillDetail(params);
        } else if (url.contains("dormelix123://video")) {
            openSkillDetail(params);
        } else if (url.contains("dormelix123://wiki")) {
            openSkillDetail(params);
        } else if (url.equals("dormelix123://addComment")) {

            // Opens the reply box after a 500 ms delay, reusing replayClick and its login and
            // fast-click checks.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    replayClick(mWebView);
                }
            }, 500);

        }
    }

    @Override
    public void backClick() {

        CommTool.hideKeyboard(getBaseActivity());
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.pop_left_in, R.anim.pop_right_out);
    }


    @Override
    public void pageReload() {
        // A retry after an error fetches the content again without reloading the template.
        super.pageReload();
        loadContent();
    }

    /**
     * 调用webview的js
     *
     * @param js
     */
    private void evaluateJs(final String js) {
        // Runs the script through a javascript: URL and does nothing when the web view is not
        // bound.
        if (mWebView != null) {
            mWebView.loadUrl("javascript:" + js);
        }
    }

    /**
     * 编码js
     *
     * @param text
     * @return
     */
    private String encodeForJs(String text) {
        // Every JSON string or user text spliced into a DY call goes through CommTool.escapeJs
        // first.
        return CommTool.escapeJs(text);
    }

    /**
     * 加载文章详情
     */
    private void loadContent() {
        // Cleared first so that a reload does not append the same image URLs a second time.
        imageUrls.clear();
        Map<String, String> map = new HashMap();
        map.put("id", skillItem.id);
        map.put("type", "" + skillItem.type);
        // Loading and error toasts are turned off; a failure is shown through the ERROR page state
        // instead.
        RequestExecutor.with(getBaseActivity()).url("html/skill/show").method(RequestMethod.GET).params(map).showLoading(false).showErrorToast(false).listener(new RequestListener<HttpResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(HttpResult result) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.endRefreshing();
                    mRefreshLayout.endLoadingMore();
                    JsonObject content = result.data;
                    // Null data shows the empty state and hides both right-side buttons.
                    if (content == null) {
                        setPageStatus(MultiStateView.ViewState.EMPTY);
                        displayRightBtnText(View.GONE);
                        displayRightBtn1(View.GONE);
                    } else {
                        // Type 2 is processed as video and any other type as an article; both set
                        // contentInfo and rewrite its content text before it is sent to the page.
                        if (skillItem.type == 2) {
                            processVideoContent(content);
                        } else {
                            processArticleContent(content);
                        }
                        String json = content.toString();
                        evaluateJs("DY.contentData(" + encodeForJs(json) + ")");
                        // The content view is made invisible and then faded from alpha 0 to 1 over
                        // 800 ms; fillAfter keeps it at full alpha afterwards.
                        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                        anim.setFillAfter(true);
                        anim.setDuration(800);
                        setPageStatus(MultiStateView.ViewState.CONTENT);
                        View contentView = multiStateView.getView(MultiStateView.ViewState.CONTENT);
                        contentView.setVisibility(View.INVISIBLE);
                        contentView.startAnimation(anim);

                        // Share fields are read from shareInfo here and used later when the share
                        // button is tapped.
                        shareUrl = content.getAsJsonObject("shareInfo").get("share_url").getAsString();
                        shareText = content.getAsJsonObject("shareInfo").get("shareText").getAsString();
                        shareImageUrl = content.getAsJsonObject("shareInfo").get("share_img").getAsString();
                        displayRightBtn1(View.VISIBLE);
                        // Clears the flag before loading extra info, so the template's later page
                        // finishes do not refetch content.
                        isOnCreate = false;
                        loadExtraInfo();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.endRefreshing();
                    mRefreshLayout.endLoadingMore();
                    setPageStatus(MultiStateView.ViewState.ERROR);
                }
            }

            @Override
            public void onFinish() {
            }
        }).build().execute();
    }

    /**
     * 加载评论及点赞数据
     */
    private void loadExtraInfo() {
        // Loads the first comment page, the user's like state and the counts after the content is
        // shown.
        Map map = new HashMap();
        map.put("id", skillItem.id);
        map.put("type", "" + skillItem.type);
        RequestExecutor.with(getBaseActivity()).url("app/skill/extra").method(RequestMethod.GET).params(map).listener(new RequestListener<HttpResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(HttpResult result) {
                JsonObject content = result.data;
                if (content != null) {
                    // The same JSON is parsed into SkillExtraMoel for status and counts, while its
                    // posts object is read directly.
                    SkillExtraMoel skillExtraMoel = ProjectConst.getGson().fromJson(content.toString(), SkillExtraMoel.class);
                    posts = content.getAsJsonObject("posts");
                    if (posts != null) {
                        // The first page replaces postList, and nextPage starts from the server's
                        // value.
                        nextPage = posts.get("nextPage").getAsInt();
                        postList = posts.getAsJsonArray("list");
                    }
                    evaluateJs("DY.commentData(" + encodeForJs(content.toString()) + ")");
                    baseHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            evaluateJs("DY.commentPraiseAfter(" + String.valueOf(praisedCommentIds) + ")");
                        }
                    }, 500);

                    if (praiseBtn != null) {
                        if (skillExtraMoel.actionStatus != null) {
                            // A like value of 1 calls unpressed(); any other value calls
                            // pressed().
                            if (1 == skillExtraMoel.actionStatus.like) {
                                praiseBtn.unpressed();
                            } else {
                                praiseBtn.pressed();
                            }
                        }
                        if (skillExtraMoel.nums != null) {
                            int praiseNum = skillExtraMoel.nums.recommend_add;
                            // A count of zero shows an empty label instead of "0"; the same
                            // applies to the reply count.
                            praiseBtn.setText(praiseNum == 0 ? "" : String.valueOf(praiseNum));
                            int replyNum = skillExtraMoel.nums.replies;
                            replyBtn.setText(replyNum == 0 ? "" : String.valueOf(replyNum));
                        }

                        // Jumps to the page's comment anchor after 500 ms, only when
                        // scrollToComment is set.
                        baseHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (scrollToComment)
                                    evaluateJs("location.hash='comment'");
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {

            }

            @Override
            public void onFinish() {
            }
        }).build().execute();
    }

    private void showSharePopup() {
        // Does nothing on a fast repeat tap or before content has loaded; the title comes from
        // contentInfo.
        if (CommTool.isFastClick() || contentInfo == null) return;
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(contentInfo.get("title").getAsString());
        shareModel.setUrl(shareUrl);

        String shareImgUrl = shareImageUrl;
        shareModel.setBigImageUrl(shareImgUrl);
        shareModel.setImageUrl(shareImgUrl);
        shareModel.setText(shareText);
        CustomPopShareFragment sharePopFragment = CustomPopShareFragment.newInstance();
        sharePopFragment.initShareParams(shareModel);
        sharePopFragment.setShareExpandInterface(new ShareExpandImpl());
        // The share sheet is added over the content with a back-stack entry and its TAG.
        beginTransaction().add(R.id.common_fragment_content, sharePopFragment, CustomPopShareFragment.TAG).addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * 处理文章图片
     */
    private void processArticleContent(JsonObject content) {
        contentInfo = content.getAsJsonObject("articleInfo");
        String contentText = contentInfo.get("content").getAsString();
        JsonArray images = content.getAsJsonArray("imgs");
        if (images != null && images.size() > 0) {
            //批量获取图片宽高并替换原来的占位符
            List<SkillImage> realImageList = ProjectConst.getGson().fromJson(images.toString(), new TypeReference<ArrayList<SkillImage>>() {
            }.getType());
            int screenWidth = Const.screenWidth;
            int imageWidth = (int) (DensityUtil.px2dip(mApp, screenWidth) * 0.954);//图片最大显示宽度
            for (int i = 0; i < realImageList.size(); i++) {
                SkillImage filter = realImageList.get(i);
                int imageHeight = filter.height;//图片高度
                int currentImageWidth = filter.width;//当前图片宽度
                int currentImageHeight = imageHeight;
                if (currentImageWidth >= imageWidth && currentImageWidth != 0) {
                    //按最大宽度等比缩放
                    currentImageHeight = imageHeight * imageWidth / currentImageWidth;//高度
                    currentImageWidth = imageWidth;
                }

                if (currentImageHeight == 0) {//高度为0时使用默认高度
                    currentImageHeight = 300;
                }

                String imageUrl = filter.url;
                imageUrls.add(imageUrl);
                String imageHtml;
                // The first image of a wiki item gets the 'img' class and no width or height.
                if (i == 0 && skillItem.type == 3) {//百科类型的首张图片不指定宽高
                    imageHtml = "<p class='img'><a href='dormelix123://img_click?pos=" + i + "'><img diaoyuimg='" +
                            imageUrl + "'/>" +
                            "</a></p>";
                } else {
                    imageHtml = "<p><a href='dormelix123://img_click?pos=" + i + "'><img diaoyuimg='" +
                            imageUrl + "' width='" +
                            currentImageWidth + "' height='" + currentImageHeight + "'/>" +
                            "</a></p>";
                }

                // String.replace substitutes every occurrence of the placeholder, not just the
                // first.
                contentText = contentText.replace(filter.img_mark, imageHtml);
            }
            // contentInfo is the nested object inside content, so the rewritten text is what
            // DY.contentData later receives.
            contentInfo.addProperty("content", contentText);
        }
    }

    /**
     * 处理文章视频
     */
    private void processVideoContent(JsonObject content) {
        contentInfo = content.getAsJsonObject("videoInfo");
        String contentText = contentInfo.get("content").getAsString();
        JsonArray videos = content.getAsJsonArray("videos");
        if (videos != null) {
            int size = videos.size();
            for (int i = 0; i < size; i++) {
                JsonObject item = videos.get(i).getAsJsonObject();
                String width = item.get("width").getAsString();
                String height = item.get("height").getAsString();
                String iframe = "";
                try {
                    iframe = item.get("video_url").getAsString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String videoItem = "<iframe width='" + width + "' height='" + height +
                        "' frameborder=0 allowfullscreen='true' src='" +
                        iframe + "'></iframe>";
                contentText = contentText.replace(item.get("video_mark").getAsString(), videoItem);
            }
            // Writes the text back into videoInfo, so the content JSON sent to the page carries
            // the iframes.
            contentInfo.addProperty("content", contentText);
        }
    }


    @OnClick
    public void replayClick(View v) {
        if (CommTool.isFastClick() || !CommTool.requireLogin(getActivity())) return;
        Bundle bundle = new Bundle();
        bundle.putString("content_hint", "回复 @楼主");
        openCommentFragment(bundle);
    }

    /**
     * 提交评论
     *
     * @param content
     */
    @Override
    public void submitComment(String content, Bundle bundle) {
        Map map = new HashMap();
        map.put("obj_id", contentInfo.get("id").getAsString());
        map.put("obj_type", "" + skillItem.type);
        map.put("content", content);
        RequestExecutor.with(getBaseActivity()).url("skill/postComment").method(RequestMethod.POST).params(map).listener(new RequestListener<HttpResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(HttpResult result) {
                if (result.code < 0) {
                    ToastUtil.show(getBaseActivity(), result.message);
                } else {
                    JsonElement jsonElement = result.data.get("content");
                    if (jsonElement != null) {
                        submitLocalReply(jsonElement.getAsString());
                    }
                    ToastUtil.show(mApp, "评论成功");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.show(mApp, "评论失败了");
            }

            @Override
            public void onFinish() {
            }
        }).build().execute();
    }

    /**
     * 在页面中插入刚提交的评论
     *
     * @param content
     */
    private void submitLocalReply(String content) {
        // Builds a comment entry for the current user and wraps it as {"posts":{...}}, the same
        // shape as server comment data. It then passes it to DY.commentAdd and jumps to the
        // comment anchor.
        ReplayCom dataBean = new ReplayCom();
        dataBean.setPid(contentInfo.get("id").getAsString());
        dataBean.setCreate_time_short(CommonUtils.format(new Date(), "MM-dd HH:mm"));
        // The text is escaped for JS before storage, and the analyzed content reuses the same
        // escaped value.
        dataBean.setContent(encodeForJs(content));
        dataBean.setAnalyze_content(dataBean.getContent());
        dataBean.setUser_id(ProjectApplication.getUser().getUser_id());
        dataBean.setUser_space_link("dormelix123://user" + "?id=" + ProjectApplication.getUser().getUser_id());
        dataBean.setAvatar(ProjectApplication.getUser().getAvatar());
        dataBean.setUsername(ProjectApplication.getUser().username);
        dataBean.setUser_level(ProjectApplication.getUser().getLevel().currLevel);
        dataBean.setIsnew("1");
        dataBean.setTotal_up("赞");
        ReplayPost replayPost = new ReplayPost();
        ArrayList<ReplayCom> list = new ArrayList<>();
        list.add(dataBean);
        replayPost.setList(list);

        String commentMarker = "{\"posts\":" + ProjectConst.getGson().toJson(replayPost) + "}";
        evaluateJs("DY.commentAdd(" + commentMarker + ")");
        evaluateJs("location.hash='comment'");


    }

    @Override
    public void onPause() {
        // On API level 23 and below the template is reloaded on pause. This sets isOnCreate again,
        // so when that load finishes the content is fetched anew.
        super.onPause();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            loadLocalHtml();
        }
    }

    @Override
    public void onRight1Click(View v) {
        super.onRight1Click(v);
        showSharePopup();
    }

    @OnClick
    public void praiseClick(View v) {
        if (CommTool.isFastClick() || !CommTool.requireLogin(getActivity())) return;
        AppCommPressButton button = (AppCommPressButton) v;
        button.startPress();
        Boolean praise = !button.isPressed();
        onPraiseChanged(praise);
    }


    /**
     * 点赞后需要重新调服务端的点赞接口
     *
     * @param praise
     */
    private void onPraiseChanged(Boolean praise) {
        // Chooses the like or unlike path and updates the page at once through DY.praiseAdd or
        // DY.praiseCancel, without waiting for the server.
        String path = praise ? "skill/like" : "skill/unlike";
        Map map = new HashMap();
        map.put("obj_id", skillItem.id);
        map.put("obj_type", "" + skillItem.type);
        RvModel.with(getActivity(), path).params(map).request();
        if (praise) {
            JsonObject param = new JsonObject();
            param.addProperty("userid", ProjectApplication.getUser().getUser_id());
            param.addProperty("avatar", ProjectApplication.getUser().getAvatar());
            param.addProperty("username", ProjectApplication.getUser().username);
            evaluateJs("DY.praiseAdd(" + param.toString() + ")");
        } else {
            evaluateJs("DY.praiseCancel(" + ProjectApplication.getUser().getUser_id() + ")");
        }
    }

    private class ShareExpandImpl implements CustomPopShareFragment.ShareExpandInterface {

        @Override
        public void collect() {
            // Favoriting requires login; report shows a confirmation dialog before sending.
            if (CommTool.requireLogin(getActivity())) {
                collectSkill();
            }
        }

        @Override
        public void report() {
            AppDialogBuilder.with(getBaseActivity()).textDialog().title("提示").message("确认举报该信息？")
                    .listener(new DialogListener() {
                        @Override
                        public void onOkClick() {
                            Map map = new HashMap();
                            map.put("obj_id", skillItem.id);
                            map.put("obj_type", "" + skillItem.type);
                            // The report is sent with feedback type "6" and a fixed content label.
                            map.put("type", "6");
                            map.put("content", "技巧举报");

                            MsgSubmit.with(indicator).submit("common/feedback", "thread/report", map, null);
                        }
                    }).show();
        }
    }

    /**
     * 打开技巧详情
     *
     * @param params
     */
    private void openSkillDetail(Map<String, String> params) {
        // Builds a minimal item from the link; type must be numeric for Integer.parseInt.
        SkillListModelItem skillListModel = new SkillListModelItem();
        skillListModel.id = params.get("id");
        skillListModel.type = Integer.parseInt(params.get("type"));
        SkillDetailActivity.launch(getBaseActivity(), skillListModel);
        getBaseActivity().enterAnimation(false);
    }

    /**
     * 收藏文章
     */
    private void collectSkill() {
        // Adds this item to the user's favorites and shows the server's message on success.
        Map map = new HashMap();
        map.put("obj_id", skillItem.id);
        map.put("obj_type", String.valueOf(skillItem.type));

        RequestExecutor.with(getBaseActivity()).url("user/favorite").params(map).listener(new RequestListener<HttpResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(HttpResult temp) {
                HttpResult result = temp;
                ToastUtil.show(getBaseActivity(), result.message);
            }

            @Override
            public void onFailure(Exception e) {
            }

            @Override
            public void onFinish() {
                // The first right-side button is re-enabled once the request finishes, whether it
                // succeeded or failed.
                getRight_btn_1().setEnabled(true);
            }
        }).build().execute();
    }
}
