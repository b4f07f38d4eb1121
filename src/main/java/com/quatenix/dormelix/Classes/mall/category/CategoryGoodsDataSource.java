/*
 * Supplies the fixed settings for a paged category goods list: the request path, the "goodsList"
 * response member that holds the rows, and the platform value. It also turns that JSON array into
 * an ArrayList of Goods, and because every method is final, subclasses cannot change these
 * settings.
 */
package com.quatenix.dormelix.Classes.mall.category;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import java.util.List;

import utils.GsonUtils;

public abstract class CategoryGoodsDataSource extends BaseListRVDataSource {
    @Override
    public final String module() {
        return "/appv2/goods/tagGoodsList";
    }

    @Override
    public final List parseListData(JsonArray element) {
        // The type token carries the full generic type ArrayList<Goods>, so Gson builds Goods
        // objects instead of generic maps.
        return (List) GsonUtils.getGson().fromJson(element, new GoodsListTypeToken2().getType());
    }

    @Override
    public final String parseMemberName() {
        return "goodsList";
    }

    @Override
    public final int apiPlatform() {
        return 2;
    }
}
