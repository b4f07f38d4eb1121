/*
 * Load-more footer style that uses layout_loadmore_none. Each getter returns the child view id for
 * the loading, failed or ended state, and these are the same ids UniteLoadMoreView uses.
 */
package com.quatenix.dormelix.common.pulltorefresh;

import com.quatenix.dormelix.R;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class NoneLoadMoreView extends LoadMoreView {

    @Override public int getLayoutId() {
        return R.layout.layout_loadmore_none;
    }

    @Override public int getLoadingViewId() {
        return R.id.app_load_more_loading_view;
    }

    @Override public int getLoadFailViewId() {
        return R.id.app_load_more_load_fail_view;
    }

    @Override public int getLoadEndViewId() {
        return R.id.app_load_more_load_end_view;
    }
}
