package com.quatenix.common.customview.tab;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Gives TabLayout its tabs: one per item of the list, each made by getView.
 */
public abstract class TabAdapter<T> {
    private final List<T> items;

    public TabAdapter(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /** The tab view for the item at position, made with parent's layout params and not yet added to it. */
    public abstract View getView(LinearLayout parent, int position, T data);
}
