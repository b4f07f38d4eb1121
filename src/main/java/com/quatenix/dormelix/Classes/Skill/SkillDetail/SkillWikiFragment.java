/*
 * Shows one skill item (article, video or wiki) by loading a local HTML template into a scrolling
 * web view and then pushing server data into the page through calls on its JavaScript DY object.
 * onActivityCreated restores the ids of comments this device already upvoted, picks the template
 * by item type and loads it. WebViewListener.onPageFinished starts loadSkillContent only while
 * isOnCreate is set; that rewrites image or video markers into HTML, sends the content, stores
 * share data, then calls loadSkillExt for counts and the first comment page. Scrolling near the
 * bottom pages further comments through loadComment while nextPage is positive. Links tapped
 * inside the page come back through WebViewListener to webViewConentEventClick, and comments typed
 * in CommentFragment come back through sendComment.
 */
package com.quatenix.dormelix.Classes.Skill.SkillDetail;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.share.ShareFontSizeListener;
import com.quatenix.common.share.ShareItemClickListener;
import com.quatenix.common.share.SharePopBuilder;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity;
import com.quatenix.dormelix.Classes.Html5.Html5WebViewClient;
import com.quatenix.dormelix.Classes.comment.CommentFragment;
import com.quatenix.dormelix.Classes.comment.IComment;
import com.quatenix.dormelix.Classes.plaza.fragment.ReplayCom;
import com.quatenix.dormelix.Classes.plaza.fragment.ReplayPost;
import com.quatenix.dormelix.Classes.plaza.webview.PlazaWebViewClient;
import com.quatenix.dormelix.Classes.plaza.webview.ScrollX5WebView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.quatenix.modulebase.http.HttpRequest;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.UrlParamParser;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.rxjava.rxlife.RxLife;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.quatenix.dormelix.Const.Const;

/**
 * Implements IComment so the CommentFragment opened by openCommentWindow can hand the typed text
 * back through sendComment.
 */
public class SkillWikiFragment extends ProjectBaseFragment implements IComment{

    View detail_bottom_layout;
    ScrollX5WebView mWebView;

    AppCommPressButton replyBtn;

    AppCommPressButton praiseBtn;

    /**
     * Item passed in through newInstance; its id and type go with every request, and its type
     * selects both the template and the parsing path for the content response.
     */
    private SkillListModelItem sModel;

    private String skillType;
    /**
     * The articleInfo or videoInfo object from the content response, with its content field
     * rewritten; it stays null until content arrives, and share and sendComment return early while
     * it is null.
     */
    private JsonObject skilleInfo;
    /**
     * Latest posts block from either the extras or a comment page; loadSkillExt replaces
     * postJsonArr with the first page's list and loadComment appends later pages to it.
     */
    private JsonObject postObject;
    private JsonArray postJsonArr;
    /**
     * Ids of comments upvoted for this item, stored under dignPidKeyStr so the page can mark them
     * again after the screen is reopened.
     */
    private List<String> dingPids = new ArrayList<>();
    /**
     * Becomes the prefix plus the item id in onActivityCreated, giving one storage key per item,
     * e.g. posts_42.
     */
    private String dignPidKeyStr = "posts_";
    /**
     * Page number for the next comment request as returned by the server; the scroll listener
     * pages only while it is above zero.
     */
    private int nextPage = 0;
    /**
     * Image URLs in content order, so the pos value in an img_click link is an index into this
     * list for the album preview.
     */
    private List<String> listImageBigPath = new ArrayList<>();
    private String shareUrl = "";
    private String shareContent = "";
    private String share_img = "";
    private boolean isCollection;
    private String mUrl = "";

