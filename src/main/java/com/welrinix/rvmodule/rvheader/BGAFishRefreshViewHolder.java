/*
 * Drives a pull-to-refresh header for the BGA refresh layout. The header view is inflated once,
 * and the layout's state callbacks then switch the status text between pull, release and loading,
 * showing either the arrow image or a looping loading animation. While the user pulls,
 * handleScale() picks one of 30 preloaded drawable frames by pull fraction and stretches a line
 * view to match. changeToPullDown() and changeToRefreshing() set that line back to zero height.
 * Every callback touches views found in getRefreshHeaderView(), so that method must run before any
 * state or scale call.
 */
package com.welrinix.rvmodule.rvheader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 简易版刷新头部，带箭头提示
 *
 */
public class BGAFishRefreshViewHolder extends BGARefreshViewHolder {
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
     * Filled once in the constructor and read by index in handleScale(), so all frame ids exist
     * before the first pull.
     */
    private List<Integer> frameIds = new ArrayList<>();
    /**
     * Line view whose height follows the pull; it is found along with the other views when the
     * header is inflated.
     */
    private TextView lineTextView;

    // 下拉动画帧数
    int frameCount = 30;

    public BGAFishRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
        initAnimation();
        loadFrameIds();
    }

    /**
     * 正常状态和即将刷新状态切换动画
     */
    private void initAnimation() {
        // Both rotations pivot on the view's centre (0.5 of its own width and height) and keep
        // their end angle when they finish. The down rotation gets its duration later, from
        // changeToIdle() or onEndRefreshing().
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(150);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setFillAfter(true);

    }

    private void loadFrameIds() {
        // This loads resource names icon_pull_down_1 to icon_pull_down_30 in order, so list index
        // k holds frame k+1. Lowering frameCount below 30 would break the index range handleScale() relies
        // on.
        for (int i = 1; i < frameCount + 1; i++) {
            String path = "icon_pull_down_" + i;
            int id = CommTool.getResourceId(path, "drawable", ProjectApplication.mContext);
            frameIds.add(id);
        }
    }

    @Override
    public View getRefreshHeaderView() {
        // Inflates only on the first call and caches the result in mRefreshHeaderView; later calls
        // return the same view and skip the lookups below.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.rvm_test_view_refresh_header_normal_my, null);
            mRefreshHeaderView.setBackgroundColor(Color.TRANSPARENT);
            // A value of -1 means no resource was set. When both are set, the drawable resource
            // wins because it is applied last, after the transparent default.
            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }
            if (mRefreshViewBackgroundDrawableRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }
            statusText = (TextView) mRefreshHeaderView.findViewById(R.id.tv_normal_refresh_header_status);
            arrowView = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_normal_refresh_header_arrow);
            loadingView = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);
            // This cast throws unless the layout gives this ImageView an AnimationDrawable;
            // start() and stop() in the state methods act on this object.
            loadingAnimation = (AnimationDrawable) loadingView.getDrawable();
            statusText.setText(pullText);
            lineTextView = (TextView)mRefreshHeaderView.findViewById(R.id.line_textview);
        }
        return mRefreshHeaderView;
    }

    @Override
    public void handleScale(float fraction, int moveYDistance) {
        // 按下拉比例选取动画帧，最大下标为29
        int flag = (int) (29 * fraction);
        // Truncation picks the frame index. A fraction of 0.5 gives 14, which is
        // icon_pull_down_15. A fraction of 1.2 gives 34, which is clamped to 29, the last of the
        // 30 frames.
        if (flag > 29) {
            flag = 29;
        }

        DLog.log("normal holder", "scale_"+fraction+"_moveYDistance_"+moveYDistance+"_flag_"+flag);
        arrowView.setImageResource(frameIds.get(flag));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineTextView.getLayoutParams();
        // The line height is 30 times the fraction, truncated to whole dp before conversion to
        // pixels, so 0.5 gives 15 dp and 1.0 gives 30 dp. The cast requires the line view's parent
        // to be a RelativeLayout.
        layoutParams.height = DensityUtil.dip2px(ProjectApplication.mContext, (int) (30 * fraction));
        lineTextView.setLayoutParams(layoutParams);
    }

    @Override
    public void changeToPullDown() {
        // This collapses the line view that handleScale() stretches with the pull.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineTextView.getLayoutParams();
        layoutParams.height = 0;
        lineTextView.setLayoutParams(layoutParams);
    }

    @Override
    public void changeToIdle() {
        statusText.setText(pullText);
        loadingView.setVisibility(View.INVISIBLE);
        loadingAnimation.stop();
        arrowView.setVisibility(View.VISIBLE);
        // changeToIdle() uses a 150 ms down rotation, while onEndRefreshing() sets 0 ms for the same animation.
        rotateDownAnimation.setDuration(150);
    }

    @Override
    public void changeToReleaseRefresh() {
        // Only the text changes on release; the line keeps the height handleScale() last set until
        // changeToRefreshing() clears it.
        statusText.setText(releaseText);
        loadingView.setVisibility(View.INVISIBLE);
        loadingAnimation.stop();
        arrowView.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeToRefreshing() {
        // Collapses the stretched line before the loading animation replaces the arrow.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineTextView.getLayoutParams();
        layoutParams.height = 0;
        lineTextView.setLayoutParams(layoutParams);
        statusText.setText(loadingText);
        arrowView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingAnimation.start();
    }

    @Override
    public void onEndRefreshing() {
        // Gives the same look as changeToIdle(), and the line view is not resized here.
        statusText.setText(pullText);
        loadingView.setVisibility(View.INVISIBLE);
        loadingAnimation.stop();
        arrowView.setVisibility(View.VISIBLE);
        rotateDownAnimation.setDuration(0);
    }

    @Override
    public float getPaddingTopScale() {
        // Fixed tuning values handed to the base refresh layout; BGANewFishRefreshViewHolder
        // returns the same pair.
        return 1.5f;
    }

    @Override
    public float getSpringDistanceScale() {
        return 0.0f;
    }
}
