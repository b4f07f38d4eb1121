/*
 * A TextView that reads up to four side drawables and one shared width and height from XML
 * attributes. After reading them it sizes each drawable present to those dimensions, then attaches
 * all four as compound drawables, so every icon is drawn at the same size whatever its own
 * intrinsic size.
 */
package com.quatenix.modulebase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import res.Styleable;

public class DrawableTextView extends AppCompatTextView {
   public int drawableWidth;
   public int drawableHeight;
   public Drawable drawableLeft = null;
   public Drawable drawableRight = null;
   public Drawable drawableTop = null;
   public Drawable drawableBottom = null;

   public DrawableTextView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs, 0);
      TypedArray array = context.obtainStyledAttributes(attrs, Styleable.DrawableTextView);
      int indexCount = array.getIndexCount();

      // Only attributes set in the XML are visited, so unset drawables stay null and an unset
      // width or height stays 0.
      for(int i = 0; i < indexCount; ++i) {
         int index = array.getIndex(i);
         if (index == Styleable.DrawableTextView_dtv_drawableRight) {
            this.drawableRight = array.getDrawable(index);
         } else if (index == Styleable.DrawableTextView_dtv_drawableLeft) {
            this.drawableLeft = array.getDrawable(index);
         } else if (index == Styleable.DrawableTextView_dtv_drawableTop) {
            this.drawableTop = array.getDrawable(index);
         } else if (index == Styleable.DrawableTextView_dtv_drawableBottom) {
            this.drawableBottom = array.getDrawable(index);
         } else if (index == Styleable.DrawableTextView_dtv_drawableWidth) {
            this.drawableWidth = array.getDimensionPixelSize(index, 0);
         } else if (index == Styleable.DrawableTextView_dtv_drawableHeight) {
            this.drawableHeight = array.getDimensionPixelSize(index, 0);
         }
      }

      array.recycle();
      // Every drawable gets the same bounds; if a size attribute is missing its edge is 0, e.g.
      // width 24 with no height gives a 24 by 0 box that draws nothing.
      if (this.drawableLeft != null) {
         this.drawableLeft.setBounds(0, 0, this.drawableWidth, this.drawableHeight);
      }

      if (this.drawableRight != null) {
         this.drawableRight.setBounds(0, 0, this.drawableWidth, this.drawableHeight);
      }

      if (this.drawableTop != null) {
         this.drawableTop.setBounds(0, 0, this.drawableWidth, this.drawableHeight);
      }

      if (this.drawableBottom != null) {
         this.drawableBottom.setBounds(0, 0, this.drawableWidth, this.drawableHeight);
      }

      // setCompoundDrawables uses the bounds set above, not intrinsic sizes; null sides are left
      // empty.
      this.setCompoundDrawables(this.drawableLeft, this.drawableTop, this.drawableRight, this.drawableBottom);
   }
}
