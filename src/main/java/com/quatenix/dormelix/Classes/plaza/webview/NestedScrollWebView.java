/*
 * Web view that takes part in AndroidX nested scrolling as a child, so a scrolling parent can
 * react to drags and flings that reach past the page top. onTouchEvent tracks the raw finger Y and
 * offers each move to the parent first. It then passes the motion to the web view and reports the
 * overshoot past the top afterwards. On release, a fast enough gesture starts an OverScroller
 * fling, which computeScroll replays frame by frame as non-touch nested scroll steps until it
 * ends. All nested calls go through the one NestedScrollingChildHelper, with type 0 for touch and
 * type 1 for the fling.
 */
package com.quatenix.dormelix.Classes.plaza.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import com.just.agentweb.AgentWebView;

public class NestedScrollWebView extends AgentWebView implements NestedScrollingChild {

    /**
     * Reused out-arrays for nested pre-scroll results and window offsets, so moves do not
     * allocate; index 1 holds the y value.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffset = new int[2];
    //支持嵌套滑动帮助类
    public final NestedScrollingChildHelper childHelper;
    //fling 最小速率
    public final int minFlingVelocity;
    //fling 最大速率
    public final int maxFlingVelocity;
    //scroller filing使用
    public final OverScroller scroller;
    /**
     * Raw screen Y of the previous touch event; raw coordinates stay steady even if a parent moves
     * this view during the drag.
     */
    public int lastTouchY;
    //scroller fling Y轴位置
    public int lastScrollerY;
    //触摸速度追踪
    public VelocityTracker velocityTracker;

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //初始化 嵌套滑动帮助类
        childHelper = new NestedScrollingChildHelper(this);
        //支持嵌套滑动
        setNestedScrollingEnabled(true);
        //初始化scroller 用于fling动画
        scroller = new OverScroller(getContext());
        //获取最小滑动速度
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Both are scaled to the screen density; ACTION_UP compares the released velocity against
        // them.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Does not move this view itself: each frame it hands the fling's y step to the parent as a
     * type 1 nested scroll.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        OverScroller scroller = this.scroller;
        //计算滚动的距离
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            // Step since the previous frame; ACTION_UP set lastScrollerY to the fling start, so
            // the first step is measured from there.
            int dy = y - lastScrollerY;
            if (dy != 0) {
                int scrollY = getScrollY();
                int dyConsumed;
                int dyUnconsumed;
                //当前未滑动过
                if (scrollY == 0) {
                    dyConsumed = 0;
                    dyUnconsumed = dy;
                } else {
                    int targetY = scrollY + dy;
                    // Crossing the top: scrollY 30 and dy -50 give targetY -20, so -30 is reported
                    // as consumed and the -20 overshoot as unconsumed.
                    if (targetY < 0) {
                        dyConsumed = -scrollY;
                        dyUnconsumed = targetY;
                    } else {
                        dyConsumed = dy;
                        dyUnconsumed = 0;
                    }
                }
                //分发嵌套滑动事件
                childHelper.dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, null, 1, null);
            }
            lastScrollerY = y;
            // Schedules the next frame, which calls computeScroll again until the scroller
            // finishes.
            postInvalidateOnAnimation();
        }else {
            // Fling over: ends the non-touch nested scroll and resets lastScrollerY for the next
            // fling.
            if (childHelper.hasNestedScrollingParent(1)) {
                stopNestedScroll(1);
            }
            lastScrollerY = 0;
        }
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * Touch-type (0) forms of the NestedScrollingChild calls; the fling code calls the helper
     * directly with type 1.
     */
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override
    public boolean dispatchNestedScroll(
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow,0);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent(0);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The tracker is created lazily for each gesture and recycled on up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Works on a copy, so offsets applied for the parent do not change the caller's event.
        MotionEvent vtev = MotionEvent.obtain(e);
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                //保存触摸开始位置
                lastTouchY = (int) e.getRawY();
                //添加垂直滚动标志
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                velocityTracker.addMovement(vtev);
                //终结scroller动画
                scroller.computeScrollOffset();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                int rawY = (int) e.getRawY();
                // Positive dy means the finger moved up, so the content scrolls down.
                int dy = lastTouchY - rawY;
                // The parent gets the first claim on the move, and the event copy is shifted by
                // the y amount it took.
                if (dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset)) {
                    vtev.offsetLocation(0, scrollConsumed[1]);
                }

                lastTouchY = rawY;
                int oldY = getScrollY();

                int dyConsumed;

                // dyConsumed ends up holding the distance past the top: the whole dy when already
                // at the top, otherwise oldY + dy if that is negative, else 0. For example, oldY
                // 10 and dy -25 give -15, and the event copy shifts by 15.
                if (oldY == 0) {
                    dyConsumed = dy;
                } else {
                    dyConsumed = oldY + dy;
                    if (dyConsumed < 0) {
                        vtev.offsetLocation(0, -dyConsumed);
                    } else {
                        dyConsumed = 0;
                    }
                }

                velocityTracker.addMovement(vtev);
                boolean touchEvent = super.onTouchEvent(vtev);
                //把超出顶部的距离分发给父View
                dispatchNestedScroll(0, dy - dyConsumed, 0, dyConsumed, scrollOffset);
                // Returns early, so moves skip the shared super.onTouchEvent call at the end.
                return touchEvent;
            case MotionEvent.ACTION_UP: {
                VelocityTracker velocityTracker = this.velocityTracker;
                // Velocity is in pixels per second, capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int yVelocity = (int) velocityTracker.getYVelocity();
                //滑动速度大于fling最小速度时执行fling动画
                if ((Math.abs(yVelocity) > minFlingVelocity)) {
                    //非触摸类型的嵌套滑动
                    childHelper.startNestedScroll(SCROLL_AXIS_VERTICAL, 1);
                    // Velocity is negated because a downward finger swipe lowers scrollY; y has no
                    // bounds.
                    scroller.fling(getScrollX(), getScrollY(), 0, -yVelocity,
                            0, 0,
                            Integer.MIN_VALUE, Integer.MAX_VALUE,
                            0, 0);
                    //初始化lastScrollerY用于获取滑动Y距离
                    lastScrollerY = getScrollY();
                    postInvalidateOnAnimation();
                }
            }
                //结束嵌套
            case MotionEvent.ACTION_CANCEL:
                // ACTION_UP falls through to here, so both up and cancel end the touch nested
                // scroll and recycle the tracker; a fling that was started keeps its own type 1
                // nested scroll.
                stopNestedScroll();
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
        }
        // Down, up, cancel and any other action reach the web view with the event copy.
        return super.onTouchEvent(vtev);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes, 0);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll(0);
    }

    public void stopNestedScroll(int type) {
        childHelper.stopNestedScroll(1);
    }
}
