/*
 * Overrides a(View) from a_2 so that each call passes the view's Context to
 * MBMediaView.access$25900 and, when u_2 is set, reports InteractionType.CLICK to it; any
 * Exception is caught and its message is handed to ac.d.
 */
package com.mbridge.msdk.nativex.view;

import android.view.View;

import com.iab.omid.library.mmadbridge.adsession.media.InteractionType;
import com.mbridge.msdk.foundation.tools.ac;
import com.mbridge.msdk.widget.a_2;

final class MBMediaView$5 extends a_2 {
   MBMediaView$5(MBMediaView mediaView) {
      this.mediaView = mediaView;
   }

   final MBMediaView mediaView;

   @Override
   protected final void a(View view) {
      try {
         ac.b("MBMediaView", "点击安装 click");
         MBMediaView.access$25900(this.mediaView, view.getContext());
         if(this.mediaView.u_2 != null) {
            this.mediaView.u_2.a(InteractionType.CLICK);
         }
      } catch (Exception e) {
         ac.d("MBMediaView", e.getMessage());
      }
   }
}
