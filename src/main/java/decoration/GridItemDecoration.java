/*
 * Sets the spacing around each RecyclerView grid item in one of two ways, chosen by mode. Mode 1
 * works from the fixed spanCount given to the five-argument constructor. Any other mode reads the
 * span count, column and row from the layout manager on each call. That mode writes spanCount, and
 * sometimes fullSpanPos, back into the fields, so those values carry over between calls. Column
 * offsets are split so that each column gets about the same total horizontal space.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public final int spacing;
    // items at the end without offsets; in mode 1 the vertical spacing
    public int trailingCount;
    public final boolean includeEdge;
    // first full-span position; in mode 1 the number of leading items without offsets
    public int fullSpanPos;

    /**
     * spanCount is not set here; the default branch of getItemOffsets computes it from the layout
     * manager on every call.
     */
    public GridItemDecoration(int spacing, boolean includeEdge, int mode) {
        this.mode = mode;
        this.trailingCount = 1;
        this.fullSpanPos = -1;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public GridItemDecoration(int spanCount, int spacing, int trailingCount, int fullSpanPos, boolean includeEdge){
        this.mode = 1;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.trailingCount = trailingCount;
        this.includeEdge = includeEdge;
        this.fullSpanPos = fullSpanPos;
    }

    /**
     * @param rect  Item View 周围的位移矩形
     * @param view  Item View
     * @param parent RecyclerView
     * @param state  RecyclerView 的一些状态
     */
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
            case 1: {
                // fixed span count, positions counted after the leading items
                int rowSpacing = this.trailingCount;
                // Example: with fullSpanPos 2, positions 0 and 1 get zero offsets, and position 2
                // becomes pos 0, the first column of the first row.
                int pos = parent.getChildAdapterPosition(view) - this.fullSpanPos;
                if (pos >= 0) {
                    int column = pos % this.spanCount;
                    int right;
                    // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right of 30/10,
                    // 20/20 and 10/30. Each column totals 40, so cell widths match while both
                    // outer edges get the full spacing.
                    if (this.includeEdge) {
                        rect.left = this.spacing - column * this.spacing / this.spanCount;
                        right = column + 1;
                        rect.right = right * this.spacing / this.spanCount;
                        if (pos < this.spanCount) {
                            rect.top = rowSpacing;
                        }
                        rect.bottom = rowSpacing;
                    } else {
                        // Without edges the same example gives 0/20, 10/10 and 20/0, each
                        // totalling 20; only rows after the first get a top offset, and no row
                        // gets a bottom one.
                        rect.left = column * this.spacing / this.spanCount;
                        right = column + 1;
                        rect.right = this.spacing - right * this.spacing / this.spanCount;
                        if (pos >= this.spanCount) {
                            rect.top = rowSpacing;
                        }
                    }
                } else {
                    rect.left = 0;
                    rect.right = 0;
                    rect.top = 0;
                    rect.bottom = 0;
                }
                return;
            }
            default: {
                int position = parent.getChildAdapterPosition(view);
                int childCount = state.getItemCount();
                // No offsets for a child with position -1 or for the last trailingCount items:
                // with 10 items and trailingCount 1, position 9 gives 9 < 10 and is skipped, while
                // position 8 is not.
                if (position < 0 || childCount - 1 < position + trailingCount) {
                    return;
                }
                int column = 0; // item column
                int row; // item row
                boolean isFullSpan = false;
                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
                    int allMeasure = ((GridLayoutManager) layoutManager).getSpanCount();
                    int mMeasure = lookup.getSpanSize(position);
                    // A multi-span item is treated as one column of a coarser grid: 4 spans with
                    // span size 2 at span index 2 gives spanCount 2 and column 1.
                    spanCount = allMeasure / mMeasure; // span count
                    column = lookup.getSpanIndex(position, allMeasure) / mMeasure;
                    row = lookup.getSpanGroupIndex(position, allMeasure); // item row
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    column = layoutParams.getSpanIndex(); // item column
                    isFullSpan = layoutParams.isFullSpan(); // item is FullSpan
                    spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount(); // span count
                    row = -1; // item row
                } else {
                    // Any other layout manager counts as one column, so the edge formulas give
                    // spacing on both sides and the non-edge ones give none.
                    spanCount = 1; // span count
                    row = -1; // item row
                }
                if (includeEdge) {
                    if (isFullSpan) {
                        rect.left = 0;
                        rect.right = 0;
                    } else {
                        rect.left = spacing - column * spacing / spanCount; // 左边位置公式
                        rect.right = (column + 1) * spacing / spanCount; // 右边位置公式
                    }
                    if (row > -1) {
                        if (row < 1 && position < spanCount) {
                            rect.top = spacing;
                        }
                    } else {
                        // The first full-span item among the first spanCount positions is stored
                        // in fullSpanPos and kept for later calls; after that, first-row top
                        // spacing goes only to positions before it.
                        if (fullSpanPos == -1 && position < spanCount && isFullSpan) {
                            fullSpanPos = position;
                        }
                        if (fullSpanPos == -1 || position < fullSpanPos){
                            if (position < spanCount) {
                                rect.top = spacing;
                            }
                        }
                    }
                    rect.bottom = spacing;
                } else {
                    if (isFullSpan) {
                        rect.left = 0;
                        rect.right = 0;
                    } else {
                        rect.left = column * spacing / spanCount; // 左边位置公式
                        rect.right = spacing - (column + 1) * spacing / spanCount; // 右边位置公式
                    }
                    if (row > -1) {
                        if (row >= 1) {
                            rect.top = spacing;
                        }
                    } else {
                        if (fullSpanPos == -1 && position < spanCount && isFullSpan) {
                            fullSpanPos = position;
                        }
                        // Top spacing goes to positions past the first spanCount, to full-span
                        // items not at 0, and, once fullSpanPos is set, to every position but 0;
                        // with spanCount 2 and a full-span header at 0, position 1 also gets it.
                        if (position >= spanCount || isFullSpan && position != 0 || fullSpanPos != -1 && position != 0){ // full span add top spacing
                            rect.top = spacing;
                        }
                    }
                }
                return;
            }
        }
    }

    public final int mode;
}
