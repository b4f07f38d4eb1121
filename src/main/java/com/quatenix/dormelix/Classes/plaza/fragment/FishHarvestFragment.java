/*
 * Shows one forum's thread list with a header of forum info and recommendations, a publish button
 * and inline video. onCreate copies forum_id and type from the arguments into params and sets the
 * request path and header layout. threadDataInited hands the video tool to the adapter, and
 * bindHeaderView fills the header once from the response JSON. A type change in the forum header
 * rewrites params and refreshes the list. The publish button hides and shows with scrolling only
 * when the forum allows posting, and the video tool follows pause, destroy and configuration
 * changes.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flyco.roundview.RoundTextView;
import com.google.gson.JsonObject;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.Classes.plaza.activity.PlazeDetailActivity;
import com.quatenix.dormelix.Classes.plaza.module.ForumInfo;
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.VideoCommonTool;
import com.welrinix.test.rvmoduletest.NormalRecyclerViewFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * Receives type changes from the forum header and item taps from the recommend header;
 * bindHeaderView registers it on both.
 */
public class FishHarvestFragment extends V2BasePlazaFragment implements HeaderForumView.onChangeFormTypeListener, HeaderRecomdView.onRecommendClickListener {

    public static final String TAG = NormalRecyclerViewFragment.class.getSimpleName();

    @BindView(R.id.fab)
    RoundTextView fab;

    @BindView(R.id.full_screen)
    FrameLayout fullScreen;
    /**
     * Built in bindHeaderView only when the response has forumInfo; otherwise it stays null.
     */
    HeaderForumView forumHeader;
    HeaderRecomdView recommendHeader;
    /**
     * Created in onCreate, so it exists before threadDataInited and the lifecycle callbacks use
     * it.
     */
    private VideoCommonTool videoTool;

    /**
     * With a null bundle no arguments are set, so onCreate keeps forum_id "0" and type "new".
     */
    public static FishHarvestFragment newInstance(Bundle bundle) {
        FishHarvestFragment fragment = new FishHarvestFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        // Runs after super so the adapter already exists when the video tool is handed to it.
        videoTool.setMainListPtr(LIST_TAG);
        videoTool.setFullScreen(fullScreen);
        videoTool.attachChild();
        adapter.setVideoTool(videoTool);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.plaza_harvest_fragment_v2;
    }

    @Override
    protected void initView() {
        super.initView();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommTool.isFastClick()) {
                    return;
                }


                // Publishing requires login; when requireLogin returns false nothing opens.
                if (CommTool.requireLogin(getBaseActivity())) {
                    Bundle args = getArguments();
                    // Missing arguments fall back to forum id "0" and a fixed title; the id is
                    // also part of the analytics event name.
                    String forumId = args != null ? args.getString("forum_id", "0") : "0";
                    MobclickAgent.onEvent(getActivity(), "fish_square_publish_" + forumId);
                    PublishMsgFragment fragment = PublishMsgFragment.newInstance(forumId, args != null ? args.getString("forum_name", "发帖") : "发帖");
                    BaseOpen(true, PublishMsgFragment.TAG, fragment);
                }
            }
        });
    }

    private void bindScrollDetector() {
        fab.setVisibility(View.VISIBLE);
        // Callback b shows the button and a hides it; fabVisible keeps a repeated callback from
        // restarting the same animation.
        mRefreshLayout.setAbsListViewScrollDetector(new BGARefreshLayout.BGAAbsListViewScrollDetector() {
            @Override
            protected void b() {
                if (!fabVisible) {
                    showFab();
                    fabVisible = true;
                }
            }

            @Override
            protected void a() {
                if (fabVisible) {
                    hideFab();
                    fabVisible = false;
                }
            }
        });
    }

    /**
     * Starts true because the button starts in its rest position.
     */
    private boolean fabVisible = true;
    /**
     * Defaults used when the arguments lack type or forum_id; onFormTypeChanged overwrites
     * forumType.
     */
    private String forumType = "new";
    private String forumId = "0";
    private int scrollOffset = 0;
    private int lastScrollY = 0;
    private boolean scrolling = false;

    private void hideFab() {
        // Slides the button down by its own height plus 16 dp so it moves fully out of its place,
        // accelerating as it goes.
        fab.animate()
                .translationY(fab.getHeight() + DensityUtil.dip2px(mApp, 16.0F))
                .setInterpolator(new AccelerateInterpolator(2))
                .start();
    }

    private void showFab() {
        // Returns the button to its rest position, slowing as it arrives.
        fab.animate().translationY(0)
                .setInterpolator(new DecelerateInterpolator(2))
                .start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            forumId = getArguments().getString("forum_id", "0");
            forumType = getArguments().getString("type", "new");
            // Both values go into params so the list request and the analytics events see them.
            params.put("forum_id", forumId);
            params.put("type", forumType);
        }

        setUrl("thread/threads");
        // This layout is the container that bindHeaderView fills with the forum and recommend
        // headers.
        setHeaderLayout(R.layout.plaza_harverst_header);
        videoTool = new VideoCommonTool(getActivity());
    }

    @Override
    public void bindHeaderView(BGAViewHolderHelper holder, JsonObject jsonObject) {
        super.bindHeaderView(holder, jsonObject);
        LinearLayout linearLayout = (LinearLayout) holder.getConvertView();
        // The child count guard builds the header only once; later calls with new JSON leave it as
        // first built.
        if (linearLayout.getChildCount() <= 0) {
            if (jsonObject.get("forumInfo") != null) {
                ForumInfo forumInfo = ProjectConst.getGson().fromJson(jsonObject.get("forumInfo").getAsJsonObject().toString(), ForumInfo.class);
                forumHeader = new HeaderForumView(getBaseActivity());
                forumHeader.setForumType(forumType);
                forumHeader.setForumInfo(forumInfo);
                forumHeader.setOnChangeFormTypeListener(this);
                linearLayout.addView(forumHeader);
                String allowPost = forumInfo.allow_post;
                // Only an allow_post of "2" attaches the scroll detector and shows the button, and
                // any other value hides it. Without forumInfo, the button's visibility is left
                // unchanged.
                if (!TextUtils.isEmpty(allowPost) && "2".equals(allowPost)) {
                    bindScrollDetector();
                } else {
                    fab.setVisibility(View.GONE);
                }
            }

            // The recommend header is added whether or not forumInfo was present.
            recommendHeader = new HeaderRecomdView(getBaseActivity());
            recommendHeader.bindRecommends(jsonObject);
            recommendHeader.setOnRecommendItemClickListener(this);
            linearLayout.addView(recommendHeader);
        }
    }

    private void openDetail(JsonObject jsonObject) {
        Intent intent = new Intent(getActivity(), PlazeDetailActivity.class);
        intent.putExtra("tid", jsonObject.get("tid").getAsString());
        // The position is -1 because this thread was opened from a recommendation, not from a list
        // row.
        intent.putExtra("pos", -1);
        getActivity().startActivity(intent);
    }

    @Override
    public void onFormTypeChanged(String type) {
        // Updates the params for the new type and reloads the list with them.
        forumType = type;
        params.put("forum_id", forumId);
        params.put("type", forumType);
        getUrl();
        refresh();
    }

    @Override
    public void onRecommendClick(JsonObject recommend) {
        openDetail(recommend);
    }


    @Override
    public void onDestroy() {
        // Each lifecycle callback forwards to the video tool after the fragment's own handling.
        super.onDestroy();
        videoTool.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoTool.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        videoTool.onConfigurationChanged(newConfig);
    }
}
