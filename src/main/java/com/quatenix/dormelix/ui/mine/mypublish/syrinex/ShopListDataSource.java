/*
 * Reads the "shops" array into ShopModel items using ShopListTypeToken. The class is abstract, so
 * only a concrete subclass can serve a list.
 */
package com.quatenix.dormelix.ui.mine.mypublish.syrinex;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.List;

public abstract class ShopListDataSource extends BaseListRVDataSource {
    @Override
    public final String parseMemberName() {
        return "shops";
    }

    @Override
    public final List parseListData(JsonArray json) {
        return (List) GsonUtils.getGson().fromJson(json, new ShopListTypeToken().getType());
    }
}
