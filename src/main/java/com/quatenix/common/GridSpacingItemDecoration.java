/*
 * Splits each gap into left and right insets so that every column gives up the same total width.
 */
package com.quatenix.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the cells of a grid of spanCount columns. The first headerNum items (headers)
 * get no gap; with includeEdge the outer edges get the same gap too.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final int headerNum;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerNum) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Header items get negative positions here and no offsets, and the first item after them
        // counts as column 0, row 0.
        int position = parent.getChildAdapterPosition(view) - headerNum;
        if (position < 0) {
            outRect.setEmpty();
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Example with spanCount 3, spacing 30: the columns get left 30, 20, 10 and right 10,
            // 20, 30. Neighbouring insets add to 30 (10+20, 20+10), and both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top gap; every row gets a bottom gap, so each gap between
            // rows is one spacing.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Same example without edges: the columns get left 0, 10, 20 and right 20, 10, 0.
            // Inner gaps are still 30 and the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // The gap between rows comes from the top inset of every row after the first.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
