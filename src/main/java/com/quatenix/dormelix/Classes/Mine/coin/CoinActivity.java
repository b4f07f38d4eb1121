/*
 * Shows the signed-in user's coin and score page. The header shows the avatar, nickname, level
 * progress and totals, and below it a four-tab pager holds three web pages and a gift-exchange
 * fragment. onCreate switches the header to its user-info state, wires clicks, fills user data,
 * builds the tabs, and then shows a lottery icon only if remote config asks for it. The tab bar
 * and pager mirror each other through a pair of listeners, and the titles, icons and fragments
 * lists share indices. A CoinCheckEvent subscription jumps back to the first tab.
 */
package com.quatenix.dormelix.Classes.Mine.coin;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonElement;
import com.lantavel.view.NoScrollViewPager;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DLog;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmConfig;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.Classes.Login.user.UserUtil;
import com.quatenix.dormelix.Classes.Mine.coin.gift.GiftExchangeFragment;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.TabEntity;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.common.view.showheader.ShowHeaderPhotoFragment;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

/**
 * 积分/金币页
 */
public class CoinActivity extends ProjectNoTitleBarFragmentActivity implements View.OnClickListener {

    /**
     * titles and icons are read by index alongside the fragments added in loadTabLayout, so all
     * three must keep the same order and length. The fourth title is read from
     * ProjectApplication.mContext when the field is initialised, so that context must exist before
     * the activity is created.
     */
    private String[] titles = {"金币任务", "积分规则", "等级规则", ProjectApplication.mContext.getResources().getString(R.string.mine_shop)};
    private int[] icons = {R.drawable.ic_coin_jbrw, R.drawable.ic_coin_jfgz, R.drawable.ic_coin_djgz, R.drawable.ic_coin_lpdh};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * ButterKnife fills these fields through CoinActivity_ViewBinding, so they cannot be private.
     */
    @BindView(R.id.tabLayout) CommonTabLayout tabLayout;
    @BindView(R.id.viewPager) NoScrollViewPager container;

    @BindView(R.id.user_info_back_btn) ImageView user_info_back_btn;
    @BindView(R.id.user_avatar) SimpleDraweeView user_avatar;
    @BindView(R.id.user_nick_name) TextView user_nick_name;
    @BindView(R.id.user_info_level) TextView user_info_level;
    @BindView(R.id.tv_coin_total) TextView tv_coin_total;
    @BindView(R.id.tv_score_total) TextView tv_score_total;
    @BindView(R.id.tv_level_start) TextView tv_level_start;
    @BindView(R.id.tv_level_end) TextView tv_level_end;
    @BindView(R.id.pb_level) ProgressBar pb_level;
    @BindView(R.id.iv_lottery) ImageView iv_lottery;

