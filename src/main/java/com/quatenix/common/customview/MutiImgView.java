/*
 * Arranges its children in a grid with numPerRow equal-width cells per row, skipping GONE
 * children, and routes taps on any child to a single listener. onMeasure does the sizing: it
 * caches the child count and computes the cell width from the available width and margins. It sets
 * the cell height (square by default) and sets its own height from the number of rows. onLayout
 * relies on the childCount, childWidth and childHeight that onMeasure stored, so it must follow a
 * measure pass. It places each visible child cell by cell, tags it with its child index and makes
 * this view its click listener.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenix.dormelix.R;

import utils.AppUtils;

import res.ProgressBarStyleable;

public abstract class MutiImgView extends LinearLayout implements
        View.OnClickListener {

    protected int VIEW_PADDING = 0;
    private int TOP_MARGIN;
    private int LEFT_MARGIN;
    /**
     * Cell height in pixels; 0 means unknown, and onMeasure then takes it from the cell width or
     * from the first visible child's measured height.
     */
    private int childHeight = 0;
    /**
     * Cached by onMeasure and reused by onLayout, so children added between the two passes are not
     * laid out until the next measure.
     */
    private int childCount;
    private int totalRows = 0;
    private int childWidth = 0;
    private int numPerRow = 3;
    private int specWidth;
    private boolean widthEqualHeight = true;
    private ChildOnclickListener childOnclickListener;
    /**
     * Width left after horizontal padding; 0 forces onMeasure to recompute the cell width, as on
     * the first pass.
     */
    private int viewactualWidth;

    public MutiImgView(Context context) {
        this(context, null);
    }

    public MutiImgView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.MutiImageStyleableStyle);
    }

    public MutiImgView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context, attributeSet, defStyle);
        setClickable(true);
    }

    public int getLEFT_MARGIN() {
        return LEFT_MARGIN;
    }

    public int getNumPerRow() {
        return numPerRow;
    }

    /**
     * LEFT_MARGIN defaults to 5dp. The vertical margin's default is read after the horizontal
     * margin attribute is applied, so a styled horizontal margin also becomes the vertical margin
     * when none is styled.
     */
    public void init(Context context, AttributeSet attributeSet, int defStyle) {
        LEFT_MARGIN = AppUtils.dpToPx(5.0F);
        VIEW_PADDING = 0;
        TOP_MARGIN = LEFT_MARGIN;

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ProgressBarStyleable.MutiImageStyleable, defStyle, 0);
        if (typedArray != null) {
            try {
                // Attribute indices are positions within ProgressBarStyleable.MutiImageStyleable.
                numPerRow = typedArray.getInt(4, 3);
                LEFT_MARGIN = (int) typedArray.getDimension(1, LEFT_MARGIN);
                TOP_MARGIN = (int) typedArray.getDimension(2, LEFT_MARGIN);
                childHeight = (int) typedArray.getDimension(0, childHeight);
                widthEqualHeight = typedArray.getBoolean(3, widthEqualHeight);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                typedArray.recycle();
            }
        }
    }

    @Override
    public void onClick(View childView) {
        // The R.id.muti_img_id tag is set in onLayout to the child's index among all children, so
        // the listener gets that index together with the child's plain tag.
        if (childOnclickListener != null)
            childOnclickListener.onClickImage(childView, childView.getTag(),
                    Integer.valueOf(childView.getTag(R.id.muti_img_id).toString()));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        // Rows are numbered from 1; each cell's top is paddingTop + (childHeight + TOP_MARGIN) *
        // (row - 1).
        int topPadding = 0;
        int leftPadding = getPaddingLeft();
        int block_width = childWidth;//view的宽
        int block_height = childHeight;//view的高
        int row = 1;// 显示成几行
        int visibleIndex = 0;
        for (int t = 0; t < childCount; t++) {
            View childView = getChildAt(t);
            if (childView == null || childView.getVisibility() == GONE) {
                continue;
            }

            int nextLeft;// 下一个view的左边
            int blockRight;// 当前view的右边

            // With numPerRow 3, visibleIndex 2, 5, 8 close a row, so their right edge is the cell
            // edge with no trailing margin.
            if ((visibleIndex + 1) % numPerRow == 0) {
                // 一行的最后一个，不加边距
                nextLeft = leftPadding + block_width;
                blockRight = nextLeft;
            } else {
                nextLeft = leftPadding + block_width + LEFT_MARGIN;
                blockRight = nextLeft - LEFT_MARGIN;
            }

            // A cell whose index is a multiple of numPerRow starts a new row at the left padding.
            // Only visible children are counted, so GONE children leave no hole.
            if (visibleIndex != 0 && visibleIndex % numPerRow == 0) {// 换行
                nextLeft = getPaddingLeft() + block_width + LEFT_MARGIN;
                row += 1;
                leftPadding = getPaddingLeft();
                blockRight = leftPadding + block_width;
            }

            // (view的高 + 边距) * 行
            topPadding = getPaddingTop() + (block_height + TOP_MARGIN) * row;

            childView.setTag(R.id.muti_img_id, t);//id
            childView.setOnClickListener(this);//点击事件
            // Example: row 2, childHeight 100, TOP_MARGIN 10, paddingTop 0 gives topPadding 220,
            // so the child spans top 110 to bottom 210.
            childView.layout(leftPadding, topPadding - (block_height + TOP_MARGIN),
                    blockRight, topPadding - TOP_MARGIN);
            leftPadding = nextLeft;//下一个向右偏移距离
            visibleIndex++;

        }

        // The layout params are set to the measured size only when they differ, so no further
        // layout is requested once they match. getLayoutParams must be non-null here.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams.width != getMeasuredWidth() || layoutParams.height != getMeasuredHeight()) {
            layoutParams.width = getMeasuredWidth();
            layoutParams.height = getMeasuredHeight();
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 计算出所有的childView的宽和高
        childCount = getChildCount();
        int newSpecWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Cell width is recomputed only on the first pass or when the width spec size changes.
        // With width 330, no padding, LEFT_MARGIN 15 and numPerRow 3 it is (330 - 30) / 3 = 100.
        // numPerRow must be positive, since it is a divisor here and a modulus in onLayout.
        if (viewactualWidth == 0 || newSpecWidth != specWidth) {
            specWidth = newSpecWidth;//父view宽
            viewactualWidth = specWidth - getPaddingLeft() - getPaddingRight();//实际宽
            int oldChildWidth = childWidth;
            childWidth = (viewactualWidth - (numPerRow - 1) * LEFT_MARGIN)
                    / numPerRow;//view的宽 = （实际宽 - (排数 - 1) * 边距）/排数
            // A height equal to the previous cell width is treated as derived, so on a width
            // change it follows the new width and cells stay square; any other explicit height is
            // kept.
            if ((childHeight == 0 || childHeight == oldChildWidth) && widthEqualHeight) {//childHeight = view的宽
                childHeight = childWidth;
            }
        }

        int childVisibleCount = 0;//可见child数
        int childMeasureWidth = 0;

        // 测量每个child的宽和高
        for (int t = 0; t < childCount; t++) {
            View childView = getChildAt(t);
            if (childView == null || childView.getVisibility() == GONE) {
                continue;
            } else {
                childVisibleCount++;
            }

            // Reached only when no height was set and widthEqualHeight is false; the first visible
            // child's measured height then becomes the fixed cell height for all children.
            if (childHeight == 0) {
                // 测量child
                childView.measure(widthMeasureSpec, MeasureSpec
                        .getSize(heightMeasureSpec));// 计算出childheight
                childHeight = childView.getMeasuredHeight();
            }

            childView.measure(childWidth, childHeight);// 测量

            // Text is centred by padding: with cell width 100 and text width 40, left and right
            // padding are 30. The top padding is one third of the height left over after the text
            // size.
            if (childView instanceof TextView) {
                TextView tv = (TextView) childView;
                Paint p = new Paint();
                p.setTextSize(tv.getTextSize());
                // 文字宽度，文字高度
                float textWidth = p.measureText(tv.getText().toString());
                float textHeight = tv.getTextSize();
                // 重新设置上下左右边距，达到居中的效果

                childMeasureWidth = (childWidth - (int) textWidth) / 2;
                childView.setPadding(childMeasureWidth, (childHeight - (int)
                        textHeight) / 3, childMeasureWidth, 0);
            }

        }
        // 计算出所有的view的行数
        totalRows = (int) Math.ceil(childVisibleCount * 1F / numPerRow);
        // 高 = 父view的上下边距 + ( view的高 + 边距 ) * 行数 - 边距
        int maxHeight = getPaddingTop()
                + (totalRows == 0 ? 0 : (childHeight + TOP_MARGIN) * totalRows - TOP_MARGIN)
                + getPaddingBottom();

        setMeasuredDimension(specWidth, maxHeight);
    }

    /**
     * 添加图片的点击事件
     *
     * @param childOnclickListener
     */
    public void setChildOnclickListener(ChildOnclickListener childOnclickListener) {
        this.childOnclickListener = childOnclickListener;
    }

    /**
     * Setting 0 makes the next onMeasure derive the height again.
     */
    public void setChildHeight(int childHeight) {
        this.childHeight = childHeight;
    }

    /**
     * Row wrapping uses the new value at the next layout, but the cell width changes only once
     * onMeasure sees a different width spec size.
     */
    public void setNumPerRow(int numPerRow) {
        this.numPerRow = numPerRow;
    }

    public void setVIEW_PADDING(int vIEW_PADDING) {
        this.VIEW_PADDING = vIEW_PADDING;
    }
}
