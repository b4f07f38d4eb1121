/*
 * A horizontal scroll view that updates atStart after each scroll change, depending on whether it
 * has reached the right end.
 */
package com.quatenix.dormelix.Classes.mall.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MallNaviHorizontalScrollView extends HorizontalScrollView{

    /**
     * Starts true; after any scroll it is false only when the scroll position is exactly maxLeft.
     */
    private boolean atStart = true;

    public MallNaviHorizontalScrollView(Context context) {
        super(context);
    }

    public MallNaviHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MallNaviHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Reads only the first child; for example, content 1500px wide in a 1000px view gives
        // maxLeft 500.
        int maxLeft = getChildAt(0).getMeasuredWidth() - getMeasuredWidth();
        if (getScrollX() == 0) {
            atStart = true;
        } else if (getScrollX() == maxLeft) {
            atStart = false;
        } else {
            atStart = true;
        }

    }

}
