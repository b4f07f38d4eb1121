// Stand-in for FlycoBanner (com.flyco.banner:FlycoBanner_Lib), which the registry does not serve: a ViewPager that pages round its adapter's pages without end: it repeats them many times and starts in the
// middle, so swiping either way keeps going; page positions it reports are taken modulo the real page count.
package com.flyco.banner.widget.LoopViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopViewPager extends ViewPager {
    private static final int LOOP_TIMES = 300;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        LoopAdapter loopAdapter = new LoopAdapter(adapter);
        super.setAdapter(loopAdapter);
        int real = adapter.getCount();
        if (real > 1) {
            super.setCurrentItem(real * (LOOP_TIMES / 2), false);
        }
    }

    /** The page count of the adapter that was set, before looping. */
    public int getRealCount() {
        PagerAdapter adapter = getAdapter();
        return adapter instanceof LoopAdapter ? ((LoopAdapter) adapter).real.getCount() : 0;
    }

    private static final class LoopAdapter extends PagerAdapter {
        final PagerAdapter real;

        LoopAdapter(PagerAdapter real) {
            this.real = real;
        }

        @Override
        public int getCount() {
            int count = real.getCount();
            return count > 1 ? count * LOOP_TIMES : count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return real.instantiateItem(container, position % real.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            real.destroyItem(container, position % real.getCount(), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return real.getPageTitle(position % real.getCount());
        }
    }
}
