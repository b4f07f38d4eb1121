/*
 * Callback invoked with the layout when it asks for more items to be loaded.
 */
package app.refresh2;

import app.refresh.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
