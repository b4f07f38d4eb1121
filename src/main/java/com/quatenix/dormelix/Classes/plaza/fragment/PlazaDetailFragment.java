/*
 * Shows one forum thread as a vertical pager of reply pages, with bottom like/reply buttons and
 * top share, owner-only and management buttons. loadTotalPages asks "app/thread/showForExtra" for
 * the thread id from the "thread_id" argument and the current owner filter. On success it hands
 * the page count and result to setupViewPager, which builds one PlazaPageFragment per page and
 * fills in the like state, the counts and the page title. Replies go through a FaceCommentFragment
 * that calls back into saveCommentDraft and sendComment, with drafts kept in the activity's
 * private preferences. currentPage and pageTitles are shared by the pager listener and the
 * page-jump popup, and both are rebuilt on every reload.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonObject;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.customview.sharesdk.ShareDialogFragment;
import com.quatenix.common.customview.sharesdk.ShareModel;
import com.quatenix.common.customview.sharesdk.SharePlatformType;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.common.util.SharePreferenceUtils;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.MsgSubmit;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmConfig;
import com.quatenix.dormelix.Classes.Login.user.UserUtil;
import com.quatenix.dormelix.Classes.comment.FaceCommentFragment;
import com.quatenix.dormelix.Classes.comment.IComment;
import com.quatenix.dormelix.Classes.plaza.adapter.ContentFragmentAdapter;
import com.quatenix.dormelix.Classes.plaza.pagefragment.PlazaPageFragment;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RVHttpTaskObserver;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskXAuthPlugin;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.kaelaela.verticalviewpager.VerticalViewPager;

import rx.functions.Action1;

/**
 * Implements OnPageDimiss and IComment so the FaceCommentFragment opened by showCommentDialog can
 * call saveCommentDraft and sendComment back on this fragment.
 */
public class PlazaDetailFragment extends ProjectBaseFragment implements FaceCommentFragment.OnPageDimiss, IComment {

    public static final String TAG = PlazaDetailFragment.class.getSimpleName();
    @BindView(R.id.praise_id)
    public AppCommPressButton praiseBtn;
    @BindView(R.id.reply_id)
    public AppCommPressButton replyBtn;
    @BindView(R.id.detail_bottom_layout)
    public LinearLayout detail_bottom_layout;
    /**
     * Hidden after a successful load and shown when the load fails; clicking it calls pageReload.
     */
    @BindView(R.id.page_error_view_id)
    public LinearLayout page_error_view_id;
    /**
     * Stays null until the first successful load reaches setupViewPager; sendPraiseRequest returns
     * early while it is null.
     */
    VerticalViewPager viewPager;
    /**
     * Created on the first showPagePopup and reused afterwards, with its titles replaced on each
     * show.
     */
    ListPagePopWindow pagePopup;
    /**
     * Kept so setupViewPager can remove the previous listener before adding a new one, so each
     * reload leaves only one listener on the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * threadInfo supplies "tid", "fid" and "title" to sending, sharing, favoriting and management.
     * A non-null replyInfo supplies the reply_id that sendComment uses.
     */
    private JsonObject threadInfo, replyInfo;
    /**
     * Sent as the position of the EventPraise that doPraise posts.
     */
    private int eventPosition;
    private MyDialogListener dialogListener;
    private String shareUrl = "";
    private String shareText = "";
    private String imageUrl = "";
    private String threadId = "";
    private String threadRelation = "1";
    private boolean isLoaded = false;
    /**
     * Either "" or "1". It is sent as "is_owner", toggled by onRight1Click and reset to "" by
     * pageReload.
     */
    private String ownerFilter = "";
    /**
     * Replaced with a fresh map by each request that uses it, so parameters never carry over
     * between requests.
     */
    Map<String, String> requestParams = new HashMap<>();
    /**
     * Filled in onActivityCreated from a JSON string list stored under commentPrefsPrefix.
     */
    private List<String> recentHistory = new ArrayList<>();
    private String commentPrefsPrefix = "posts_";
    private String draftPlaceholder = "";
    /**
     * One entry per reply page. Entry i has id "i", a display name and a "page/total" label shown
     * in the title bar.
     */
    List<ListPagePopWindow.ListTitle> pageTitles = new ArrayList<>();
    /**
     * Zero-based index of the shown page; the popup uses it to mark the selection.
     */
    private int currentPage = 0;

