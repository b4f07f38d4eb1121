/*
 * A GridView that is offered an almost unlimited height when measured, so it takes the full height
 * of all its rows and can sit inside a scrolling parent.
 */
package com.quatenix.dormelix.Classes.Skill.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NestGridView extends GridView {

    public NestGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NestGridView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
    }

    public NestGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 展开全部高度，便于嵌套在滚动视图中
        int mExpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted to fit the
        // remaining 30 bits. With AT_MOST, GridView then reports the height of every row instead
        // of the parent's height.
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }
}
