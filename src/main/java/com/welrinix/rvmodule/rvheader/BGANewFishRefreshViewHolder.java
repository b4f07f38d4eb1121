/*
 * Supplies a pull-to-refresh header whose arrow image grows with the pull instead of stepping
 * through frames. The header view is inflated once in getRefreshHeaderView(). The state callbacks
 * then switch the status text between pull, release and loading and swap the arrow for a looping
 * loading animation. handleScale() sizes the arrow as a square from 0 up to arrowSize over pull
 * fractions 0.5 to 1.5, and changeToReleaseRefresh() snaps it to full size. The callbacks use the
 * views found on inflation, so the header must be obtained before any of them run.
 */
package com.welrinix.rvmodule.rvheader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 简易版刷新头部，带箭头提示
 *
 */
public class BGANewFishRefreshViewHolder extends BGARefreshViewHolder {
    private String pullText = "下拉刷新";
    private String releaseText = "释放更新";
    private String loadingText = "加载中...";
    private TextView statusText;
    private ImageView arrowView;
    private ImageView loadingView;
    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateDownAnimation;
    private AnimationDrawable loadingAnimation;

    /**
     * Field initializers run after super(...), so this reads mContext as the super constructor left it.
     */
    int arrowSize = DensityUtil.dip2px(mContext, 50);
    /**
     * Number of drawables, from icon_sweet_fish_1 onward, that loadFrameIds() resolves into
     * frameIds in order, so index k holds frame k+1.
     */
    private int frameCount = 6;
    private List<Integer> frameIds = new ArrayList<>();

    public BGANewFishRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
        initAnimation();
        loadFrameIds();
    }

    /**
     * 正常状态和即将刷新状态切换动画
     */
    private void initAnimation() {
        // Both rotations pivot on the arrow's centre and keep their final angle. Only the up
        // rotation gets a duration here; the down one is set by changeToIdle() and
        // onEndRefreshing().
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(150);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setFillAfter(true);

    }

    private void loadFrameIds() {
        for (int i = 1; i < frameCount + 1; i++) {
            String path = "icon_sweet_fish_" + i;
            int id = CommTool.getResourceId(path, "drawable", ProjectApplication.mContext);
            frameIds.add(id);
        }
    }

    @Override
    public View getRefreshHeaderView() {
        // Inflated only once; repeat calls return the cached view without redoing the lookups.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.pull_refresh_sweet_header_layout, null);
            mRefreshHeaderView.setBackgroundColor(Color.TRANSPARENT);
            // A value of -1 marks an unset resource; if both are set, the drawable resource
            // applied second replaces the colour.
            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }
            if (mRefreshViewBackgroundDrawableRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }
            statusText = (TextView) mRefreshHeaderView.findViewById(R.id.tv_normal_refresh_header_status);
            arrowView = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_normal_refresh_header_arrow);
            loadingView = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);
            // Throws ClassCastException unless the layout gives this ImageView an
            // AnimationDrawable.
            loadingAnimation = (AnimationDrawable) loadingView.getDrawable();
            statusText.setText(pullText);
        }
        return mRefreshHeaderView;
    }

    @Override
    public void handleScale(float fraction, int moveYDistance) {
        // 下拉比例在0.5到1.5之间时按比例缩放箭头
        if(fraction>1.5){return;}
        // Fractions below 0.5 are raised to 0.5, so the size computed next stays 0 until the pull
        // passes half way.
        fraction = Math.max(fraction, 0.5f);
        // The cast needs the arrow's parent in the layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) arrowView.getLayoutParams();
        // For example, fraction 1.0 gives half of arrowSize and fraction 1.5 gives all of it.
        // Above 1.5 the early return keeps whatever size was last set. Height copies width so the
        // arrow stays square.
        layoutParams.width= (int) ((float) (fraction-0.5)*arrowSize);
        layoutParams.height=layoutParams.width;
        arrowView.setLayoutParams(layoutParams);
    }

    @Override
    public void changeToPullDown() {
    }

    @Override
    public void changeToIdle() {
        // Resets the text and shows the arrow again, leaving its size as it was last set.
        statusText.setText(pullText);
        loadingView.setVisibility(View.INVISIBLE);
        loadingAnimation.stop();
        arrowView.setVisibility(View.VISIBLE);
        rotateDownAnimation.setDuration(150);
    }

    @Override
    public void changeToReleaseRefresh() {
        statusText.setText(releaseText);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) arrowView.getLayoutParams();
        // This forces full size on release, because handleScale() may have stopped short of arrowSize.
        layoutParams.width=layoutParams.height=arrowSize;
        arrowView.setLayoutParams(layoutParams);
        arrowView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        loadingAnimation.stop();
    }

    @Override
    public void changeToRefreshing() {
        statusText.setText(loadingText);
        // The arrow is only hidden, so it keeps the size changeToReleaseRefresh() forced when it
        // reappears, unless handleScale() resizes it first.
        arrowView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingAnimation.start();
    }

    @Override
    public void onEndRefreshing() {
        // Same visible result as changeToIdle(); the only difference is the down rotation's
        // duration, which is set to 0 here.
        statusText.setText(pullText);
        loadingView.setVisibility(View.INVISIBLE);
        loadingAnimation.stop();
        arrowView.setVisibility(View.VISIBLE);
        rotateDownAnimation.setDuration(0);
    }

    @Override
    public float getPaddingTopScale() {
        // Same fixed tuning values that BGAFishRefreshViewHolder returns to the base layout.
        return 1.5f;
    }

    @Override
    public float getSpringDistanceScale() {
        return 0.0f;
    }
}
