/*
 * Follows the same list-source shape as the coupon list but targets the full-cut endpoint, with no
 * fragment link and no handling of extra result data.
 */
package com.quatenix.dormelix.Classes.mall.jingxuan;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.List;

/**
 * 满折/满减商品数据模型
 */

public final class FullcutGoodsDataSource extends BaseListRVDataSource {

    public FullcutGoodsDataSource() {
    }

    @Override
    public final String module() {
        return "/app/goods/fullcutGoods";
    }

    @Override
    public final String parseMemberName() {
        return "goodsList";
    }

    @Override
    public final int apiPlatform() {
        return 2;
    }

    @Override
    public final List parseListData(JsonArray data) {
        // Gson builds an ArrayList of Goods from the array, returned as a raw List.
        return (List) GsonUtils.getGson().fromJson(data, new FullcutGoodsListType().getType());
    }

}
