/*
 * Adds a rubber-band pull-down to a layout whose first child is a ScrollView.
 * onInterceptTouchEvent claims the gesture once the ScrollView is at its top and the finger moves
 * down. The claimed events then reach onTouch, the listener this layout sets on itself, which
 * grows the layout's own top margin with the drag. On release or cancel, addAnimate brings the
 * margin back, and isIntercept makes the layout swallow touches while that runs.
 * onAttachedToWindow must run before any touch, because it wires the listener, the ScrollView and
 * the resting margin.
 */
package com.quatenix.common.customview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.quatenix.common.util.DLog;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.ProjectApplication;

public class TouchRelativeLayout extends RelativeLayout implements View.OnTouchListener {

    public static String TAG = TouchRelativeLayout.class.getName();

    private Context ctx;
    RelativeLayout commBgLayout;

    private View childView;

    public TouchRelativeLayout(Context context) {
        super(context);
        ctx = context;
        initBgView();
    }

    public TouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        initBgView();
    }

    private ScrollView scrollView;

    private void initBgView() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout moves itself: the drag and the animation both change its own LayoutParams top
        // margin.
        this.commBgLayout = this;

        LayoutParams linearparams = (LayoutParams) commBgLayout.getLayoutParams();
        // Replaces the 15dp default with the margin the parent actually set, so the bounce returns
        // to the laid-out position.
        topMargin = linearparams.topMargin;

        commBgLayout.setOnTouchListener(this);
        // Only the first child is checked; without a ScrollView there, scrollView stays null and
        // no MOVE is ever intercepted.
        childView = this.getChildAt(0);
        if (

                childView instanceof ScrollView

                ) {
            scrollView = (ScrollView) childView;
        }

    }


    private boolean isIntercept = false;

    public static final long durationTime = 300;
    /**
     * Y position the drag is measured from, set when the gesture is intercepted or on a DOWN the
     * listener sees, and reset to -1 once a bounce starts.
     */
    float initialTouchDownY = -1;

    /**
     * dp converted to pixels; onAttachedToWindow overwrites it before a touch can arrive.
     */
    int topMargin = DensityUtil.dip2px(ProjectApplication.mContext, 15f);

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {


        boolean aa = false;


        if (!isIntercept) {
            switch (ev.getAction()) {

                case MotionEvent.ACTION_MOVE:


                    if (scrollView != null) {
                        int scrollY = scrollView.getScrollY();

                        if (scrollY <= 0) {

                            // Distance is taken from the ACTION_DOWN point, so any downward move
                            // past it, even one pixel, while at the top triggers the intercept.
                            distinceLen = ev.getY() - startInitY;
                            if (distinceLen > 0) {
                                // ScrollView已在顶部且手指向下滑动，拦截事件交给onTouch处理
                                initialTouchDownY = ev.getY();
                                aa = true;
                                return true;

                            }

                        } else {
                            aa = false;
                        }

                    }
                    break;

                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
                // DOWN is never intercepted, so the child still receives it; it only resets the
                // pull and records the start point that MOVE compares against.
                case MotionEvent.ACTION_DOWN:
                    //记录初始位置
                    deltaY = 0;
                    startInitY = ev.getY();
                    break;
            }
        } else {
            // 回弹动画进行中，拦截所有事件
            aa = true;
        }

        return aa;
    }

    float distinceLen = 0;
    float startInitY = 0;

    /**
     * Every action falls through to the standard dispatch; the switch adds no behavior.
     */
    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:

                break;

            case MotionEvent.ACTION_MOVE:


                break;

            case MotionEvent.ACTION_UP:


                break;

            case MotionEvent.ACTION_CANCEL:
                break;
        }

        return super.dispatchTouchEvent(ev);


    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                //记录初始位置
                if (isIntercept) {
                    // While the bounce runs, a new press is consumed so no fresh drag can start.
                    return true;
                }

                deltaY = 0;
                initialTouchDownY = event.getY();

                break;

            case MotionEvent.ACTION_MOVE:


                // Finger travel is divided by factor for resistance: a 90px pull gives deltaY 60.
                deltaY = (int) ((event.getY() - initialTouchDownY) / factor);


                DLog.d(TAG, "deltaY-->" + deltaY + " topMargin-->" + topMargin);


                // The margin changes only once deltaY exceeds the resting margin, and from then on
                // it equals deltaY; with a 30px margin, the first 45px of finger travel move
                // nothing.
                if (deltaY > topMargin && !isIntercept) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) commBgLayout
                            .getLayoutParams();
                    params.topMargin = deltaY;
                    commBgLayout.setLayoutParams(params);
                }
                break;

            case MotionEvent.ACTION_UP:

                // 手指松开时，若已下拉则执行回弹动画
                DLog.d(TAG, "deltaY-->" + deltaY);
                // No bounce runs when deltaY is 0 or less, as after a tap or an upward drag.
                if (deltaY > 0) {
                    addAnimate();
                    initialTouchDownY = -1;
                }

                return false;

            case MotionEvent.ACTION_CANCEL:

                DLog.d(TAG, "deltaY-->" + deltaY);
                if (deltaY > 0) {

                    addAnimate();
                    initialTouchDownY = -1;
                }

                return false;
        }

        // DOWN and MOVE return true so the listener keeps receiving the rest of the gesture.
        return true;

    }

    /**
     * Scaled pull in pixels, written by the MOVE case and read on every bounce frame, so it must
     * keep its release value until the animation ends.
     */
    int deltaY;

    private void addAnimate() {
        // Animates 0 to topMargin - deltaY, so deltaY + value moves from deltaY to the original
        // topMargin over 100 ms. The margin ends at the original topMargin.
        ObjectAnimator animator1 = ObjectAnimator.ofInt(commBgLayout, "topMargin", new int[]{0, topMargin - deltaY});
        ValueAnimator animator3 = animator1.setDuration(100);
        animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int fff = (int) animation.getAnimatedValue();

                DLog.d(TAG, "ff-->" + fff);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) commBgLayout
                        .getLayoutParams();

                // Example: with a resting margin of 30 and deltaY 90, the animated values run from
                // 0 to -60, so the margin goes from 90 back down to 30.
                params.topMargin = deltaY + fff;
                commBgLayout.setLayoutParams(params);
                commBgLayout.invalidate();

                // Stays true while frames run, so every touch is swallowed. It clears only on the
                // last frame, where the value is exactly topMargin - deltaY.
                if (deltaY + fff == topMargin) {
                    isIntercept = false;
                } else {
                    isIntercept = true;

                }

            }
        });
        animator3.start();
    }

    /**
     * Public and static, so changing it alters the drag resistance of every instance.
     */
    public static float factor = 1.5f;
}
