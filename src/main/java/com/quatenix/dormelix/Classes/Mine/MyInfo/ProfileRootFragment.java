/*
 * Shows one user's profile page. It checks the user id passed in the arguments, builds a two-tab
 * pager (timeline and profile content) and then requests the profile from the server to fill the
 * collapsing header. The parsed response goes into mUserProfile, which every click handler, event
 * subscriber and header method reads; the click handler and onResume do nothing while it is null.
 * A server code of 9001 switches to a banned layout that hides the tabs and swaps the pager
 * adapter. Follow and unfollow requests update the fan count and the button from the relation the
 * server returns, and edits made elsewhere come back through event bus events and an in-memory
 * cache key read in onResume.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.allen.library.helper.ShapeType;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.common.ImageLoader;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import app.user.LoginUserHolder;
import com.quatenix.dormelix.Classes.Mine.MyInfo.adapters.BannedUserPagerAdapter;
import com.quatenix.dormelix.Classes.Mine.MyInfo.adapters.ProfilePagerAdapter;
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem;
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.UserProfile;
import com.quatenix.dormelix.Classes.UserInfo.PrivateLetterActivity;
import com.quatenix.dormelix.Classes.follow.UserFollowAct;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.databinding.FragmentProfileAndActiveRootBinding;
import com.quatenix.modulebase.http.HttpRequest;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.page.VBQMUIFragment;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import event.UserInfoUpdateEvent;

/**
 * The base class supplies mViewBinding, mActivity, the multi-state view and the debounced click
 * routing used throughout.
 */
public class ProfileRootFragment extends VBQMUIFragment<FragmentProfileAndActiveRootBinding> {

    /**
     * Stays empty until initData runs; doBusiness treats an empty id as an error and leaves the
     * page.
     */
    private String userId = "";


    private ProfilePagerAdapter pagerAdapter;
    /**
     * Null until the first successful response. A banned response also assigns it from the
     * response data before the banned layout is shown.
     */
    private UserProfile mUserProfile;

    /**
     * Computed only in fillData when logged in, so for guests it stays false: the edit icon is
     * hidden and the incomplete-info tip is never touched.
     */
    private boolean isSelf = false;         //是不是自己

    private ProfileContentFragment profileContentFragment;
    private ProfileTimeLineFragment profileTimeLineFragment;
    /**
     * Once true, onDebounceClick ignores every header click for the rest of this fragment's life.
     */
    private boolean isBannedUser = false;
    private ArrayList<QMUIFragment> mFragments;

    @Override
    public void initData(@NotNull Bundle bundle) {
        // A missing key yields the empty default, which doBusiness rejects.
        userId = bundle.getString("user_id", "");
    }

    @Override
    public boolean enableCreateTitleBar() {
        return false;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // All six header views route to onDebounceClick, which tells them apart by identity.
        applyDebounceClickListener(
                mViewBinding.header.ivAvatar,
                mViewBinding.header.tvMessage,
                mViewBinding.header.tvFollow,
                mViewBinding.header.stvThreads,
                mViewBinding.header.stvFollows,
                mViewBinding.header.stvFans
        );
    }

    @Override
    public void doBusiness() {

        // Returns before the toolbar, pager or request are set up, so no later step runs with an
        // empty id.
        if (TextUtils.isEmpty(userId)) {
            getMultiStateView().showError();
            ToastUtils.showShort("用户ID异常");
            popBackStack();
            return;
        }

        // setUp must run before requestProfile, because fillData pushes the loaded profile into
        // profileContentFragment, which setUp creates.
        initToolbar();
        setUp();
        requestProfile();
    }


