package com.quatenix.dormelix.Classes.search.goods

import com.google.gson.JsonArray
import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
import com.quatenix.dormelix.ui.mall.home.GoodsListType
import utils.GsonUtils

/**
 * Goods search pages: the "goods" array of /appv3/search/goods. The search fragment overrides
 * parseEndResultData for the feedback footer.
 */
open class SearchGoodsDataSource : BaseListRVDataSource<Goods>() {
    override fun module(): String = "/appv3/search/goods"

    override fun parseMemberName(): String = "goods"

    override fun parseListData(dataArray: JsonArray): List<Goods> =
        GsonUtils.getGson().fromJson<List<Goods?>>(dataArray, GoodsListType().type).filterNotNull()
}
