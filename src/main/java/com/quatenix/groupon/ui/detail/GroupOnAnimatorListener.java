/*
 * One listener class serves two animations, chosen by type. With type 0, it restyles the loot-all
 * bar when the animation ends. With any other type, it clears the activity's animating flag on
 * end, and type 1 sets that flag on start, so other code can tell whether the animation is still
 * running.
 */
package com.quatenix.groupon.ui.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;


import com.quatenix.dormelix.R;

public final class GroupOnAnimatorListener extends AnimatorListenerAdapter {
   // 0 restyles the loot-all bar when done, 1 tracks the running state
   public final int type;
   public final GroupOnDetailActivity activity;

   public GroupOnAnimatorListener(GroupOnDetailActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      int type = this.type;
      GroupOnDetailActivity activity = this.activity;
      switch(type) {
      case 0:
         super.onAnimationEnd(animator);
         int defaultValue = GroupOnDetailActivity.DEFAULT_VALUE;
         activity.getBinding().llLootAllLayout.setBackgroundColor(Color.TRANSPARENT);
         activity.getBinding().rlLootAllFrame.setBackgroundColor(Color.TRANSPARENT);
         // ARGB colour: alpha 0xA8 (168 of 255) over black, a translucent dark backdrop behind the
         // now-white text and triangle.
         activity.getBinding().rlLootAllRegion.setBackgroundColor(Color.parseColor("#A8000000"));
         activity.getBinding().tvLootAllText.setTextColor(Color.WHITE);
         activity.getBinding().ivLootAllTriangle.setImageResource(R.drawable.groupon_triangle_white_up);
         return;
      default:
         super.onAnimationEnd(animator);
         // Every type other than 0 lands here, so the flag is cleared on end even for listeners
         // that never set it on start.
         activity.animating = false;
      }
   }

   @Override
   public void onAnimationStart(Animator animator) {
      switch(this.type) {
      case 1:
         super.onAnimationStart(animator);
         this.activity.animating = true;
         break;
      default:
         super.onAnimationStart(animator);
      }
   }
}
