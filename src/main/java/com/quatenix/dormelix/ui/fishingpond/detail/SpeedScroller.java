package com.quatenix.dormelix.ui.fishingpond.detail;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** The pond banner pager's scroller: every page scroll takes duration ms. */
public final class SpeedScroller extends Scroller {
    public int duration;

    public SpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
