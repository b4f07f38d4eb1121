/*
 * Callback invoked with the layout when a refresh is triggered.
 */
package app.refresh2;

import app.refresh.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
