package com.quatenix.groupon.ui.groupbuylist

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
import com.quatenix.groupon.model.GNRecommendInfoModel
import utils.GsonUtils

/**
 * Pages of the open group buys of one goods (the "goods_id" request parameter), for the group-buy list page.
 */
class GroupBuyListDataSource(val activity: GroupBuyListActivity) : BaseListRVDataSource<GNRecommendInfoModel>() {
    override fun apiPlatform(): Int = 2

    override fun module(): String = "/groupon/goods/groupList"

    override fun parseMemberName(): String = "list"

    override fun parseListData(dataArray: JsonArray?): List<GNRecommendInfoModel>? =
        GsonUtils.getGson().fromJson(dataArray, object : TypeToken<ArrayList<GNRecommendInfoModel>>() {}.type)
}
