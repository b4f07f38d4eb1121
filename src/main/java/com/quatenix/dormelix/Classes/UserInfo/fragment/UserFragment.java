/*
 * Shows one user's profile: a zoomable header with nickname, level, avatar, gender, follow count
 * and fan count, above a paged list of that user's posts. The user id comes from the fragment
 * arguments. threadDataInited attaches the adapter and sends the first "user/userspace" request,
 * and each load-more repeats that request with the page number the previous response returned.
 * Each successful response binds the header once, guarded by infoBound, and appends its threads to
 * the feeds list that the adapter reads directly. Follow and unfollow go through changeRelation,
 * which updates the relation icon and label, adjusts the local fan count and posts EventBus
 * events.
 */
package com.quatenix.dormelix.Classes.UserInfo.fragment;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonElement;
import com.telsalix.weibo.FastBlur;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.customview.progressdialog.CustomProgressDialog;
import com.quatenix.common.customview.pulltozommview.PullToZoomListViewExtMore;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Login.user.UserUtil;
import com.quatenix.dormelix.Classes.UserInfo.PrivateLetterActivity;
import com.quatenix.dormelix.Classes.follow.UserFollowAct;
import com.quatenix.dormelix.Classes.follow.fragment.UserFollowFragment;
import com.quatenix.dormelix.Classes.plaza.fragment.PlazaDetailFragment;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.view.showheader.ShowHeaderPhotoFragment;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own load-more listener, and onLoadMore sends the same request as the first load, so
 * paging depends on nextPage having been advanced by the previous successful response.
 */
public class UserFragment extends ProjectBaseFragment implements PullToZoomListViewExtMore.OnLoadMoreListener {
    @BindView(R.id.pullZoomView)
    PullToZoomListViewExtMore pullZoomView;
    @BindView(R.id.page_empty_view_id)
    LinearLayout page_empty_view_id;
    private ImageView backButton;
    private LinearLayout actionLayout;
    private UserPostsAdapter postsAdapter;

    /**
     * Last known follow relation with the viewed user. In handleFollowAction, 1 leads to a follow
     * request and 2 or 3 lead to the unfollow dialog. It stays 0 until the profile is bound, and
     * the follow button has no listener before then.
     */
    private int relation = 0;

    /**
     * Backing list for postsAdapter, which holds this same list object, so new pages are added to
     * it in place and the adapter is then notified, rather than the list being replaced.
     */
    private List<HomeFeeds> feeds = new ArrayList<>();
    /**
     * Page number sent with the next request. It starts at 1 and is replaced by the value each
     * successful response returns.
     */
    private int nextPage = 1;
    private TextView nickNameText;
    private TextView levelText;
    private SimpleDraweeView headIcon;
    private TextView fansText;
    private TextView followText;
    private String userId;
    /**
     * Local fan count, seeded from the profile and then moved up or down by one after each follow
     * change instead of being fetched again.
     */
    private int fansCount = 0;
    private ImageView followStatusIcon;
    private TextView followStatusText;
    private TextView privateLetterText;
    /**
     * Set by the first bindUserInfo call, so later pages do not bind the header again.
     */
    private boolean infoBound = false;
    private ImageView genderIcon;
    private ImageView zoomImage;
    private UserPostModel userPostModel;

    /**
     * Stores the id under the "userId" key that onCreate reads. A null or empty id is accepted
     * here and only reported later by threadDataInited.
     */
    public static UserFragment newInstance(String userId) {
        UserFragment fragment = new UserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_user;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null if the fragment was built without newInstance, and this call
        // would then throw.
        userId = getArguments().getString("userId");
        setIsCloseActivity(true);
    }

