package com.quatenix.modulebase.paging2

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import utils.GsonUtils
import java.lang.reflect.Type

/** The page's items as the array under jsonMemberName, each read as itemType; none without such an array. */
class ListParser<T>(private val jsonMemberName: String, private val itemType: Type) : PagingDataParser<T>() {
    override fun parse(json: JsonObject): List<T> {
        val array = json.get(jsonMemberName) as? JsonArray ?: return emptyList()
        return GsonUtils.getGson().fromJson(array, TypeToken.getParameterized(List::class.java, itemType).type)
    }
}
