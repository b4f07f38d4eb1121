/*
 * Load-more footer style that uses layout_loadmore_unite. Its loading, failed and ended states map
 * to the same child view ids as NoneLoadMoreView, so only the layout differs.
 */
package com.quatenix.dormelix.common.pulltorefresh;

import com.quatenix.dormelix.R;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class UniteLoadMoreView extends LoadMoreView {

    @Override public int getLayoutId() {
        return R.layout.layout_loadmore_unite;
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
