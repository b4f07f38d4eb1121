/*
 * Selects the load-more footer layout and its three state-view ids from layoutType. A value of 0
 * selects the app's seckill layout and its app_ ids. Any other value selects the library's default
 * layout and ids; for example, 3 gives brvah_quick_view_load_more with load_more_loading_view. All
 * four getters switch on the same value, so every returned id belongs to the layout that
 * getLayoutId returns.
 */
package com.quatenix.dormelix.ui.mall.seckill.detail;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.quatenix.dormelix.R;

public final class SeckillLoadMoreView extends LoadMoreView {
    /**
     * Fixed at construction, so one instance always reports the same layout and id set.
     */
    public final int layoutType;

    public SeckillLoadMoreView(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public final int getLayoutId() {
        int layoutId;
        switch (this.layoutType) {
            case 0:
                layoutId = com.quatenix.dormelix.R.layout.seckill_detail_loadmore_layout;
                break;
            default:
                layoutId = R.layout.brvah_quick_view_load_more;
        }

        return layoutId;
    }

    @Override
    public final int getLoadingViewId() {
        int viewId;
        switch (this.layoutType) {
            case 0:
                viewId = R.id.app_load_more_loading_view;
                break;
            default:
                viewId = R.id.load_more_loading_view;
        }

        return viewId;
    }

    @Override
    public final int getLoadFailViewId() {
        int viewId;
        switch (this.layoutType) {
            case 0:
                viewId = R.id.app_load_more_load_fail_view;
                break;
            default:
                viewId = R.id.load_more_load_fail_view;
        }

        return viewId;
    }

    @Override
    public final int getLoadEndViewId() {
        int viewId;
        switch (this.layoutType) {
            case 0:
                viewId = R.id.app_load_more_load_end_view;
                break;
            default:
                viewId = R.id.load_more_load_end_view;
        }

        return viewId;
    }
}
