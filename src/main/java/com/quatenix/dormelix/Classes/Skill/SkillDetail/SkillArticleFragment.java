/*
 * Shows one skill article inside an X5 WebView that loads a local HTML template, then fills it
 * through calls to the page's DY script object. The chain always runs in the same order:
 * loadInitWebview loads the template, onPageFinished calls loadSkillContent while the inherited
 * isOnCreate flag is set, and a successful content response calls loadSkillExt for comments, likes
 * and page counts. The page talks back by navigating to custom-scheme URLs. ArticleWebViewListener
 * intercepts these and webViewConentEventClick dispatches them, while the JDY bridge lets the page
 * ask for the next comment page. The fields nextPage, postJsonArr, postObject, listTitles and
 * isUserSelect are shared between the network callbacks, the page-title popup and the URL
 * handlers. Comment upvotes are remembered per article in dingPids.
 */
package com.quatenix.dormelix.Classes.Skill.SkillDetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.ShareDirectHelper;
import com.quatenix.common.share.ShareFontSizeListener;
import com.quatenix.common.share.ShareItemClickListener;
import com.quatenix.common.share.SharePopBuilder;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity;
import com.quatenix.dormelix.Classes.Html5.Html5WebViewClient;
import com.quatenix.dormelix.Classes.comment.FaceCommentFragment;
import com.quatenix.dormelix.Classes.comment.IComment;
import com.quatenix.dormelix.Classes.plaza.fragment.ListPagePopWindow;
import com.quatenix.dormelix.Classes.plaza.webview.ScrollX5WebView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel;
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.common.util.event.EventTargetEnum;
import com.quatenix.dormelix.common.util.event.FishEventTarget;
import com.quatenix.modulebase.http.HttpRequest;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.UrlParamParser;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.rxjava.rxlife.RxLife;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import com.quatenix.dormelix.common.conf.AppInitConfig;
import global.AppContext;

/**
 * The arguments must carry a SkillListModelItem under "model", as newInstance sets up.
 * onActivityCreated reads it before any request, and most requests and URL handlers use sModel.id.
 */
public class SkillArticleFragment extends ProjectBaseFragment {
    /**
     * Bound in replaceButterKnifeBindView; loadJavaScript checks it for null before every call
     * into the page.
     */
    ScrollX5WebView mWebView;
    private JsonObject skillInfo;
    AppCommPressButton praiseBtn;
    View detail_bottom_layout;
    AppCommPressButton replyBtn;
    private String skillType;
    private ShareDirectHelper shareDirectUtils;
    private String threadTitle;
    /**
     * Ids of replies this user has already upvoted. They are stored as a JSON string under
     * dignPidKeyStr, so reopening the article keeps them, and the contains check blocks a second
     * upvote of the same reply.
     */
    private List<String> dingPids = new ArrayList();
    /**
     * Starts as the prefix "posts_" and gets the article id appended in onActivityCreated. For
     * example, id "42" gives the storage key "posts_42".
     */
    private String dignPidKeyStr = "posts_";
    /**
     * This field holds one of two things: the "replys" object of the latest comment response, or,
     * after commentDialog runs, the single reply whose reply_id matched (null if none matched).
     * reply() reads it for the hint text.
     */
    private JsonObject postObject;
    /**
     * All comments loaded so far. loadSkillExt replaces it with the first response's list,
     * loadComment appends each further page, and commentDialog searches it by reply_id.
     */
    private JsonArray postJsonArr = new JsonArray();
    /**
     * The comment page number sent by loadComment. It is set from the extra response's "nextPage",
     * from a getPage URL, or from the popup choice (pos + 1).
     */
    private int nextPage = 0;
    /**
     * Full-size image URLs in article order. An index here equals the pos value written into each
     * img_click link by articeAndWidkInfo. The list is cleared at the start of every
     * loadSkillContent.
     */
    private List<String> listImageBigPath = new ArrayList();
    private boolean isCollection;
    private String shareUrl = "";
    private String shareContent = "";
    private String share_img = "";
    private String mUrl = "";
    /**
     * Page-unit y position reported by the page through js-commentsListCoordinates. Until that
     * report it stays -1, so any non-negative scroll position takes the page-title branch of the
     * scroll listener.
     */
    private float contentBottomHeight = -1.0f;
    /**
     * True while comment page 1 is shown. The scroll listener only switches the title while this
     * is set.
     */
    private boolean isFirstWebPage = true;
    /**
     * Set through setIsLocationPost. When true, the page jumps to its "comment" anchor 500 ms
     * after the extra data arrives.
     */
    private boolean isLocationPost = false;
    ListPagePopWindow listPagePopWindow;
    /**
     * One entry per comment page, rebuilt by initPageTitle. While it is empty, showTitleList shows
     * nothing.
     */
    List<ListPagePopWindow.ListTitle> listTitles = new ArrayList();
    /**
     * Zero-based index of the selected comment page, used to highlight it in the popup.
     */
    private int listTitlePos = 0;
    private SkillListModelItem sModel;
    /**
     * Built from the category's target and target_val. When present, the thread title gets a right
     * arrow and tapping it opens this link.
     */
    private CommLinkModel titleCommLinkModel;
    /**
     * True when a page was picked from the popup. It selects the last DY.pageData argument (2
     * instead of 1) and is cleared after every loadComment response and on each getPage URL.
     */
    boolean isUserSelect = false;

    /**
     * Only shouldOverrideUrlLoading and onPageFinished do work here; the other page callbacks are
     * empty.
     */
    private class ArticleWebViewListener implements Html5WebViewClient.Html5PageListener {
        private ArticleWebViewListener() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The shared URL handler gets the first chance. If it consumes the URL, its result is
            // returned and the fragment's own dispatch is skipped.
            boolean overrideUrl = FishWebViewClientUtil.getInstance(SkillArticleFragment.this).shouldOverrideUrlLoading(webView, url);
            if (overrideUrl) {
                return overrideUrl;
            }
            // app-internal links are handled by the fragment itself
            Map<String, String> localString = UrlParamParser.parse(url);
            localString.put("obj_id", SkillArticleFragment.this.sModel.id);
            SkillArticleFragment.this.webViewConentEventClick(localString, url);
            // Returning true stops the WebView from navigating to the custom-scheme URL itself.
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String title, boolean controlHistory) {
            // isOnCreate is set by loadInitWebview and cleared only after content loads
            // successfully. Later page finishes therefore do not refetch, while a failed first
            // load is retried on the next finish.
            if (SkillArticleFragment.this.isOnCreate) {
                SkillArticleFragment.this.loadSkillContent();
            }
        }