    /**
     * Most header views are looked up inside the pull-to-zoom list's header and zoom containers
     * rather than the fragment root. The back button is the exception and is found with
     * findViewById.
     */
    @Override
    protected void initView() {
        super.initView();
        zoomImage = (ImageView) pullZoomView.getZoomView().findViewById(R.id.zoomView);
        headIcon = (SimpleDraweeView) pullZoomView.getHeaderView().findViewById(R.id.user_head_icon);
        nickNameText = (TextView) pullZoomView.getHeaderView().findViewById(R.id.user_nick_name);
        levelText = (TextView) pullZoomView.getHeaderView().findViewById(R.id.user_info_level);
        fansText = (TextView) pullZoomView.getHeaderView().findViewById(R.id.tv_fans);
        followText = (TextView) pullZoomView.getHeaderView().findViewById(R.id.tv_follow);
        backButton = (ImageView) findViewById(R.id.user_info_back_btn);
        backButton.setOnClickListener(this);
        actionLayout = (LinearLayout) pullZoomView.getHeaderView().findViewById(R.id.user_action_layout);
        followStatusIcon = (ImageView) pullZoomView.getHeaderView().findViewById(R.id.iv_follow_status);
        followStatusText = (TextView) pullZoomView.getHeaderView().findViewById(R.id.tv_follow_status);
        privateLetterText = (TextView) pullZoomView.getHeaderView().findViewById(R.id.tv_private_letter);
        genderIcon = (ImageView) pullZoomView.getHeaderView().findViewById(R.id.iv_gender_mark);

        // When the viewed id equals the logged-in user's id, the follow and letter actions are
        // hidden and the shorter header height is used. A null userId skips this check and keeps
        // the full header.
        int headerHeight = getResources().getDimensionPixelOffset(R.dimen.user_header_height);
        if (userId != null && userId.equals(UserInfoHelper.getUser().getUser_id())) {
            actionLayout.setVisibility(View.GONE);
            headerHeight = getResources().getDimensionPixelOffset(R.dimen.user_header_height_no_actions);
        }
        AbsListView.LayoutParams headLp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, headerHeight);
        pullZoomView.setHeaderLayoutParams(headLp);
        View footerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.footer_loading_view, null);
        pullZoomView.setFooterView(footerView);
        pullZoomView.setOnLoadMoreListener(this);
        // The empty view starts hidden. It is shown later by onFailure, or by appendFeeds when the
        // first page has no posts.
        page_empty_view_id.setVisibility(View.GONE);
        headIcon.setOnClickListener(this);
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        // The adapter is attached before the userId check, so the list is set up even when no
        // request is sent.
        postsAdapter = new UserPostsAdapter(getBaseActivity(), feeds);
        pullZoomView.setAdapter(postsAdapter);

        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(mApp, "not found userId");
            return;
        }
        new ReuqestUserInfo().requestUserInfo(userId);
    }

    @Override
    public void onLoadMore() {
        // The page requested comes from nextPage as set by the last successful response.
        new ReuqestUserInfo().requestUserInfo(userId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_info_back_btn:
                backClick();
                break;
            case R.id.tv_follow:
                MobclickAgent.onEvent(getActivity(), "userProfile_follows");
                openFollowList(false);
                break;

            case R.id.tv_fans:
                MobclickAgent.onEvent(getActivity(), "userProfile_fans");
                openFollowList(true);
                break;

            // The letter and follow containers get this listener only in bindUserInfo, so these
            // two branches can run only after a profile has loaded.
            case R.id.layout_private_letter:
                if (TextUtils.isEmpty(userId)) {
                    ToastUtil.showToast(getBaseActivity(), "用户信息异常");
                    break;
                }
                // The letter screen opens only when CommTool.requireLogin returns true. The viewed
                // user's id travels as the "to_uid" extra.
                if (CommTool.requireLogin(getActivity())) {
                    MobclickAgent.onEvent(getActivity(), "userProfile_personalLetter");
                    Intent intent = new Intent(getBaseActivity(), PrivateLetterActivity.class);
                    intent.putExtra("to_uid", userId);
                    startActivity(intent);
                    getBaseActivity().overrideLeftPendingTransition();
                }
                break;

            case R.id.layout_follow:
                if (CommTool.requireLogin(getActivity())) {
                    MobclickAgent.onEvent(getActivity(), "userProfile_followAction");
                    handleFollowAction();
                }
                break;
            case R.id.user_head_icon:
                // Repeated fast taps are ignored. The photo viewer needs userPostModel and opens
                // from the tapped view's center, so taps before the first successful response do
                // nothing.
                if (CommTool.isFastClick())
                    break;
                if (userPostModel != null) {
                    int[] vc = CommTool.getViewCenter(v);
                    BaseOpen(ShowHeaderPhotoFragment.TAG, ShowHeaderPhotoFragment.newInstance(userPostModel.getUserInfo().avatar_big, vc), false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * isFan selects the fans list (true) or the followed-users list (false). The nickname passed
     * along is read from the header text as currently shown.
     */
    private void openFollowList(boolean isFan) {
        Intent intent = new Intent();
        intent.setClass(getBaseActivity(), UserFollowAct.class);
        intent.putExtra("user_follow_is_fan", isFan);
        intent.putExtra("user_follow_id", userId);
        intent.putExtra("user_name", nickNameText.getText().toString());
        startActivity(intent);
        getBaseActivity().overrideLeftPendingTransition();
    }

    /**
     * Fills the header from the first page's user info. Later calls return at once, so counts and
     * relation shown here change afterwards only through changeRelation and updateFollowStatus.
     */
    private void bindUserInfo(UserPostModel.UserInfo userInfo) {
        if (infoBound) {
            return;
        }
        infoBound = true;
        nickNameText.setText(userInfo.username);
        levelText.setText("Lv." + userInfo.level);
        if (!TextUtils.isEmpty(userInfo.avatar)) {
            headIcon.setImageURI(Uri.parse(userInfo.avatar));
        }
        followText.setText("关注 " + userInfo.follows);
        fansCount = userInfo.fans;
        fansText.setText("粉丝 " + fansCount);

        updateFollowStatus(userInfo.relation);
        relation = userInfo.relation;
        findViewById(R.id.layout_follow).setOnClickListener(this);
        findViewById(R.id.layout_private_letter).setOnClickListener(this);
        // A missing gender is treated as "0" before parsing. A non-numeric value still makes
        // Integer.parseInt throw NumberFormatException.
        String gender = TextUtils.isEmpty(userInfo.gender) ? "0" : userInfo.gender;
        UserUtil.setGenderMark(genderIcon, Integer.parseInt(gender));
        genderIcon.setVisibility(View.VISIBLE);
        // Gender "2" switches to the alternate header background. When Glide delivers the avatar,
        // the blurred bitmap set below replaces it.
        if (!TextUtils.isEmpty(userInfo.gender) && "2".equals(userInfo.gender)) {
            zoomImage.setImageResource(R.drawable.user_bg_woman);
        }

        // Loads the avatar a second time as a Bitmap so it can be shrunk and blurred into the zoom
        // header background.
        if (!TextUtils.isEmpty(userInfo.avatar)) {
            try {
                Glide
                        .with(this)
                        .asBitmap()
                        .load(userInfo.avatar)
                        .placeholder(R.drawable.icon_default_pic)
                        .error(R.drawable.icon_default_pic)
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The blurred copy is shown first, and a translucent dark fill is
                                // then painted onto that same bitmap.
                                Bitmap bitmap = blurBitmap(resource);
                                zoomImage.setImageBitmap(bitmap);
                                Canvas cvs = new Canvas(bitmap);
                                Paint paint = new Paint();
                                paint.setColor(Color.parseColor("#10000000"));
                                paint.setAntiAlias(true);//抗锯齿
                                cvs.drawPaint(paint);
                            }
                        });
            } catch (Exception e) {

            }
        }
        // The fan and follow counts become clickable only once the profile is bound.
        fansText.setOnClickListener(this);
        followText.setOnClickListener(this);
    }

    /**
     * threadDataInited and onLoadMore each create a new instance per request. Results are written
     * into the fragment's fields, so responses are applied in the order they arrive.
     */
    private class ReuqestUserInfo implements RequestListener<HttpResult> {

        @Override
        public void onStart() {

        }

        public void requestUserInfo(String userId) {
            Map<String, String> reqParams = new HashMap<>();
            reqParams.put("user_id", userId);
            reqParams.put("type", "1");
            // The page sent is always the current nextPage, so a request that fails leaves the
            // page unchanged and the next load asks for it again.
            reqParams.put("page", String.valueOf(nextPage));
            RequestExecutor.with(getActivity())
                    .url("user/userspace")
                    .method(RequestMethod.GET)
                    .listener(ReuqestUserInfo.this)
                    .params(reqParams)
                    .build()
                    .execute();
        }

        @Override
        public void onSuccess(HttpResult result) {
            // A negative code counts as an error, and only its message is toasted. nextPage is
            // left unchanged, so the next load-more asks for the same page again.
            if (result.code < 0) {
                ToastUtil.showToast(mApp, result.message);
                return;
            }
            // pullZoomView is nulled when the view binding is released, so a response that arrives
            // after the view is gone is dropped.
            if (pullZoomView == null) {
                return;
            }
            // Parses result.data through its JSON text. The header is bound only on the first
            // page, while nextPage and the post list advance on every page.
            userPostModel = ProjectConst.getGson().fromJson(result.data.toString(), UserPostModel.class);
            if (userPostModel == null)
                return;
            bindUserInfo(userPostModel.getUserInfo());
            // Example: after page 1 the server returns 2, so the next onLoadMore sends page=2.
            nextPage = userPostModel.getNextPage();
            pullZoomView.setNextPage(nextPage);
            appendFeeds(userPostModel.getThreads());

        }

        @Override
        public void onFailure(Exception exception) {
            // On any failure the list is given 0 as its next page, the empty view is shown and
            // header zoom is turned off, even if earlier pages had already loaded.
            if (pullZoomView != null) {
                pullZoomView.setNextPage(0);
                page_empty_view_id.setVisibility(View.VISIBLE);
                pullZoomView.setZoomEnabled(false);
            }
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * Values other than 1, 2 and 3 leave the icon and label as they were, but are still stored in
     * relation.
     */
    private void updateFollowStatus(int relation) {
        switch (relation) {
            case 1:
                followStatusIcon.setImageResource(R.drawable.ic_user_jiaguanzhu);
                followStatusText.setText("关注Ta");
                break;

            case 2:
                followStatusIcon.setImageResource(R.drawable.ic_user_ygz);
                followStatusText.setText("已关注");
                break;

            case 3:
                followStatusIcon.setImageResource(R.drawable.ic_user_huxiang);
                followStatusText.setText("互相关注");
                break;
        }
        this.relation = relation;
    }

    private void appendFeeds(List<HomeFeeds> appends) {
        // An empty page shows the empty view and turns off header zoom only when no earlier pages
        // were loaded.
        if (appends != null && appends.size() > 0) {
            feeds.addAll(appends);
            postsAdapter.notifyDataSetChanged();
        } else if (feeds.isEmpty()) {
            page_empty_view_id.setVisibility(View.VISIBLE);
            pullZoomView.setZoomEnabled(false);
        }
    }

    /**
     * Relation 1 follows at once. Relations 2 and 3 first show a two-item dialog, and only the
     * first item (position 0) sends the unfollow. Any other value does nothing.
     */
    private void handleFollowAction() {
        if (relation == 1) {
            changeRelation("relation/follow");
        } else if (relation == 2 || relation == 3) {
            List<String> list = new ArrayList<>();
            list.add("取消关注");
            list.add("取消");
            AppDialogBuilder.with(getBaseActivity()).listDialog().listString(list).listener(new DialogListener() {
                @Override
                public void onItemClick(DialogItem item, int position) {
                    super.onItemClick(item, position);
                    if (position == 0) {
                        changeRelation("relation/unfollow");
                    }
                }
            }).show();
        }

    }

    /**
     * The progress dialog is shown from onStart and closed in onSuccess or onFailure. It is not
     * cancelable, so it stays until the request ends.
     */
    private void changeRelation(final String url) {
        if (!TextUtils.isEmpty(url)) {
            CustomProgressDialog dialog = CustomProgressDialog.with(getBaseActivity());
            dialog.setMessage("正在处理 ...");
            dialog.setCancelable(false);
            Map<String, String> reqParams = new HashMap<>();
            reqParams.put("follow_uid", userId);
            RequestExecutor.with(getBaseActivity()).url(url).params(reqParams).listener(new RequestListener<HttpResult>() {
                @Override
                public void onStart() {
                    dialog.show();
                }

                @Override
                public void onSuccess(HttpResult result) {
                    dialog.dismissWithSuccess(result.message);
                    // A response without data, or without a "relation" field, is treated as
                    // relation 1, the state from which handleFollowAction offers to follow.
                    int currentRelation = 1;
                    if (result.data != null) {
                        JsonElement jsonRelation = result.data.get("relation");
                        if (jsonRelation != null) {
                            currentRelation = jsonRelation.getAsInt();
                        }
                    }
                    updateFollowStatus(currentRelation);
                    // A resulting relation of 1 counts as an unfollow: the fan count drops by one,
                    // and a relation event with "1" plus a cancel-follow event for this user are
                    // posted. Any other value counts as a follow. Example: with 10 fans, a follow
                    // that returns relation 2 shows 11.
                    if (currentRelation == 1) {
                        fansCount--;
                        final PlazaDetailFragment.PlazePlusEvent event = new PlazaDetailFragment.PlazePlusEvent();
                        event.relation = "1";
                        EventBus.getDefault().post(event);
                        EventBus.getDefault().post(new UserFollowFragment.UserCancelFollowEvent(userId));
                    } else {
                        fansCount++;
                        final PlazaDetailFragment.PlazePlusEvent event = new PlazaDetailFragment.PlazePlusEvent();
                        event.relation = "2";
                        EventBus.getDefault().post(event);
                    }
                    fansText.setText("粉丝 " + fansCount);

                }

                @Override
                public void onFailure(Exception exception) {
                    if (dialog != null) {
                        dialog.dismissWithFailure(R.string.network_error);
                    }
                }

                @Override
                public void onFinish() {

                }
            }).build().execute();
        }
    }

    /**
     * Shrinks the image to one fifteenth before blurring. For example, a 600×450 avatar becomes
     * 40×30, is drawn with bitmap filtering and is passed to FastBlur.doBlur with 8. The int cast
     * truncates, so a side under 15 pixels becomes 0, which Bitmap.createBitmap rejects with
     * IllegalArgumentException.
     */
    private Bitmap blurBitmap(Bitmap bitmap) {

        Bitmap overlay = Bitmap.createBitmap((int) (bitmap.getWidth() / 15.0F),
                (int) (bitmap.getHeight() / 15.0F), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Scaling the canvas by the same factor makes drawing at (0,0) fit the whole source image
        // into the small bitmap.
        canvas.scale(1.0F / 15.0F, 1.0F / 15.0F);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        overlay = FastBlur.doBlur(overlay, (int) 8, true);

        return overlay;
    }
}
