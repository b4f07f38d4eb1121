/*
 * Gives every RecyclerView item the same offsets: half the horizontal spacing on the left and
 * right, and half the vertical spacing on the top and bottom.
 */
package com.quatenix.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 为每个item四周各留出一半间距
 *
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;

    public final int verticalSpacing;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        super();
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adjacent items each add a half, so the gap between them is the full spacing, while the
        // outer edges get only a half. Integer division drops odd remainders; for example, a
        // spacing of 15 gives 7 per side and a 14-pixel gap.
        outRect.left = horizontalSpacing / 2;
        outRect.right = horizontalSpacing / 2;
        outRect.top = verticalSpacing / 2;
        outRect.bottom = verticalSpacing / 2;
    }
}
