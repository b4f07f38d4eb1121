/*
 * Submits a survey's answers in one request and runs a callback when it succeeds. The answer
 * objects are taken from the map and sorted by their integer page_id. They are then serialized to
 * JSON and posted with the survey id inside a dialog-bound scope on the activity.
 */
package com.quatenix.dormelix.ui.survey

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.utils.scopeDialog
import com.google.gson.JsonObject
import com.quatenix.modulebase.network.RequestBuilder
import com.quatenix.modulebase.network.awaitResult

class SurveyViewModel : ViewModel() {
    fun submitResult(
        activity: FragmentActivity,
        surveyId: String,
        result: Map<String, JsonObject>,
        block: () -> Unit,
    ) {
        // Map keys are dropped and only the values are sent. Sorting by page_id fixes the order
        // whatever the map's order is: page_ids 3, 1, 2 are sent as 1, 2, 3. Each value needs an
        // integer page_id for the comparator to work.
        val data = result.map { it.value }.sortedWith(PageIdComparator())
        activity.scopeDialog {
            RequestBuilder.createWithMethod(1, "appv3/survey/save")
                .paramType(2)
                .addParam("post_data", GsonUtils.toJson(data))
                .addParam("survey_id", surveyId)
                .options(false, true)
                .buildRequestModel().awaitResult(this).onSuccess {
                    // Runs only after a successful response.
                    block.invoke()
                }
        }
    }

    private class PageIdComparator : Comparator<JsonObject> {
        override fun compare(o1: JsonObject, o2: JsonObject): Int {
            // Sorts by page_id in ascending order. sortedWith is stable, so entries with equal ids
            // keep their map order.
            return o1.get("page_id").asInt.compareTo(o2.get("page_id").asInt)
        }
    }
}
