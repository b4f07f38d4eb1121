/*
 * Configures the paged freight-coupon list: the endpoint, the response member named coupons that
 * holds the array, and parsing into CouponsModel objects. It mirrors CouponListDataSource apart
 * from the httpMethod value and these names, and SelectFreightActivity adds no request parameters
 * to it.
 */
package com.quatenix.dormelix.Classes.mall.selectfreight;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.List;

public final class FreightCouponListDataSource extends BaseListRVDataSource {
    public FreightCouponListDataSource() {
    }

    @Override
    public final int apiPlatform() {
        return 2;
    }

    @Override
    public final int httpMethod() {
        return 1;
    }

    @Override
    public final List parseListData(JsonArray data) {
        return (List) GsonUtils.getGson().fromJson(data, new FreightCouponListTypeToken().getType());
    }

    @Override
    public final String module() {
        return "/app/user/canUseFreightCoupons";
    }

    @Override
    public final String parseMemberName() {
        return "coupons";
    }
}