    public void setShareText(String s) {
        shareText = s;
    }

    public void setImageUrl(String s) {
        imageUrl = s;
    }

    public void setShareUrl(String s) {
        shareUrl = s;
    }

    public String getThreadId() {
        return threadId;
    }

    public AppCommPressButton getPraiseBtn() {
        return praiseBtn;
    }

    /**
     * Must be set before sendComment, favoriteThread, sharing or any management action, since they
     * read "tid", "fid" or "title" from it.
     */
    public void setThreadInfo(JsonObject jsonObject) {
        threadInfo = jsonObject;
    }

    public void setReplyInfo(JsonObject jsonObject) {
        replyInfo = jsonObject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Passing threadId as the default keeps the empty string when the argument bundle has
            // no "thread_id".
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

        // A missing or empty value under the "posts_" key leaves recentHistory empty.
        String tmp = SharePreferenceUtils.getString(commentPrefsPrefix);
        if (!TextUtils.isEmpty(tmp)) {
            ArrayList<String> hisToryPids;
            // The Type comes from fastjson's TypeReference and is handed to the Gson instance from
            // ProjectConst to parse the stored string list.
            hisToryPids = ProjectConst.getGson().fromJson(tmp, new TypeReference<ArrayList<String>>() {
            }.getType());
            recentHistory.addAll(hisToryPids);
        }

        setRight_btn_1_bg(R.drawable.icon_master_normal);
        setRight_btn_2_bg(R.drawable.icon_arcitle_more);
        // Only thread admins get the text button; its click is handled by onRightTextClick.
        if (UserUtil.isThreadAdmin()) {
            displayRightBtnText(View.VISIBLE);
            setRight_btn_text_bg("管理");
        }
        // Loading is asynchronous; the pager and the counts appear only when the request returns.
        loadTotalPages();

        page_error_view_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageReload();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Clearing here wipes every saved draft once the view goes away; see clearCommentDraft.
        clearCommentDraft();
    }


    @OnClick(R.id.reply_id)
    public void replayClick(View v) {
        if (CommTool.isFastClick()) {
            return;
        }
        // Proceeds only when requireLogin returns true. Clearing replyInfo and leaving "reply_id"
        // out of the bundle makes this a reply to the thread, with the draft key "comment".
        if (CommTool.requireLogin(getActivity())) {
            replyInfo = null;
            Bundle bundle = new Bundle();
            bundle.putString("content_hint", "回复 @楼主");
            showCommentDialog(bundle);
        }
    }


    @OnClick(R.id.praise_id)
    protected void praiseClick(View v) {
        if (CommTool.isFastClick()) {
            return;
        }

        if (CommTool.requireLogin(getActivity())) {
            // Runs only after the fast-click guard and the login check both pass.
            doPraise(v);

        }
    }

    /**
     * startPress toggles the button before the request, so the UI and the list screen (through the
     * EventBus EventPraise) update at once. setupViewPager shows a liked thread as unpressed, so
     * !isPressed() after the toggle means the user has just liked.
     */
    public void doPraise(View v) {

        AppCommPressButton praiseButton = (AppCommPressButton) v;
        praiseButton.startPress();
        BasePlazaFragment.EventPraise eventPraise = new BasePlazaFragment.EventPraise();
        eventPraise.position = eventPosition;
        eventPraise.tid = getThreadId();
        EventBus.getDefault().post(eventPraise);
        sendPraiseRequest(!praiseButton.isPressed());
    }

