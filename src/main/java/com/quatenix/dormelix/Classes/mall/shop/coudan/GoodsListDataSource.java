/*
 * Configures a list data source for goods. It hands the base class a request path, a platform code
 * and a JSON member name, and parseListData turns the received JSON array into Goods objects
 * through Gson and GoodsListTypeToken.
 */
package com.quatenix.dormelix.Classes.mall.shop.coudan;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import java.util.List;

public final class GoodsListDataSource extends BaseListRVDataSource<Goods> {
    @Override // com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
    public final int apiPlatform() {
        return 2;
    }

    @Override // com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
    public final String module() {
        return "/appv2/goods/piecegoods";
    }

    @Override // com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
    public final List<Goods> parseListData(JsonArray json) {
        // The token carries the full ArrayList<Goods> type, so Gson builds Goods elements instead
        // of generic maps. The raw List cast only changes the static type.
        return (List) utils.GsonUtils.getInstance().fromJson(json, new GoodsListTypeToken().getType());
    }

    @Override // com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
    public final String parseMemberName() {
        return "goodsList";
    }
}
