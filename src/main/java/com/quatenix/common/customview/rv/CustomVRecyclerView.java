/*
 * A RecyclerView that lets mostly sideways drags go to its children. It records where each gesture
 * starts. On every move it declines to intercept once the horizontal travel is past the touch slop
 * and larger than the vertical travel. Otherwise the stock RecyclerView logic decides.
 */
package com.quatenix.common.customview.rv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class CustomVRecyclerView extends RecyclerView {
    private final int mTouchSlop;
    /**
     * Position of the last ACTION_DOWN, used as the origin for every later ACTION_MOVE in the same
     * gesture.
     */
    private float startX, startY;


    public CustomVRecyclerView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomVRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float endY = ev.getY();
                float endX = ev.getX();
                // Example: with a slop of 8, a move 20px right and 5px down gives 20 > 8 and 20 >
                // 5, so the child keeps the gesture.
                float xDistance = Math.abs(endX - startX);
                float yDistance = Math.abs(endY - startY);
                //X轴位移大于Y轴位移时不拦截事件，交给子view处理
                if (xDistance > mTouchSlop && xDistance > yDistance) {
                    return false;
                }

        }
        // Down events and moves that are not mainly horizontal reach this call, so RecyclerView's
        // own intercept logic still decides whether to scroll.
        return super.onInterceptTouchEvent(ev);
    }
}
