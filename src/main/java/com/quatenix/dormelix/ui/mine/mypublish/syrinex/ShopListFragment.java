/*
 * Shows the user's published shops with pull-to-refresh, paging from 0 and opening a shop only
 * when its status is "2". The helper, divider and adapter are built once. loadData then hands off
 * to onPageErrorRetry, so first load and retry share the path through showLoading and
 * listHelper.load.
 */
package com.quatenix.dormelix.ui.mine.mypublish.syrinex;

import app.adapter.ShopListModule;
import app.video.MultiStateFragment;
import divider.DividerBuilder;
import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailLauncher;
import app.shop.model.ShopModel;

import android.graphics.Color;
import android.view.View;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.PublishedPondAdapter;

import utils.AppUtils;

public class ShopListFragment extends MultiStateFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Null until the first loadData.
     */
    public ListRVHelper listHelper;

    public PublishedPondAdapter fishingPondAdapter;

    @Override
    public final int getLayoutResId() {
        return R.layout.layout_pulltorefresh;
    }

    @Override
    public final void loadData() {
        if (this.listHelper == null) {
            // The data source here is ShopListModule, not ShopListDataSource.
            this.listHelper = new ListRVHelper(this, new ShopListModule(1));
            // This list starts at page 0, while the pond and thread lists keep the helper's
            // default first page.
            this.listHelper.setDefaultFirstPage(0);
            this.listHelper.setPageMultiStateView(this);

            DividerBuilder dividerBuilder = new DividerBuilder(this.getActivity(), 0);
            // A transparent colour makes the divider just a 10dp gap between items.
            dividerBuilder.setColor(Color.TRANSPARENT);
            dividerBuilder.setSize(AppUtils.dp2px(10.0f));
            this.listHelper.setRecyclerViewItemDecoration(dividerBuilder.build());

            // The same adapter class as the pond list, given 1 and the shop item layout.
            this.fishingPondAdapter = new PublishedPondAdapter(R.layout.myfishshop_added_recycle_item, 1, null);
            this.fishingPondAdapter.selectedItem = this;
            this.fishingPondAdapter.setOnItemClickListener(this);

            this.listHelper.build(this.contentLayout, this.fishingPondAdapter);
        }

        // Going through onPageErrorRetry shows the loading state before every load, including the
        // first.
        onPageErrorRetry();
    }

    @Override
    public final void onPageErrorRetry() {
        this.showLoading();

        // If a retry arrives before loadData has built the helper, only the loading state is shown
        // and nothing is fetched.
        if (this.listHelper != null) {
            this.listHelper.load();
        }
    }

    @Override
    public final void initViews(View view) {
        this.stateView.setEmptyIcon(R.drawable.loading_mine_empty);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every adapter item is a ShopModel. The "2".equals form makes a null
        // status just skip navigation.
        ShopModel item = (ShopModel) adapter.getItem(position);
        if ("2".equals(item.status)) {
            SyriNexDetailLauncher.openSyriNexDetail(this.getActivity(), item.shop_id);
        }
    }
}
