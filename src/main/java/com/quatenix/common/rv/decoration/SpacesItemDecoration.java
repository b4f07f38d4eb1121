/*
 * Gives each list item except the last a gap after it: below it when the orientation is VERTICAL,
 * to its right otherwise. The gap is dividerSize pixels. onDraw fills that same gap with the
 * paint's color, inset across the list by the start and end margins. The setters only change
 * fields read at the next layout or draw pass.
 */
package com.quatenix.common.rv.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间的分割线：颜色、粗细（像素）与两端留白（dp），最后一项后不画
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Any orientation other than VERTICAL is drawn and spaced as horizontal.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Context context;
    private final int orientation;
    /**
     * Anti-aliased; its color is set to a light grey in the constructor and replaced by
     * setDivider.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thickness in pixels, not dp; it defaults to 1.
     */
    private int dividerSize = 1;
    /**
     * Both margins are stored already converted to pixels by setMargins, and they start at 0.
     */
    private int startMargin;
    private int endMargin;

    public SpacesItemDecoration(Context context) {
        this(context, VERTICAL);
    }

    public SpacesItemDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
        paint.setColor(0xFFEEEEEE);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 1.5 dp at density 2.75 is 4.125 and becomes 4.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /** 颜色与粗细（像素） */
    public void setDivider(int color, int sizePx) {
        paint.setColor(color);
        dividerSize = sizePx;
    }

    /** 颜色、粗细（像素）与两端留白（dp） */
    public void setDivider(int color, int sizePx, float startMarginDp, float endMarginDp) {
        setDivider(color, sizePx);
        setMargins(startMarginDp, endMarginDp);
    }

    /**
     * setParams, setParam and setDividerStyle all forward unchanged to the four-argument
     * setDivider.
     */
    public void setParams(int color, int sizePx, float startMarginDp, float endMarginDp) {
        setDivider(color, sizePx, startMarginDp, endMarginDp);
    }

    public void setParam(int color, int sizePx, float startMarginDp, float endMarginDp) {
        setDivider(color, sizePx, startMarginDp, endMarginDp);
    }

    public void setDividerStyle(int color, int sizePx, float startMarginDp, float endMarginDp) {
        setDivider(color, sizePx, startMarginDp, endMarginDp);
    }

    /** 两端留白（dp） */
    public void setMargins(float startMarginDp, float endMarginDp) {
        startMargin = dp(startMarginDp);
        endMargin = dp(endMarginDp);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // Also true with no adapter or no adapter position, so such views get neither a gap nor a
        // line.
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            // Zeroes all four sides, so the last item sits flush against the list end.
            outRect.setEmpty();
        } else if (orientation == VERTICAL) {
            // Only the trailing side gets the gap, so each line sits between an item and the next
            // one.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are walked, so lines are drawn just for items currently laid out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            if (orientation == VERTICAL) {
                // The line starts at the child's bottom edge, which is where the gap reserved by
                // getItemOffsets begins.
                int top = child.getBottom();
                // The line spans the list's width inside its padding, shortened by the margins:
                // width 1080, no padding and a start margin of 16 px give a line from 16 to 1080.
                c.drawRect(parent.getPaddingLeft() + startMargin, top,
                        parent.getWidth() - parent.getPaddingRight() - endMargin, top + dividerSize, paint);
            } else {
                // Mirror of the vertical case: the line starts at the child's right edge and runs
                // down the list's height inside its padding.
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop() + startMargin, left + dividerSize,
                        parent.getHeight() - parent.getPaddingBottom() - endMargin, paint);
            }
        }
    }
}
