/*
 * A ViewPager whose swipe paging can be switched off. While noScroll is true, which is the
 * default, it neither intercepts nor consumes touch events, so touches go to its children and only
 * setCurrentItem changes the page.
 */
package com.lantavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {


    public boolean noScroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture to the child views instead of the pager.
        if (noScroll)
            return false;
        else {
            // Exceptions thrown by the superclass's touch handling are logged and swallowed, and
            // the event is then reported as not handled.
            try {
                return super.onInterceptTouchEvent(ev);
            }catch(Exception ex){
                Log.e(NoScrollViewPager.class.getName(),ex.getMessage(),ex);
            }
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else {
            try {
                return super.onTouchEvent(ev);
            }catch(Exception ex){
                Log.e(NoScrollViewPager.class.getName(),ex.getMessage(),ex);
            }
            return false;
        }
    }


    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    /**
     * 设置是否禁止滑动
     * param noScroll
     */
    public void setNoScroll(boolean noScroll){
        // The new value applies from the next touch event.
        this.noScroll = noScroll;
    }

}
