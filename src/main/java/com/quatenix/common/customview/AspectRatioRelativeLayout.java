/*
 * A RelativeLayout that reads a width-to-height ratio from its styled attributes and, when the
 * ratio is positive, makes its measured height follow its measured width.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.quatenix.dormelix.R;

public class AspectRatioRelativeLayout extends RelativeLayout {
	private float mAspectRatio;

	public AspectRatioRelativeLayout(Context context) {
		this(context, null);
	}

	public AspectRatioRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioRelativeLayout);
		// Index 0 is the first attribute of the styleable; a missing attribute yields 0, which
		// turns the ratio logic off.
		mAspectRatio = a.getFloat(0, 0.0f);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (mAspectRatio > 0) {
			// Height is the width divided by the ratio, truncated: a width of 300 with ratio 1.5
			// gives 200.
			int targetHeight = (int) (1.0f * getMeasuredWidth() / mAspectRatio);
			setMeasuredDimension(getMeasuredWidth(), targetHeight);
		}
	}
}
