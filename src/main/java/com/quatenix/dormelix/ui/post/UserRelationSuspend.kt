/*
 * Posts the caller's params to the endpoint path given in `model` and reads the response data as a
 * JSON object. Its integer "relation" is then passed to the page by evaluating JavaScript.
 * Failures show the exception toast.
 */
package com.quatenix.dormelix.ui.post

import com.google.gson.JsonObject
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.UserRelationSuspend(
    model: String,
    param: HashMap<String, String>,
    activity: PostDetailActivity
) {
    val builder = ApiRequestBuilder.create(model)
    builder.httpMethod = 1
    builder.addParams(param)
    val request = builder.build()


    val result: Result<JsonObject> =
        NetRequests.requestData(request, this, null).map { it.asJsonObject }
    result.onSuccess {
        // For example, a relation of 1 produces the script "DY.userRelation(1)".
        val js = "DY.userRelation(${it.get("relation").getAsInt()})"
        activity.evaluateJs(js)
    }.onFailure {
        NetRequests.showExceptionToast(it)
    }

}
