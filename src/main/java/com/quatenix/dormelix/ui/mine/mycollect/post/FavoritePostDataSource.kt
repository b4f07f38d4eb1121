/*
 * Data source for favorited feeds that overrides the hooks of BaseListRVDataSource. It reports a
 * module name and a member name and turns a JSON array into a list of Feed. The constructor's type
 * sets how strict it is: with type 0 a null name throws UninitializedPropertyAccessException, and
 * with any other type the value is returned as is, null included.
 */
package com.quatenix.dormelix.ui.mine.mycollect.post

import com.google.gson.JsonArray
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import utils.GsonUtils

open class FavoritePostDataSource(@JvmField val type: Int) : BaseListRVDataSource<Feed>() {

    // Type 0 requires both names to be set before use; other types may return null.
    @JvmField
    var moduleName: String? = null
    @JvmField
    var memberName: String? = null

    override fun parseMemberName(): String? {
        return when (type) {
            0 -> memberName ?: throw UninitializedPropertyAccessException("lateinit property parseMemberName has not been initialized")
            else -> memberName
        }
    }

    override fun module(): String? {
        return when (type) {
            0 -> moduleName ?: throw UninitializedPropertyAccessException("lateinit property apiModule has not been initialized")
            else -> moduleName
        }
    }

    override fun parseListData(jsonObject: JsonArray): List<Feed>? {
        return when (type) {
            // Both branches parse the same way. They differ only in whether the cast lets a null
            // result through.
            0 -> GsonUtils.getGson().fromJson(jsonObject, GsonUtils.getListType(Feed::class.java)) as List<Feed>
            else -> GsonUtils.getGson().fromJson(jsonObject, GsonUtils.getListType(Feed::class.java)) as List<Feed>?
        }
    }
}
