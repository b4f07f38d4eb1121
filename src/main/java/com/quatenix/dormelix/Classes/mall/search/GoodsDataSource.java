package com.quatenix.dormelix.Classes.mall.search;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import java.util.List;

import utils.GsonUtils;

/**
 * Paged goods of the mall search, read from the "goodsList" member; MallSearchResultFragment adds
 * the keyword and sort type and reads the feedback and tab state from the same response.
 */
public abstract class GoodsDataSource extends BaseListRVDataSource<Goods> {
    @Override
    public int apiPlatform() {
        return 2;
    }

    @Override
    public String module() {
        return "/app/goods/search";
    }

    @Override
    public List<Goods> parseListData(JsonArray dataArray) {
        return GsonUtils.getGson().fromJson(dataArray, new GoodsListTypeToken().getType());
    }

    @Override
    public String parseMemberName() {
        return "goodsList";
    }
}
