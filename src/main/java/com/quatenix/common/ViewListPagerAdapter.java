/*
 * A PagerAdapter that builds each page's view once, through the subclass's createView, and caches
 * it in a SparseArray keyed by position. instantiateItem reuses the cached view when a page comes
 * back and adds it to the container. destroyItem only removes the view from the container, so
 * cached views stay alive for the adapter's lifetime. The page count follows the size of the items
 * list.
 */
package com.quatenix.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 按位置缓存页面View的ViewPager适配器
 *
 */
public abstract class ViewListPagerAdapter extends PagerAdapter {
    public final List items;
    public final Context context;

    public abstract View createView(ViewGroup parent, int position);


    public final SparseArray viewCache;

    public ViewListPagerAdapter(Context context, List items) {
        super();
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.items = items;
        final int length = items.size();
        // The item count is only the initial capacity; the cache grows as needed.
        viewCache = new SparseArray(length);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in the cache, so a page scrolled back into range keeps its earlier state.
        container.removeView((View) viewCache.get(position));
    }

    @Override
    public final int getCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final SparseArray viewCache = this.viewCache;
        View view = (View) viewCache.get(position);
        if (view == null) {
            view = this.createView(container, position);
            viewCache.put(position, view);
        }
        // The cached view is added again on each call. This relies on destroyItem having removed
        // it first, because adding a view that already has a parent throws IllegalStateException.
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page's view is also its key object, so matching is done by identity.
        return view == object;
    }
}
