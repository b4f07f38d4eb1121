/*
 * A horizontal LinearLayout that, at an exact width, shrinks its one ellipsizing TextView by as
 * much as the children overflow. It measures each visible child once to total their widths with
 * margins, caps that TextView's max width, and then lets normal measuring run with the cap in
 * place.
 */
package com.quatenix.modulebase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EllipsizeLayout extends LinearLayout {
   public EllipsizeLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   // With an exact horizontal width, shrinks the single ellipsizing TextView so that all children fit.
   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Any other mode or a vertical orientation goes straight to normal measuring.
      if (this.getOrientation() == HORIZONTAL && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
         // skip turns true on a second ellipsizing TextView or a weighted child; the loop then
         // stops after measuring that child, and no cap is applied.
         int childCount = this.getChildCount();
         boolean skip = false;
         int index = 0;
         int totalWidth = 0;

         TextView ellipsizeView;
         for(ellipsizeView = null; index < childCount && !skip; ++index) {
            View child = this.getChildAt(index);
            if (child != null && child.getVisibility() != View.GONE) {
               if (child instanceof TextView) {
                  TextView textView = (TextView)child;
                  if (textView.getEllipsize() != null) {
                     if (ellipsizeView == null) {
                        // Removes any cap left from an earlier pass so this measure sees the
                        // text's full width.
                        textView.setMaxWidth(Integer.MAX_VALUE);
                        ellipsizeView = textView;
                     } else {
                        skip = true;
                     }
                  }
               }

               LayoutParams params = (LayoutParams)child.getLayoutParams();
               skip |= params.weight > 0.0F;
               this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
               totalWidth += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            }
         }

         // Nothing is capped when no child ellipsizes or the visible children measured 0 wide in
         // total.
         skip |= ellipsizeView == null || totalWidth == 0;
         int size = MeasureSpec.getSize(widthMeasureSpec);
         if (!skip && totalWidth > size) {
            // The TextView loses exactly the overflow, e.g. width 300, total 360 and a 200 px text
            // view give 140; an overflow wider than the view gives 0.
            int maxWidth = ellipsizeView.getMeasuredWidth() - (totalWidth - size);
            ellipsizeView.setMaxWidth(maxWidth >= 0 ? maxWidth : 0);
         }
      }

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }
}
