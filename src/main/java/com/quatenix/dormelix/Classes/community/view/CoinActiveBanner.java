/*
 * Builds a BaseBanner subclass whose settings come from styled XML attributes read in initAttr.
 * When noScroll is set, the touch overrides turn horizontal drags into a tap that clicks the
 * adapter's first page. forwardAct is only stored through setForwardAct.
 */
package com.quatenix.dormelix.Classes.community.view;

import app.emoticon.PageChangeDispatcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.banner.BaseBanner;

import com.welrinix.ui.activity.ParentActivity;

import app.list.ListItemModel;

import res.ProgressBarStyleable;

import java.util.ArrayList;

/** @noinspection all*/
public class CoinActiveBanner extends BaseBanner {

    /**
     * Starts false, set in the constructor after initAttr, and changed only through setNoScroll.
     */
    public boolean noScroll;
    public ParentActivity forwardAct;

    public CoinActiveBanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttr(context, attrs);
        noScroll = false;
    }

    private void initAttr(Context context, AttributeSet attrs) {
        data = new ArrayList();
        context.getResources().getDisplayMetrics();
        // The scroll speed is fixed at 450 and does not scale with the display metrics.
        scrollSpeed = 450;
        mDotClickListener = new ListItemModel(this, 3);
        pageChangeListener = new PageChangeDispatcher(this, 4);
        this.context = context;
        // Attributes are read by index from the BaseBannerExt styleable. Defaults apply when an
        // attribute is absent from the XML: auto-scroll on, both ints 5, and the last flag true.
        TypedArray ta = context.obtainStyledAttributes(attrs, ProgressBarStyleable.BaseBannerExt);
        autoScrollEnable = ta.getBoolean(2, true);
        mScrollDuration = ta.getInt(0, 5);
        mTitleTextSize = ta.getInt(3, 5);
        mDotCount = ta.getBoolean(1, true);
        // The TypedArray must be recycled once every value has been read, so any new read belongs
        // above this line.
        ta.recycle();
    }


    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking ACTION_MOVE here keeps drags away from the inner ViewPager, so the gesture
        // reaches onTouchEvent and the pager cannot swipe.
        if (noScroll && ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // On release, page 0 is built through the adapter, clicked, and destroyed again. It is
        // always page 0, whatever page is showing, and any other action falls through to the
        // superclass.
        if (noScroll && ev.getAction() == MotionEvent.ACTION_UP) {
            View view = (View) getViewPager().getAdapter().instantiateItem(getViewPager(), 0);
            view.performClick();
            getViewPager().getAdapter().destroyItem(getViewPager(), 0, view);
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setForwardAct(ParentActivity act) {
        forwardAct = act;
    }


}
