/*
 * Supplies the coupon-selection list by naming its platform and module path and turning the
 * response's JSON array into CouponModel items.
 */
package com.quatenix.dormelix.ui.lotter.coupon;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.List;

public final class CouponListDataSource extends BaseListRVDataSource {
    @Override
    public final int apiPlatform() {
        return 2;
    }

    @Override
    public final String module() {
        return "/app/lottery/selectCoupons";
    }

    @Override
    public final String parseMemberName() {
        return null;
    }

    @Override
    public final List parseListData(JsonArray jsonElement) {
        // The type token keeps the element type, so Gson builds CouponModel items rather than
        // maps.
        return (List) GsonUtils.getGson().fromJson(jsonElement, new CouponListTypeToken().getType());
    }
}
