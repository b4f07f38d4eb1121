/*
 * Shows the user's favourite shops as a pull-to-refresh list and lets them unfavourite a shop or
 * open its detail screen. loadData builds the list helper and adapter once, then both it and the
 * retry hook show the loading state and ask the helper to load. A row's unsubscribe button sends
 * an unfavorite request off the main thread and hands the result, with the row position, to
 * ShopRequestObserver. A tap on the row itself opens the shop detail screen by shop id.
 */
package app.adapter;

import app.video.MultiStateFragment;

import android.view.View;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailActivity;

import app.shop.model.ShopModel;

import utils.AppUtils;

import app.net.api.ApiRequest;

import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailLauncher;

import schedulers.IoScheduler;

import mainthread.MainScheduler;

public class FavoriteShopsFragment extends MultiStateFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener { public ListRVHelper listHelper; public MultiTypeAdapter adapter;

    @Override
    public final void loadData() {
        // Only the first call builds the helper and adapter; later calls reuse them and just
        // reload.
        if (this.listHelper == null) {
            // ShopListModule with kind 0 makes the helper page through the favourite-shops request
            // path.
            ListRVHelper helper = new ListRVHelper<>(this, new ShopListModule(0));
            this.listHelper = helper;
            // Paging for this list starts at page 0.
            helper.setDefaultFirstPage(0);
            this.listHelper.setPageMultiStateView(this);
            this.listHelper.setEnableItemDecoration(false);
            this.adapter = new MultiTypeAdapter(R.layout.myfishshop_attentioned_recycle_item, 0, null);
            this.adapter.setOnItemClickListener(this);
            this.adapter.setOnItemChildClickListener(this);
            // Binds the adapter, with its click listeners already set, into the fragment's content
            // layout.
            this.listHelper.build(this.contentLayout, this.adapter);
        }
        onPageErrorRetry();
    }

    @Override
    public final void initViews(View view) {
        this.stateView.setEmptyIcon(R.drawable.loading_mine_empty);
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Only the unsubscribe button inside a row sends a request; other child clicks do nothing.
        if(view.getId() == R.id.rtv_unsubscribe) {
            ShopModel shopModel = (ShopModel) baseAdapter.getItem(position);

            ApiRequest request = ApiRequest.forModule("/app/user/unfavorite");
            request.method = 1;
            // The row's shop id goes out as obj_id, and obj_type is the fixed string "9".
            request.putParam("obj_id", shopModel.shop_id);
            request.putParam("obj_type", "9");
            // The request runs on the IO scheduler, and its result is observed on the main thread
            // by ShopRequestObserver, which gets the clicked position.
            request.createObservable()
                    .subscribeOn(IoScheduler.INSTANCE)
                    .observeOn(MainScheduler.get())
                    .subscribe(new ShopRequestObserver(this, getActivity(), position, 0));
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        ShopModel shopModel = (ShopModel) baseAdapter.getItem(position);
        // Reading the static field makes sure the detail activity class is initialised.
        int flag = SyriNexDetailActivity.FLAG_NONE;
        // The application context is passed instead of the activity.
        SyriNexDetailLauncher.openSyriNexDetail(AppUtils.getContext(), shopModel.shop_id);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.layout_pulltorefresh;
    }

    @Override
    public final void onPageErrorRetry() {
        this.showLoading();
        // If loadData has not built the helper yet, a retry only shows the loading state.
        if (this.listHelper != null) {
            this.listHelper.load();
        }
    }
}