        @Override
        public boolean onReceivedTitle(String title) {
            return false;
        }

        @Override
        public void onPageError() {
        }

        @Override
        public void onPageStarted() {
        }

        @Override
        public void onHistoryVisible(boolean historyVisible) {
        }

        @Override
        public void onCanGoBack(boolean canGoBack) {
        }

        @Override
        public void onCanGoForward(boolean canGoForward) {
        }

        @Override
        public void onClearHistory(boolean clearHistory) {
        }
    }

    /**
     * Registered under the name "JDY". loadComments ignores its text argument and requests comment
     * page nextPage.
     */
    class PlazaJavascript extends BaseWebViewJsInterfaceCallback implements Serializable {
        public PlazaJavascript(LifecycleOwner ly, WebView webView) {
            super(ly, webView);
        }

        @JavascriptInterface
        public void loadComments(String text) {
            SkillArticleFragment.this.loadComment();
        }
    }

    /**
     * Hands the reply icon tap to the page script's toComments function.
     */
    public void onClickReplyIcon(View v) {
        loadJavaScript("DY.toComments()");
    }

    @Override
    public void onRight1Click(View v) {
        // The share view in the bottom bar passes false, which leaves out the extra actions and
        // font sizing. Any other source view, such as the title bar's right button, passes true.
        share(v.getId() != R.id.acpb_share_view);
    }

    public void replayClick(View v) {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // An empty type makes reply() use its default hint. The fresh map becomes the parameter
        // set that addReply sends.
        reply("", new HashMap());
    }

    public void praiseClick(View v) {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // The login check comes before the press animation and the request, so a logged-out tap
        // changes nothing.
        if (!CommonUtils.checkLogin(getActivity())) {
            return;
        }
        AppCommPressButton button = (AppCommPressButton) v;
        button.startPress();
        praise(Boolean.valueOf(!button.isPressed()));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_skill_info;
    }

    /**
     * The model travels as a Serializable argument, so it is still available when the fragment is
     * recreated.
     */
    public static SkillArticleFragment newInstance(SkillListModelItem sModel) {
        SkillArticleFragment articleFragment = new SkillArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", sModel);
        articleFragment.setArguments(bundle);
        return articleFragment;
    }

    @Override
    public void onActivityCreated(Bundle save) {
        super.onActivityCreated(save);
        // getArguments must hold "model"; the id is appended to the storage key only here.
        sModel = (SkillListModelItem) getArguments().getSerializable("model");
        this.dignPidKeyStr += this.sModel.id;
        // Restores the upvoted reply ids stored for this article. A missing or empty value leaves
        // dingPids empty. The fastjson type token only supplies the generic list type to Gson.
        String storeList = CommonUtils.getString(this.dignPidKeyStr);
        if (!TextUtils.isEmpty(storeList)) {
            List<String> list = (List) GsonUtils.getGson().fromJson(storeList, new TypeReference<ArrayList<String>>() {
            }.getType());
            this.dingPids.addAll(list);
        }
        // The content view stays invisible until loadSkillContent succeeds and fades it in.
        this.multiStateView.getView(0).setVisibility(4);
        // The client and the JDY bridge are attached before loadInitWebview loads the template.
        // Otherwise the first onPageFinished and the page's bridge calls would be missed.
        this.mWebView.setWebViewClient(new Html5WebViewClient(getBaseActivity(), this.mWebView, new ArticleWebViewListener()));
        this.mWebView.addJavascriptInterface(new PlazaJavascript(this, this.mWebView), "JDY");
        // local copy of the article HTML template
        this.mUrl = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + AppUtils.getAppPackageName() + "/html/jiqiao_article_template.htm";
        // Tracks scrolling on comment page 1 so the title switches between the thread title and
        // the "1/N" page label.
        this.mWebView.setOnCustomScroolChangeListener(new ScrollX5WebView.ScrollChangeListener() {
            @Override
            public void onScrollChange(View webView, int l, int t, int oldl, int oldt) {
                if (SkillArticleFragment.this.isFirstWebPage && SkillArticleFragment.this.mWebView != null) {
                    SkillArticleFragment.this.getTitle_text();
                    // Converts scroll pixels to page units so they match contentBottomHeight. For
                    // example, t = 600 at scale 2.0 gives 300. With a bottom of 500 this stays
                    // below it, so the thread title is restored.
                    final float webViewScrollTop = ((float) t) / SkillArticleFragment.this.mWebView.getScale();
                    if (webViewScrollTop < SkillArticleFragment.this.contentBottomHeight) {
                        SkillArticleFragment.this.resetTitle();
                    } else {
                        SkillArticleFragment.this.updatePageTitle(0);
                    }
                }
            }
        });
        // Starts the template → content → extra chain. The favorite query runs independently and
        // only sets isCollection, which share() reads.
        loadInitWebview();
        queryFavoriteState(this.sModel);
        setRight_btn_1_bg(R.drawable.sys_more_bg);
    }

    @Override
    public void backClick() {
        // Hides the keyboard before the activity finishes and plays the back transition.
        CommonUtils.hideSoftInput(getBaseActivity());
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.pop_left_in, R.anim.pop_right_out);
    }

    private void showTitleList() {
        // Requires at least one page entry from initPageTitle.
        if (this.listTitles.size() < 1) {
            return;
        }
        // The popup is created once and reused; titles, selection and listeners are set again on
        // every show.
        if (this.listPagePopWindow == null) {
            this.listPagePopWindow = new ListPagePopWindow(getActivity());
        }
        this.listPagePopWindow.setTitles(this.listTitles);
        this.listPagePopWindow.setSelectedIndex(this.listTitlePos);
        this.listPagePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        this.listPagePopWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                if (pos > SkillArticleFragment.this.listTitles.size()) {
                    return;
                }
                // Records the chosen index and closes the popup before the page is switched.
                SkillArticleFragment.this.hideListTitle(pos);
                // Only the first page keeps title tracking on scroll; any other choice turns it
                // off.
                SkillArticleFragment.this.isFirstWebPage = pos == 0;
                SkillArticleFragment.this.isUserSelect = true;
                // Page 1 resets nextPage to 0, restores the thread title and asks the page to show
                // page 1 with empty data.
                if (pos == 0) {
                    SkillArticleFragment.this.nextPage = 0;
                    SkillArticleFragment.this.resetTitle();
                    SkillArticleFragment.this.loadJavaScript("DY.pageData('',1,2)");
                    return;
                }
                // A zero-based choice is turned into a page number. For example, pos 2 (the third
                // label) gives nextPage 3 and DY.pageData('',3,2).
                SkillArticleFragment.this.nextPage = pos + 1;
                SkillArticleFragment.this.updatePageTitle(pos);
                SkillArticleFragment.this.loadJavaScript("DY.pageData(''," + SkillArticleFragment.this.nextPage + ",2)");
            }
        });
        this.listPagePopWindow.show(getTitle_text());
    }

    /**
     * Keeps listTitlePos in step with the page shown, so the next popup highlights it.
     */
    private void hideListTitle(int pos) {
        this.listTitlePos = pos;
        PopupWindow popupWindow = this.listPagePopWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void updatePageTitle(int pos) {
        // Ignores indexes beyond the built page list, for example a showPage number larger than
        // totalReplyPage.
        if (pos >= this.listTitles.size()) {
            return;
        }
        if (this.listTitles != null && this.listTitles.size() > 0) {
            TextView titleView = getTitle_text();
            titleView.setText(this.listTitles.get(pos).name_index);
        }
        // Adds the down arrow and makes a title tap open the page list, replacing the
        // category-link click that resetTitle installs.
        setTitleDrawableBg(true);
        getTitle_text().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkillArticleFragment.this.showTitleList();
            }
        });
    }

    private void resetTitle() {
        // Restores the thread title. The right drawable is set to null when there is no category
        // link, which also removes the down arrow added by setTitleDrawableBg.
        getTitle_text().setText(this.threadTitle);
        Drawable titleDrawableRight = null;
        int compoundDrawablePadding = 0;
        if (this.titleCommLinkModel != null) {
            compoundDrawablePadding = ConvertUtils.dp2px(6.0f);
            titleDrawableRight = getResources().getDrawable(R.drawable.button_article_right);
        }
        getTitle_text().setCompoundDrawablePadding(compoundDrawablePadding);
        getTitle_text().setCompoundDrawablesWithIntrinsicBounds(null, null, titleDrawableRight, null);
        getTitle_text().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SkillArticleFragment.this.titleCommLinkModel != null) {
                    FishCommLinkUtil.getInstance(SkillArticleFragment.this.getBaseActivity()).bannerClick(SkillArticleFragment.this.titleCommLinkModel);
                }
            }
        });
    }

    /**
     * Opens another skill detail from an article, video or wiki link, then closes the current
     * screen.
     */
    private void relevantSkill(Map<String, String> param) {
        SkillListModelItem item = new SkillListModelItem();
        item.id = (String) param.get("id");
        // Integer.parseInt throws NumberFormatException if the URL has no numeric type parameter.
        item.type = Integer.parseInt((String) param.get("type"));
        SkillDetailActivity.launch(getBaseActivity(), item);
        getBaseActivity().activityBack();
    }

    /**
     * Resets page-selection state and sets isOnCreate, so the template's onPageFinished reruns the
     * whole content chain. It is also used after a reply is posted and on the REFRESH_H5 event.
     */
    private void loadInitWebview() {
        this.listTitlePos = 0;
        this.isFirstWebPage = true;
        this.isOnCreate = true;
        // Any exception from loadUrl is caught and dropped, which leaves the current page in
        // place.
        try {
            this.mWebView.loadUrl("file://" + this.mUrl);
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing once the fragment has no activity.
     */
    private void setTitleDrawableBg(boolean url) {
        Context mContext = getBaseActivity();
        if (mContext == null) {
            return;
        }
        TextView titleView = getTitle_text();
        titleView.setCompoundDrawablePadding(ConvertUtils.dp2px(5.0f));
        Drawable[] drawables = titleView.getCompoundDrawables();
        // Keeps the left, top and bottom drawables and only swaps the right one for the down
        // arrow.
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], getResources().getDrawable(R.drawable.button_article_down), drawables[3]);
    }

    /**
     * Dispatches a page URL by substring or prefix. The first matching branch wins, so the broad
     * contains checks for "praisePrefix" and "addComment" only apply to URLs that none of the
     * earlier branches matched.
     */
    private void webViewConentEventClick(Map<String, String> param, String url) {
        if (url.contains("img_click")) {
            // pos indexes listImageBigPath, which articeAndWidkInfo fills in the same order as the
            // links. A missing pos throws NumberFormatException.
            int clickIndex = Integer.valueOf(param.get("pos")).intValue();
            AlbumPreviewActivity.launch(getBaseActivity(), this.listImageBigPath, Integer.valueOf(clickIndex));
        } else if (url.contains("commentDing")) {
            String pid = (String) param.get("reply_id");
            // Only digit-only ids are accepted, because the id is written straight into the
            // DY.commentPraise call. An id already upvoted returns here.
            if (pid == null || !TextUtils.isDigitsOnly(pid)) {
                return;
            }
            if (this.dingPids.contains(pid)) {
                return;
            }
            // The id is recorded and stored before the request is sent. The page is updated
            // without waiting, and both request callbacks are empty.
            this.dingPids.add(pid);
            CommonUtils.putString(this.dignPidKeyStr, GsonUtils.getGson().toJson(this.dingPids));
            loadJavaScript("DY.commentPraise(" + pid + ")");
            param.put("obj_id", this.sModel.id);
            HttpRequest.create("app/reply/upReply").params(param).method(1).request().compose(RxSchedulers.applySchedulers()).subscribe(new HttpResultCallback<HttpResult>() {
                @Override
                protected void _onError(String message) {
                }

                @Override
                protected void _onNext(HttpResult model) {
                }
            });
        } else if (url.contains("dormelix123://article")) {
            relevantSkill(param);
        } else if (url.contains("dormelix123://video")) {
            relevantSkill(param);
        } else if (url.contains("dormelix123://wiki")) {
            relevantSkill(param);
        } else if (url.contains("dormelix123://commentReply") || url.contains("dormelix123://reply_add")) {
            // Both reply kinds pass the URL as the type, and reply() picks its hint from that.
            reply(url, param);
        } else if (url.startsWith("dormelix123://getPage?")) {
            // A numeric page greater than 0 is stored and loaded. For example, page=3 sets
            // nextPage 3, and loadComment appends page 3 in list mode 1.
            String page = (String) param.get("page");
            this.isUserSelect = false;
            if (TextUtils.isEmpty(page)) {
                this.nextPage = 0;
            }
            try {
                // An empty page string reaches parseInt, which throws and is caught. nextPage then
                // keeps the 0 set just above.
                this.nextPage = Integer.parseInt(page);
                if (this.nextPage > 0) {
                    loadComment();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (url.startsWith("dormelix123://showPage?")) {
            String page2 = (String) param.get("page");
            // The page number is one-based. "1" marks the first page, and "2" gives listTitlePos 1
            // and the title "2/N". A missing value makes Integer.valueOf throw.
            this.isFirstWebPage = "1".equals(page2);
            this.listTitlePos = Integer.valueOf(page2).intValue() - 1;
            updatePageTitle(this.listTitlePos);
        } else if (url.contains("dormelix123://more_function?")) {
            // Opens the reply, copy and report menu for one comment.
            commentDialog(url, param);
        } else if (url.contains("praisePrefix")) {
            if (!CommonUtils.checkLogin(getActivity())) {
                return;
            }
            // Only presses when not already pressed, so a like triggered from the page never
            // toggles the button back.
            if (!praiseBtn.isPressed()) {
                praiseBtn.startPress();
                praise(Boolean.valueOf(!praiseBtn.isPressed()));
            }
        } else if (url.contains("dormelix123://relation")) {
            if (!CommonUtils.checkLogin(getActivity())) {
                return;
            }
            final HashMap<String, String> followParams = new HashMap<>();
            // follow_uid is the article author's user_id when present; without it the request is
            // sent with no uid.
            if (!(this.skillInfo == null || this.skillInfo.get("user_id") == null || this.skillInfo.get("user_id").isJsonNull())) {
                followParams.put("follow_uid", this.skillInfo.get("user_id").getAsString());
            }
            final String status = (String) param.get("status");
            String followApi = "";
            // Status "1" follows right away. Any other value, including a missing one, means
            // unfollow, which first asks for confirmation.
            if ("1".equals(status)) {
                followApi = "/app/relation/follow";
            } else {
                followApi = "/app/relation/unfollow";
            }
            if (!"1".equals(status)) {
                // ask for confirmation before unfollowing
                List<String> dialogList = new ArrayList<>();
                // Two-item list; only position 0 sends the unfollow request.
                dialogList.add("取消关注");
                dialogList.add("取消");
                // An effectively final copy is needed so the listener can capture the chosen
                // endpoint.
                final String str = followApi;
                AppDialogBuilder.with(getActivity()).listDialog().listString(dialogList).listener(new DialogListener() {
                    @Override
                    public void onItemClick(DialogItem item, int position) {
                        if (position == 0) {
                            SkillArticleFragment.this.dealFollow(str, followParams);
                        }
                    }
                }).show();
            } else {
                dealFollow(followApi, followParams);
            }
        } else if (url.contains("addComment")) {
            if (!CommonUtils.checkLogin(getActivity())) {
                return;
            }
            reply(url, param);
        } else if (url.startsWith("dormelix123://js-commentsListCoordinates")) {
            // Stores the page-unit y position that the scroll listener compares against. An
            // unparseable value throws NumberFormatException.
            String coord = (String) param.get("y");
            if (coord != null) {
                this.contentBottomHeight = Float.parseFloat(coord);
            }
        } else if (url.startsWith("dormelix123://js-callSelectNum")) {
            showTitleList();
        } else if (url.startsWith("dormelix123://shareDirect")) {
            // The two known type strings map to the share codes 12 and 11. Any other value leaves
            // 0, and nothing is shared.
            String shareType = (String) param.get("type");
            int shareTypeInt = 0;
            if ("WechatSession".equals(shareType)) {
                shareTypeInt = 11;
            } else if ("WeChatTimeLine".equals(shareType)) {
                shareTypeInt = 12;
            }
            if (shareTypeInt != 0) {
                // The helper is kept so that onResume can release it after the user comes back
                // from the share target.
                this.shareDirectUtils = ShareDirectHelper.create(getShareModel(), shareTypeInt);
                this.shareDirectUtils.share();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Releases and clears a pending direct-share helper each time the fragment resumes.
        ShareDirectHelper shareDirectHelper = this.shareDirectUtils;
        if (shareDirectHelper != null) {
            shareDirectHelper.release();
            this.shareDirectUtils = null;
        }
    }

    private String replaceImagePath(String html) {
        return CommonUtils.replaceImagePath(html);
    }

    /**
     * Requests comment page nextPage and appends its list to postJsonArr. The response is passed
     * to DY.pageData with mode 2 after a popup choice, 1 otherwise.
     */
    private void loadComment() {
        Map<String, String> maps = new HashMap<>();
        maps.put("article_id", this.sModel.id);
        maps.put("page", this.nextPage + "");
        HttpRequest.create("/app/jiqiao/comments").method(1).params(maps).request().compose(RxSchedulers.applySchedulers()).to(RxLife.to(this)).subscribe(new HttpResultCallback<HttpResult>() {
            @Override
            protected void _onError(String message) {
            }

            @Override
            protected void _onNext(HttpResult model) {
                JsonObject data = model.data;
                // The "replys" object replaces postObject, so a later reply hint may come from it
                // until commentDialog overwrites it.
                SkillArticleFragment.this.postObject = data.getAsJsonObject("replys");
                SkillArticleFragment.this.postJsonArr.addAll(SkillArticleFragment.this.postObject.getAsJsonArray("list"));
                if (SkillArticleFragment.this.isUserSelect) {
                    SkillArticleFragment.this.loadJavaScript("DY.pageData(" + SkillArticleFragment.this.replaceImagePath(data.toString()) + "," + SkillArticleFragment.this.nextPage + ",2)");
                } else {
                    SkillArticleFragment.this.loadJavaScript("DY.pageData(" + SkillArticleFragment.this.replaceImagePath(data.toString()) + "," + SkillArticleFragment.this.nextPage + ",1)");
                }
                SkillArticleFragment.this.isUserSelect = false;
                // Runs 500 ms after the pageData and praiseData calls are issued. The list's
                // toString gives a JS array literal: ids "12" and "15" become
                // DY.commentPraiseAfter([12, 15]), which works because only digit-only ids are
                // stored.
                SkillArticleFragment.this.baseHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SkillArticleFragment.this.loadJavaScript("DY.commentPraiseAfter(" + SkillArticleFragment.this.dingPids + ")");
                    }
                }, 500);
                // The same response is also passed to the page's like section.
                SkillArticleFragment.this.loadJavaScript("DY.praiseData(" + SkillArticleFragment.this.replaceImagePath(data.toString()) + ")");
            }
        });
    }

    @Override
    public void pageReload() {
        // After the base retry handling, only the content and extra requests run again; the
        // template is not reloaded.
        super.pageReload();
        loadSkillContent();
    }

    /**
     * Fetches the article content. On success it rewrites the image placeholders, sends the result
     * to the page, shows the view, stores the share fields and then starts loadSkillExt.
     */
    private void loadSkillContent() {
        // Cleared first, because articeAndWidkInfo appends one entry per image on every load.
        this.listImageBigPath.clear();
        Map<String, String> maps = new HashMap<>();
        maps.put("article_id", this.sModel.id);
        HttpRequest.create("html/jiqiao/show").method(1).params(maps).request().compose(RxSchedulers.applySchedulers()).to(RxLife.to(this)).subscribe(new HttpResultCallback<HttpResult>() {
            @Override
            protected void _onError(String message) {
                SkillArticleFragment.this.setPageStatus(1);
            }

            @Override
            protected void _onNext(HttpResult model) {
                JsonObject data = model.data;
                // An empty body shows status 2 and hides both right-side title buttons (8 is
                // View.GONE). A failed request shows status 1 instead.
                if (data == null) {
                    SkillArticleFragment.this.setPageStatus(2);
                    SkillArticleFragment.this.displayRightBtnText(8);
                    SkillArticleFragment.this.displayRightBtn1(8);
                    return;
                }
                // Has to run before contentData. It writes the image HTML into baseInfo, which is
                // the same JsonObject held inside data, so data.toString() carries the rewritten
                // content.
                SkillArticleFragment.this.articeAndWidkInfo(data);
                SkillArticleFragment.this.loadJavaScript("DY.contentData(" + SkillArticleFragment.this.replaceImagePath(data.toString()) + ")");
                // Fades the content view in from fully transparent over 800 ms and keeps the final
                // state.
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setFillAfter(true);
                animation.setDuration(800);
                SkillArticleFragment.this.setPageStatus(0);
                View view = SkillArticleFragment.this.multiStateView.getView(0);
                view.setVisibility(4);
                view.startAnimation(animation);
                // These three share fields, read from shareInfo, feed getShareModel; until this
                // point they are empty strings.
                SkillArticleFragment.this.shareUrl = data.getAsJsonObject("shareInfo").get("share_url").getAsString();
                SkillArticleFragment.this.shareContent = data.getAsJsonObject("shareInfo").get("shareText").getAsString();
                SkillArticleFragment.this.share_img = data.getAsJsonObject("shareInfo").get("share_img").getAsString();
                SkillArticleFragment.this.displayRightBtn1(0);
                // Clearing isOnCreate stops later page finishes from refetching content; the extra
                // data is requested after that.
                SkillArticleFragment.this.isOnCreate = false;
                SkillArticleFragment.this.loadSkillExt();
            }
        });
    }

    /**
     * Searches the loaded comments in order for the tapped reply_id and keeps the first match in
     * postObject, or null if no match. It then shows the string-array menu, whose indexes 0, 1 and
     * 2 mean reply, copy and report.
     */
    public void commentDialog(final String type, Map<String, String> params) {
        JsonArray array = this.postJsonArr;
        this.postObject = null;
        final String replyid = (String) params.get("reply_id");
        int arrayCount = array.size();
        int count = 0;
        // The loop stops at the first match or after the last element; an empty list leaves
        // postObject null.
        while (true) {
            if (count < arrayCount) {
                JsonObject object = array.get(count).getAsJsonObject();
                if (replyid.equals(object.get("reply_id").getAsString())) {
                    this.postObject = object;
                    break;
                }
                count++;
            } else {
                break;
            }
        }
        final Map<String, String> map = params;
        // Menu entries come from a string array resource, so their order must match the index
        // checks below.
        AppDialogBuilder.with(getActivity()).listDialog().listString(Arrays.asList(getActivity().getResources().getStringArray(R.array.plaza_comment_dialog_arr))).listener(new DialogListener() {
            @Override
            public void onItemClick(DialogItem item, int index) {
                if (index == 0) {
                    MobclickAgent.onEvent(SkillArticleFragment.this.getActivity(), "forum_commentReplyMoreFunc_click");
                    if (!CommonUtils.checkLogin(SkillArticleFragment.this.getActivity())) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    if (SkillArticleFragment.this.postObject != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("回复 @");
                        sb.append(SkillArticleFragment.this.postObject.get("username").getAsString());
                        bundle.putString("content_hint", sb.toString());
                    }
                    bundle.putString("reply_id", replyid);
                    // Passes the more_function URL as the type, so reply() builds its hint from
                    // postObject's username.
                    SkillArticleFragment.this.reply(type, map);
                } else if (index == 1) {
                    // Copy reads postObject, which is null when the reply was not found in the
                    // loaded pages. In that case nothing is copied.
                    if (SkillArticleFragment.this.postObject != null) {
                        CommonUtils.copyText(SkillArticleFragment.this.postObject.get("content").getAsString(), SkillArticleFragment.this.getActivity());
                    }
                } else if (index == 2) {
                    if (!CommonUtils.checkLogin(SkillArticleFragment.this.getActivity())) {
                        return;
                    }
                    // The report object id joins the article id and reply id with "-". For
                    // example, article "42" and reply "1007" give "42-1007".
                    SkillArticleFragment skillArticleFragment = SkillArticleFragment.this;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(SkillArticleFragment.this.sModel.id);
                    sb2.append("-");
                    sb2.append(replyid);
                    skillArticleFragment.showDialog(sb2.toString());
                }
            }
        }).show();
    }

    private void showDialog(final String objid) {
        MobclickAgent.onEvent(getActivity(), "forumcommentReport_click");
        // Report reasons come from the app's init configuration; an empty list shows no dialog.
        List<InitInfoConfigModel.Common.ReportData> reportTypes = AppInitConfig.getInitInfoModel().common.report_datas;
        if (reportTypes.isEmpty()) {
            return;
        }
        List<DialogItem> reportDialogItems = new ArrayList<>();
        int size = reportTypes.size();
        for (int i = 0; i < size; i++) {
            DialogItem item = new DialogItem();
            // Each reason's report_type becomes the item id, which alertReport sends as
            // report_type.
            item.id = reportTypes.get(i).getReport_type();
            item.name = reportTypes.get(i).getName();
            reportDialogItems.add(item);
        }
        AppDialogBuilder.with(getActivity()).listDialog().listDialogItem(reportDialogItems).listener(new DialogListener() {
            @Override
            public void onItemClick(DialogItem item, int index) {
                SkillArticleFragment.this.alertReport(objid, item.id);
            }
        }).show();
    }

    /**
     * Confirms first, then reports the comment with obj_type "4". The server message is toasted on
     * success, and a fixed failure text on error.
     */
    private void alertReport(final String objIdd, final String reportType) {
        AppDialogBuilder.with(getActivity()).textDialog().title("提示").message("确认举报该评论？").listener(new DialogListener() {
            @Override
            public void onOkClick() {
                Map<String, String> params = new HashMap<>();
                params.put("obj_id", objIdd);
                // Unlike the article report in share(), which uses the feedback endpoint, comment
                // reports use addReport.
                params.put("obj_type", "4");
                params.put("report_type", reportType);
                HttpRequest.create("/app/common/addReport").params(params).method(1).request().compose(RxSchedulers.applySchedulers()).subscribe(new HttpResultCallback<HttpResult>() {
                    @Override
                    protected void _onError(String string) {
                        ToastUtils.showLong("举报失败!");
                    }

                    @Override
                    protected void _onNext(HttpResult model) {
                        ToastUtils.showLong(model.message);
                    }
                });
            }
        }).show();
    }

    @Subscribe
    public void onEventUserLogin(FishEventTarget target) {
        // Only REFRESH_H5 reloads the template and with it the whole content chain; other targets
        // are ignored.
        if (target.getTarget() == EventTargetEnum.REFRESH_H5) {
            loadInitWebview();
        }
    }

    @Override
    protected boolean enableEventBus() {
        // Returns true to opt this fragment into the event bus, which onEventUserLogin needs.
        return true;
    }

    /**
     * Sends a follow or unfollow request and toasts the server message. On code > 0 it passes the
     * returned relation value to the page.
     */
    private void dealFollow(String followApi, HashMap<String, String> params) {
        HttpRequest.create(followApi).params(params).method(1).request().compose(RxSchedulers.applySchedulers()).to(RxLife.to(this)).subscribe(new HttpResultCallback<HttpResult>(getActivity()) {
            @Override
            protected void _onError(String msg) {
                ToastUtils.showLong(msg);
            }

            @Override
            protected void _onNext(HttpResult model) {
                ToastUtils.showLong(model.message);
                // A non-positive code leaves the page's follow state unchanged.
                if (model.code > 0) {
                    int relationStatus = model.data.get("relation").getAsInt();
                    SkillArticleFragment.this.loadJavaScript("DY.userRelation(" + relationStatus + ")");
                }
            }
        });
    }

    /**
     * Every call into the page goes through here. It does nothing once the WebView is gone and
     * ignores the script's return value.
     */
    private void loadJavaScript(String script) {
        WebView webView = this.mWebView;
        if (webView != null) {
            // The "javascript:" prefix is added here, so callers pass only the script body.
            webView.evaluateJavascript("javascript:" + script, null);
        }
    }

    /**
     * Fetches comments, likes, counts and page totals after the content. A null body stops here,
     * before any page or button update.
     */
    private void loadSkillExt() {
        Map<String, String> maps = new HashMap<>();
        maps.put("article_id", this.sModel.id);
        HttpRequest.create("/app/jiqiao/extra").method(1).params(maps).request().compose(RxSchedulers.applySchedulers()).to(RxLife.to(this)).subscribe(new HttpResultCallback<HttpResult>() {
            @Override
            protected void _onError(String message) {
            }

            @Override
            protected void _onNext(HttpResult model) {
                JsonObject data = model.data;
                if (data == null) {
                    return;
                }
                // The typed model supplies totalReplyPage and actionStatus, while the raw
                // JsonObject is what the page receives.
                SkillExtraMoel moel = (SkillExtraMoel) GsonUtils.getGson().fromJson(data.toString(), SkillExtraMoel.class);
                SkillArticleFragment.this.initPageTitle(moel.totalReplyPage);
                SkillArticleFragment.this.postObject = data.getAsJsonObject("replys");
                if (SkillArticleFragment.this.postObject != null) {
                    // The server's nextPage becomes the page that the next getPage or bridge
                    // request loads.
                    SkillArticleFragment.this.nextPage = SkillArticleFragment.this.postObject.get("nextPage").getAsInt();
                    // Replaces rather than appends, so a reload starts the comment search list
                    // from this first page.
                    SkillArticleFragment.this.postJsonArr = SkillArticleFragment.this.postObject.getAsJsonArray("list");
                }
                SkillArticleFragment.this.loadJavaScript("DY.commentData(" + SkillArticleFragment.this.replaceImagePath(data.toString()) + ")");
                SkillArticleFragment.this.baseHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SkillArticleFragment.this.loadJavaScript("DY.commentPraiseAfter(" + SkillArticleFragment.this.dingPids + ")");
                    }
                }, 500);
                SkillArticleFragment.this.loadJavaScript("DY.praiseData(" + SkillArticleFragment.this.replaceImagePath(data.toString()) + ")");
                // A like status of 1 shows the button unpressed and any other value shows it
                // pressed. Nothing changes when actionStatus is absent.
                if (!(SkillArticleFragment.this.praiseBtn == null || moel.actionStatus == null)) {
                    int likeStatus = moel.actionStatus.like;
                    if (1 == likeStatus) {
                        SkillArticleFragment.this.praiseBtn.unpressed();
                    } else {
                        SkillArticleFragment.this.praiseBtn.pressed();
                    }
                }
                int total_reply = 0;
                int total_like = 0;
                JsonObject nums = null;
                // Counts default to 0 when "nums" or either field is missing or JSON null, so both
                // buttons always get a number.
                if (data.has("nums") && !data.get("nums").isJsonNull() && data.get("nums").isJsonObject()) {
                    nums = data.get("nums").getAsJsonObject();
                    total_reply = (!nums.has("total_reply") || nums.get("total_reply").isJsonNull()) ? 0 : nums.get("total_reply").getAsInt();
                    total_like = (!nums.has("total_like") || nums.get("total_like").isJsonNull()) ? 0 : nums.get("total_like").getAsInt();
                }
                if (SkillArticleFragment.this.praiseBtn != null && SkillArticleFragment.this.replyBtn != null) {
                    SkillArticleFragment.this.praiseBtn.setText(String.valueOf(total_like));
                    SkillArticleFragment.this.replyBtn.setText(String.valueOf(total_reply));
                    SkillArticleFragment.this.replyBtn.unpressed();
                }
                // Jumps to the page's comment anchor 500 ms after the other calls, and only when
                // isLocationPost was set.
                SkillArticleFragment.this.baseHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (SkillArticleFragment.this.isLocationPost) {
                            SkillArticleFragment.this.loadJavaScript("location.hash='comment'");
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * Builds one entry per page. For example, totalPage 3 gives ids "0" to "2" and labels "1/3",
     * "2/3" and "3/3". A value of 0 or less gives an empty list, which disables the popup.
     */
    private void initPageTitle(int totalPage) {
        this.listTitles = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            ListPagePopWindow.ListTitle item = new ListPagePopWindow.ListTitle();
            item.id = "" + i;
            item.name = "第" + (i + 1) + "页";
            // name_index is the label shown in the title bar by updatePageTitle.
            item.name_index = (i + 1) + "/" + totalPage;
            this.listTitles.add(item);
        }
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        // Looks up the views by id; each click below goes through the library's global debouncing.
        this.detail_bottom_layout = findViewById(R.id.detail_bottom_layout);
        this.mWebView = (ScrollX5WebView) findViewById(R.id.wv_webview_content);
        this.replyBtn = (AppCommPressButton) findViewById(R.id.reply_id);
        this.praiseBtn = (AppCommPressButton) findViewById(R.id.praise_id);
        // The share view's id is the one that makes onRight1Click pass showCollect false.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.acpb_share_view), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkillArticleFragment.this.onRight1Click(v);
            }
        });
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.praise_id), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkillArticleFragment.this.praiseClick(v);
            }
        });
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.reply_id), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkillArticleFragment.this.onClickReplyIcon(v);
            }
        });
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.rll_reply), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkillArticleFragment.this.replayClick(v);
            }
        });
    }

    /**
     * Requires login, then picks a hint: "reply to" plus the URL's username for commentReply, "@"
     * plus postObject's username for more_function, and the fixed default otherwise (including
     * replayClick and addComment). It then opens the input fragment.
     */
    private void reply(final String type, final Map<String, String> params) {
        if (!CommonUtils.checkLogin(getBaseActivity())) {
            return;
        }
        String hint = "";
        // The type is matched by substring, so any URL containing the commentReply scheme takes
        // this branch.
        if (type.contains("dormelix123://commentReply")) {
            if (params.get("username") != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("回复 ");
                sb.append((String) params.get("username"));
                hint = sb.toString();
            }
        } else if (type.contains("dormelix123://more_function?")) {
            JsonObject jsonObject = this.postObject;
            if (jsonObject != null) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("回复 @");
                sb2.append(this.postObject.get("username").getAsString());
                hint = sb2.toString();
            }
        } else {
            hint = "回复 @楼主";
        }
        // This bundle carries only the hint; the reply target stays in params.
        Bundle bundle = new Bundle();
        bundle.putString("content_hint", hint);
        FaceCommentFragment fragment = FaceCommentFragment.newInstance(bundle);
        fragment.setIComment(new IComment() {
            @Override
            public void sendComment(String content, Bundle bundle) {
                // Changes the caller's map in place: username is removed so it is not sent, and
                // the typed text is added as content.
                params.remove("username");
                params.put("content", content);
                SkillArticleFragment.this.addReply(params);
            }
        });
        // Adds the input on top of the article with a back-stack entry. commitAllowingStateLoss
        // lets the commit go through even after the state has been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.comment_container_layout, fragment, fragment.getClass().getName()).addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * Asks whether the article is in the user's favorites and sets isCollection for the share
     * popup.
     */
    private void queryFavoriteState(SkillListModelItem model) {
        HashMap<String, String> map = new HashMap<>();
        map.put("obj_id", model.id);
        map.put("obj_type", String.valueOf(model.type));
        HttpRequest.create("app/common/checkFavorite").method(1).params(map).request().compose(RxSchedulers.applySchedulers()).to(RxLife.to(this)).subscribe(new HttpResultCallback<HttpResult>() {
            @Override
            protected void _onError(String msg) {
            }

            @Override
            protected void _onNext(HttpResult model) {
                boolean z = false;
                // Only a positive code with a status field updates the flag: "2" means collected
                // and any other value means not. Other responses keep the previous value.
                if (model.code > 0 && model.data != null && model.data.has("status")) {
                    SkillArticleFragment skillArticleFragment = SkillArticleFragment.this;
                    if ("2".equals(model.data.get("status").getAsString())) {
                        z = true;
                    }
                    skillArticleFragment.isCollection = z;
                }
            }
        });
    }

    /**
     * Sends the like request without waiting, and its callbacks are empty.
     */
    private void praise(Boolean likeStatus) {
        HttpRequest.create("/app/jiqiao/like").param("article_id", this.sModel.id).method(1).request().compose(RxSchedulers.applySchedulers()).subscribe(new HttpResultCallback<HttpResult>() {
            @Override
            protected void _onError(String msg) {
            }

            @Override
            protected void _onNext(HttpResult model) {
            }
        });
        // Right away adds the current user's id, avatar and name to the page's like list through
        // DY.praiseAdd.
        JsonObject jj = new JsonObject();
        jj.addProperty("userid", UserInfoHelper.getUser().getUser_id());
        jj.addProperty("avatar", UserInfoHelper.getUser().getAvatar());
        jj.addProperty("username", UserInfoHelper.getUser().username);
        loadJavaScript("DY.praiseAdd(" + jj.toString() + ")");
    }

    /**
     * Posts the reply and toasts the server message. A code of 0 or more reloads the template,
     * which refetches the content and the first comment page.
     */
    private void addReply(Map<String, String> params) {
        // Marks the target as this article with obj_type "1", overwriting the obj_id added in
        // shouldOverrideUrlLoading.
        params.put("obj_type", "1");
        params.put("obj_id", this.sModel.id);
        HttpRequest.create("/app/reply/add").method(2).params(params).request().compose(RxSchedulers.applySchedulers()).to(RxLife.to(this)).subscribe(new HttpResultCallback<HttpResult>() {
            @Override
            protected void _onError(String msg) {
                ToastUtils.showLong(msg);
            }

            @Override
            protected void _onNext(HttpResult messageModel) {
                ToastUtils.showLong(messageModel.message);
                // A negative code keeps the current page and skips the reload.
                if (messageModel.code < 0) {
                    return;
                }
                SkillArticleFragment.this.loadInitWebview();
            }
        });
    }

    /**
     * Takes the title and link from baseInfo.cateInfo, then replaces each image placeholder in the
     * HTML with a tappable image tag and records its URL.
     */
    private void articeAndWidkInfo(JsonObject data) {
        this.skillInfo = data.getAsJsonObject("baseInfo");
        String html = this.skillInfo.get("content").getAsString();
        // Without a cateInfo object the title is left as it was and resetTitle is not called.
        if (this.skillInfo.get("cateInfo") != null && this.skillInfo.get("cateInfo").isJsonObject()) {
            JsonObject object = this.skillInfo.get("cateInfo").getAsJsonObject();
            if (object.get("name") != null) {
                this.threadTitle = object.get("name").getAsString();
            }
            if (object.get("target") != null && object.get("target_val") != null) {
                this.titleCommLinkModel = new CommLinkModel(object.get("target").getAsString(), object.get("target_val").getAsString(), this.threadTitle);
            }
            resetTitle();
        }
        // With no images the content is left unchanged and listImageBigPath stays empty.
        JsonArray imageArray = data.getAsJsonArray("imgs");
        if (imageArray != null && imageArray.size() > 0) {
            List<SkillImage> images = (List) GsonUtils.getGson().fromJson(imageArray.toString(), new TypeReference<ArrayList<SkillImage>>() {
            }.getType());
            // The width limit is 95.4% of the screen. For example, a 1080-pixel screen gives 1030
            // (1030.32 truncated).
            int limitWidth = (int) (((double) utils.AppUtils.getScreenWidth(AppContext.context)) * 0.954d);
            for (int i = 0; i < images.size(); i++) {
                SkillImage image = (SkillImage) images.get(i);
                int height = image.height;
                int width = image.width;
                // images wider than the limit are scaled down to it, keeping the aspect ratio
                int height2 = width >= limitWidth && width != 0 ? (height * limitWidth) / width : height;
                int width2 = width >= limitWidth && width != 0 ? limitWidth : width;
                if (height2 == 0) {
                    height2 = 300;
                }
                String path = image.url;
                this.listImageBigPath.add(path);
                String imageHtml;
                // The first image of a type 3 article gets class 'img' and no size attributes;
                // every other image gets the computed width and height.
                if (i != 0 || this.sModel.type != 3) {
                    imageHtml = "<p><a href='dormelix123://img_click?pos=" + i + "'><img diaoyuimg='" + path + "' width='" + width2 + "' height='" + height2 + "'/></a></p>";
                } else {
                    imageHtml = "<p class='img'><a href='dormelix123://img_click?pos=" + i + "'><img diaoyuimg='" + path + "'/></a></p>";
                }
                // String.replace swaps every occurrence of the image's marker.
                html = html.replace(image.img_mark, imageHtml);
            }
            this.skillInfo.addProperty("content", html);
        }
    }

    /**
     * Ignores fast repeat taps and needs skillInfo, because getShareModel reads its title. The
     * platforms 12, 11 and 47 are always offered; actions 48, 42 and 44 only when showCollect is
     * set.
     */
    private void share(boolean showCollect) {
        if (CommonUtils.isFastClick()) {
            return;
        }
        if (this.skillInfo == null) {
            return;
        }
        // The share model is built once, when the popup opens, from the current share fields.
        SharePopBuilder builder = SharePopBuilder.with(getBaseActivity(), getShareModel()).addPlatforms(12, 11, 47);
        if (showCollect) {
            // Of these actions, the listener below handles 44 (favorite toggle) and 42 (report).
            builder.addActions(48, 42, 44);
        }
        builder.setCollected(this.isCollection);
        builder.setOnItemClickListener(new ShareItemClickListener() {
            @Override
            public void onItemClick(int type) {
                // A logged-in user toggles the favorite, and the request picks add or remove from
                // isCollection.
                if (type == 44) {
                    if (CommonUtils.checkLogin(SkillArticleFragment.this.getActivity()) && CommonUtils.checkLogin(SkillArticleFragment.this.getActivity())) {
                        SkillArticleFragment.this.resetCollectionStatus();
                    }
                } else if (type == 42) {
                    // After confirmation, sends an article report as feedback of type "6", with
                    // the article's id and type.
                    AppDialogBuilder.with(SkillArticleFragment.this.getBaseActivity()).textDialog().title("提示").message("确认举报该信息？").listener(new DialogListener() {
                        @Override
                        public void onOkClick() {
                            Map<String, String> params = new HashMap<>();
                            params.put("obj_id", SkillArticleFragment.this.sModel.id);
                            params.put("obj_type", SkillArticleFragment.this.sModel.type + "");
                            params.put("type", "6");
                            params.put("content", "技巧举报");
                            // Toasts the server message only when it is not empty; errors are
                            // silent.
                            HttpRequest.create("/app/common/feedback").params(params).method(1).request().compose(RxSchedulers.applySchedulers()).subscribe(new HttpResultCallback<HttpResult>(SkillArticleFragment.this.getBaseActivity()) {
                                @Override
                                protected void _onError(String msg) {
                                }

                                @Override
                                protected void _onNext(HttpResult messageModel) {
                                    if (!TextUtils.isEmpty(messageModel.message)) {
                                        ToastUtils.showLong(messageModel.message);
                                    }
                                }
                            });
                        }
                    }).show();
                }
            }
        });
        if (showCollect) {
            // The font size control is wired only in the full popup, and it forwards the chosen
            // size to DY.fontSizeSet.
            builder.setOnFontSizeListener(new ShareFontSizeListener() {
                @Override
                public void onFontSizeChanged(int size) {
                    SkillArticleFragment.this.loadJavaScript("DY.fontSizeSet(" + size + ")");
                }
            });
        }
        builder.build().showPopupWindow();
    }

    /**
     * Sends favorite or unfavorite based on the current flag and re-enables the right title button
     * after either outcome.
     */
    private void resetCollectionStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("obj_id", this.sModel.id);
        params.put("obj_type", String.valueOf(this.sModel.type));
        // With isCollection true the request removes the favorite; otherwise it adds one.
        HttpRequest.create(this.isCollection ? "/app/user/unfavorite" : "/app/user/favorite").params(params).method(1).request().compose(RxSchedulers.applySchedulers()).to(RxLife.to(this)).subscribe(new HttpResultCallback<HttpResult>() {
            @Override
            protected void _onError(String msg) {
                if (SkillArticleFragment.this.getRight_btn_1() != null) {
                    SkillArticleFragment.this.getRight_btn_1().setEnabled(true);
                }
            }

            @Override
            protected void _onNext(HttpResult model) {
                // Any successful response toggles the collected state of the article.
                SkillArticleFragment.this.isCollection = !SkillArticleFragment.this.isCollection;
                ToastUtils.showLong(model.message);
                if (SkillArticleFragment.this.getRight_btn_1() != null) {
                    SkillArticleFragment.this.getRight_btn_1().setEnabled(true);
                }
            }
        });
    }

    /**
     * Needs a loaded skillInfo with a "title". The other fields are empty strings until
     * loadSkillContent succeeds.
     */
    private ShareInfoModel getShareModel() {
        ShareInfoModel shareInfoModel = new ShareInfoModel();
        // getAsString fails if baseInfo has no title, so share() must only run after content is
        // loaded.
        shareInfoModel.title = this.skillInfo.get("title").getAsString();
        shareInfoModel.url = this.shareUrl;
        shareInfoModel.share_img = this.share_img;
        shareInfoModel.desc = this.shareContent;
        return shareInfoModel;
    }

    /**
     * Only takes effect if called before the delayed runnable in loadSkillExt reads the flag.
     */
    public void setIsLocationPost(boolean isLocationPost) {
        this.isLocationPost = isLocationPost;
    }
}
