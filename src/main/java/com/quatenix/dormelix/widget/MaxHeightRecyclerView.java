/*
 * A RecyclerView that can cap its height. The cap comes from a styled attribute or from
 * setMaxHeight, and while it is positive onMeasure replaces the parent's height spec with an
 * AT_MOST spec of that cap.
 */
package com.quatenix.dormelix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import res.ProgressBarStyleable;

public class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight;

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ProgressBarStyleable.MaxHeightRecyclerView);
        //得到 设置的最大高度
        maxHeight = typedArray.getLayoutDimension(0, 0);
        typedArray.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //当最大高度大于0 重新设置高度
        if (maxHeight > 0) {
            //重新设置高度值
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 动态设置最大高度
     *
     * @param pxHeight 高度值
     */
    public void setMaxHeight(int pxHeight) {
        // No relayout is requested here, so the new cap takes effect on the next measure pass.
        this.maxHeight = pxHeight;
    }
}
