/*
 * Asks the server whether this thread is favorited. It sets activity.showFavorite to true only
 * when status is "2" and to false for any other status. A missing status leaves the flag
 * unchanged, and a failed request is ignored.
 */
package com.quatenix.dormelix.ui.post

import com.google.gson.JsonObject
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope

/** 检查是否收藏 */
suspend fun CoroutineScope.checkFavorite(threadId: String, activity: PostDetailActivity) {
    val req = ApiRequestBuilder.create("app/thread/checkfavorite")
    req.method = 1
    req.addParam("thread_id", threadId)
    val request = req.build()
    val response = NetRequests.requestData(request, this, null).map { it.asJsonObject }
    response.onSuccess {
        if (it.has("status")) {
            val status = it.get("status").asString
            activity.showFavorite = "2" == status
        }
    }
}