    @Override
    public int getContentView() {
        return R.layout.mine_coin_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.click_to_login).setVisibility(View.GONE);
        findViewById(R.id.mine_user_info).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_user_level_bar).setVisibility(View.VISIBLE);

        // The lottery icon first gets this activity as its listener, but onClick has no case for
        // it. Taps do nothing unless the config block below replaces the listener.
        user_info_back_btn.setOnClickListener(this);
        user_avatar.setOnClickListener(this);
        iv_lottery.setOnClickListener(this);

        //全程可以通过手势切换
        container.setNoScroll(false);
        loadUserInfo();
        loadTabLayout();


        // The icon appears only when config has user_center.gift_draw_icon as a JSON object with
        // status 2. Any other shape or status leaves it untouched.
        final JsonElement userCenterApiList = FishFarmConfig.getQueryConfigJson().get("user_center");
        if (userCenterApiList != null && userCenterApiList.isJsonObject()){
            JsonElement drawEle = userCenterApiList.getAsJsonObject().get("gift_draw_icon");
            if (drawEle != null && drawEle.isJsonObject()) {
                final GiftDrawIconModel iconModel = ProjectConst.getGson().fromJson(drawEle, GiftDrawIconModel.class);
                if (iconModel.status == 2) {
                    iv_lottery.setVisibility(View.VISIBLE);
                    // If img is empty the icon is still made visible, but it keeps the no-op
                    // listener set above.
                    if(!TextUtils.isEmpty(iconModel.img)){
                        // The bundled lottery drawable is shown both while loading and if the load
                        // fails.
                        Glide.with(this).load(iconModel.img).placeholder(R.drawable.btn_choujiang).error(R.drawable.btn_choujiang).into(iv_lottery);
                        iv_lottery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Rapid repeat taps are ignored, and the link util receives the
                                // config's target, target_val and name to decide where to go.
                                if (!CommTool.isFastClick()) {
                                    FishCommLinkUtil.getInstance(CoinActivity.this).bannerClick(
                                            new CommLinkModel(iconModel.target, iconModel.target_val, iconModel.name)
                                    );
                                }
                            }
                        });
                    }
                }
            }
        }



    }


    /**
     * Meant to be called once. A second call would append duplicate tab entries and fragments to
     * the shared lists.
     */
    public void loadTabLayout(){
        for (int i = 0; i < titles.length; i++) {
            // Each tab uses the same icon for its selected and unselected states.
            tabEntities.add(new TabEntity(titles[i], icons[i], icons[i]));
        }
        tabLayout.setTabData(tabEntities);


        fragments.add(CoinTaskFragment.newInstance(Const.buildAppUrl("h5/user/cointask"), null));
        fragments.add(CoinTaskFragment.newInstance(Const.buildAppUrl("html/about/scorerule"), null));
        fragments.add(CoinTaskFragment.newInstance(Const.buildAppUrl("html/about/levelrule"), null));
        fragments.add(GiftExchangeFragment.newInstance());
        // With the limit set to the page count (4), every page stays alive, so swiping never
        // recreates a web page.
        container.setOffscreenPageLimit(fragments.size());
        container.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        // Page swipes update the tab bar, and the tab listener below moves the pager, which keeps
        // the two in step either way.
        container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //点击Tab按钮
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                container.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The optional "index" extra picks the starting tab and defaults to 0. ViewPager clamps
        // values outside 0–3. Only 0 and 3 log an analytics event.
        int index = getIntent().getIntExtra("index",0);
        container.setCurrentItem(index);
        if(index == 0)
            MobclickAgent.onEvent(CoinActivity.this, "mine_check_In");
        else if(index == 3)
            MobclickAgent.onEvent(CoinActivity.this, "mine_integralMall");
    }

    public void loadUserInfo(){
        String url = UserInfoHelper.getUser().getAvatar();
        // Without an avatar URL the view keeps its layout default image.
        if(!TextUtils.isEmpty(url))
            user_avatar.setImageURI(Uri.parse(url));

        user_nick_name.setText(UserInfoHelper.getUser().username);

        SysUser.UserLevel userLevel = UserInfoHelper.getUser().getLevel();
        // A null level skips all level text and the progress animation, leaving those views as
        // laid out.
        if (userLevel != null){
            user_info_level.setText("Lv" + userLevel.currLevel);
            tv_level_start.setText("Lv" + userLevel.currLevel);
            tv_level_end.setText("Lv" + userLevel.nextLevel);

            // The animator counts 0 to 10 over 500 ms and each step sets progress to val × percent
            // × 100. The final value is therefore level_pct × 100: for example 45 gives percent
            // 4.5 and, at val 10, progress 4500. How full that looks depends on the bar's max.
            final float percent = userLevel.level_pct / 10.0f;
            final ObjectAnimator _Animator = ObjectAnimator.ofInt(pb_level,"update",0,10).setDuration(500);
            _Animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // ofInt produces Integer animated values, so the cast holds.
                    int val = (Integer) animation.getAnimatedValue();
                    DLog.log("CoinActivity", "val-->" + val);
                    // The binding's unbind nulls pb_level, so the listener checks it in case the
                    // animation outlives the views.
                    if (pb_level != null) {
                        pb_level.setProgress((int) (val * percent * 100));
                    }
                }
            });
            // The start is delayed 500 ms through the bar's own message queue so the fill animates
            // after the page appears.
            pb_level.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _Animator.start();
                }
            }, 500);

        }


        tv_coin_total.setText("金币  " + UserInfoHelper.getUser().getCoin());
        tv_score_total.setText("积分  " + UserInfoHelper.getUser().getScore());
    }


    @Override
    public void onClick(View v) {
        // Only the back button and the avatar are handled. Every other id, including the lottery
        // icon's, falls through to default.
        switch (v.getId()) {
            case R.id.user_info_back_btn:
                backClick(null);
                break;
            case R.id.user_avatar:
                if (!CommTool.isFastClick()) {
                    int[] centerPoints = CommTool.getViewCenter(v);
                    // The big avatar opens in a photo fragment that is given the tapped view's
                    // centre from getViewCenter.
                    BaseOpen(ShowHeaderPhotoFragment.TAG, ShowHeaderPhotoFragment.newInstance(UserInfoHelper.getUser().avatar_big,centerPoints),false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posting a CoinCheckEvent, which carries no data, sends the pager back to the first tab.
     */
    @Subscribe
    public void onEventCheckIn(CoinCheckEvent event) {
        container.setCurrentItem(0);
    }
    public static class CoinCheckEvent {
    }


    /**
     * Returns the fragments that were built in advance. FragmentPagerAdapter calls getItem only
     * for a page whose fragment is not already in the FragmentManager.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles come from the same titles array the tab bar uses.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