    public void initToolbar() {
        mViewBinding.ivEdit.setColorFilter(Color.WHITE);
        // A single space keeps the layout from showing a title of its own, and the expanded title
        // colour has zero alpha, so only the toolbar title set below is ever visible.
        mViewBinding.collapsingToolbarLayout.setTitle(" ");
        mViewBinding.collapsingToolbarLayout.setExpandedTitleColor(Color.parseColor("#00FFFFFF"));
        mViewBinding.toolbar.setNavigationOnClickListener(v -> mActivity.onBackPressed());


        // Shows the username only when the bar is nearly fully collapsed and blanks the title
        // otherwise.
        mViewBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // -1 marks the range as not yet read; it is cached on the first callback and never
            // refreshed.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to minus the scroll range when
                // collapsed. With a range of 600, an offset of -590 gives 10, which is within 20
                // and counts as collapsed; -500 gives 100 and the title is blanked.
                if (Math.abs(scrollRange + verticalOffset) <= 20) {
                    //折叠状态
                    if (mUserProfile == null || mUserProfile.user == null) {
                        mViewBinding.toolbar.setTitle(" ");
                    } else {
                        if (TextUtils.isEmpty(mUserProfile.user.username)) {
                            mViewBinding.toolbar.setTitle(" ");
                        } else {
                            mViewBinding.toolbar.setTitle(mUserProfile.user.username);
                        }
                    }
                } else {
                    //展开状态
                    mViewBinding.toolbar.setTitle(" ");

                }
            }
        });
    }

    // 保证CollapsingToolbarLayout的Title在中间
    private void fixCollapsingToolBarTitleCenter() {
        // Waits for a layout pass in which the bottom edge did not change before touching the
        // title helper's internals.
        mViewBinding.collapsingToolbarLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing the listener here makes the adjustment run at most once.
                if (oldBottom == bottom) {
                    mViewBinding.collapsingToolbarLayout.removeOnLayoutChangeListener(this);
                    try {
                        // Reads private fields of the material library by name; if the lookup or
                        // cast fails, the exception is swallowed and the title keeps its default
                        // bounds.
                        Field field = mViewBinding.collapsingToolbarLayout.getClass().getDeclaredField("collapsingTextHelper");
                        field.setAccessible(true);
                        CollapsingTextHelper objectCTH = (CollapsingTextHelper) field.get(mViewBinding.collapsingToolbarLayout);
                        field.setAccessible(false);

                        field = field.getType().getDeclaredField("collapsedBounds");
                        field.setAccessible(true);
                        Rect srcRect = (Rect) field.get(objectCTH);
                        field.setAccessible(false);

                        // Widening the collapsed bounds to span from 0 to the layout's right edge,
                        // while keeping the original top and bottom, lets a centred title centre
                        // across the full width.
                        objectCTH.setCollapsedBounds(0, srcRect.top, right, srcRect.bottom);
                        objectCTH.recalculate();
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    private void setUp() {
        // The timeline is index 0 and the content page index 1; the threads click handler relies
        // on index 0 being the timeline.
        mFragments = new ArrayList<>();
        profileContentFragment = ProfileContentFragment.getInstance();
        profileTimeLineFragment = ProfileTimeLineFragment.Companion.newInstance(userId);

        mFragments.add(profileTimeLineFragment);
        mFragments.add(profileContentFragment);

        String[] titles = {"动态", "关于Ta"};
        // Uses the logged-in uid to choose the second tab's title before any profile is loaded;
        // isSelf itself is set later in fillData.
        if (CommonUtils.isLogin() && userId.equals(UserInfoHelper.getUser().uid)) {
            titles = new String[]{"动态", "关于我"};
        }

        pagerAdapter = new ProfilePagerAdapter(mActivity.getSupportFragmentManager());
        pagerAdapter.setFragmentsAndTitles(mFragments, titles);

        // A limit equal to the page count keeps both pages attached, so profileContentFragment is
        // live when fillData feeds it.
        mViewBinding.viewPager.setOffscreenPageLimit(mFragments.size());
        mViewBinding.viewPager.setAdapter(pagerAdapter);

        mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager);

        // The tab layout's first child is treated as its tab strip; it is centred only if it is a
        // LinearLayout.
        View mChildView = mViewBinding.tabLayout.getChildAt(0);
        if (mChildView instanceof LinearLayout) {
            ((LinearLayout) mChildView).setGravity(Gravity.CENTER_HORIZONTAL);
        }

        if (getArguments() != null) {
            int tab_index = getArguments().getInt("tab_index", 0);
            // An index at or beyond the page count is ignored, leaving the tab layout on its
            // default tab.
            if (tab_index < mFragments.size()) {
                mViewBinding.tabLayout.setCurrentTab(tab_index);
            }
        }
    }

    @Override
    public void onDebounceClick(@NonNull View v) {
        // Before the profile loads, or for a banned user, every header click is ignored, so the
        // branches below can read mUserProfile.user.
        if (mUserProfile == null || isBannedUser) {
            return;
        }

        if (v == mViewBinding.header.ivAvatar) {
            startBigAvatar();
        } else if (v == mViewBinding.header.tvMessage) {
            messageHim();
        } else if (v == mViewBinding.header.tvFollow) {
            // Follow actions need a logged-in user; when checkLogin returns false nothing else
            // happens.
            if (!CommonUtils.checkLogin(getActivity())) {
                return;
            }
            MobclickAgent.onEvent(getActivity(), "userProfile_followAction");
            //关注按钮操作
            updateFollowStatue();
        } else if (v == mViewBinding.header.stvThreads) {
            //切换到动态页
            mViewBinding.viewPager.setCurrentItem(0, false);
        } else if (v == mViewBinding.header.stvFollows) {
            userFollowAction(false);
        } else if (v == mViewBinding.header.stvFans) {
            userFollowAction(true);
        }
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Subscribe
    public void onEventUserActionLogin(LoginUserHolder event) {
        // Only type 1 reloads the profile, so isSelf, the contact buttons and the follow button
        // are recomputed for the new login state.
        if (event.type == 1) {
            requestProfile();
        }
    }

    @Subscribe
    public void onEventUpdateUserInfo(UserInfoUpdateEvent event) {
        // Applies only to one's own loaded profile; other users' pages and unloaded pages are left
        // as they are.
        if (!isSelf || mUserProfile == null) {
            return;
        }
        // Replaces the profile's user with the locally held user and redraws the header, keeping
        // extras as loaded.
        mUserProfile.user = UserInfoHelper.getUser();
        setHeaderInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // startEditPersonalInfo stores the description under this key before opening the editor.
        // The entry is removed only after it has been applied, so it stays cached if the profile
        // has no extras.
        ProfileItem item = (ProfileItem) CacheMemoryStaticUtils.get("personal_desc");
        if (item != null && mUserProfile != null) {
            if (mUserProfile.extras != null) {
                mUserProfile.extras.personal_desc = item;
                setPersonalDesc();
                CacheMemoryStaticUtils.remove("personal_desc");
            }
        }
    }

    /**
     * Posts user_id to the user space endpoint. RxLife binds the subscription to this fragment,
     * and the result is delivered on the main thread.
     */
    private void requestProfile() {
        //请求个人资料
        HttpRequest.create("/appv3/user/space").method(1).param("user_id", userId).build()
                .compose(RxSchedulers.ioToMain()).to(RxLife.to(this))
                .subscribe(new HttpResultCallback<HttpResult>(mActivity) {
                    @Override
                    protected void _onError(String message) {
                        LogUtils.e("  request profile error message:" + message);
                        showTip(message);
                        getMultiStateView().showError();
                    }

                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // Parsed before the code check, so the banned branch still has user data
                        // for setHeaderInfo.
                        mUserProfile = GsonUtils.getGson().fromJson(httpResult.data, UserProfile.class);


                        // 9001 marks a banned user; the server message becomes the page content
                        // instead of the tabs.
                        if (httpResult.code == 9001) {  //被禁封用户
                            isBannedUser = true;
                            showBannedUserContent(httpResult.message);
                            return;
                        }

                        // A response without a user shows the error view with the server message,
                        // or a generic message if that is empty.
                        if (mUserProfile == null || mUserProfile.user == null) {
                            showTip(httpResult.message);
                            getMultiStateView().showError();
                            return;
                        }

                        getMultiStateView().showContent();
                        fillData();

                    }
                });
    }

    /**
     * isSelf, the contact buttons and the follow state are set only when logged in; for guests
     * those views keep their layout defaults.
     */
    private void fillData() {
        if (CommonUtils.isLogin()) {
            isSelf = UserInfoHelper.getUser().uid.equals(userId);
            setContactLayer();
            setFollowStatue(mUserProfile.user.relation);
        }
        setHeaderInfo();
        profileContentFragment.setUserProfile(mUserProfile);
        profileContentFragment.fillData();
    }

    /**
     * Relies on the banned response still carrying a user, because setHeaderInfo dereferences
     * mUserProfile.user.
     */
    private void showBannedUserContent(String data) {

        setHeaderInfo();

        mViewBinding.tabLayout.setVisibility(View.GONE);
        mViewBinding.viewPager.setAdapter(null);

        List<String> datas = new ArrayList<>();
        datas.add(data);
        // Centres the message in the space under the header. For example, with a 2000px screen, an
        // 800px header and 50dp = 150px, the offset is 1200 / 2 - 150 = 450. If the header is not
        // measured yet, the offset stays 0.
        int height = mViewBinding.collapsingToolbarLayout.getMeasuredHeight();
        int offset = 0;
        if (height > 0) {
            offset = (ScreenUtils.getScreenHeight() - height) / 2 - SizeUtils.dp2px(50f);
        }
        BannedUserPagerAdapter adapter = new BannedUserPagerAdapter(getActivity(), datas);
        adapter.setTopOffset(offset);
        mViewBinding.viewPager.setAdapter(adapter);

        getMultiStateView().showContent();
    }


    /**
     * Requires mUserProfile.user to be non-null. It redraws the avatar, name, info line, level,
     * the three counts, the edit icon and the incomplete-info tip from the current model.
     */
    private void setHeaderInfo() {
        ImageLoader.loadImage(mViewBinding.header.ivAvatar, mUserProfile.user.avatar);
        mViewBinding.header.tvUsername.setText(mUserProfile.user.username);


        SpanUtils spanUtils = SpanUtils.with(mViewBinding.header.tvUserInfo);

        int icon_id;
        // Gender "1" and "2" get dedicated icons; any other value falls back to the third icon.
        if (mUserProfile.user.gender.equals("1")) {
            icon_id = R.drawable.userpage_info_male;
        } else if (mUserProfile.user.gender.equals("2")) {
            icon_id = R.drawable.userpage_info_female;
        } else {
            icon_id = R.drawable.user_page_info_sexual;
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are fixed at 18dp square
        // before attaching it.
        Drawable img = getResources().getDrawable(icon_id);
        img.setBounds(0, 0, SizeUtils.dp2px(18.0F), SizeUtils.dp2px(18.0F));
        mViewBinding.header.tvUserInfo.setCompoundDrawables(img, null, null, null);

        if (!TextUtils.isEmpty(mUserProfile.user.gender_text)) {
            spanUtils.append(mUserProfile.user.gender_text);
        }

        // Each later part is preceded by a spaced slash. With gender_text set, no city and age
        // "20", the line reads gender, slash, the age label and 20.
        if (!TextUtils.isEmpty(mUserProfile.user.city_name)) {
            spanUtils.appendSpace(SizeUtils.dp2px(4.0F));
            spanUtils.append("/");
            spanUtils.appendSpace(SizeUtils.dp2px(4.0F));
            spanUtils.append(mUserProfile.user.city_name);
        }
        if (!TextUtils.isEmpty(mUserProfile.user.age)) {
            spanUtils.appendSpace(SizeUtils.dp2px(4.0F));
            spanUtils.append("/");
            spanUtils.appendSpace(SizeUtils.dp2px(4.0F));
            spanUtils.append("年龄");
            spanUtils.appendSpace(SizeUtils.dp2px(4.0F));
            spanUtils.append(mUserProfile.user.age);
        }
        spanUtils.create();


        // The level number is bold italic at 12sp and the title 11sp, with a 5dp gap between them.
        SpanUtils.with(mViewBinding.header.tvLevel)
                .append("Lv.").append(String.valueOf(mUserProfile.user.level.currLevel)).setBoldItalic().setFontSize(12, true)
                .appendSpace(SizeUtils.dp2px(5.0F)).append(mUserProfile.user.level.title).setVerticalAlign(2).setFontSize(11, true).create();

        setPersonalDesc();

        setTabSuperTextViewText(mViewBinding.header.stvFollows, mUserProfile.user.follows);
        setTabSuperTextViewText(mViewBinding.header.stvFans, mUserProfile.user.fans);
        setTabSuperTextViewText(mViewBinding.header.stvThreads, mUserProfile.user.threads);

        mViewBinding.ivEdit.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        //跳转到个人资料填写页面
        ClickUtils.applySingleDebouncing(mViewBinding.ivEdit, v -> {
            startEditPersonalInfo();
        });
        // The tip is shown or hidden only on one's own profile; on other profiles it keeps
        // whatever visibility it already has.
        if (isSelf) {
            if (mUserProfile.user.info_complete == 1) {
                mViewBinding.infoIncompleteTip.setVisibility(View.GONE);
            } else {
                mViewBinding.infoIncompleteTip.setVisibility(View.VISIBLE);
            }
        }
    }

    //设置个人签名信息
    private void setPersonalDesc() {
        // Also called from onResume, which can run before any profile has loaded.
        if (mViewBinding.header.tvPersonalDesc == null || mUserProfile == null) {
            return;
        }
        if (mUserProfile.extras != null && mUserProfile.extras.personal_desc != null) {
            ProfileItem desc = mUserProfile.extras.personal_desc;
            String key = desc.value;
            // An empty description shows placeholder text; if personal_desc itself is null, the
            // view keeps its current text.
            if (TextUtils.isEmpty(key)) {
                key = "还没想好说些什么~";
            }
            mViewBinding.header.tvPersonalDesc.setText(key);
        }
    }

    /**
     * Counts arrive as strings and are shown bold in the centre-top text, with 5dp top padding and
     * no font padding.
     */
    private void setTabSuperTextViewText(SuperTextView superTextView, String text) {
        superTextView.setCenterTopTextIsBold(true);
        TextView centerTopTextView = superTextView.getCenterTopTextView();
        centerTopTextView.setIncludeFontPadding(false);
        centerTopTextView.setPadding(0, SizeUtils.dp2px(5.0F), 0, 0);
        centerTopTextView.setText(text);
    }

    /**
     * Writes the relation back to the model first so updateFollowStatue reads the latest value.
     * "1" means not following, and "2" and "3" both show as followed; any other value updates the
     * model but leaves the button unchanged.
     */
    private void setFollowStatue(String statue) {
        mUserProfile.user.relation = statue;
        switch (statue) {
            case "1": //+关注
                mViewBinding.header.tvFollow.setText("+ 关注");
                mViewBinding.header.tvFollow.setTextColor(Color.WHITE);
                new o.e_2().D(Color.parseColor("#3997FF")).m(SizeUtils.dp2px(3.0F)).I(ShapeType.RECTANGLE).f(mViewBinding.header.tvFollow);
                break;
            case "2": //已关注
            case "3":
                mViewBinding.header.tvFollow.setText("已关注");
                mViewBinding.header.tvFollow.setTextColor(Color.parseColor("#3997FF"));
                new o.e_2().D(Color.WHITE).m(SizeUtils.dp2px(3.0F)).I(ShapeType.RECTANGLE).E(Color.parseColor("#B9DAFF")).H(SizeUtils.dp2px(1.0F)).f(mViewBinding.header.tvFollow);
                break;
        }
    }


    /**
     * An empty url is logged and no request is sent.
     */
    private void changeFollowStatue(final String url) {

        if (TextUtils.isEmpty(url)) {
            LogUtils.e(" model name null");
            return;
        }

        HttpRequest.create(url).method(1).param("follow_uid", userId).build()
                .compose(RxSchedulers.ioToMain()).to(RxLife.to(this))
                .subscribe(new HttpResultCallback<HttpResult>(mActivity) {
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showLong(message);
                    }

                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        ToastUtils.showLong(httpResult.message);

                        if (mUserProfile == null || mUserProfile.user == null) {
                            return;
                        }
                        // The fan count is stored as a string and parsed here. A returned relation
                        // of 1 means the user is no longer followed, so the count drops: "10"
                        // becomes 9 after an unfollow; any other relation raises it by one.
                        int fans = Integer.parseInt(mUserProfile.user.fans);
                        JsonObject data = httpResult.data;
                        if (data != null) {
                            JsonElement relation = data.get("relation");
                            if (relation != null) {
                                int statue = relation.getAsInt();
                                if (statue == 1) {
                                    fans--;
                                } else {
                                    fans++;
                                }
                                mUserProfile.user.fans = String.valueOf(fans);
                                setTabSuperTextViewText(mViewBinding.header.stvFans, mUserProfile.user.fans);
                                setFollowStatue(String.valueOf(statue));
                            }
                        }
                    }
                });
    }


    /**
     * Relation "1" sends a follow request, "2" or "3" an unfollow; anything else shows a toast and
     * sends nothing.
     */
    private void updateFollowStatue() {
        String follow_statue = mUserProfile.user.relation;
        String url;
        if (follow_statue.equals("1")) {
            url = "/app/relation/follow";
        } else if (follow_statue.equals("2") || follow_statue.equals("3")) {
            url = "/app/relation/unfollow";
        } else {
            ToastUtils.showShort("关注状态异常");
            return;
        }
        changeFollowStatue(url);
    }

    private void setContactLayer() {
        // The message and follow buttons are hidden on one's own profile.
        mViewBinding.header.tvMessage.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        mViewBinding.header.tvFollow.setVisibility(isSelf ? View.GONE : View.VISIBLE);
    }

    private void messageHim() {
        // Checked before the login prompt so a broken profile never leads to the login check.
        if (mUserProfile == null || mUserProfile.user == null || TextUtils.isEmpty(mUserProfile.user.uid)) {
            ToastUtils.showLong("用户信息异常");
            return;
        }

        if (!CommonUtils.checkLogin(getActivity())) {
            return;
        }
        MobclickAgent.onEvent(getActivity(), "userProfile_personalLetter");

        Intent intent = new Intent(mActivity, PrivateLetterActivity.class);
        intent.putExtra("to_uid", mUserProfile.user.uid);
        startActivity(intent);
    }


    /**
     * isFan true opens the fans list and false the follows list; the displayed username is passed
     * along as the list's name.
     */
    private void userFollowAction(boolean isFan) {
        Intent intent = new Intent();
        intent.setClass(mActivity, UserFollowAct.class);
        intent.putExtra("user_follow_is_fan", isFan);
        intent.putExtra("user_follow_id", mUserProfile.user.uid);
        intent.putExtra("user_name", mViewBinding.header.tvUsername.getText().toString());
        startActivity(intent);
    }

    /**
     * The editor gets no extras; the description reaches it through the in-memory cache, which
     * onResume reads back and clears.
     */
    private void startEditPersonalInfo() {
        Intent editIntent = new Intent();
        if (mUserProfile.extras != null) {
            ProfileItem personalDesc = mUserProfile.extras.personal_desc;
            if (personalDesc != null) {
                CacheMemoryStaticUtils.put("personal_desc", personalDesc);
            }
        }
        editIntent.setClass(mActivity, MyInfoActivity.class);
        startActivity(editIntent);
    }

    private void startBigAvatar() {
        // Without a large avatar url the click does nothing.
        if (mUserProfile == null || mUserProfile.user == null || TextUtils.isEmpty(mUserProfile.user.avatar_big)) {
            return;
        }
        Intent intent = new Intent(requireActivity(), UserAvatarDetailActivity.class);
        intent.putExtra("url", mUserProfile.user.avatar_big);
        startActivity(intent);
    }

    /**
     * Static so callbacks can call it; an empty message falls back to a generic load-error toast.
     */
    public static void showTip(String msg) {
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShort("加载数据出错");
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
