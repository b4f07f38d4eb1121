/*
 * Turns a raw home-page JsonObject into a map of parsed values, in the form of an RxJava Function.
 * With kind 0 it reads the header config, then the cards, tabs, goods and next page. Each card is
 * wrapped with an item type code chosen from its type string. With any other kind it reads only
 * the goods list and the next page. The companion INSTANCE offers a ready kind 0 mapper.
 */
package com.quatenix.dormelix.ui.mall.home

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.quatenix.dormelix.ui.mall.home.header.HeaderItemModel
import listitem.HeaderItemWrapper
import app.typetokens.homepage.PageDataParser
import io.reactivex.rxjava3.functions.Function
import utils.GsonUtils
import java.util.ArrayList

/**
 * kind picks the branch in apply: 0 parses the whole home page, and any other value parses only a
 * further page of goods.
 */
class HomeDataMapper(@JvmField val kind: Int) : Function<Any, Any> {
    /**
     * Input must be a JsonObject in both branches, or the cast throws ClassCastException.
     */
    override fun apply(source: Any): Any {
        if (kind != 0) {
            val jsonObject = source as JsonObject
            val newMap: MutableMap<Any, Any> = HashMap()

            // 添加商品
            newMap["goodsList"] = GsonUtils.getGson()
                .fromJson(jsonObject.get("goodsList"), GoodsListTypeToken2().getType())
            // 下一页
            newMap["nextPage"] = jsonObject.get("nextPage").asInt
            // Here nextPage must be present, since asInt on a missing element throws; unlike the
            // kind 0 branch there is no default.
            return newMap
        } else {
            // 整理数据
            val jsonObject = source as JsonObject
            // LinkedHashMap keeps insertion order: store_index_config, cards, tabs, goodsList,
            // nextPage. Each key appears only if its source field exists, except nextPage.
            val newMap: MutableMap<String, Any?> = LinkedHashMap()
            // This is parsed before the cards because each card copies its sub_bg_color from it.
            // When store_index_config is absent it stays null, so every card gets a null
            // sub_bg_color.
            var headerConfig: HeaderItemModel? = null

            if (jsonObject.has("store_index_config")) {
                headerConfig = GsonUtils.getGson()
                    .fromJson(jsonObject.get("store_index_config"), HeaderItemModel::class.java)
                newMap["store_index_config"] = headerConfig
            }

            //添加　head items
            val jsonElementHead = jsonObject.get("cards")
            // A cards value that is missing or not an array is skipped, so no cards key is added.
            if (jsonElementHead != null && jsonElementHead is JsonArray) {
                val cardsModels: ArrayList<HeaderItemModel> = GsonUtils.getGson()
                    .fromJson(jsonElementHead, HeaderItemListType().getType())

                val headerItems = ArrayList<HeaderItemWrapper<Any?>>()
                for (model in cardsModels) {
                    //设置子背景色
                    model.sub_bg_color = headerConfig?.sub_bg_color
                    val headerItem = HeaderItemWrapper<Any?>()
                    if (model.type == "store_limitbuy_01") {
                        val endTime = model.end_time
                        // end_time is taken as seconds from now and becomes an absolute epoch
                        // millisecond deadline; for example, end_time 600 gives now plus 600000
                        // ms.
                        model.availableEndTime = System.currentTimeMillis() + endTime * 1000
                    }

                    headerItem.data = model
                    val `object`: Int
                    // Each known card type string maps to a fixed item type code for the wrapper,
                    // and any unlisted type falls back to 109.
                    when (model.type) {
                        "store_banner_01" -> `object` = 111
                        "store_menu_01" -> `object` = 112
                        "store_newuser_01" -> `object` = 113
                        "store_limitbuy_01" -> `object` = 114
                        "store_two_01" -> `object` = 116
                        "store_three_01" -> `object` = 115
                        "store_four_01" -> `object` = 118
                        "store_menu_01_item" -> `object` = 119
                        "store_limitbuy_01_item" -> `object` = 120
                        "store_newuser_01_coupon" -> `object` = 121
                        "store_two_02" -> `object` = 117
                        "store_img_01" -> `object` = 110
                        else -> `object` = 109
                    }

                    headerItem.itemType = `object`
                    headerItems.add(headerItem)
                }

                newMap["cards"] = headerItems
            }

            //添加 tabs items
            val jsonElementTabs = jsonObject.get("tabs")
            // As with cards, tabs are parsed only when the field is a JSON array.
            if (jsonElementTabs != null && jsonElementTabs is JsonArray) {
                newMap["tabs"] = PageDataParser.parseTabs(jsonElementTabs)
            }

            //添加　商品items
            val jsonElement = jsonObject.get("goodsList")
            if (jsonElement != null && jsonElement is JsonArray) {
                newMap["goodsList"] = GsonUtils.getGson()
                    .fromJson<ArrayList<Goods?>>(jsonElement, GoodsListType().getType())
            }

            // A missing nextPage defaults to 0, so callers of this branch always find the key.
            if (jsonObject.get("nextPage") != null) {
                newMap["nextPage"] = jsonObject.get("nextPage").asInt
            } else {
                newMap["nextPage"] = 0
            }

            return newMap
        }
    }

    companion object {
        /**
         * Shared kind 0 mapper. Its only field is the immutable kind, so one instance can serve
         * every call.
         */
        @JvmField
        val INSTANCE: HomeDataMapper = HomeDataMapper(0)
    }
}
