/*
 * Shows the user's published ponds in a pull-to-refresh list. The list helper is built the first
 * time loadData runs, pairing a PublishedPondDataSource with a PublishedPondAdapter inside
 * contentLayout. Every later call, error retries included, reuses that helper and only asks it to
 * load again.
 */
package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import android.view.View;

import app.video.MultiStateFragment;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.common.upload.UploadResultEvent;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;

import org.greenrobot.eventbus.Subscribe;

public class FishingPondListFragment extends MultiStateFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Null until the first loadData, and the null check there keeps retries from rebuilding the
     * data source and adapter.
     */
    public ListRVHelper listHelper;

    @Override
    public final int getLayoutResId() {
        return R.layout.layout_pulltorefresh;
    }

    @Override
    public final void onPageErrorRetry() {
        // The loading state is shown before going back through loadData, which reuses the existing
        // helper when one is present.
        showLoading();

        this.loadData();
    }

    @Override
    public final void loadData() {
        if (this.listHelper == null) {
            this.listHelper = new ListRVHelper(this, new PublishedPondDataSource());
            this.listHelper.setPageMultiStateView(this);

            // The second argument is 0 here, while ShopListFragment passes 1 and a shop item
            // layout to the same adapter class.
            PublishedPondAdapter publishedPondAdapter = new PublishedPondAdapter(R.layout.fishingpond_mypond_added_recycle_item, 0, null);
            publishedPondAdapter.selectedItem = this;
            publishedPondAdapter.setOnItemClickListener(this);

            this.listHelper.build(this.contentLayout, publishedPondAdapter);
        }

        this.listHelper.load();
    }

    @Override
    public final void initViews(View view) {
        this.stateView.setEmptyIcon(R.drawable.loading_mine_empty);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // item clicks have no action in this list
    }

    @Subscribe
    public void onEventUploadResult(UploadResultEvent result) {
        if (null != this.listHelper) {
            // upload events are received but not handled in this list
        }
    }
}
