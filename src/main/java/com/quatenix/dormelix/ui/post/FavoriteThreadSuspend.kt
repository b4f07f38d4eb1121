/*
 * Favorites the activity's current thread. On success it shows the server message and sets
 * showFavorite only when the returned code is positive. On failure it shows the exception toast
 * instead.
 */
package com.quatenix.dormelix.ui.post

import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope
import utils.ToastUtils

//收藏帖子
suspend fun CoroutineScope.FavoriteThreadSuspend(activity: PostDetailActivity) {

    val builder = ApiRequestBuilder.create("app/thread/favorite")
    builder.httpMethod = 1
    builder.addParam("thread_id", activity.threadId)
    // The title is null when threadJson or its "title" entry is missing.
    builder.addParam("title", activity.threadJson?.get("title")?.asString)
    val request = builder.build()
    var requestResult = NetRequests.requestHttpResult(request, this, null)
    requestResult.onSuccess {
        ToastUtils.show(it.message)
        if (it.code > 0) {
            activity.showFavorite = true
        }

    }.onFailure {
        NetRequests.showExceptionToast(it)
    }

}
