package com.quatenix.modulebase.paging2;

import com.drake.brv.d_2;

/**
 * Contract for one list entry: a view type id plus a hook that binds it through the given adapter.
 */
public interface PagingItem {
    int getViewType();
    void bindItem(d_2 adapter);
}
