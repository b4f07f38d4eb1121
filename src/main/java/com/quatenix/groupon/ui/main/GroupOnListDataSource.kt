/*
 * Supplies the paged list for the group-buy main screen. It names the endpoint, platform 2 and the
 * "feeds" member the base class reads items from, and turns that array into list items. Each time
 * a full result is parsed it also rebuilds the screen's list header. The header is stored on the
 * activity: it is inflated once, reused while the response has slides or a feeds image, and
 * removed (with the activity's headerView cleared) when neither is present or the result is not a
 * JSON object.
 */
package com.quatenix.groupon.ui.main

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.quatenix.dormelix.widget.TargetModelBannerView
import app.util2.ImageLoader
import utils.GsonUtils

class GroupOnListDataSource(val activity: GroupOnMainActivity) : BaseListRVDataSource<Any?>() {
    override fun apiPlatform(): Int {
        return 2
    }

    override fun module(): String {
        return "/groupon/goods/index"
    }

    override fun parseMemberName(): String {
        return "feeds"
    }

    /**
     * super runs first so the base parsing still happens. The header work below reads
     * activity.adapter, which the activity assigns before it builds the list helper.
     */
    override fun parseResultData(result: JsonElement?) {
        super.parseResultData(result)

        val flag = GroupOnMainActivity.DEFAULT_FLAG
        val activity = activity
        if (result != null && result is JsonObject) {
            val msg = result.asJsonObject
            val feedsUrl = msg.get("feeds_img")?.asString ?: ""
            // A missing "slides" member gives a null list, because Gson returns null for a null
            // JsonElement.
            val targetModels = GsonUtils.getGson().fromJson<Any>(msg.get("slides"), TargetModelListToken().type) as ArrayList<TargetModel>?
            if (TextUtils.isEmpty(feedsUrl) && targetModels == null) {
                // With neither slides nor an image, drop the header and null the field, so a later
                // response that has content inflates a fresh one.
                activity.adapter.removeAllHeaderView()
                activity.headerView = null
                return
            }
            // Inflate only when no header exists. It is not attached to headerLayout during
            // inflation; setHeaderView adds it to the adapter.
            if (activity.headerView == null) {
                val layoutInflater = LayoutInflater.from(activity)
                activity.headerView = layoutInflater.inflate(R.layout.groupon_main_header, activity.adapter.headerLayout, false)
                activity.adapter.setHeaderView(activity.headerView)
            }
            val headerView = activity.headerView
            val header = headerView ?: return
            // The banner gets targetModels even when it is null, which happens when only a feeds
            // image came back.
            header.findViewById<TargetModelBannerView>(R.id.tmBannerView).setData(targetModels)
            val feedsView = header.findViewById<ImageView>(R.id.iv_feeds_title)
            // An empty URL hides the image but keeps the banner, and the early return skips the
            // image load.
            if (TextUtils.isEmpty(feedsUrl)) {
                feedsView.visibility = View.GONE
                return
            }
            feedsView.visibility = View.VISIBLE
            // The same placeholder drawable is passed for both placeholder arguments.
            ImageLoader.loadImageWithPlaceholder(feedsView, feedsUrl, R.drawable.image_placeholder, R.drawable.image_placeholder, 300)
        } else {
            activity.adapter.removeAllHeaderView()
            activity.headerView = null
        }
    }

    override fun parseListData(dataElement: JsonArray?): List<Any?>? {
        // Converts the "feeds" array with GroupOnItemListType. A null array gives a null list.
        return GsonUtils.getGson().fromJson<Any>(dataElement, GroupOnItemListType().type) as MutableList<Any?>?
    }
}
