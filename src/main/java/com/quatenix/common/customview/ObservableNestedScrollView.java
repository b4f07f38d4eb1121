/*
 * Forwards each vertical scroll offset change of a NestedScrollView to at most one registered
 * listener.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ObservableNestedScrollView extends NestedScrollView {

    private OnScrollChangedListener mScrollChangedListener;

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener instead of adding to it; passing null stops notifications.
     */
    public void addScrollChangedListener(OnScrollChangedListener l) {
        mScrollChangedListener = l;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (null != mScrollChangedListener) {
            // Only the new vertical offset is passed on; the horizontal and old positions are
            // dropped.
            mScrollChangedListener.onScroll(t);
        }
    }

    public interface OnScrollChangedListener {
        public void onScroll(int scrollY);
    }
}
