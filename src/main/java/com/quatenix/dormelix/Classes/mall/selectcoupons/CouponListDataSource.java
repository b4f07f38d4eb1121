/*
 * Configures the paged coupon list for the coupon picker: it names the endpoint and the response
 * member that holds the array, and turns that array into CouponsModel objects.
 * BaseListRVDataSource runs the request and the paging with these values.
 */
package com.quatenix.dormelix.Classes.mall.selectcoupons;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.List;

public final class CouponListDataSource extends BaseListRVDataSource {
    public CouponListDataSource() {
    }

    @Override
    public final int apiPlatform() {
        return 2;
    }

    @Override
    public final int httpMethod() {
        return 2;
    }

    @Override
    public final List parseListData(JsonArray data) {
        return (List) GsonUtils.getGson().fromJson(data, new CouponListTypeToken().getType());
    }

    @Override
    public final String module() {
        return "/app/user/canUseCoupons";
    }

    @Override
    public final String parseMemberName() {
        return "couponList";
    }
}
