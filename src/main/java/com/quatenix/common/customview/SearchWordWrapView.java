/*
 * Places RadioButton children in fixed cells, three per row, each cell the same width and 30dp
 * tall. onMeasure works out the cell width, per-child text padding and total height, and stores
 * the margins and sizes in fields that onLayout then uses to position each child. Every child must
 * be a RadioButton, since both passes cast to it.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import utils.AppUtils;

public class SearchWordWrapView extends LinearLayout {

    /**
     * Static, so every instance shares these margins. They stay 0 until the first onMeasure
     * assigns them.
     */
    private static int TEXT_MARGIN; // 字体之间的间距
    private static int SIDE_MARGIN; // 左右边界
    private static int PADDING_HOR = 10; // RadioButton 的字的左右padding
    private static int PADDING_VERTICAL = 5; // RadioButton 的字的上下padding
    private int textHeight = 0; // 一个Text的高
    /**
     * Set by onMeasure and used by onLayout for every child, so all cells have the same width
     * whatever their text.
     */
    private int singleWidth = 0; // 每个radioButton的宽

    public SearchWordWrapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SearchWordWrapView(Context context) {
        super(context);
    }

    public SearchWordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        int childCount = this.getChildCount();
        // Cells are placed from SIDE_MARGIN across the full width given to this view.
        int width = r - l;
        int x = SIDE_MARGIN;
        int y = 0;
        int row = 1;
        for (int index = 0; index < childCount; index++) {
            final RadioButton child = (RadioButton) this.getChildAt(index);

            int wid = singleWidth + TEXT_MARGIN;

            // x marks the right edge of the current cell plus its trailing TEXT_MARGIN. When that
            // passes the width, x restarts at SIDE_MARGIN + singleWidth, with no trailing margin,
            // and a new row begins.
            x += wid;
            if (x > width) {
                x = SIDE_MARGIN + singleWidth;
                row++;
            }
            y = row * (textHeight + TEXT_MARGIN);

            // Row 1 subtracts the trailing margin that x still carries; later rows do not, because
            // the wrap reset x without it. With width 330, SIDE_MARGIN 10, TEXT_MARGIN 5,
            // singleWidth 100 and textHeight 30: children 1 to 3 get left edges 10, 115 and 220 at
            // bottom 35, and child 4 wraps to x=110 and gets left edge 10 at bottom 70.
            if (row == 1) {
                child.layout(x - singleWidth - TEXT_MARGIN, y - textHeight, x - TEXT_MARGIN, y);
            } else {
                child.layout(x - singleWidth, y - textHeight, x, y);
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int row = 1; // 总行数
        int y = 0; // 每次换行加上高度
        textHeight = AppUtils.dpToPx(30); // 一个按钮的高度
        SIDE_MARGIN = AppUtils.dpToPx(10); // 左右边界
        TEXT_MARGIN = AppUtils.dpToPx(5); // 字体之间的间距
        int count = getChildCount(); //孩子数目
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width left for cells after the side margins on both sides.
        int screenWidth = width - SIDE_MARGIN*2; // 可用宽度 减去 左右边界的

        // Three cells with two gaps between them share the remaining width. For example 330 px
        // gives (310-10)/3 = 100 px per cell.
        singleWidth = (screenWidth-2*TEXT_MARGIN)/3;
        int x=0; //一行的宽度

        for (int index = 0; index < count; index++) {
            RadioButton child = (RadioButton) this.getChildAt(index);

            Paint pFont = new Paint();
            pFont.setTextSize(child.getTextSize());
            float textLength = pFont.measureText(child.getText().toString());
            float textlen = child.getTextSize();

            // Left padding centres the text inside the fixed cell. For a 100 px cell and 40 px of
            // text it is 30 px; text wider than the cell gives a negative value.
            PADDING_HOR = (singleWidth-(int)textLength) /2 ;
            PADDING_VERTICAL = (textHeight-(int)textlen) /3 ;
            child.setPadding(PADDING_HOR,PADDING_VERTICAL,0,0);
            // Measures with unspecified sizes; onLayout ignores the child's measured size and uses
            // singleWidth and textHeight.
            child.measure(0, 0);

            int wid = singleWidth + TEXT_MARGIN; // 每个按钮占用的宽度

            x += wid;
            if (x > screenWidth && index != count - 1) { //换行
                row++;
                x = singleWidth;
            }
            // y is overwritten on each child, so only the value computed for the last child
            // counts, and that one adds an extra TEXT_MARGIN at the bottom. Two children on one
            // row give 1*(30+5)+5 = 40 px.
            if (index == count - 1) { // 最后一个的高度
                y = row * (textHeight + TEXT_MARGIN) + TEXT_MARGIN;
            } else {
                y = row * (textHeight + TEXT_MARGIN);
            }

        }
        // With no children y stays 0, so the view measures zero height.
        this.setMeasuredDimension(width, y);
    }

}