    private void sendPraiseRequest(final Boolean isPraise) {
        // Returns before any request while the pager is unbuilt, since the first page fragment is
        // looked up through its adapter.
        if (PlazaDetailFragment.this.viewPager == null) {
            return;
        }
        requestParams = new HashMap<String, String>();
        requestParams.put("thread_id", threadId);
        // The same "app/thread/like" call with only thread_id is sent whether liking or unliking.
        RvModel likeModel = RvModel.create(this, "app/thread/like");
        likeModel.params(requestParams).execute();
        if (isPraise) {
            JsonObject item = new JsonObject();
            item.addProperty("userid", ProjectApplication.getUser_2().getUser_id());
            item.addProperty("avatar", ProjectApplication.getUser_2().getAvatar());
            item.addProperty("username", ProjectApplication.getUser_2().username);
            // The avatar entry is pushed only to the first page fragment, and only while it is
            // visible, by running DY.praiseAdd with the user JSON, e.g.
            // DY.praiseAdd({"userid":...,"avatar":...,"username":...}).
            PlazaPageFragment pageFragment = (PlazaPageFragment) ((ContentFragmentAdapter) viewPager.getAdapter()).getItem(0);
            if (pageFragment.isVisible()) {
                String insertString = "DY.praiseAdd(" + item.toString() + ")";
                pageFragment.callJs(insertString);
            }
        }
    }

