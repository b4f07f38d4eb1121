/*
 * Item touch listener for the home fragment's header list: during a move it asks the header's
 * parent not to intercept the touch stream, and it never consumes an event itself.
 */
package com.quatenix.dormelix.ui.mall.home;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;


public final class HomeTouchListener implements RecyclerView.OnItemTouchListener {
    public final HomeFragment fragment;

    public HomeTouchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Left empty: a child's disallow request needs no handling here.
     */
    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Keep the parent from taking over the horizontal scroll.
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            this.fragment.binding.headerRecycler.getParent().requestDisallowInterceptTouchEvent(true);
            // Returns false so the RecyclerView still handles the move itself; only the parent's
            // interception is affected.
            return false;
        }
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        motionEvent.getClass();
    }
}
