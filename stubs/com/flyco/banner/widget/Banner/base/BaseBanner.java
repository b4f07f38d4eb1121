// Stand-in for FlycoBanner (com.flyco.banner:FlycoBanner_Lib), which the registry does not serve: a banner that pages
// through its items (setSource), each page made by onCreateItemView(), with a bottom bar holding the subclass's
// indicator; startScroll() shows it and, with more than one item, turns the pages on its own every few seconds.
// Taps on a page reach the OnItemClickL.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.banner.widget.LoopViewPager.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    protected ViewPager mViewPager;
    protected int mCurrentPositon;
    protected LinearLayout mRlBottomBarParent;
    protected TextView mTvTitle;
    private final LinearLayout mLlIndicatorContainer;
    private boolean mIsAutoScrollEnable = true;
    private boolean mIsIndicatorShow = true;
    private boolean mIsScrolling;
    private long mPeriod = 5;
    /**
     * This stub has no setDelay, so the wait before the first automatic turn stays at 5 seconds.
     * FlycoBanner's banner lets callers change it with setDelay.
     */
    private long mDelay = 5;
    private OnItemClickL mOnItemClickL;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            scrollToNextItem(mViewPager.getCurrentItem());
            mHandler.postDelayed(this, mPeriod * 1000);
        }
    };

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mViewPager = new LoopViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mDatas.isEmpty()) {
                    return;
                }
                mCurrentPositon = position % mDatas.size();
                setCurrentIndicator(mCurrentPositon);
                onTitleSlect(mTvTitle, mCurrentPositon);
            }
        });

        mRlBottomBarParent = new LinearLayout(context);
        mRlBottomBarParent.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        mRlBottomBarParent.setPadding(padding, padding / 2, padding, padding / 2);
        mTvTitle = new TextView(context);
        mTvTitle.setVisibility(GONE);
        mRlBottomBarParent.addView(mTvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mLlIndicatorContainer = new LinearLayout(context);
        mLlIndicatorContainer.setGravity(Gravity.CENTER);
        mRlBottomBarParent.addView(mLlIndicatorContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mRlBottomBarParent, barParams);
    }

    /** The view of the page at position (an index into mDatas). */
    public abstract View onCreateItemView(int position);

    /** The indicator shown in the bottom bar, or null for none. */
    public abstract View onCreateIndicator();

    /** Marks the page at position in the indicator. */
    public abstract void setCurrentIndicator(int position);

    /** Called with the bottom bar's title view when the page at position comes up. */
    public void onTitleSlect(TextView tv, int position) {
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setSource(List<E> list) {
        mDatas = list == null ? new ArrayList<>() : list;
        return self();
    }

    /** Seconds between automatic turns. */
    public T setPeriod(int period) {
        mPeriod = period;
        return self();
    }

    public T setAutoScrollEnable(boolean isAutoScrollEnable) {
        mIsAutoScrollEnable = isAutoScrollEnable;
        return self();
    }

    public T setIndicatorShow(boolean isIndicatorShow) {
        mIsIndicatorShow = isIndicatorShow;
        return self();
    }

    public T barPadding(float left, float top, float right, float bottom) {
        float density = getResources().getDisplayMetrics().density;
        mRlBottomBarParent.setPadding((int) (left * density), (int) (top * density),
                (int) (right * density), (int) (bottom * density));
        return self();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /** Page changes of the banner's pager also go to listener. */
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        mOnItemClickL = onItemClickL;
    }

    /** Shows the pages and the indicator, and starts turning the pages when there is more than one. */
    public void startScroll() {
        if (mDatas == null) {
            throw new IllegalStateException("Data source is empty,you must setSource() before startScroll()");
        }
        if (mDatas.size() > 0 && mCurrentPositon > mDatas.size() - 1) {
            mCurrentPositon = 0;
        }
        mViewPager.setAdapter(new InnerBannerAdapter());
        mViewPager.setOffscreenPageLimit(Math.max(1, mDatas.size()));
        mLlIndicatorContainer.removeAllViews();
        View indicator = onCreateIndicator();
        if (indicator != null) {
            mLlIndicatorContainer.addView(indicator);
        }
        mRlBottomBarParent.setVisibility(mIsIndicatorShow ? VISIBLE : GONE);
        if (!mDatas.isEmpty()) {
            setCurrentIndicator(mCurrentPositon);
            onTitleSlect(mTvTitle, mCurrentPositon);
        }
        goOnScroll();
    }

    /** Turns the pages on their own again (after pauseScroll), if auto scrolling is on and there are several. */
    public void goOnScroll() {
        // Nothing in this stub pauses the turning while a finger is on the banner. FlycoBanner's
        // banner pauses on touch down and resumes when the touch ends.
        pauseScroll();
        if (!mIsAutoScrollEnable || mDatas.size() < 2) {
            return;
        }
        mIsScrolling = true;
        mHandler.postDelayed(mScrollTask, mDelay * 1000);
    }

    public void pauseScroll() {
        mHandler.removeCallbacks(mScrollTask);
        mIsScrolling = false;
    }

    public boolean isScrolling() {
        return mIsScrolling;
    }

    protected void scrollToNextItem(int position) {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        mViewPager.setCurrentItem((position + 1) % adapter.getCount(), true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mViewPager.getAdapter() != null) {
            goOnScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseScroll();
        super.onDetachedFromWindow();
    }

    private final class InnerBannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = onCreateItemView(position);
            itemView.setOnClickListener(v -> {
                if (mOnItemClickL != null) {
                    mOnItemClickL.onItemClick(position);
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