    private void showCommentDialog(Bundle bundle) {
        String replyId = bundle.getString("reply_id");
        // The draft key matches saveCommentDraft's scheme: no reply_id gives "comment", and
        // reply_id "57" gives "comment57". Each reply target therefore keeps its own draft.
        String key = TextUtils.isEmpty(replyId) ? "comment" : "comment" + replyId;
        bundle.putString("content", getBaseActivity().getPreferences(Context.MODE_PRIVATE).getString(key, ""));
        FaceCommentFragment commentFragment = FaceCommentFragment.newInstance(bundle);
        commentFragment.setCommentListener((IComment) this);
        commentFragment.setOnPageDismiss((FaceCommentFragment.OnPageDimiss) this);
        // Added with a back-stack entry so Back removes the comment fragment.
        // commitAllowingStateLoss lets the commit go through even after the activity state was
        // saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.common_fragment_content, commentFragment, commentFragment.getClass().getName())
                .addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void sendComment(String s, Bundle bundle) {
        // All drafts are cleared as soon as sending starts, before the server answers.
        clearCommentDraft();
        requestParams = new HashMap<String, String>();
        requestParams.put("thread_id", threadInfo.get("tid").getAsString());
        requestParams.put("content", s);


        // A stored replyInfo wins over a "reply_id" passed in the bundle; with neither, the post
        // goes to the thread itself.
        if (replyInfo != null) {
            requestParams.put("reply_id", replyInfo.get("reply_id").getAsString());
        } else if (bundle.getString("reply_id") != null) {
            requestParams.put("reply_id", bundle.getString("reply_id"));
        }
        RvModel rvModel = RvModel.create(this, "thread/addPostV20").params(requestParams).method(RequestMethod.POST)
                .execute();
        // The block is registered under index 46 for this task. State 4 with a positive result
        // code toasts, reloads from page one and drops replyInfo; state 4 with another code, or
        // state 8, only toasts the server message.
        RVHttpTaskObserver.getInstance().addBlockByIndex(rvModel, rvModel.taskId, 46, new RVHttpTaskObserver.RVHttpTaskBlock() {
            @Override
            public void block(RvModel model) {
                switch (model.state) {
                    case 4:
                        if (model.result.code > 0) {
                            ToastUtil.show(PlazaDetailFragment.this.mApp, model.result.message);
                            pageReload();
                            replyInfo = null;
                        } else {
                            ToastUtil.show(PlazaDetailFragment.this.mApp, model.result.message);
                        }
                        break;
                    case 8:
                        ToastUtil.show(PlazaDetailFragment.this.mApp, model.result.message);
                        break;
                }
            }
        });
    }

    @Override
    public void onRight2Click(View view) {
        // Needs threadInfo for the title, so nothing opens before it has been set.
        if (CommTool.isFastClick() || threadInfo == null) {
            return;
        }

        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(threadInfo.get("title").getAsString());
        shareModel.setUrl(shareUrl);
        shareModel.setBigImageUrl(imageUrl);
        shareModel.setImageUrl(imageUrl);
        shareModel.setText(shareText);
        shareModel.setPid(threadId);

        ShareDialogFragment
                .Builder
                .newInstance(getSupportFragmentManager())
                .setShareModel(shareModel)
                .setPlatforms(new SharePlatformType[]{SharePlatformType.QQ,
                        SharePlatformType.WECHAT,
                        SharePlatformType.WEIBO,
                        SharePlatformType.WECHAT_MOMENTS,
                        SharePlatformType.QZONE,
                        SharePlatformType.COLLECTION,
                        SharePlatformType.REPORT})
                .setCustomShareTypeClickListener(new ShareDialogFragment.CustomShareTypeClickListener() {
                    @Override
                    public void onCustomShareTypeClick(SharePlatformType sharePlatformType) {
                        // COLLECTION and REPORT are handled here. COLLECTION favorites after a
                        // login check; REPORT asks for confirmation and then submits
                        // "thread/report" with the thread id.
                        if (sharePlatformType == SharePlatformType.COLLECTION) {
                            if (CommTool.requireLogin(getActivity())) {
                                favoriteThread();
                            }
                        } else if (sharePlatformType == SharePlatformType.REPORT) {
                            AppDialogBuilder.with(getBaseActivity())
                                    .textDialog()
                                    .title("提示").message("确认举报该信息？")
                                    .listener(new DialogListener() {
                                        @Override
                                        public void onOkClick() {
                                            Map<String, String> postData = new HashMap<>();
                                            postData.put("tid", threadId);
                                            MsgSubmit.create(indicator).getWithListener("thread/report",
                                                    "thread/report", postData, null);
                                        }
                                    })
                                    .show();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onRight1Click(View view) {
        // Toggles between "" and "1" and then reloads; loadTotalPages resets currentPage, as the
        // new page count may differ.
        ownerFilter = "".equals(ownerFilter) ? "1" : "";
        // The analytics event is logged only when switching to owner-only mode.
        if ("1".equals(ownerFilter)) {
            MobclickAgent.onEvent(getActivity(), "forum_masterBtn_click");
            setRight_btn_1_bg(R.drawable.icon_master_press);
        } else {
            setRight_btn_1_bg(R.drawable.icon_master_normal);
        }
        loadTotalPages();
    }

    //点击页面刷新
    @Override
    public void pageReload() {
        // Resets to all replies and the first page before refetching. It is used by the error view
        // and after a successful reply.
        super.pageReload();
        ownerFilter = "";
        currentPage = 0;
        loadTotalPages();
    }

    @Override
    public void onRightTextClick(View view) {
        // Kept in a field so the forum list opened by the transfer item can reuse the same
        // listener.
        dialogListener = new MyDialogListener();
        AppDialogBuilder.with(getBaseActivity())
                .listDialog()
                .listString(Arrays.asList(getResources().getStringArray(R.array.plaza_detail_manager)))
                .listener(dialogListener)
                .show();
    }

    @Override
    public void saveCommentDraft(String pid, String s) {
        String key = TextUtils.isEmpty(pid) ? "comment" : "comment" + pid;
        // commit writes synchronously. The key follows showCommentDialog's scheme, so a draft
        // saved for pid "57" is read back as "comment57".
        getBaseActivity().getPreferences(Context.MODE_PRIVATE).edit()
                .putString(key, s).commit();
    }

    private void clearCommentDraft() {
        // clear() empties the activity's whole private preference file, removing every draft key,
        // not only the current one.
        getBaseActivity().getPreferences(Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Picks the action by item.name. The fixed labels cover delete, delete-and-ban and transfer.
     * Any other name falls to default, which is how a forum picked from the transfer list, named
     * by the forum itself, moves the thread to item.id.
     */
    private class MyDialogListener extends DialogListener {
        @Override
        public void onItemClick(DialogItem item, int position) {

            if (CommTool.isFastClick()) {
                return;
            }

            // Used only by the default branch; the confirm dialogs build their own maps.
            Map<String, String> postData = null;
            switch (item.name) {
                //删帖
                case "删帖":
                    // Deletion runs only after the user confirms in the text dialog.
                    AppDialogBuilder.with(getBaseActivity())
                            .textDialog()
                            .title("提示")
                            .message("确定删除此帖吗？")
                            .listener(new DialogListener() {
                                @Override
                                public void onOkClick() {
                                    Map<String, String> postData = new HashMap<>();
                                    postData.put("thread_id", threadInfo.get("tid").getAsString());
                                    MsgSubmit.create(indicator).getWithListener("thread/deleteThreadByTid",
                                            "thread/deleteThreadByTid", postData, null);
                                }
                            })
                            .show();
                    break;
                //删帖并加入黑名单
                case "删帖并拉入黑名单":
                    AppDialogBuilder.with(getBaseActivity())
                            .textDialog()
                            .title("提示").message("确定删除此帖并拉入黑名单吗？")
                            .listener(new DialogListener() {
                                @Override
                                public void onOkClick() {
                                    Map<String, String> postData = new HashMap<>();
                                    postData.put("thread_id", threadInfo.get("tid").getAsString());
                                    // Same endpoint as plain deletion; the extra is_ban "1" is
                                    // what separates the two actions.
                                    postData.put("is_ban", "1");
                                    MsgSubmit.create(indicator)
                                            .getWithListener("thread/deleteThreadByTid", "thread/deleteThreadByTid",
                                                    postData, null);
                                }
                            })
                            .show();
                    break;
                //转帖
                case "转帖":
                    List<DialogItem> list_items = new ArrayList<>();

                    // The forum list comes from the cached config JSON at thread.transfer_forums.
                    // A null parse result shows a toast and ends the action.
                    JSONObject data = (JSONObject) JSON.parse(FishFarmConfig.getInstance().queryConfig);
                    if (data == null) {
                        ToastUtil.show(mApp, "配置信息错误，请检查网络！");
                        break;
                    }

                    JSONArray forums = data.getJSONObject("thread").getJSONArray("transfer_forums");

                    int size = forums.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject forum = forums.getJSONObject(i);
                        DialogItem itemT = new DialogItem();
                        String fid = threadInfo.get("fid").getAsString();
                        itemT.id = forum.getString("forum_id");
                        // The thread's current forum is left out. For example, with fid "12" and
                        // configured forums 12 and 30, only 30 is offered.
                        if (fid == null || !fid.equals(itemT.id)) {
                            itemT.name = forum.getString("name");
                            list_items.add(itemT);
                        }
                    }
                    // Reusing dialogListener sends the chosen forum back into onItemClick, where
                    // its name matches no label and reaches default.
                    AppDialogBuilder.with(getBaseActivity())
                            .listDialog().listDialogItem(list_items).
                            listener(dialogListener).show();
                    break;

                default:
                    postData = new HashMap<>();
                    // Moves the thread from its current fid to the forum id carried by the chosen
                    // item.
                    postData.put("forum_id", threadInfo.get("fid").getAsString());
                    postData.put("thread_id", threadInfo.get("tid").getAsString());
                    postData.put("move_to_fid", item.id);
                    MsgSubmit.create(indicator).getWithListener("thread/transferThreadForum",
                            "thread/transferThreadForum", postData, null);
                    break;
            }

        }
    }

    //获取统计页数
    private void loadTotalPages() {

        DLog.d(PlazaDetailFragment.class.getName(), "initViewPager");

        HashMap<String, String> params = new HashMap<>();
        params.put("tid", threadId);
        // is_owner "1" limits the result to the thread owner's replies, and "" returns all of
        // them.
        params.put("is_owner", ownerFilter);
        RvModel detailModel = RvModel.create(this, "app/thread/showForExtra");
        detailModel.params(params).observe().subscribe(new Action1<HttpResult>() {
            @Override
            public void call(HttpResult result) {
                try {
                    // A positive code builds the pager before hiding the error view. Any other
                    // code shows the error view.
                    if (result.code > 0) {
                        DLog.d(PlazaDetailFragment.class.getName(), "app/thread/showForExtra 结束！");
                        //回复分页总数
                        int totalPage = result.data.get("totalReplyPage").getAsInt();
                        //初始化ViewPage
                        setupViewPager(totalPage, result);
                        page_error_view_id.setVisibility(View.GONE);
                    } else {
                        page_error_view_id.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A network or stream failure only shows the error view, which the user can tap to
                // retry.
                page_error_view_id.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Rebuilds titles, page fragments, adapter and listener on each call, then resets to page 0.
     * With pageCount 0, pageTitles.get(0) throws, and the exception is caught in loadTotalPages.
     */
    private void setupViewPager(int pageCount, HttpResult result) {
        DLog.d(PlazaDetailFragment.class.getName(), "initViewPageData 开始！");
        pageTitles = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            ListPagePopWindow.ListTitle listTitle = new ListPagePopWindow.ListTitle();
            listTitle.id = i + "";
            // For pageCount 3 and i=1 this gives id "1", name "第2页" and label "2/3".
            listTitle.name = "第" + (i + 1) + "页";
            listTitle.name_index = (i + 1) + "/" + pageCount;
            pageTitles.add(listTitle);
        }
        viewPager = (VerticalViewPager) findViewById(R.id.vertical_viewpager);
        ContentFragmentAdapter.Holder holder = new ContentFragmentAdapter.Holder(getSupportFragmentManager());

        for (int i = 0; i < pageCount; i++) {
            // Only page 0 gets the already fetched result. Every page gets the thread id, its
            // index, this fragment and the owner filter, with lazy loading turned off through its
            // arguments.
            PlazaPageFragment pf = PlazaPageFragment.newInstance(threadId, viewPager);
            if (i == 0) {
                pf.setResult(result);
            }
            pf.setPage(i);
            pf.setDetailFragment(this);
            pf.setIsOwner(ownerFilter);
            Bundle b = new Bundle();
            b.putBoolean("intent_boolean_lazyLoad", false);
            pf.setArguments(b);
            holder.addFragment(pf);
        }

        viewPager.setAdapter(holder.build());
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Without this removal, each reload would add another listener to the same pager.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //更新页码
                setCustomTitle(pageTitles.get(position).name_index);
                // Keeps currentPage in step with swipes so the popup marks the right page.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);

        //更新页码
        setCustomTitle(pageTitles.get(0).name_index);
        viewPager.setCurrentItem(0);
        currentPage = 0;

        JsonObject data = result.data;
        // A like value of "1" shows the button unpressed. doPraise relies on this mapping when it
        // reads !isPressed() as a new like.
        String status = data.getAsJsonObject("actionStatus").get("like").getAsString();
        threadRelation = data.getAsJsonObject("actionStatus").get("relation").getAsString();
        if ("1".equals(status)) {
            praiseBtn.unpressed();
        } else {
            praiseBtn.pressed();
        }

        JsonObject nums = data.getAsJsonObject("nums");
        String likeNumString = nums.get("recommend_add").getAsString();
        // Counts of "0" are shown as empty text instead of a zero.
        praiseBtn.setText(likeNumString.equals("0") ? "" : likeNumString);
        String replieString = nums.get("replies").getAsString();
        replyBtn.setText(replieString.equals("0") ? "" : replieString);
        //点击切换页码
        getTitle_text().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPagePopup();
            }
        });
        // Starts with the down arrow; showPagePopup flips it up while the popup is open.
        updateTitleArrow(true);
    }

    private void updateTitleArrow(boolean isDown) {
        TextView titleTextView = getTitle_text();
        // Sets a 5dp gap, converted to pixels, between the title text and its drawables.
        titleTextView.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 5.0F));
        Drawable[] drawables = titleTextView.getCompoundDrawables();
        if (isDown) {
            // Keeps the left, top and bottom drawables and swaps only the right one between the
            // down and up arrows.
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(
                    drawables[0], drawables[1],
                    getResources().getDrawable(R.drawable.button_article_down), drawables[3]);
        } else {
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(
                    drawables[0], drawables[1],
                    getResources().getDrawable(R.drawable.button_article_up), drawables[3]);
        }
    }

    private void dismissPagePopup(int position) {
        // Records the chosen page so the next popup shows it selected.
        currentPage = position;
        if (pagePopup != null) {
            pagePopup.dismiss();
        }
    }

    private void showPagePopup() {
        MobclickAgent.onEvent(getActivity(), "forum_pagingBtn_click");
        // The arrow points up while the popup is open; the dismiss listener turns it back down.
        updateTitleArrow(false);

        if (pagePopup == null) {
            pagePopup = new ListPagePopWindow(getActivity());
        }

        pagePopup.setTitles(pageTitles);
        // currentPage is reset to 0 whenever the pager is rebuilt, so it stays within the page
        // list.
        pagePopup.setSelectedIndex(currentPage);

        pagePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateTitleArrow(true);
            }
        });

        pagePopup.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Jumps straight to the picked page without scroll animation, then records it and
                // closes the popup.
                viewPager.setCurrentItem(position, false);
                updateTitleArrow(true);
                dismissPagePopup(position);
            }
        });
        pagePopup.show(getTitle_text());
    }

    //收藏帖子
    public void favoriteThread() {

        // Uses the HoneyAnt task path instead of RvModel. The XAuth pre-plugin is added and the
        // indicator watches the task before it is submitted.
        HAHttpTask task = HttpRequest.dispatchPending().createTask(this, "thread/favorite", "thread/favorite", 0);
        task.requestData.params.put("thread_id", threadId);
        task.requestData.params.put("title", threadInfo.get("title").getAsString());
        task.addPrePlugin(HttpTaskXAuthPlugin.getInstance());
        indicator.observeTask(task.taskId);
        // Index 31 block. State 4 toasts the server message when the response extra is an
        // HttpTaskResult; state 8 toasts a fixed failure text.
        HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId, 31, new HAHttpTaskObserver.HAHttpTaskBlock() {
            @Override
            public void onTaskReady(HAHttpTask task) {
                switch (task.state) {

                    case 4:
                        if (task.responseData.extra != null && task.responseData.extra instanceof HttpTaskResult) {
                            HttpTaskResult r = (HttpTaskResult) task.responseData.extra;
                            ToastUtil.show(ProjectApplication.mContext, r.message);
                        }
                        break;
                    case 8:
                        ToastUtil.show(ProjectApplication.mContext, "收藏失败");
                        break;

                }
            }
        });
        // Submitted last, so the plugin, the indicator and the result block are all in place
        // before the task runs.
        HttpRequest.dispatchPending().submit(task);
    }

    /**
     * HAModel subclass carrying a single relation string.
     */
    public static class PlazePlusEvent extends HAModel {
        public String relation;
    }

}
