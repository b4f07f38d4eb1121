/*
 * Arranges TextView children in a grid of three equal columns with fixed-height rows, starting a
 * new row when a column would overflow. onMeasure converts the dp sizes, computes the column
 * width, styles and pads each label to center its text, and sums the row heights. onLayout reuses
 * singleWidth and textHeight from that pass, so it relies on a prior measure; every child must be
 * a TextView.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.R;

public class WordWrapView extends ViewGroup {

    /**
     * Static, so these sizes are shared by every instance and rewritten on each measure.
     */
    private static int PADDING_HOR = 10;
    private static int PADDING_VERTICAL = 15;

    private static int TEXT_MARGIN = 0;
    private static int SIDE_MARGIN = 0;

    private int textHeight = 0;

    private int singleWidth = 0;

    public WordWrapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordWrapView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();
        int x = SIDE_MARGIN;
        int row = 1;
        int width = r - l;
        for (int index = 0; index < childCount; index++) {
            TextView child = (TextView) this.getChildAt(index);
            // Placement uses the fixed column size, not the child's own measure. At density 3 and
            // width 1080 (margins 30, column 320), row one gets 30..350, 380..700 and 730..1050.
            int childWidth = singleWidth;
            int childHeight = textHeight;
            x += childWidth + TEXT_MARGIN;
            if (x > width) {
                x = childWidth + SIDE_MARGIN;
                row++;
            }
            // Row n ends at n times (height plus gap), so row one spans 30..120 and row two
            // 150..240 in the example above.
            int topHeight = row * (childHeight + TEXT_MARGIN);
            int left = x - childWidth;
            int right = x;
            // Row one is shifted left by one gap to cancel the gap added before its first item.
            if(row == 1){
                right = right - TEXT_MARGIN;
                left = left - TEXT_MARGIN;
            }
            child.layout(left, topHeight - childHeight, right, topHeight);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        textHeight = DensityUtil.dip2px(getContext(), 30f);
        SIDE_MARGIN = DensityUtil.dip2px(getContext(), 10f);
        TEXT_MARGIN = DensityUtil.dip2px(getContext(), 10f);

        int MAX_WIDTH = MeasureSpec.getSize(widthMeasureSpec);
        int MAX_WIDTH_NOT_SIDE_MARGIN = MAX_WIDTH - SIDE_MARGIN * 2;

        int x = 0;
        int row = 1;
        int totalHeight = 0;
        int count = this.getChildCount();

        // 每行三列
        singleWidth = (MAX_WIDTH_NOT_SIDE_MARGIN - TEXT_MARGIN * 2) / 3;

        for (int index = 0; index < count; index++) {
            TextView child = (TextView) this.getChildAt(index);
            child.setBackgroundResource(R.drawable.switchcity_text_style);

            // 总的字符宽度
            Paint paint = new Paint();
            paint.setTextSize(child.getTextSize());

            float measureText = paint.measureText(child.getText().toString());
            float textSize = child.getTextSize();

            // Left padding centers the text in its column; top padding sets it a third of the
            // spare height down.
            PADDING_HOR = (singleWidth - (int) measureText) / 2;
            PADDING_VERTICAL = (textHeight - (int) textSize) / 3;

            child.setPadding(PADDING_HOR, PADDING_VERTICAL, 0, 0);
            child.measure(0, 0);

            int childWidth = singleWidth;
            int childHeight = textHeight;

            // Mirrors the wrap test in onLayout: x runs 350, 700, 1050, and the fourth child
            // exceeds 1020 and starts row two.
            if (x + childWidth > MAX_WIDTH_NOT_SIDE_MARGIN) {
                x = childWidth + TEXT_MARGIN;
                row++;
            } else {
                x += childWidth + TEXT_MARGIN;
            }
            /** 如果是最后一个子view，要添加底部的间距，防止视图遮挡 */
            if (index == count - 1) {

                // Four children give (90 + 30) * 2 + 30 = 270; with no children the height stays
                // 0.
                totalHeight = (childHeight + TEXT_MARGIN) * row + TEXT_MARGIN;
            } else {
                totalHeight = (childHeight + TEXT_MARGIN) * row;
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), totalHeight);
    }
}
