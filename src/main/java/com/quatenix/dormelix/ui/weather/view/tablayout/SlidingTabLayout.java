package com.quatenix.dormelix.ui.weather.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The weather pages' tab strip (hour pages): FlycoTabLayout's SlidingTabLayout under the name that their layouts
 * and bindings give; it follows a ViewPager's pages and reports taps to its OnTabSelectListener.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {
    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
