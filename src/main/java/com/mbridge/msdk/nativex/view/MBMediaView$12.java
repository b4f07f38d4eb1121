/*
 * Extends a_2 with an a(View) override for one MBMediaView that branches on the view's h_3, d_3
 * and E fields to pick which access$ helper runs. Any Throwable raised along the way is caught and
 * passed to ac.c with its message.
 */
package com.mbridge.msdk.nativex.view;

import android.view.View;

import com.iab.omid.library.mmadbridge.adsession.media.InteractionType;
import com.mbridge.msdk.foundation.tools.ac;
import com.mbridge.msdk.widget.a_2;

final class MBMediaView$12 extends a_2 {
   MBMediaView$12(MBMediaView mediaView) {
      this.mediaView = mediaView;
   }

   final MBMediaView mediaView;

   @Override
   protected final void a(View view) {
      try {
         // access$27000 runs only while h_3 is false, but the two w calls after it run in both
         // cases.
         if (!this.mediaView.h_3) {
            MBMediaView.access$27000(this.mediaView);
         }

         this.mediaView.w.showSoundIndicator(true);
         this.mediaView.w.showProgressView(true);

         // This branch needs d_3 true, h_3 false, and E either null or without a parent; anything
         // else falls to the else branch.
         if (this.mediaView.d_3 && !this.mediaView.h_3 && (this.mediaView.E == null || this.mediaView.E.getParent() == null)) {
            // Returns before access$26800 while w reports its half loading view as visible, or
            // reports that it is not playing.
            if (this.mediaView.w.halfLoadingViewisVisible() || !this.mediaView.w.isPlaying()) {
               ac.b("MBMediaView", "is loading or no playing return;");
               return;
            }

            MBMediaView.access$26800(this.mediaView);
         } else {
            // When h_3 is true, only access$26600 runs, and neither access$25900 nor u_2.a is
            // reached.
            if (this.mediaView.h_3) {
               ac.b("MBMediaView", "fullScreenShowUI");
               MBMediaView.access$26600(this.mediaView);
               return;
            }

            // access$25900 gets al when it is set, otherwise the Context of the view passed in.
            if (this.mediaView.al != null) {
               MBMediaView.access$25900(this.mediaView, this.mediaView.al);
            } else {
               MBMediaView.access$25900(this.mediaView, view.getContext());
            }

            ac.d("MBMediaView", "不允许全屏 跳gp");
            if (this.mediaView.u_2 != null) {
               this.mediaView.u_2.a(InteractionType.CLICK);
            }
         }
      } catch (Throwable e) {
         ac.c("MBMediaView", e.getMessage(), e);
      }
   }
}
