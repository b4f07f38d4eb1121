/*
 * On each animation frame, sets the recommended-goods list's height to the animator's current
 * value. The animator must therefore produce Integer values, as an int animator does, or the cast
 * throws. The layout params are set again so the view is laid out at the new height.
 */
package com.quatenix.groupon.ui.detail;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;


public final class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final GroupOnDetailActivity activity;

   public HeightAnimatorUpdateListener(GroupOnDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      int defaultValue = GroupOnDetailActivity.DEFAULT_VALUE;
      GroupOnDetailActivity activity = this.activity;
      View recommendGoods = activity.getBinding().rvRecommendGoods;
      ViewGroup.LayoutParams layoutParams = activity.getBinding().rvRecommendGoods.getLayoutParams();
      layoutParams.height = (Integer)animator.getAnimatedValue();
      recommendGoods.setLayoutParams(layoutParams);
   }
}
