package com.quatenix.dormelix.Classes.mall.home.v2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Splits the spacing evenly between the columns of grid items. Full-span items get no offsets.
 */
public class Mall2ItemDecoration extends RecyclerView.ItemDecoration {
    private int firstPosition;
    private boolean hasFirstPosition = false;
    private final int spacing;
    private final int spanCount;

    public Mall2ItemDecoration(int spanCount, int spacing) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    private int getSpanSize2(RecyclerView recyclerView, int position) {
        Object layoutManager = recyclerView.getLayoutManager();
        boolean flag = layoutManager instanceof GridLayoutManager;
        return flag?((GridLayoutManager)layoutManager).getSpanSizeLookup().getSpanSize(position):1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        int spanSize = getSpanSize2(parent, adapterPosition);
        if (adapterPosition < 0 || spanSize == this.spanCount) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            // A full-span item ends the current run, so the next grid item starts counting columns
            // from itself.
            hasFirstPosition = false;
        }else{
            // columns are counted from the first item of the current run of grid items
            hasFirstPosition = true;
            firstPosition = adapterPosition;
            while (firstPosition > 0 && getSpanSize2(parent, firstPosition - 1) != this.spanCount) {
                firstPosition--;
            }

            // Example with spanCount 3 and spacing 30: the columns get left/right offsets of 0/20,
            // 10/10 and 20/0, so every gap is 30.
            int column = (adapterPosition-firstPosition) % spanCount;
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only items past the first row of their run get a top gap. This is checked
            // against the start of the run, not the absolute position.
            if (adapterPosition - firstPosition >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
