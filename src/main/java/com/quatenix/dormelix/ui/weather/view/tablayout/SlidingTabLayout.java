package com.quatenix.dormelix.ui.weather.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The weather pages' tab strip (hour pages): FlycoTabLayout's SlidingTabLayout under the name that their layouts
 * and bindings give; it follows a ViewPager's pages and reports taps to its OnTabSelectListener. Sub titles, when
 * set, go on a second line under the page titles (the hour pages' dates).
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

    private String[] subTitles;

    public void setSubTitles(String[] subTitles) {
        this.subTitles = subTitles;
    }

    @Override
    public void setViewPager(ViewPager vp) {
        PagerAdapter adapter = vp == null ? null : vp.getAdapter();
        if (adapter == null || subTitles == null) {
            super.setViewPager(vp);
            return;
        }
        String[] titles = new String[adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            CharSequence title = adapter.getPageTitle(i);
            String subTitle = i < subTitles.length ? subTitles[i] : null;
            titles[i] = (title == null ? "" : title) + (subTitle == null ? "" : "\n" + subTitle);
        }
        super.setViewPager(vp, titles);
    }
}
