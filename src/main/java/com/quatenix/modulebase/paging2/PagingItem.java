/*
 * Contract for one list row: its view type and how it binds a holder.
 */
package com.quatenix.modulebase.paging2;

import com.drake.brv.BindingAdapter;

public interface PagingItem {
    int getViewType();
    void bindItem(BindingAdapter.BindingViewHolder adapter);
}
