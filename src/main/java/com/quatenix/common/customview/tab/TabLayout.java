/*
 * A horizontally scrolling tab strip kept in step with a ViewPager. setViewPager asks a TabAdapter
 * for one TextView per page and adds each to an inner LinearLayout with margins. It then registers
 * the strip as the pager's page-change listener, and tapping a tab moves the pager. Pager scroll
 * callbacks scroll the strip toward the current tab, and page selection recolors every tab and
 * swaps its background.
 */
package com.quatenix.common.customview.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import errors.Failures;

import res.ProgressBarStyleable;

public class TabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * Index of the tracked tab; updated both while scrolling and on selection, and re-applied on
     * attach.
     */
    private int mCurrentTab = 0;
    /**
     * Fraction of the way the pager has moved from mCurrentTab toward the next page.
     */
    private float mCurrentPositionOffset;
    private Context mContext;
    private ViewPager mViewPager;

    private LinearLayout mTabsContainer;

    private float mHorizontalMargin;
    private int mTextSelectColor;
    private int mTextUnselectColor;
    /**
     * Last scroll position applied, so repeated callbacks with the same value skip scrollTo.
     */
    private int mLastScrollX;
    private Drawable mTextSelectBackground;
    private Drawable mTextUnSelectBackground;

    private TabAdapter tabAdapter;

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTabsContainer);

        obtainAttributes(context, attrs);
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        // Index 0 is the margin, 1 and 2 the selected and unselected backgrounds, 3 and 4 the text
        // colors; colors default to opaque white and white with alpha AA.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ProgressBarStyleable.TabLayout);
        mHorizontalMargin = typedArray.getDimension(0, 0);
        mTextSelectColor = typedArray.getColor(3, Color.parseColor("#ffffff"));
        mTextUnselectColor = typedArray.getColor(4, Color.parseColor("#AAffffff"));
        mTextSelectBackground = typedArray.getDrawable(1);
        mTextUnSelectBackground = typedArray.getDrawable(2);
        typedArray.recycle();

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-applies colors on attach; nothing happens before setViewPager because tabAdapter is
        // still null.
        updateTabSelection(mCurrentTab);
    }

    private void addTab(final int position, TextView tabView, int margin) {
        //处理左右边距
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
        // Outer edges get the full margin and inner sides half each, so neighbours end up one full
        // margin apart. Example: margin 20 with three tabs gives 20|10, 10|10, 10|20. The cast
        // needs adapter views that already carry margin layout params.
        lp.setMargins(position == 0 ? (int) mHorizontalMargin : margin / 2, 0,
                position == tabAdapter.getCount() - 1 ? (int) mHorizontalMargin : margin / 2, 0);
        tabView.setLayoutParams(lp);

        //添加到容器
        mTabsContainer.addView(tabView);

        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index comes from the view's place in the container; a removed view gives -1
                // and is ignored.
                int pos = mTabsContainer.indexOfChild(v);
                if (pos != -1 && mViewPager.getCurrentItem() != pos) {
                    mViewPager.setCurrentItem(pos);
                }
            }
        });
    }

    private void scrollToCurrentTab() {
        if (tabAdapter.getCount() <= 0) {
            return;
        }

        View currentTabView = mTabsContainer.getChildAt(mCurrentTab);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) currentTabView.getLayoutParams();
        // Example: on a tab 100 wide with offset 0.4, the strip scrolls to that tab's left edge
        // plus 40, minus its left and right margins.
        int offset = (int) (mCurrentPositionOffset * currentTabView.getWidth());
        int newScrollX = currentTabView.getLeft() + offset - lp.leftMargin - lp.rightMargin;

        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    /**
     * 更新tab选中状态
     */
    private void updateTabSelection(int currentPosition) {
        if (tabAdapter == null) {
            return;
        }

        // Loops to the adapter count, not the child count; missing children are skipped by the
        // null check.
        for (int i = 0; i < tabAdapter.getCount(); ++i) {
            TextView tabView = (TextView) mTabsContainer.getChildAt(i);
            boolean isSelected = i == currentPosition;
            if (tabView != null) {
                tabView.setTextColor(isSelected ? mTextSelectColor : mTextUnselectColor);
                setTabTextBackground(isSelected, tabView);
            }

        }
    }

    //设置 选中&非选中 背景
    private void setTabTextBackground(boolean isSelected, TextView tabView) {
        // Backgrounds change only when both drawables are set; with either one missing, tabs keep
        // whatever background they had.
        if (mTextSelectBackground != null && mTextUnSelectBackground != null) {
            tabView.setBackground(isSelected ? mTextSelectBackground : mTextUnSelectBackground);
        }
    }


    @Override
    public void onPageScrolled(int position, float offset, int pixelsOffset) {
        // Colors are not touched here, only the scroll position; onPageSelected does the
        // recoloring.
        mCurrentTab = position;
        mCurrentPositionOffset = offset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setViewPager(TabAdapter adapter, ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            // The return after it stops setup if the call comes back without throwing.
            Failures.throwIllegalState("ViewPager or ViewPager adapter can not be NULL !");
            return;
        }

        if (adapter == null) {
            Failures.throwIllegalState("TabAdapter can not be NULL !");
            return;
        }

        this.mViewPager = viewPager;
        this.tabAdapter = adapter;

        mTabsContainer.removeAllViews();
        // Every call clears and rebuilds all tabs, so a new adapter fully replaces the old tabs.
        for (int i = 0, margin = (int) mHorizontalMargin; i < adapter.getCount(); i++) {
            View view = adapter.getView(mTabsContainer, i, adapter.getItem(i));
            addTab(i, (TextView) view, margin);
        }

        //有可能是重复设置ViewPager，不重复监听
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);

        // Starts from the pager's current page instead of 0, so the strip matches a pager that was
        // already moved.
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabSelection(mCurrentTab);

    }

}
