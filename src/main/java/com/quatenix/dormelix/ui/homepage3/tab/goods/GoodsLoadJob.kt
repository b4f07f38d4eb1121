/*
 * Parses the "goodsList" array from a response object into Goods on Dispatchers.Default. Back in
 * the caller's context, it puts the list into the fragment's adapter and passes the object's
 * next-page flag to the fragment's list helper. When either of these is null, that step is
 * skipped.
 */
package com.quatenix.dormelix.ui.homepage3.tab.goods

import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.google.gson.JsonObject
import ext.isNextPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.GsonUtils

class GoodsLoadJob(private val fragment: GoodsTabFragment, private val obj: JsonObject) {

    suspend fun run() {
        val list = withContext(Dispatchers.Default) {
            GoodsLoadJob.FetchGoodsListJob(obj).fetch()
        }
        val adapter = fragment.adapter
        adapter?.setNewData(list)

        fragment.listHelper?.setNextPage(obj.isNextPage)
    }

    private class FetchGoodsListJob(private val obj: JsonObject) {

        fun fetch(): List<Goods> {
            val goodsList = obj.get("goodsList")
            return GsonUtils.getGson().fromJson(goodsList, GsonUtils.getListType(Goods::class.java))
        }
    }
}
