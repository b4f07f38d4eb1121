/*
 * Frame layout whose measured height is always 0.13 of the width it is given, e.g. 1000 px wide
 * gives 130 px high.
 */
package com.quatenix.dormelix.Classes.Mine.coin.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * <br/>类描述: 礼品图片布局，根据宽度确定高度，保持宽高比例不变
 */
public class GiftImageLayout extends FrameLayout {
    public GiftImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        double scale = 0.13;
        // The cast truncates, so for a width of 999 the height is 129.87, stored as 129.
        setMeasuredDimension(width, (int) (width * scale));
    }
}
