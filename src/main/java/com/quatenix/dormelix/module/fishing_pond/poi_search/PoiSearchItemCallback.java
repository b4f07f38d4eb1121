/*
 * One Kotlin Function1 class that serves three roles on the POI search list, chosen by mode. Modes
 * 0 and 1 are the PageRefreshLayout refresh and load-more hooks, and any other mode binds one list
 * row. Both paging hooks call the same searchCurrentKeyword and pass it nothing about which page
 * is wanted.
 */
package com.quatenix.dormelix.module.fishing_pond.poi_search;

import app.binding.MallOrderSelectAddressItemBinding;

import app.clicks.ClickDispatcher;

import kotlin.Unit;

import com.baidu.mapapi.search.core.PoiInfo;
import com.drake.brv.PageRefreshLayout;

import kotlin.jvm.functions.Function1;

public final class PoiSearchItemCallback implements Function1 {
    public final FishingPondPoiSearchActivity activity;
    public final int mode;

    public PoiSearchItemCallback(FishingPondPoiSearchActivity activity,int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        FishingPondPoiSearchActivity activity = this.activity;
        switch (mode){
            case 0: {
                PageRefreshLayout onRefresh = (PageRefreshLayout) obj;
                int flag = FishingPondPoiSearchActivity.DEFAULT_FLAG;
                activity.searchCurrentKeyword();
                break;
            }
            case 1: {
                PageRefreshLayout onLoadMore = (PageRefreshLayout) obj;
                int flag = FishingPondPoiSearchActivity.DEFAULT_FLAG;
                activity.searchCurrentKeyword();
                break;
            }
            default: {
                // In row mode, obj must be a BindingViewHolder whose model is a PoiInfo; any other
                // type throws ClassCastException at these casts.
                com.drake.brv.BindingAdapter.BindingViewHolder bindingAdapter = (com.drake.brv.BindingAdapter.BindingViewHolder) obj;
                int flag = FishingPondPoiSearchActivity.DEFAULT_FLAG;
                PoiInfo data = (PoiInfo) bindingAdapter.getModel();
                // bind wraps the views already in the item view rather than inflating new ones, so
                // it is cheap to repeat on each rebind.
                MallOrderSelectAddressItemBinding mallOrderSelectAddressItemBinding = MallOrderSelectAddressItemBinding.bind(bindingAdapter.itemView);
                mallOrderSelectAddressItemBinding.tvLocationName.setText(data.name);
                mallOrderSelectAddressItemBinding.tvLocationAddress.setText(data.address);
                // The click listener is replaced on every bind, so a recycled row always
                // dispatches the PoiInfo it currently shows.
                mallOrderSelectAddressItemBinding.getRoot().setOnClickListener(new ClickDispatcher(10, activity, data));
                break;
            }
        }

        // Every mode returns Unit, as Function1 requires a value.
        return Unit.INSTANCE;
    }
}
