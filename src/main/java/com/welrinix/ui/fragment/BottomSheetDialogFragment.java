/*
 * Shows a subclass-supplied view as a sheet that slides up from the bottom of the container and
 * fades in, then slides down and fades out before the dialog actually closes. initViews takes the
 * view from buildViews(), pins it to the container's bottom edge and starts the entrance
 * animation. dismiss() runs the exit animation first and calls the parent dismiss only when that
 * animation ends. The two steps share mContentView and the mIsAnimating flag.
 */
package com.welrinix.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.quatenix.dormelix.R;

/**
 * 底部弹出式的Dialog
 */
public abstract class BottomSheetDialogFragment extends BaseDialogFragment {

    private static final String TAG = "BoittomSheetDialogFragment";
    /**
     * Called once per initViews call; the returned view is sized full width and to its own content
     * height.
     */
    protected abstract View buildViews();

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    private View mContentView;

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        FrameLayout containerView = view.findViewById(R.id.fragment_container);
        // 真实 view
        mContentView = buildViews();
        // 添加 view
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // BOTTOM gravity with WRAP_CONTENT height keeps the sheet against the lower edge, whatever
        // its height.
        params.gravity = Gravity.BOTTOM;
        containerView.addView(mContentView, params);
        animateUp();
    }

    /**
     * Milliseconds, shared by the entrance and exit animations.
     */
    private static final int mAnimationDuration = 200;
    /**
     * Set only by the exit animation, so a dismiss during the entrance animation still starts the
     * exit.
     */
    private boolean mIsAnimating = false;

    @Override
    public void dismiss() {
        // Repeated dismiss calls while the sheet slides out are ignored, so the parent dismiss
        // runs once per exit animation.
        if (mIsAnimating) {
            return;
        }
        animateDown();
    }

    private void animateDown() {
        // Before initViews has built the view, dismiss does nothing at all, not even the parent
        // dismiss.
        if (mContentView == null) {
            return;
        }

        // Y goes from 0 to 1.0 of the view's own height, so a 300 px sheet moves 300 px down, just
        // out of its bottom-anchored position.
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f
        );

        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        // Keeps the sheet hidden and off-screen after the animation, so it doesn't jump back
        // before the dialog closes.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // Posting defers the real dismiss until after the animation callback has returned.
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BottomSheetDialogFragment.super.dismiss();
                        } catch (Exception e) {
                            // A failing parent dismiss is logged as a warning instead of being
                            // thrown.
                            LogUtils.w(TAG, "dismiss error\n" + Log.getStackTraceString(e));
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(animationSet);
    }

    private void animateUp() {
        if (mContentView == null) {
            return;
        }
        // Mirror of the exit: starts one view height below its place and ends at 0, while alpha
        // goes from 0 to 1.
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,0.0f,
                Animation.RELATIVE_TO_SELF,0.0f,
                Animation.RELATIVE_TO_SELF,1.0f,
                Animation.RELATIVE_TO_SELF,0.0f);
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        animationSet.setFillAfter(true);
        mContentView.startAnimation(animationSet);
    }
}
