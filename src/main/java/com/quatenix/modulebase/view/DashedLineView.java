/*
 * Draws one dashed line along the top edge or the left edge of the view. Color and dash length
 * come from XML attributes, and the stroke is a fixed hairline.
 */
package com.quatenix.modulebase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import utils.AppUtils;

import res.Styleable;

public class DashedLineView extends View {
   public final Paint paint;
   public final DashPathEffect dashEffect;
   public final Path path;

   public DashedLineView(Context context, AttributeSet attrs) {
      super(context, attrs);
      TypedArray array = context.obtainStyledAttributes(attrs, Styleable.DashedLineView);
      int color = array.getColor(Styleable.DashedLineView_dlv_stroke_color, Color.parseColor("#dedede"));
      // getDimension returns pixels, so the 6.0 default means 6 px. The same value is used for
      // dash and gap, e.g. 6 px drawn, 6 px skipped.
      float dashWidth = array.getDimension(Styleable.DashedLineView_dlv_dashe_width, 6.0F);
      array.recycle();
      this.paint = new Paint();
      this.paint.setStyle(Paint.Style.STROKE);
      // The 0.5 dp stroke width is converted to pixels once, so it stays fixed whatever size the
      // view has.
      this.paint.setStrokeWidth(AppUtils.dpToPx(0.5F));
      this.paint.setColor(color);
      this.path = new Path();
      this.dashEffect = new DashPathEffect(new float[]{dashWidth, dashWidth}, 0.0F);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      this.paint.setPathEffect(this.dashEffect);
      int height = this.getMeasuredHeight();
      int width = this.getMeasuredWidth();
      // The path is reset first, so each redraw holds only the current segment.
      this.path.reset();
      this.path.moveTo(0.0F, 0.0F);
      // vertical line when taller than wide, otherwise horizontal
      Path linePath;
      // A square view counts as wide and gets a horizontal line along its top edge.
      if (height > width) {
         linePath = this.path;
         float endY = (float)height;
         linePath.lineTo(0.0F, endY);
         canvas.drawPath(this.path, this.paint);
      } else {
         linePath = this.path;
         float endX = (float)width;
         linePath.lineTo(endX, 0.0F);
         canvas.drawPath(this.path, this.paint);
      }

   }
}
