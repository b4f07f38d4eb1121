/*
 * Item click callback for the address picker lists: reads the clicked row's PoiInfo model, posts
 * it on the default EventBus, hides the search box keyboard and finishes the activity. Mode 0
 * wraps the POI, together with the activity's current addressComponent, in an OrderLocationAddress
 * before posting. Any other mode posts the bare PoiInfo, so subscribers must listen for the type
 * that matches the mode.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr;


import kotlin.Unit;

import com.baidu.mapapi.search.core.PoiInfo;

import com.quatenix.common.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function2;

/**
 * 地址点击listener
 */
public final class MapPoiSelectAction implements Function2<com.drake.brv.BindingAdapter.BindingViewHolder, Integer, Unit> {

    public final int mode;
    public final MapSelectAddressActivity activity;

    public MapPoiSelectAction(MapSelectAddressActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(com.drake.brv.BindingAdapter.BindingViewHolder item, Integer position) {
        Integer index = position;
        int mode = this.mode;
        Unit result = Unit.INSTANCE;
        MapSelectAddressActivity activity = this.activity;
        com.drake.brv.BindingAdapter.BindingViewHolder holder = item;
        index.intValue();
        int defaultValue = MapSelectAddressActivity.defaultValue;
        switch (mode) {
            case 0:
                holder.getClass();
                // The row model must be a PoiInfo, or this cast throws.
                final PoiInfo poi = (PoiInfo) holder.getModel();
                OrderLocationAddress address = new OrderLocationAddress();
                address.mPoiInfo = poi;
                // Takes whatever address component the activity holds at click time.
                address.mAddressComponent = activity.addressComponent;
                // Posted before finish(), while the activity is still open.
                EventBus.getDefault().post(address);
                CommonUtils.hideKeyboard(activity, activity.getBinding().searchEdit);
                activity.finish();
                break;
            default:
                holder.getClass();
                final PoiInfo selectedPoi = (PoiInfo) holder.getModel();
                // Subscribers of this mode receive the PoiInfo itself, with no address component.
                EventBus.getDefault().post(selectedPoi);
                CommonUtils.hideKeyboard(activity, activity.getBinding().searchEdit);
                activity.finish();
        }

        return result;
    }
}
