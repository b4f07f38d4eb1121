/*
 * Supplies scroll starts and offset clamping for a view pulled into negative horizontal offsets,
 * up to its full width. The parent's b field is used as that View, and its c field as one shared
 * ScrollState.
 */
package app.swipe;

import android.view.View;
import android.widget.OverScroller;

public final class DragCallback extends androidx.emoji2.text.h_2 {
    @Override
    public final void a(OverScroller scroller, int distance, int duration) {
        // Scrolls from -|distance| back to 0; a distance of 120 starts at -120 and moves +120.
        scroller.startScroll(-Math.abs(distance), 0, Math.abs(distance), 0, duration);
    }

    /**
     * With width 300 and distance 120, dx is -180, so the scroll ends at -300.
     */
    @Override
    public final void b(OverScroller scroller, int distance, int duration) {
        // Starts at minus the absolute distance and scrolls on to minus the view width.
        scroller.startScroll(-Math.abs(distance), 0, -(((View)super.b).getWidth() - Math.abs(distance)), 0, duration);
    }

    @Override
    public final ScrollState c(int velocity, int maxDistance) {
        // Writes into and returns the same shared ScrollState on each call, so earlier results
        // change too. With width 300, -450 clamps to -300 and 50 becomes 0.
        ScrollState state = (ScrollState)super.c;
        ((ScrollState)super.c).velocity = velocity;
        ((ScrollState)super.c).maxDistance = maxDistance;
        ((ScrollState)super.c).canSwipe = false;
        if (velocity == 0) {
            ((ScrollState)super.c).canSwipe = true;
        }

        // Only negative offsets are kept, clamped to the view width.
        if (velocity >= 0) {
            ((ScrollState)super.c).velocity = 0;
        }

        if (((ScrollState)super.c).velocity <= -((View)super.b).getWidth()) {
            ((ScrollState)super.c).velocity = -((View)super.b).getWidth();
        }

        return state;
    }

    @Override
    public final boolean d(float offset, int velocity) {
        // The velocity argument is ignored; the result is true only past the full width.
        return offset > (float)((View)super.b).getWidth();
    }

    public DragCallback(int direction, View view) {
        super(direction, view);
    }
}
