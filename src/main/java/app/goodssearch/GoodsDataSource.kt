/*
 * Supplies goods search results to the list helper. It names the endpoint and the JSON member
 * holding the list, and turns that array into Goods objects through GoodsListType. It also reads
 * the feedback fields from the final response. When feedback_text is present, it copies the
 * feedback fields into the owning SearchGoodsFragment, attaches the footer to that fragment's
 * adapter and refreshes any existing feedback view. The footer is made clickable only when a
 * scheme is given.
 */
package app.goodssearch

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.clicks.ClickDispatcher
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
import utils.GsonUtils

internal class GoodsDataSource(
    val fragment: SearchGoodsFragment,
    val feedbackTextView: TextView,
    val footerView: View
) :
    BaseListRVDataSource<Any>() {
    override fun module(): String {
        return "/appv3/search/goods"
    }

    override fun parseMemberName(): String {
        return "goods"
    }

    /**
     * The TypeToken carries the full generic type, so Gson builds Goods elements rather than plain
     * maps.
     */
    override fun parseListData(json: JsonArray): List<*> {
        return GsonUtils.gson().fromJson<List<*>>(json, GoodsListType().type)
    }

    override fun parseEndResultData(finalJson: JsonElement) {
        val job = finalJson.asJsonObject
        // If feedback_text is absent or JSON null, the fragment's feedback fields and the footer
        // stay as they were.
        if (!job.has("feedback_text")) {
            return
        }
        if (job.get("feedback_text") == null || job.get("feedback_text").isJsonNull) {
            return
        }
        // Once feedback_text is present, feedback_title and feedback_scheme must be present too;
        // a JSON null in either reads as "".
        fragment.feedbackText = job.get("feedback_text").asString
        fragment.feedbackTitle = if (job.get("feedback_title").isJsonNull) "" else job.get("feedback_title").asString
        fragment.feedbackScheme = if (job.get("feedback_scheme").isJsonNull) "" else job.get("feedback_scheme").asString
        feedbackTextView.text = fragment.feedbackText
        fragment.adapter.setFooterView(footerView)
        // bindFeedbackView must run after feedbackText and feedbackScheme are set, because it
        // reads both.
        fragment.feedbackView?.let {
            SearchGoodsFragment.bindFeedbackView(fragment, it)
        }
        if (!TextUtils.isEmpty(fragment.feedbackScheme)) {
            footerView.setOnClickListener(
                ClickDispatcher(
                    27,
                    fragment,
                    job
                )
            )
        } else {
            // An empty scheme, such as a JSON null read as "", removes any listener left from an
            // earlier result and makes the footer non-clickable.
            footerView.setOnClickListener(null)
            footerView.isClickable = false
        }
    }
}
