/*
 * Runs jumpAction when the user swipes past the page at lastPageIndex. It does this on a partial
 * scroll from that page while the pager settles, at most once every 3000 ms, or on landing on the
 * next page, which is not throttled.
 */
package com.quatenix.dormelix.ui.fishingpond.detail.adapter;

import androidx.viewpager.widget.ViewPager;

/**
 * 传递一个索引，滑动到这个索引时，如果继续滑动，执行跳转行为
 */
public class LastPageJumpListener implements ViewPager.OnPageChangeListener {

    private boolean jumpArmed;
    private int lastPageIndex;
    private Runnable jumpAction;
    private long lastJumpTime;
    private int currentPage;

    public LastPageJumpListener(int lastPageIndex, Runnable jumpAction) {
        this.lastPageIndex = lastPageIndex;
        this.jumpAction = jumpAction;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Recomputed on every state change, so dragging or idle clears it; it is set only while
        // settling from the last page.
        jumpArmed = state == ViewPager.SCROLL_STATE_SETTLING && currentPage == lastPageIndex;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example: with lastPageIndex 3, position 3 and offset 0.35 fire once, and lastJumpTime
        // then blocks repeats for 3000 ms.
        if (position == lastPageIndex
                && positionOffset > 0.2
                && jumpArmed
                && System.currentTimeMillis() - lastJumpTime > 3000) {
            jumpArmed = false;
            jumpAction.run();
            lastJumpTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        if (position == lastPageIndex + 1) {
            jumpArmed = false;
            jumpAction.run();//跳转
        }
    }
}
