/*
 * Shows one mall home tab as a two-column staggered goods grid, paged through a
 * HomeGoodsDataSource and a ListRVHelper. newInstance can hand in a first page of goods.
 * readArguments stores it, and loadData shows it once instead of making a request. loadData builds
 * the list machinery only on its first call, so later calls just load or show data. loadData4
 * either does a normal paged load when the grid is empty, or fetches page 0 of the tab's URL
 * directly. showGoodsData replaces the grid from a map holding "goodsList" and "nextPage" entries.
 */
package com.quatenix.dormelix.ui.mall.home;


import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.ui.homepage3.bean.Tab;
import com.quatenix.dormelix.Classes.mall.category.GoodsAdapter;
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber;

import decoration.GridItemDecoration;
import com.quatenix.modulebase.common.DebugConfig;
import app.net.api.ApiRequest;
import app.net.api.GoodsServicePopupLoader;
import app.tab.content.AbstractTabContentFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFeedsFragment extends AbstractTabContentFragment {
    public GoodsAdapter adapter;
    public HomeGoodsDataSource dataSource;
    public ListRVHelper listHelper;
    /**
     * Goods taken from the arguments and waiting for the first loadData; set back to null once
     * shown, so they are applied only once.
     */
    public List pendingGoods;
    /**
     * The page the helper should use next after pendingGoods are shown; stays 0 when no goods were
     * passed in.
     */
    public int nextPage = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.home_tab_fragment_feeds_layout;
    }

    /**
     * The tab is always stored under "tabModel", but the goods list and nextPage are stored only
     * for a non-null list, so a null list leaves readArguments nothing to preload.
     */
    public static HomeFeedsFragment newInstance(Tab tab, ArrayList arrayList, int i) {
        HomeFeedsFragment homeFeedsFragment = new HomeFeedsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tabModel", tab);
        if (arrayList != null) {
            bundle.putSerializable("goodsList", arrayList);
            bundle.putInt("nextPage", i);
        }
        homeFeedsFragment.setArguments(bundle);
        return homeFeedsFragment;
    }

    @Override
    public final void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Only an ArrayList under "goodsList" counts as preloaded data; otherwise pendingGoods
        // stays null and nextPage keeps 0.
        Serializable serializable = getArguments().getSerializable("goodsList");
        if (serializable instanceof ArrayList) {
            this.pendingGoods = (List) serializable;
            this.nextPage = getArguments().getInt("nextPage");
        }
    }

    @Override
    public final void loadData() {
        // The null check makes setup happen once: the data source, adapter and helper are created
        // and wired only on the first call.
        if (this.listHelper == null) {
            HomeGoodsDataSource homeGoodsDataSource = new HomeGoodsDataSource(this);
            this.dataSource = homeGoodsDataSource;
            // The tab's extra request params are added to the data source before the helper is
            // built around it.
            homeGoodsDataSource.addRequestParams(tab.getRequest_params());
            // The adapter starts with null data and is filled either by the helper's load or by
            // pendingGoods.
            this.adapter = new GoodsAdapter(null);
            ListRVHelper listRVHelper = new ListRVHelper(this, this.dataSource);
            this.listHelper = listRVHelper;
            listRVHelper.setPageMultiStateView(this);
            this.listHelper.setRecyclerLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            // Puts 6dp spacing between the two grid columns; the padding below gives the same 6dp
            // on the left, right and bottom edges.
            this.listHelper.setRecyclerViewItemDecoration(new GridItemDecoration(SizeUtils.dp2px(6.0f), true, 2));
            this.listHelper.build(this.contentLayout, this.adapter);
            this.listHelper.getRecyclerView().setPadding(SizeUtils.dp2px(6.0f), 0, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f));
        }
        // Goods handed in through the arguments are shown once instead of loading the first page.
        if (this.pendingGoods != null) {
            this.adapter.setNewData(this.pendingGoods);
            // The helper's next page is set to the value the caller supplied, so the next page
            // request continues from there.
            this.listHelper.setNextPage(this.nextPage);
            this.pendingGoods = null;
            return;
        }
        this.listHelper.load();
    }

    @Override
    public final void initViews(View view) {
    }

    @Override
    public final GoodsAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final void loadData4() {
        // With nothing shown, a normal paged load runs; otherwise page 0 of the tab's request URL
        // is fetched directly through ApiRequest.
        if (this.adapter.getData().isEmpty()) {
            this.listHelper.load();
        } else {
            Tab currentTab = this.tab;
            ApiRequest apiRequest;
            if (currentTab != null) {
                apiRequest = ApiRequest.forModule(currentTab.getRequest_url());
                apiRequest.method = 1;
                apiRequest.putParam("page", String.valueOf(0));
                // Sends the area from DebugConfig together with page 0 and the tab's own request
                // params.
                apiRequest.putParam("location_area", DebugConfig.getLocationArea());
                apiRequest.putParams(this.tab.getRequest_params());
            } else {
                apiRequest = null;
            }
            apiRequest.platform = 2;
            // The response goes through GoodsServicePopupLoader and then HomeDataMapper(1) on an
            // IO thread, and the ActionSubscriber runs on the main thread.
            apiRequest.createObservable().map(new GoodsServicePopupLoader()).map(new HomeDataMapper(1)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ActionSubscriber(this, ActivityUtils.getTopActivity()));
        }
    }

    @Override
    public final void setupRecycler() {
        // Scrolls back to the top; does nothing if loadData has not yet built the helper.
        ListRVHelper listRVHelper = this.listHelper;
        if (listRVHelper != null) {
            listRVHelper.getRecyclerView().scrollToPosition(0);
        }
    }

    /**
     * The map must hold a List under "goodsList" and an Integer under "nextPage", because the
     * Integer is unboxed. The grid contents and paging are replaced, then the list jumps to the
     * top.
     */
    public final void showGoodsData(Map map) {
        List list = (List) map.get("goodsList");
        int iIntValue = ((Integer) map.get("nextPage")).intValue();
        this.adapter.setNewData(list);
        this.listHelper.setNextPage(iIntValue);
        this.listHelper.getRecyclerView().scrollToPosition(0);
    }
}
