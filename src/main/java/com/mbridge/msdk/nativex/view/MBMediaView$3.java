/*
 * Click listener that forwards every click on its view to MBMediaView.access$26600 for the
 * captured media view.
 */
package com.mbridge.msdk.nativex.view;

import android.view.View;

final class MBMediaView$3 implements View.OnClickListener {
   MBMediaView$3(MBMediaView mediaView) {
      this.mediaView = mediaView;
   }

   final MBMediaView mediaView;

   @Override
   public final void onClick(View view) {
      MBMediaView.access$26600(this.mediaView);
   }
}
