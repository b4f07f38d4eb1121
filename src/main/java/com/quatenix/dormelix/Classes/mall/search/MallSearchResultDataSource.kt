/*
 * Supplies the goods search list to ListRVHelper: requests go to "/app/goods/search", and the
 * "goodsList" array is parsed with Gson into list items. Results also change
 * MallSearchResultActivity directly. parseResultData shows the sort tab strip once a response
 * contains goods. parseEndResultData resets the feedback fields, then fills and attaches the
 * footer when the response carries feedback text. It reads the activity's adapter, footerView and
 * binding, so it must only run after onPageViewCreated has set them.
 */
package com.quatenix.dormelix.Classes.mall.search

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
import utils.AppUtils
import utils.GsonUtils

class MallSearchResultDataSource(val activity: MallSearchResultActivity) : BaseListRVDataSource<Any>() {
    override fun apiPlatform() = 2

    override fun module(): String {
        return "/app/goods/search"
    }

    /**
     * Parsed with GoodsListTypeToken's type; a null array gives a null list.
     */
    override fun parseListData(dataArray: JsonArray?): MutableList<Any>? {
        return GsonUtils.getGson().fromJson(dataArray, GoodsListTypeToken().type)
    }

    override fun parseMemberName(): String? {
        return "goodsList"
    }

    override fun parseResultData(data: JsonElement) {
        if (data is JsonObject) {
            val dataArray = data.get("goodsList")
            // A missing or empty list leaves the strip as it was, which after a trigger search is
            // hidden, so a keyword with no goods shows no tabs.
            if (dataArray is JsonArray && dataArray.size() > 0) {
                activity.binding.tabLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun parseEndResultData(data: JsonElement) {
        val jsonObject = data as? JsonObject
        // Fields and footer are cleared on every final response so feedback from an earlier search
        // never carries over.
        activity.feedbackText = ""
        activity.feedbackTitle = ""
        activity.feedbackScheme = ""
        activity.adapter.removeAllFooterView()
        if (jsonObject != null && jsonObject.has("feedback_text")) {
            // A JSON null "feedback_text" means no footer; "feedback_title" and "feedback_scheme"
            // are optional and default to empty.
            if (jsonObject.get("feedback_text") !is JsonNull) {
                activity.feedbackText = jsonObject.get("feedback_text").asString
                activity.feedbackTitle = jsonObject.get("feedback_title")?.takeUnless { it.isJsonNull }?.asString ?: ""
                activity.feedbackScheme = jsonObject.get("feedback_scheme")?.takeUnless { it.isJsonNull }?.asString ?: ""
                activity.footerView.apply {
                    findViewById<TextView>(R.id.tv_feedback_desc)?.let {
                        it.text = activity.feedbackText
                    }
                }.also {
                    // The footer is attached only when feedback text exists, after its text has
                    // been set.
                    activity.adapter.setFooterView(it)
                }
                activity.footerView.findViewById<View>(R.id.tv_feedback_desc)?.let {
                    // Same click rule as bindFeedbackView: no handler for a blank scheme,
                    // otherwise the scheme opens as a URI.
                    if (activity.feedbackScheme.isBlank()) {
                        it.setOnClickListener(null)
                    } else {
                        AppUtils.setClickListener(it) {
                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.feedbackScheme)))
                        }
                    }
                }
            }
        }
        activity.feedbackView?.let {
            MallSearchResultActivity.bindFeedbackView(activity, it)
        }
        super.parseEndResultData(data)
    }

}
