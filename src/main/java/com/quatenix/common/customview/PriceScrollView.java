/*
 * Caps the scroll view's height at three quarters of the screen height minus 180dp.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import utils.AppUtils;

public class PriceScrollView extends ScrollView {
    private int MAX_HEIGHT = 300;

    public PriceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MAX_HEIGHT = getContext().getResources().getDisplayMetrics().heightPixels * 3 / 4 - AppUtils.dp2px(180);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        // The raw size carries no mode bits, so the child is measured UNSPECIFIED and reports its
        // full natural height before the cap applies.
        child.measure(widthMeasureSpec, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(child.getMeasuredWidth(), Math.min(child.getMeasuredHeight(), MAX_HEIGHT));
    }
}
