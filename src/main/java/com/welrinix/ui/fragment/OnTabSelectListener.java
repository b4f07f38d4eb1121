package com.welrinix.ui.fragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Told when a tab's title becomes the selected one and when it stops being so; as a pager title's
 * change listener it ignores the scroll progress in between.
 */
public interface OnTabSelectListener extends CommonPagerTitleView.OnPagerTitleChangeListener {

    void onSelected(int index);

    void onUnselected();

    @Override
    default void onSelected(int index, int totalCount) {
        onSelected(index);
    }

    @Override
    default void onDeselected(int index, int totalCount) {
        onUnselected();
    }

    @Override
    default void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    default void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
