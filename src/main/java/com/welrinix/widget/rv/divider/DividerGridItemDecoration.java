/*
 * Reserves a gap to the right of and below each item, sized from the divider drawable's intrinsic
 * width and height, and paints that drawable into both gaps. getItemOffsets makes the space during
 * layout and onDraw fills it, both reading the one divider field, so the gaps and the lines always
 * share one size.
 */
package com.welrinix.widget.rv.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid lines between the cells of a list: the divider drawable's height below each item and its width at its
 * right, drawn in that space. Without a divider nothing is drawn or offset.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public DividerGridItemDecoration(Context context) {
    }

    /**
     * Offsets are asked for during layout, so a divider set after the list is laid out changes the
     * gaps only from the next layout pass.
     */
    public void setDivider(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Example: a drawable 2 px wide and 1 px high leaves 2 px at the right and 1 px below
        // every item.
        outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int width = divider.getIntrinsicWidth();
        int height = divider.getIntrinsicHeight();
        // Only attached children are visited, so lines are drawn for the rows now laid out, not
        // for the whole adapter.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The horizontal line runs width past the child's right margin, filling the corner
            // where it meets the vertical line; a child from 10 to 110 with no margins and width 2
            // gets a line from 10 to 112.
            int right = child.getRight() + params.rightMargin + width;
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + height);
            divider.draw(c);
            // The vertical line spans the child's height with its top and bottom margins and
            // starts at the outer edge of its right margin.
            int vTop = child.getTop() - params.topMargin;
            int vBottom = child.getBottom() + params.bottomMargin;
            int vLeft = child.getRight() + params.rightMargin;
            divider.setBounds(vLeft, vTop, vLeft + width, vBottom);
            divider.draw(c);
        }
    }
}
