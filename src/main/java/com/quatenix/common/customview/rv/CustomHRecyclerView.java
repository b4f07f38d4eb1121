/*
 * Lets a horizontal RecyclerView hand off drags that are mainly vertical. Each down stores the
 * start point. Each move compares the distance travelled on both axes with the system touch slop.
 * A move that is mostly vertical is then not claimed as a scroll.
 */
package com.quatenix.common.customview.rv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list that lets mostly-vertical drags through instead of claiming them as scrolls; the mirror of
 * CustomVRecyclerView.
 */
public class CustomHRecyclerView extends RecyclerView {
    /**
     * System touch slop in pixels, scaled to the screen density; a vertical drag shorter than this
     * is never released.
     */
    private final int mTouchSlop;
    private float startX, startY;

    public CustomHRecyclerView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomHRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stored on every down, so distances are always measured from the start of the
                // current gesture.
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float xDistance = Math.abs(ev.getX() - startX);
                float yDistance = Math.abs(ev.getY() - startY);
                // With a slop of 16, a move 5 px sideways and 30 px down passes both tests and is
                // not claimed; a move 30 px sideways and 20 px down goes on to RecyclerView's own
                // handling.
                if (yDistance > mTouchSlop && yDistance > xDistance) {
                    return false;
                }
        }
        // Downs, ups and moves that are not mainly vertical still reach super, which keeps
        // RecyclerView's own tracking of the gesture up to date.
        return super.onInterceptTouchEvent(ev);
    }
}
