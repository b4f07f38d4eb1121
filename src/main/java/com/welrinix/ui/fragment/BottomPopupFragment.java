/*
 * Bottom sheet on BaseDialogFragment that places the subclass's popup view at the bottom of a
 * fixed container layout and slides it up with a fade-in. dismiss is replaced by a reverse
 * slide-down and fade-out. The real DialogFragment dismissal happens only through callSuperDismiss
 * when that animation ends.
 */
package com.welrinix.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.quatenix.dormelix.R;

/**
 * 底部弹出fragment
 */
public abstract class BottomPopupFragment extends BaseDialogFragment {
    public View popupView; //弹窗视图
    /**
     * Set by the first dismiss and never cleared here, so later dismiss calls are ignored.
     */
    public boolean isDismissing = false; //是否调用过dismiss处理

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        FrameLayout container = view.findViewById(R.id.fragment_container);
        popupView = createPopupView();
        // Full width and its own height, with gravity BOTTOM pinning it to the lower edge of the
        // full-screen dialog.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        container.addView(popupView, lp);
        if (popupView == null) {
            return;
        }
        // Y moves from one popup height below (1, relative to self) to its place (0) while alpha
        // goes from 0 to 1, over 200 ms with deceleration. fillAfter keeps the end state.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        AlphaAnimation aa = new AlphaAnimation(0, 1);
        AnimationSet mAnimationSet = new AnimationSet(true);
        mAnimationSet.addAnimation(mTranslateAnimation);
        mAnimationSet.addAnimation(aa);
        mAnimationSet.setInterpolator(new DecelerateInterpolator());
        mAnimationSet.setDuration(200);
        mAnimationSet.setFillAfter(true);
        popupView.startAnimation(mAnimationSet);
    }

    /**
     * 创建弹窗视图
     */
    public abstract View createPopupView();

    /**
     * 由于存在弹窗退出动画，为让动画继续显示完毕，需要在动画结束后手动关闭弹窗，即需要在关闭动画结束后手动调用省略动画直接关闭
     */
    protected void callSuperDismiss() {
        super.dismiss();
    }

    @Override
    public final void dismiss() {
        // When popupView is null this returns without dismissing at all.
        if (isDismissing || popupView == null) {
            return;
        }
        isDismissing = true;
        // The entrance run backwards: from its place to one height down while fading out.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        AlphaAnimation aa = new AlphaAnimation(1, 0);
        AnimationSet mAnimationSet = new AnimationSet(true);
        mAnimationSet.addAnimation(mTranslateAnimation);
        mAnimationSet.addAnimation(aa);
        mAnimationSet.setInterpolator(new DecelerateInterpolator());
        mAnimationSet.setDuration(200);
        mAnimationSet.setFillAfter(true);
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dialog is removed only here, once the 200 ms exit finishes.
                callSuperDismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        popupView.startAnimation(mAnimationSet);
    }

}
