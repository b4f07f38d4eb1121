/*
 * getItemOffsets takes the column from a GridLayoutManager's span lookup or a staggered item's
 * span index, or 0 for other managers. It splits the gap between each cell's left and right so
 * every column gives up the same width.
 */
package com.quatenix.modulebase.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Equal gaps (pixels) between grid cells, the span count taken from the layout manager; with
 * includeEdge the outer edges get the same gap.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeEdge;

    public GridSpaceItemDecoration(int space) {
        this(space, false);
    }

    public GridSpaceItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = 1;
        int column;
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position, so it gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (lm instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) lm).getSpanCount();
            column = ((GridLayoutManager) lm).getSpanSizeLookup().getSpanIndex(position, spanCount);
        } else if (lm instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else {
            column = 0;
        }
        if (includeEdge) {
            // With space 30, three spans and edges, the columns get left and right 30/10, 20/20
            // and 10/30, so each cell totals 40.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            // Positions below spanCount, such as 0 to 2 with three spans, get the top edge.
            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            outRect.left = column * space / spanCount;
            // With space 30 and three spans, the columns get 0/20, 10/10 and 20/0, so only inner
            // gaps appear.
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }
}
