/*
 * Draws thin separators between RecyclerView items as an item decoration. getItemOffsets()
 * reserves a gap after each item, and onDrawOver() paints the divider drawable into those gaps
 * after the items themselves have drawn. The orientation starts as VERTICAL_LIST and nothing in
 * the class changes it, so the gap sits below each item.
 */
package com.welrinix.test.rvmoduletest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.quatenix.dormelix.R;

/**
 * 分割线
 *
 */
public class Divider extends RecyclerView.ItemDecoration {
    private static final int VERTICAL_LIST = 1;

    /**
     * Painted into each gap; it defaults to a ColorDrawable of sys_stroke_color and can be
     * replaced through setDivider().
     */
    private Drawable divider;
    /**
     * Serves as both the reserved gap and the drawn thickness, so setDividerHeight() changes both.
     */
    private int dividerHeight = 1; //分割线高度，默认为1px
    private int dividerWidth = 1;
    private int orientation = VERTICAL_LIST;


    public Divider(Context context) {
        divider = new ColorDrawable(context.getResources().getColor(R.color.sys_stroke_color));
    }

    public int getDividerWidth() {
        return dividerWidth;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    //设置分割线的drawable
    public void setDivider(Drawable divider) {
        this.divider = divider;
    }


    // 为每个item留出分割线的偏移量
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        if (orientation == VERTICAL_LIST) {
            // Every item gets the bottom gap, the last one included, even though
            // drawVerticalList() paints no line under the last child.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerWidth, 0);
        }
    }

    // 绘制
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL_LIST) {
            drawVerticalList(c, parent);
        } else {
            drawHorizontalList(c, parent);
        }
    }


    public void drawVerticalList(Canvas canvas, RecyclerView parent) {
        // Lines span the list's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        //因为已经给每个Item设置了dividerHeight偏移量，
        //所以画在Item周围的任何东西都不会被遮盖，这里是在每个item的底部画上分割线
        final int childCount = parent.getChildCount();
        // Stops one short of childCount, so no line is drawn under the last attached child. With
        // three children, lines go under the first two; with zero or one child, nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            // The line starts below the child's bottom margin and is dividerHeight tall, matching
            // the gap reserved in getItemOffsets().
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    public void drawHorizontalList(Canvas canvas, RecyclerView parent) {

        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        // Unlike the vertical case, this loop draws after every child, the last one included. Each
        // line is a strip dividerWidth wide to the right of the child's right margin, spanning the
        // padded height.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + getDividerWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
