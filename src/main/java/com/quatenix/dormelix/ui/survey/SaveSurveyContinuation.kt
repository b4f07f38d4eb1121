/*
 * Posts the survey answers, serialized as one JSON string, together with survey_id to
 * appv3/survey/save without using the cache. block runs only when the request succeeds.
 */
package com.quatenix.dormelix.ui.survey

import com.google.gson.JsonObject
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.coroutineScope
import utils.GsonUtils

suspend fun saveSurvey(result: List<JsonObject>, survey_id: String, block: () -> Unit): Unit = coroutineScope {
    val request = ApiRequestBuilder("appv3/survey/save", 1).apply {
        httpMethod = 2
        addParam("post_data", GsonUtils.toJson(result))
        addParam("survey_id", survey_id)
        setCacheFlag(false)
    }.build()
    NetRequests.requestHttpResult(request, this, null).onSuccess { block() }
}
