/*
 * Draws its drawable in one of three modes read from layout attributes. shapeMode 0 draws as a
 * plain ImageView. Mode 1 scales the drawable to a square of the smaller measured side and masks
 * it to a circle. Mode 2 masks it to a rounded rectangle using cornerRadius. onMeasure stores the
 * measured size in fields that onDraw and drawableToBitmap later read, so the shaped modes use the
 * size from the latest measure pass (50x50 before any). Modes 1 and 2 render the drawable into new
 * bitmaps through drawableToBitmap on every draw before masking.
 */
package com.quatenix.dormelix.Classes.Common.Views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.quatenix.dormelix.R;

public class CircleImageView extends ImageView {
	/**
	 * 圆角弧度
	 */
	private int cornerRadius;
	/**
	 * 支持的形状模式，目前支持圆角和圆形
	 */
	private int shapeMode;
	/**
	 * 控件实际的宽度
	 */
	private int measuredWidth = 50;
	/**
	 * 控件实际的高度
	 */
	private int measuredHeight = 50;

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		Resources.Theme theme = context.getTheme();
		TypedArray a = theme.obtainStyledAttributes(attrs,
				R.styleable.CustomImageView, defStyle, 0);
		int n = a.getIndexCount();
		// Only attributes present in the layout are visited, so an absent attribute leaves
		// cornerRadius or shapeMode at 0.
		for (int i = 0; i < n; i++) {
			int attr = a.getIndex(i);

			switch (attr) {
			case R.styleable.CustomImageView_layout_cornerRadius:
				int defualtCornerRadius = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
								.getDisplayMetrics());
				cornerRadius = a.getDimensionPixelSize(attr, defualtCornerRadius);
				break;
			case R.styleable.CustomImageView_layout_shapeMode:
				shapeMode = a.getInt(attr, 0);
				break;
			}

		}
		// The TypedArray goes back to the pool here and must not be read after this line.
		a.recycle();

	}


	/**
	 * Each call renders the drawable into a new bitmap through drawableToBitmap, so callers that
	 * call it twice build two bitmaps.
	 */
	private Bitmap getBitmap(){
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return null;
		}
		Bitmap bitmap = drawableToBitmap(drawable);
		return  bitmap;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int withSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// Like the height branch, this path checks getBitmap() for null before using it.
		if (widthMode == MeasureSpec.EXACTLY) {
			measuredWidth = withSize;

		} else {
			if (getBitmap() != null) {
				int desireWidth = getPaddingLeft() + getPaddingRight()
						+ getBitmap().getWidth();
				// Example for AT_MOST: a 200 px wide bitmap with 8 px padding on each side and a
				// 180 px limit gives min(216, 180) = 180. In UNSPECIFIED mode the earlier
				// measuredWidth is kept, 50 on the first pass.
				if (widthMode == MeasureSpec.AT_MOST) {
					measuredWidth = Math.min(desireWidth, withSize);
				}
			}
		}

		if (heightMode == MeasureSpec.EXACTLY) {
			measuredHeight = heightSize;

		} else {
			if (getBitmap() != null) {
				int desireHeight = getPaddingTop() + getPaddingBottom()
						+ getBitmap().getHeight();
				if (heightMode == MeasureSpec.AT_MOST) {
					measuredHeight = Math.min(desireHeight, heightSize);
				}
			}
		}
		setMeasuredDimension(measuredWidth, measuredHeight);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		switch (shapeMode) {
		case 0:
			super.onDraw(canvas);
			break;
		case 1: // 圆形
			// Example: a 300x200 view gives a diameter of 200, and the bitmap is stretched to
			// 200x200 without keeping its aspect ratio.
			int diameter = Math.min(measuredWidth, measuredHeight);
			if (getBitmap() != null) {
				Bitmap bitmap = Bitmap.createScaledBitmap(getBitmap(),
						diameter, diameter, false);
				bitmap = makeCircleBitmap(bitmap, diameter);
				// Drawn at the view's top-left corner with no padding offset.
				canvas.drawBitmap(bitmap, 0, 0, null);
			}
			break;

		case 2: // 圆角矩形
			if (getBitmap() != null) {
				Bitmap rcBitmap = makeRoundedBitmap(getBitmap());
				canvas.drawBitmap(rcBitmap, 0, 0, null);
			}
			break;
		}

	}

	private Bitmap makeCircleBitmap(Bitmap bitmap, int diameter) {
		Paint mPaint = null;
		Bitmap newBitmap = null;
		mPaint = new Paint();
		mPaint.setAntiAlias(true);

		newBitmap = Bitmap.createBitmap(diameter, diameter,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(newBitmap);

		// Integer division sets both the centre and the radius; for example, a diameter of 201
		// gives 100.
		canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2, mPaint);

		// With SRC_IN, the bitmap drawn next keeps its pixels only where the circle was painted,
		// so everything outside the circle stays transparent.
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(bitmap, 0, 0, mPaint);
		return newBitmap;
	}

	private Bitmap makeRoundedBitmap(Bitmap bitmap) {
		Paint mPaint = null;
		Bitmap newBitmap = null;
		mPaint = new Paint();
		mPaint.setAntiAlias(true);

		// The output has the view's size, but the source bitmap is drawn unscaled at 0,0, so parts
		// beyond the view are cut off and any uncovered area stays transparent.
		newBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(newBitmap);
		// The clip uses cornerRadius, or 50 when none is set, sized to the source bitmap; bitmap
		// pixels outside that rectangle drop out.
		int radius = cornerRadius > 0 ? cornerRadius : 50;
		canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(),
				bitmap.getHeight()), radius, radius, mPaint);

		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(bitmap, 0, 0, mPaint);
		return newBitmap;
	}

	private Bitmap drawableToBitmap(Drawable drawable) {
		/**
		 * 取 drawable 的长宽
		 */
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		// A zero intrinsic size also falls back to the measured size, so createBitmap never
		// receives a zero or negative dimension.
		if (w <= 0) {
			w = measuredWidth;
		}
		if (h <= 0) {
			h = measuredHeight;
		}

		/**
		 * 取 drawable 的颜色格式
		 */
		Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
				: Bitmap.Config.RGB_565;
		/**
		 * 建立对应 bitmap
		 */
		Bitmap bitmap = Bitmap.createBitmap(w, h, config);
		/**
		 * 建立对应 bitmap 的画布
		 */
		Canvas canvas = new Canvas(bitmap);
		// Drawables without an intrinsic size (-1) take the view's measured size instead.
		drawable.setBounds(0, 0, w, h);
		/**
		 * 把 drawable 内容画到画布中
		 */
		drawable.draw(canvas);
		// The bitmap has the drawable's own size, not the view's, unless the fallback above
		// applied.
		return bitmap;
	}

    

}
