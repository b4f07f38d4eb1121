package com.quatenix.groupon.ui.state

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
import com.quatenix.groupon.model.GNOrderItemDetailModel
import utils.GsonUtils

/**
 * Pages of the user's groupon orders in one state (the "type" request parameter the order pages add).
 */
class OrderListDataSource : BaseListRVDataSource<GNOrderItemDetailModel>() {
    override fun apiPlatform(): Int = 2

    override fun module(): String = "/groupon/order/lists"

    override fun parseMemberName(): String = "lists"

    override fun parseListData(dataArray: JsonArray?): List<GNOrderItemDetailModel>? =
        GsonUtils.getGson().fromJson(dataArray, object : TypeToken<ArrayList<GNOrderItemDetailModel>>() {}.type)
}