    /**
     * Set when a comment page request starts and cleared in both callbacks, so reaching the bottom
     * starts at most one request at a time.
     */
    private boolean isLoadingMore = false;
    /**
     * When true, the page jumps to its comment anchor after the extras load.
     */
    private boolean isLocationPost = false;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_skill_info;
    }

    /**
     * The model travels in the arguments bundle so onActivityCreated can read it back; the
     * fragment must be built here, or sModel is never set.
     */
    public static SkillWikiFragment newInstance(SkillListModelItem model) {

        SkillWikiFragment instance = new SkillWikiFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("model",model);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        detail_bottom_layout = findViewById(R.id.detail_bottom_layout);
        mWebView = (ScrollX5WebView) findViewById(R.id.wv_webview_content);

        replyBtn = (AppCommPressButton) findViewById(R.id.reply_id);
        praiseBtn = (AppCommPressButton) findViewById(R.id.praise_id);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.acpb_share_view), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRight1Click(v);
            }
        });

        ClickUtils.applyGlobalDebouncing(findViewById(R.id.praise_id), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                praiseClick(v);
            }
        });
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.reply_id), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickReplyIcon(v);
            }
        });
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.rll_reply), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replayClick(v);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setCustomTitle("文章详情");
        // getArguments() returns null when no bundle was set, so this line fails for a fragment
        // not created through newInstance.
        sModel = (SkillListModelItem) getArguments().getSerializable("model");
        dignPidKeyStr += sModel.id;
        // The stored value is a JSON array of id strings; only digit-only entries are kept, so a
        // bad entry is dropped before it can be spliced into a JavaScript call.
        String posts = CommonUtils.getString(dignPidKeyStr);
        if(!TextUtils.isEmpty(posts))
        {
            ArrayList<String> _posts = GsonUtils.getGson().fromJson(posts, new TypeReference<ArrayList<String>>(){}.getType());
            if (_posts != null) {
                for (String pid : _posts) {
                    if (isNumericId(pid)) {
                        dingPids.add(pid);
                    }
                }
            }
        }
        // The content view stays hidden until loadSkillContent fades it in after the data arrives.
        multiStateView.g(0).setVisibility(View.INVISIBLE);
        // Routes page-finished and link events into WebViewListener, which drives the content load
        // and in-page clicks.
        mWebView.setWebViewClient(new PlazaWebViewClient(getBaseActivity(),mWebView,new WebViewListener()));
        mWebView.setOnCustomScroolChangeListener(new ScrollListener());

        String htmlFileName = null;
        // Types 1, 2 and 3 pick the article, video and wiki templates; any other type leaves the
        // name null, so the path ends in the text null.
        switch (sModel.type)
        {
            case 1:
                htmlFileName = "jiqiao_article_template.htm";
                break;
            case 2:
                htmlFileName = "jiqiao_video_template.htm";
                break;
            case 3:
                htmlFileName = "jiqiao_wiki_template.htm";
                break;
        }

        // Environment.getDataDirectory() gives /data, so the path reads like
        // /data/data/<package>/html/jiqiao_wiki_template.htm.
        mUrl = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + AppUtils.getAppPackageName() + "/html/" + htmlFileName;

        // Loading the template sets isOnCreate; the content request starts only when this page
        // reports finished, so the DY functions exist before data is pushed.
        loadInitWebview();

        // Runs alongside the page load so the share menu knows whether the item is already
        // collected.
        queryFavoriteState(sModel);
        // The right button stays hidden until the content response makes it visible.
        displayRightBtn1(View.GONE);
    }

    @Override
    public void onRight1Click(View v) {
        super.onRight1Click(v);
        // Taps from the bottom share view get the short menu; any other caller of this callback
        // gets the full menu with three extra items, including report and favorite, plus the font
        // size listener.
        share(v.getId() != R.id.acpb_share_view);
    }

    /**
     * 分享
     * isFull 是否需要显示（字体大小设置，举报）
     */
    private void share(boolean isFull) {
        //防重复点击
        if (CommonUtils.isFastClick()) return;

        // Nothing can be shared before the content response fills skilleInfo and the share fields.
        if (skilleInfo == null) return;
        ShareInfoModel model = new ShareInfoModel();
        model.title = skilleInfo.get("title").getAsString();
        model.share_img = share_img;
        model.desc = shareContent;
        model.url = shareUrl;

        SharePopBuilder builder = SharePopBuilder.create(getBaseActivity(), model)
                .setItems(12, 11, 47)
                ;
        if (isFull) {
            builder.addItems(48, 42, 44);
        }

        // Passes the current favorite state so the menu's favorite item matches what
        // queryFavoriteState or the last toggle set.
        builder.setCollected(isCollection);
        builder.setOnItemClickListener(new ShareItemClickListener() {
                    @Override
                    public void onItemClick(int item_id) {
                        // Item 44 toggles the favorite after a login check; item 42 asks for
                        // confirmation and then posts a report for this item.
                        if (item_id == 44) {
                            if (!CommonUtils.checkLogin(getActivity())) return;
                            if (!CommonUtils.checkLogin(getActivity())) return;

                            resetCollectionStatus();
                        } else if (item_id == 42) {
                            AppDialogBuilder.with(getBaseActivity())
                                    .textDialog()
                                    .title("提示")
                                    .message("确认举报该信息？")
                                    .listener(new DialogListener() {
                                        @Override
                                        public void onOkClick() {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("obj_id", sModel.id);
                                            params.put("obj_type",sModel.type + "");
                                            params.put("type", "6");  //技巧举报type=6
                                            params.put("content", "技巧举报");

                                            HttpRequest.create("/app/common/feedback")
                                                    .params(params)
                                                    .method(1)
                                                    .request()
                                                    .compose(RxSchedulers.applySchedulers())
                                                    .subscribe(new HttpResultCallback<HttpResult>(getBaseActivity()) {
                                                        @Override
                                                        protected void _onError(String message) {
                                                            ToastUtils.showLong(message);
                                                        }

                                                        @Override
                                                        protected void _onNext(HttpResult result) {
                                                            if (!TextUtils.isEmpty(result.message)) {
                                                                ToastUtils.showLong(result.message);
                                                            }
                                                        }
                                                    });
                                        }
                                    }).show();
                        }
                    }
                });

        // Only the full menu lets the user change text size, which the page applies through
        // DY.fontSizeSet.
        if (isFull) {
            builder.setOnFontSizeChangeListener(new ShareFontSizeListener() {
                @Override
                public void onFontSizeChange(int size) {
                    loadJavaScript("DY.fontSizeSet(" + size + ")");
                }
            });
        }

        builder.build().showPopupWindow();
    }

    /**
     * 重置收藏状态
     */
    private void resetCollectionStatus() {
        // Calls unfavorite when isCollection is true and favorite otherwise; the flag flips only
        // on success, so after a failed request the next tap repeats the same call.
        Map<String, String> params = new HashMap<>();
        params.put("obj_id", sModel.id);
        params.put("obj_type", String.valueOf(sModel.type));

        HttpRequest.create(isCollection ? "/app/user/unfavorite" : "/app/user/favorite")
                .method(1)
                .params(params)
                .request()
                .compose(RxSchedulers.applySchedulers())
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<HttpResult>() {
                    @Override
                    protected void _onError(String message) {
                        if (getRight_btn_1() != null) getRight_btn_1().setEnabled(true);
                    }

                    @Override
                    protected void _onNext(HttpResult result) {
                        // Each successful favorite request toggles the collected state.
                        isCollection = !isCollection;

                        ToastUtils.showLong(result.message);
                        if (getRight_btn_1() != null) getRight_btn_1().setEnabled(true);
                    }
                });
    }

    public void onClickReplyIcon(View v) {
        // Asks the page itself to scroll to its comment section; no request is made.
        loadJavaScript("DY.toComments()");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape or undefined orientation hides the header and bottom bar and turns on full
        // screen; portrait restores both, then the base class handles the change.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                || newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {   //横屏
            getNormalHeader().setVisibility(View.GONE);
            if (null != detail_bottom_layout) detail_bottom_layout.setVisibility(View.GONE);
            CommonUtils.setFullScreen(getActivity(), true);
        } else {   //竖屏
            if (null != detail_bottom_layout) detail_bottom_layout.setVisibility(View.VISIBLE);
            getNormalHeader().setVisibility(View.VISIBLE);
            CommonUtils.setFullScreen(getActivity(), false);
        }

        super.onConfigurationChanged(newConfig);
    }

    public void praiseClick(View v) {
        //防重复点击
        if (CommonUtils.isFastClick()) return;
        if (!CommonUtils.checkLogin(getActivity())) return;

        final AppCommPressButton button = (AppCommPressButton) v;
        button.startPress();
        praise(!button.isPressed());
    }

    public void replayClick(View v) {
        //防重复点击
        if (CommonUtils.isFastClick()) return;
        if (!CommonUtils.checkLogin(getActivity())) return;

        Bundle bundle = new Bundle();
        bundle.putString("content_hint", "回复 @楼主");
        openCommentWindow(bundle);
    }

    /**
     * 打开评论窗口
     *
     * @param bundle 评论参数
     */
    private void openCommentWindow(Bundle bundle) {
        if (!CommonUtils.checkLogin(getBaseActivity())) return;
        CommentFragment a = CommentFragment.newInstance(bundle);
        // Registers this fragment as the receiver, so sendComment gets the text when the user
        // submits.
        a.setIComment(this);
        getSupportFragmentManager().beginTransaction().add(R.id.comment_container_layout,a,a.getClass().getName()).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The web view is paused with the fragment and resumed in onResume, so the loaded page
        // keeps its state.
        if (mWebView != null) mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) mWebView.onResume();
    }

    //支持评论时的回调
    @Override
    public void sendComment(final String content, Bundle params) {
        Map<String, String> reParams = new HashMap<>();
        // The object id comes from skilleInfo, so nothing is sent before content has loaded.
        if (skilleInfo == null) return;
        reParams.put("obj_id", skilleInfo.get("id").getAsString());
        reParams.put("obj_type", sModel.type + "");
        reParams.put("content", content);
        HttpRequest.create("/app/skill/postComment")
                .method(2)
                .params(reParams)  //自定义的参数
                .request()
                .compose(RxSchedulers.applySchedulers())
                .to(RxLife.to(SkillWikiFragment.this))
                .subscribe(new HttpResultCallback<HttpResult>(getBaseActivity()) {
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showLong(message);
                    }

                    @Override
                    protected void _onNext(HttpResult result) {
                        // A negative code is a server-side refusal and its message is shown; the
                        // success toast appears only after this check.
                        if (result.code < 0) {
                            ToastUtils.showLong(result.message);
                            return;
                        }

                        // Uses the content returned by the server when present, so what the page
                        // shows matches what was stored.
                        JsonElement element = result.data.get("content");
                        if (element != null) addCommJavaScript(element.getAsString());
                        ToastUtils.showLong("评论成功");
                    }
                });
    }

    @Override
    public void backClick() {
        // The keyboard is hidden before finishing, and the custom exit animation is set right
        // after finish so it applies to this close.
        CommonUtils.hideSoftInput(getBaseActivity());
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.pop_left_in, R.anim.pop_right_out);
    }

    /**
     * JS调用的评论
     */
    private void addCommJavaScript(String content) {
        ReplayCom replayCom = new ReplayCom();
        replayCom.setReply_id(skilleInfo.get("id").getAsString());
        replayCom.setCreate_time_short(CommonUtils.formatDate(new Date(), "MM-dd HH:mm"));
        // Image paths in the content are rewritten the same way as in the loaded content, and the
        // analyzed text is a copy of that result.
        replayCom.setContent(replaceImagePath(content));
        replayCom.setAnalyze_content(replayCom.getContent());
        replayCom.setUser_id(UserInfoHelper.getUser().getUser_id());
        replayCom.setUser_space_link("dormelix123://user?id=" + UserInfoHelper.getUser().getUser_id());
        replayCom.setAvatar(UserInfoHelper.getUser().getAvatar());
        replayCom.setUsername(UserInfoHelper.getUser().username);
        replayCom.setUser_level(UserInfoHelper.getUser().getLevel().currLevel);
        replayCom.setIsnew("1");
        replayCom.setTotal_up("赞");

        ReplayPost replayPost = new ReplayPost();
        ArrayList<ReplayCom> replayComs = new ArrayList<>();
        replayComs.add(replayCom);
        replayPost.setList(replayComs);
        String data = "{\"posts\":" + GsonUtils.getGson().toJson(replayPost) + "}";
        loadJavaScript("DY.commentAdd(" + data + ")");
    }

    private void praise(Boolean isPraise) {
        // Sends the like request with empty callbacks, then at once adds the current user's id,
        // avatar and name to the page's praise list, whatever the server answers.
        Map<String, String> reParams = new HashMap<>();
        reParams.put("obj_id", sModel.id);
        reParams.put("obj_type", sModel.type + "");
        HttpRequest.create("/app/skill/like")
                .params(reParams)  //自定义的参数
                .method(1)
                .request()
                .compose(RxSchedulers.applySchedulers())
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<HttpResult>() {
                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _onNext(HttpResult result) {

                    }
                });

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", UserInfoHelper.getUser().getUser_id());
        jsonObject.addProperty("avatar", UserInfoHelper.getUser().getAvatar());
        jsonObject.addProperty("username", UserInfoHelper.getUser().username);
        loadJavaScript("DY.praiseAdd(" + jsonObject.toString() + ")");
    }

    /**
     * Read only when loadSkillExt's delayed task runs, so it must be set before the extras arrive
     * to take effect.
     */
    public void setIsLocationPost(boolean isLocationPost){
        this.isLocationPost = isLocationPost;
    }

    /**
     * 替换图片的地址
     */
    private String replaceImagePath(String str) {
        // Delegates to CommonUtils; used on every JSON string and comment before it reaches the
        // page.
        return CommonUtils.replaceImagePath(str);
    }

    private void loadSkillContent() {
        // Cleared first because articeAndWidkInfo appends every image again, so a reload through
        // pageReload would otherwise duplicate entries and shift the pos indexes.
        listImageBigPath.clear();
        Map<String, String> params = new HashMap<>();
        params.put("id", sModel.id);
        params.put("type", sModel.type + "");

        HttpRequest.create("/html/skill/show")
                .method(1)
                .params(params)  //自定义的参数
                .request()
                .compose(RxSchedulers.applySchedulers())
                .to(RxLife.to(SkillWikiFragment.this))
                .subscribe(new HttpResultCallback<HttpResult>() {
                    @Override
                    protected void _onError(String message) {
                        // Status 1 on a failed request and status 2 on a response without data;
                        // the right buttons are hidden in the empty case so sharing stays
                        // unavailable.
                        setPageStatus(1);
                    }

                    @Override
                    protected void _onNext(HttpResult result) {
                        // Returns quietly when the fragment's views are gone by the time the
                        // response arrives.
                        if (multiStateView == null) return;

                        JsonObject resultjo = result.data;
                        if (resultjo == null) {
                            setPageStatus(2);

                            displayRightBtnText(View.GONE);
                            displayRightBtn1(View.GONE);
                            return;
                        }

                        // Type 2 reads videoInfo and videos; articles and wikis both read
                        // articleInfo and imgs.
                        if (sModel.type == 2) {
                            videoInfo(resultjo);
                        } else {
                            articeAndWidkInfo(resultjo);
                        }

                        // The whole response, with markers already replaced, is passed as a
                        // literal JavaScript object argument.
                        loadJavaScript("DY.contentData(" + replaceImagePath(resultjo.toString()) + ")");

                        // Switches to the content state and fades the content view from
                        // transparent to opaque over 800 ms; fillAfter keeps it opaque when the
                        // animation ends.
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                        alphaAnimation.setFillAfter(true);
                        alphaAnimation.setDuration(800);
                        setPageStatus(0);
                        View contentView = multiStateView.g(0);
                        contentView.setVisibility(View.INVISIBLE);
                        contentView.startAnimation(alphaAnimation);

                        // The response must carry a shareInfo object with these three keys; these
                        // values feed the ShareInfoModel built in share.
                        shareUrl = resultjo.getAsJsonObject("shareInfo").get("share_url").getAsString();
                        shareContent = resultjo.getAsJsonObject("shareInfo").get("shareText").getAsString();
                        share_img = resultjo.getAsJsonObject("shareInfo").get("share_img").getAsString();

                        displayRightBtn1(View.VISIBLE);

                        // Clearing the flag stops later page-finished events from fetching content
                        // again until loadInitWebview runs.
                        isOnCreate = false;

                        // Extras are requested only after the content was sent, so comments and
                        // counts are added to a page that already shows the item.
                        loadSkillExt();
                    }
                });
    }

    //拉取评论:
    private void loadComment() {
        Map<String, String> params = new HashMap<>();
        params.put("id", sModel.id);
        params.put("type", sModel.type + "");
        params.put("page", nextPage + "");

        HttpRequest.create("/app/skill/comments")
                .method(1)
                .params(params)  //自定义的参数
                .request()
                .compose(RxSchedulers.applySchedulers())
                .to(RxLife.to(SkillWikiFragment.this))
                .subscribe(new HttpResultCallback<HttpResult>() {
                    @Override
                    protected void _onError(String message) {
                        // Clearing the flag on error lets the next scroll to the bottom try again.
                        isLoadingMore = false;
                    }

                    @Override
                    protected void _onNext(HttpResult result) {
                        isLoadingMore = false;
                        JsonObject resultJo = result.data;
                        postObject = resultJo.getAsJsonObject("posts");
                        postJsonArr.addAll(postObject.getAsJsonArray("list"));
                        // The server's nextPage drives paging; a value of zero or less stops the
                        // scroll listener from requesting more.
                        nextPage = postObject.get("nextPage").getAsInt();

                        loadJavaScript("DY.commentData(" + replaceImagePath(resultJo.toString()) + ")");
                        // dingPids is formatted by List.toString, e.g. [12, 34], which the page
                        // reads as a JavaScript array because every stored id is digits only.
                        baseHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadJavaScript("DY.commentPraiseAfter(" + dingPids + ")");
                            }
                        }, 500);
                    }
                });
    }

    private void loadSkillExt() {
        // Loads counts, the current user's action status and the first comment page, then updates
        // the bottom buttons and, if asked, jumps to the comments.
        Map<String, String> params = new HashMap<>();
        params.put("id", sModel.id);
        params.put("type", sModel.type + "");

        HttpRequest.create("/app/skill/extra")
                .method(1)
                .params(params)  //自定义的参数
                .request()
                .compose(RxSchedulers.applySchedulers())
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<HttpResult>() {
                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _onNext(HttpResult result) {
                        JsonObject jsonObject = result.data;
                        if (jsonObject == null) return;
                        final SkillExtraMoel skillExtraMoel = GsonUtils.getGson().fromJson(jsonObject.toString(),SkillExtraMoel.class);
                        // When the response has no posts block, nextPage and postJsonArr keep
                        // their earlier values.
                        postObject = jsonObject.getAsJsonObject("posts");
                        if (postObject != null) {
                            nextPage = postObject.get("nextPage").getAsInt();
                            postJsonArr = postObject.getAsJsonArray("list");
                        }

                        loadJavaScript("DY.commentData(" + replaceImagePath(jsonObject.toString()) + ")");
                        baseHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadJavaScript("DY.commentPraiseAfter(" + dingPids + ")");
                            }
                        }, 500);

                        //=======================actionStatus===========================
                        if (null == praiseBtn) {
                            return;
                        }
                        // A like value of 1 sets the praise button to its unpressed look; any
                        // other value sets the pressed look.
                        if (null != skillExtraMoel.actionStatus) {
                            if (1 == skillExtraMoel.actionStatus.like) {
                                praiseBtn.unpressed();
                            } else {
                                praiseBtn.pressed();
                            }
                        }
                        if (null != skillExtraMoel.nums) {
                            // A zero count shows empty text and any other value shows the number,
                            // e.g. 0 gives an empty label and 5 gives 5.
                            int recommend_add = skillExtraMoel.nums.recommend_add;
                            praiseBtn.setText(recommend_add == 0 ? "" : String.valueOf(recommend_add));

                            int replies = skillExtraMoel.nums.replies;
                            replyBtn.setText(replies == 0 ? "" : String.valueOf(replies));
                        }

                        //定位到评论版块
                        baseHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(isLocationPost){
                                    loadJavaScript("location.hash='comment'");
                                }
                            }
                        },500);
                    }
                });
    }

    /**
     * Replaces each image marker in the content with a link and img tag; the link's pos is the
     * loop index, matching the entry appended to listImageBigPath in the same step.
     */
    private void articeAndWidkInfo(JsonObject res) {
        skilleInfo = res.getAsJsonObject("articleInfo");

        String contentStr = skilleInfo.get("content").getAsString();

        JsonArray imagesJson = res.getAsJsonArray("imgs");

        if (imagesJson != null && imagesJson.size() > 0) {
            List<SkillImage> imgList = GsonUtils.getGson().fromJson(imagesJson.toString(), new TypeReference<ArrayList<SkillImage>>() {
            }.getType());
            // Target width is 95.4 percent of the screen in dp, e.g. 1080 px at density 3 gives
            // 360 dp and 343 after truncation.
            int windowWith = (int) (ConvertUtils.px2dp(Const.screenWidth) * 0.954);
            for (int k = 0; k < imgList.size(); k++) {
                int imgHeight = imgList.get(k).height;
                int imgWidth = imgList.get(k).width;
                // Images at least that wide are scaled down keeping their ratio with integer math,
                // e.g. 800x600 becomes 343 wide and 343*600/800 = 257 high; the nonzero check
                // avoids dividing by zero.
                if (imgWidth >= windowWith && imgWidth != 0) {
                    imgHeight = windowWith * imgHeight / imgWidth;
                    imgWidth = windowWith;
                }
                // A missing or zero height falls back to 300 so the placeholder keeps some space
                // before the image loads.
                if (imgHeight == 0) {
                    imgHeight = 300;
                }
                String bigImg = imgList.get(k).url;
                listImageBigPath.add(bigImg);

                String imgContent;

                //技巧详情页面的第一图做特殊处理，且限制只有在wiki的时候
                if (k == 0 && sModel.type == 3) {
                    imgContent = "<p class='img'>" +
                            "<a href='dormelix123://img_click?pos=" + k + "'><img diaoyuimg='" + bigImg + "'/></a>" +
                            "</p>";
                } else {
                    imgContent = "<p><a href='dormelix123://img_click?pos=" + k + "'><img diaoyuimg='" + bigImg + "' width='" + imgWidth + "' height='" + imgHeight + "'/></a></p>";
                }


                String markStr = imgList.get(k).img_mark;
                // String.replace swaps every occurrence of the marker, so a marker repeated in the
                // text gets the same image each time.
                contentStr = contentStr.replace(markStr, imgContent);
            }

            skilleInfo.addProperty("content", contentStr);
        }
    }

    /**
     * Replaces each video marker in the content with an iframe sized from the entry's width and
     * height; a missing or non-string video_url is caught and leaves the src empty.
     */
    private void videoInfo(JsonObject res) {
        skilleInfo = res.getAsJsonObject("videoInfo");
        String contentStr = skilleInfo.get("content").getAsString();
        JsonArray videoJson = res.getAsJsonArray("videos");

        if (videoJson != null) {
            String videoSrc = "";
            int size = videoJson.size();
            for (int i = 0; i < size; i++) {
                JsonObject videoJo = videoJson.get(i).getAsJsonObject();
                String width = videoJo.get("width").getAsString();
                String height = videoJo.get("height").getAsString();
                try {
                    videoSrc = videoJo.get("video_url").getAsString();
                } catch (Exception e) {
                    e.printStackTrace();
                    videoSrc = "";
                }
                String info = "<iframe width='" + width + "' height='" + height + "' frameborder=0 allowfullscreen='true' src='" + videoSrc + "'></iframe>";
                String markStr = videoJo.get("video_mark").getAsString();
                contentStr = contentStr.replace(markStr, info);
            }

            skilleInfo.addProperty("content", contentStr);
        }
    }

    /**
     * 加载本地html，第一页或者加载新的页面
     */
    private void loadInitWebview() {
        // The flag is set before loading so the finish callback knows this load needs content; any
        // exception from loadUrl is swallowed.
        isOnCreate = true;
        try {
            mWebView.loadUrl("file://" + mUrl);
        } catch (Exception e) {
        }
    }

    /**
     * 加载js
     */
    private void loadJavaScript(final String js) {
        // Does nothing once the web view is gone; the script runs with a null callback, so its
        // result is not read.
        if (mWebView != null) {
            mWebView.evaluateJavascript("javascript:" + js, null);
        }
    }

    /**
     * 查询收藏状态
     */
    private void queryFavoriteState(SkillListModelItem model) {
        // Only a positive code with a status field updates the flag: status 2 marks the item
        // collected and any other status clears it; errors leave it unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("obj_id", model.id);
        params.put("obj_type", String.valueOf(model.type));

        HttpRequest.create("app/common/checkFavorite")
                .params(params)
                .method(1)
                .request()
                .compose(RxSchedulers.applySchedulers())
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<HttpResult>() {
                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _onNext(HttpResult result) {
                        if (result.code > 0 && result.data != null) {
                            if (result.data.has("status")) {
                                isCollection = "2".equals(result.data.get("status").getAsString());
                            }
                        }
                    }
                });
    }

    /**
     * Bridges page events back into this fragment; only link handling and page-finished do any
     * work here.
     */
    private class WebViewListener implements Html5WebViewClient.Html5PageListener {
        @Override
        public boolean handleUrl(String str) {
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // FishWebViewClientUtil gets the first chance; every URL it leaves is parsed and
            // handed to webViewConentEventClick, and returning true keeps the web view from
            // navigating itself.
            boolean handle = FishWebViewClientUtil.getInstance(SkillWikiFragment.this).shouldOverrideUrlLoading(webView, url);
            if (handle) {
                return handle;
            }

            HashMap<String, String> params = UrlParamParser.parse(url);
            webViewConentEventClick(params, url);
            return true;
        }

        @Override
        public void setShareVisible(boolean visible) {

        }

        @Override
        public void onPageFinished(WebView webView, String url, boolean isPageFinish) {
            // isOnCreate is set to true by loadInitWebview and cleared only after content loads.
            // This means each template load fetches the content once. Later page-finished events
            // are ignored until the template is loaded again.
            if (isOnCreate) {
                loadSkillContent();
            }
        }

        @Override
        public void onLoadError() {

        }

        @Override
        public void onLoadComplete() {

        }

        @Override
        public void setRefreshVisible(boolean visible) {

        }

        @Override
        public void setTitleVisible(boolean visible) {

        }

        @Override
        public void setCloseVisible(boolean visible) {

        }
    }

    /**
     * 文章内容的点击事件
     *
     * @param parms:参数
     * @param url：url
     */
    private void webViewConentEventClick(Map<String, String> parms, String url) {
        // Dispatches on substrings of the tapped URL; img_click opens the album preview at the pos
        // index into listImageBigPath.
        if (url.contains("img_click")) {
            final int index = Integer.valueOf(parms.get("pos"));
            AlbumPreviewActivity.start(getBaseActivity(), listImageBigPath, index);
        } else if (url.contains("commentDing")) {
            // Upvote flow: digit check, skip if already upvoted, store the updated list, mark it
            // in the page, then send the request with empty callbacks, so the mark stays even if
            // the request fails.
            final String p_id = parms.get("comment_id");
            if (!isNumericId(p_id)) {
                return;
            }
            if (dingPids.contains(p_id)) {
                return;
            }

            dingPids.add(p_id);
            CommonUtils.putString(dignPidKeyStr, GsonUtils.getGson().toJson(dingPids));

            // The id is spliced as a bare number, which the digit check above keeps valid as
            // JavaScript.
            loadJavaScript("DY.commentPraise(" + p_id + ")");

            Map<String, String> reParams = new HashMap<>();
            reParams.put("comment_id", p_id);
            reParams.put("obj_id", sModel.id);
            reParams.put("obj_type", sModel.type + "");
            HttpRequest.create("/app/skill/upComment")
                    .params(reParams)
                    .method(1)
                    .request()
                    .compose(RxSchedulers.applySchedulers())
                    .to(RxLife.to(this))
                    .subscribe(new HttpResultCallback<HttpResult>() {
                        @Override
                        protected void _onError(String message) {
                        }

                        @Override
                        protected void _onNext(HttpResult result) {
                        }
                    });
        } else if (url.contains("dormelix123://article")) {  //其他技巧
            relevantSkill(parms);
        } else if (url.contains("dormelix123://video")) {
            relevantSkill(parms);
        }else if (url.contains("dormelix123://wiki")) {
            relevantSkill(parms);
        }else if(url.equals("dormelix123://addComment")){  //点击评论icon
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    replayClick(mWebView);
                }
            },500);
        }
    }

    /**
     * Null and empty give false; e.g. 123 passes while 12a and -5 fail, since
     * TextUtils.isDigitsOnly rejects any non-digit character.
     */
    private static boolean isNumericId(String id) {
        return !TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id);
    }

    /**
     * 相关技巧,评论
     */
    private void relevantSkill(Map<String, String> parms) {
        SkillListModelItem model = new SkillListModelItem();
        model.id = parms.get("id");
        model.type = Integer.parseInt(parms.get("type"));
        SkillDetailActivity.launch(getBaseActivity(), model);
        getBaseActivity().activityBack();
    }

    /**
     * Pages comments when the view is scrolled within 10 px of the content bottom.
     */
    private class ScrollListener implements ScrollX5WebView.ScrollChangeListener {
        @Override
        public void onScrollChanged(View view, int l, int t, int oldl, int oldt) {
            if (null == mWebView) {
                return;
            }
            // Content height times scale is compared with viewport height plus scroll offset, e.g.
            // 2000 x 2.0 = 4000 against 1800 + 2195 = 3995 differs by 5, so the next page loads.
            if (Math.abs(mWebView.getContentHeight() * mWebView.getScale() - (mWebView
                    .getHeight() + mWebView.getWebScrollY())) < 10) {
                // 加载更多
                if (!isLoadingMore) {
                    if (nextPage > 0) {
                        isLoadingMore = true;
                        loadComment();
                    }
                }
            }
        }
    }


    @Override
    public void pageReload() {
        super.pageReload();

        loadSkillContent();
    }
}
