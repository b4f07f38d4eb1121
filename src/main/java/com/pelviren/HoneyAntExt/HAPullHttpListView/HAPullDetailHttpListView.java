/*
 * List view variant whose pull gesture only stretches the list downward and springs it back,
 * starting no load here. onTouch swallows every touch while any refresh indicator is visible.
 * Otherwise it tracks a drag from ACTION_DOWN, and once the list is near its top a downward drag
 * sets the list's top margin to two thirds of the finger travel. ACTION_UP and ACTION_CANCEL put
 * the margin back to 0 and clear the drag state; pulling, touchStartY, listView and
 * refreshListeners come from HAPullHttpListView.
 */
package com.pelviren.HoneyAntExt.HAPullHttpListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pelviren.HoneyAnt.MVC.HAHttpListView;

/**
 * 上下拉的http列表封装类
 */
public class HAPullDetailHttpListView extends HAPullHttpListView {

    public HAPullDetailHttpListView(Context context) {
        super(context);
    }

    public HAPullDetailHttpListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // One visible indicator view is enough to consume the event, so the list can be neither
        // scrolled nor pulled while it shows.
        boolean hasProgresser = false;
        for(HAHttpListView.HARefreshIndicatorListener refreshListener : refreshListeners)
        {
            View progresserView = refreshListener.getView();
            if(progresserView != null && progresserView.getVisibility() == View.VISIBLE)
            {
                hasProgresser = true;
                break;
            }
        }
        if(hasProgresser)
        {//当前有显示中的进度条时，直接消费touch事件
            return true;
        }
        switch(event.getAction())
        {
            case MotionEvent.ACTION_CANCEL:
            {
                if(pulling)
                {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
                    layoutParams.topMargin = 0;
                    listView.setLayoutParams(layoutParams);
                }
                pulling = false;
                touchStartY = -1;
            }
            break;
            case MotionEvent.ACTION_DOWN:
            {
                pulling = false;
                touchStartY = event.getY();
                // Returning false lets the list handle the down event, so taps and normal
                // scrolling still work.
                return false;
            }
            case MotionEvent.ACTION_MOVE:
            {
                // touchStartY is -1 after UP or CANCEL; if a move arrives without a preceding
                // down, the first move becomes the start point.
                if (touchStartY < 0) {
                    touchStartY = event.getY();
                }
                float deltaY = event.getY() - touchStartY;
                // Dividing by 1.5 damps the pull, e.g. a 90 px drag gives a 60 px margin.
                int paddingTop = (int) (deltaY / 1.5F);
                if (paddingTop > 0) {
                    // A pull starts only when the list is within 10 px of its top; once started it
                    // continues for the rest of the gesture.
                    if(!pulling && getListViewScrollY() <= 10)
                    {
                        pulling = true;
                    }
                    if(pulling)
                    {//确定是下拉操作
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
                        layoutParams.topMargin = paddingTop;
                        listView.setLayoutParams(layoutParams);

                        // Consuming the move keeps the list from scrolling while it is being
                        // stretched.
                        return true;
                    }
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            {
                if(pulling)
                {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
                    layoutParams.topMargin = 0;
                    listView.setLayoutParams(layoutParams);
                }
                pulling = false;
                touchStartY = -1;
            }
            break;
        }
        return false;
    }

    /**
     * 获取当前LisrView的滚动高度
     */
    protected int getListViewScrollY()
    {
        // 获得第一个可见view，一般为0，如果没有可见的item返回null
        View v = listView.getChildAt(0);
        // Estimate assumes equal row heights, e.g. first visible position 3 with 100 px rows and a
        // top of -20 gives 3*100+20 = 320.
        return (v == null) ? 0 : (listView.getFirstVisiblePosition() * v.getHeight() + (-v.getTop()));
    }
}
