/*
 * Places the home search button for a given scale. The left margin is the expanded header height
 * times scale, the right margin is the toolbar height times scale plus 12dp, and the top margin is
 * fixed. The applied scale is then recorded on the fragment.
 */
package com.quatenix.dormelix.ui.mall.home;


import com.blankj.utilcode.util.SizeUtils;
import android.view.ViewGroup;


public final class MarginAdjustRunnable implements Runnable {
    public final float scale;
    public final HomeFragment fragment;

    public MarginAdjustRunnable(HomeFragment fragment, float scale) {
        this.fragment = fragment;
        this.scale = scale;
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = fragment;
        ViewGroup.LayoutParams layoutParams = homeFragment.binding.searchButton.getLayoutParams();
        layoutParams.getClass();
        // The cast needs the search button's parent to give it margin-capable layout params; other
        // params would throw ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
        // Example: an expandedHeaderHeight of 100 with scale 0.5 gives a 50px left margin, and the
        // int cast drops any fraction.
        params.leftMargin = (int) (homeFragment.expandedHeaderHeight * this.scale);
        params.rightMargin = ((int) (homeFragment.toolbarHeight * this.scale)) + SizeUtils.dp2px(12.0f);
        // The top margin stays at 44dp whatever the scale.
        params.topMargin = SizeUtils.dp2px(44.0f);
        homeFragment.binding.searchButton.setLayoutParams(params);
        // Stores the scale just applied in savedScrollOffset.
        homeFragment.savedScrollOffset = this.scale;
    }
}
