/*
 * Listens for scroll-state changes on a RecyclerView and asks its layout manager for the first and
 * last visible item positions on each change. Both variant values run the same steps. The
 * RecyclerView must use a LinearLayoutManager or a subclass such as GridLayoutManager, since any
 * other manager makes the cast throw ClassCastException and a missing one throws
 * NullPointerException.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.feed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class FeedScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Fixed at construction; 0 and every other value take the same path.
     */
    public final int variant;

    public FeedScrollListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (this.variant) {
            case 0:
                {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    linearLayoutManager.findFirstVisibleItemPosition();
                    linearLayoutManager.findLastVisibleItemPosition();
                    return;
                }
            default:
                {
                    LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) recyclerView.getLayoutManager();
                    linearLayoutManager2.findFirstVisibleItemPosition();
                    linearLayoutManager2.findLastVisibleItemPosition();
                    return;
                }
        }
    }
}
