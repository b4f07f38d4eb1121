/*
 * Paged loading for the POI result list: on a downward scroll, when six or fewer items remain past
 * the last visible one, it bumps the activity's pageIndex and requests that page.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class MapScrollListener extends RecyclerView.OnScrollListener {

    public final MapSelectAddressActivity activity;
    /**
     * Set true when a page is requested; this class never clears it, so a further page is
     * requested only after the owner resets it.
     */
    public boolean loading;
    /**
     * When false, scrolling never triggers a load.
     */
    public boolean loadMoreEnabled;
    public final LinearLayoutManager layoutManager;

    public MapScrollListener(LinearLayoutManager manager, MapSelectAddressActivity activity) {
        this.activity = activity;
        this.loading = false;
        this.loadMoreEnabled = true;
        this.layoutManager = manager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        if (!this.loadMoreEnabled) return;

        if (dy > 0) {
            int visibleItemCount = this.layoutManager.getChildCount();
            int totalItemCount = this.layoutManager.getItemCount();
            int pastVisiblesItems = this.layoutManager.findFirstVisibleItemPosition();
            // 距离列表末尾不超过 6 项时加载下一页
            if (!loading && totalItemCount - (visibleItemCount + pastVisiblesItems) <= 6) {
                loading = true;
                // Pre-increment stores the new page number on the activity before the search is
                // made.
                this.activity.searchPoi(++this.activity.pageIndex);
            }
        }
    }
}
