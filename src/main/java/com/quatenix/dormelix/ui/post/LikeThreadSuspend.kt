/*
 * Likes the activity's current thread and shows the server message. On failure it shows the
 * exception message, or the fallback text when that message is null. Unlike favoriting, it changes
 * no state on the activity.
 */
package com.quatenix.dormelix.ui.post

import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope
import utils.ToastUtils

/**
 * 喜欢帖子
 */
suspend fun CoroutineScope.LikeThreadSuspend(activity: PostDetailActivity) {

    val builder = ApiRequestBuilder.create("app/thread/like")
    builder.httpMethod = 1
    builder.addParam("thread_id", activity.threadId)
    val request = builder.build()
    var requestResult = NetRequests.requestHttpResult(request, this, null)
    requestResult.onSuccess {
        ToastUtils.show(it.message)
    }.onFailure {
        ToastUtils.show(it.message ?: "服务或网络异常")
    }

}
