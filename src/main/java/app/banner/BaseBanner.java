package app.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.emoticon.PageChangeDispatcher;

import java.util.List;

/**
 * A banner that holds its pager, its items and the position shown; the subclass or its host builds
 * the pager and its adapter. startScroll() turns the pages on their own every mScrollDuration
 * seconds while autoScrollEnable is on and there is more than one item.
 */
public class BaseBanner extends RelativeLayout {
    public Context context;
    public ViewPager viewPager;
    public List data;
    public int currentPosition;
    public boolean isLoopEnable;
    public boolean autoScrollEnable;
    public int scrollSpeed;
    public int mScrollDuration;
    public int mTitleTextSize;
    public boolean mDotCount;
    public PageChangeDispatcher pageChangeListener;
    /** The task that turns to the next page. */
    public Runnable mDotClickListener;
    public OnBannerItemClickListener onBannerClickListener;

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setOnItemClickL(OnBannerItemClickListener listener) {
        onBannerClickListener = listener;
    }

    /** Schedules the next turn, or none when auto scrolling is off or there is at most one item. */
    public void startScroll() {
        removeCallbacks(mDotClickListener);
        if (autoScrollEnable && data != null && data.size() > 1 && mDotClickListener != null) {
            postDelayed(mDotClickListener, mScrollDuration * 1000L);
        }
    }

    /** Shows the next page (the first after the last) and schedules the turn after it. */
    public void scrollToNextItem() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
        }
        startScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mDotClickListener);
        super.onDetachedFromWindow();
    }
}
