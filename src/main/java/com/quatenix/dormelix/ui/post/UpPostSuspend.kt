/*
 * Up-votes a reply within the activity's thread, sending the reply id and the thread id as tid.
 * The result is not checked here, so the activity's state is left unchanged.
 */
package com.quatenix.dormelix.ui.post

import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope

/**
 * 帖子点赞
 */
suspend fun CoroutineScope.UpPostSuspend(replyId: String, activity: PostDetailActivity) {

    val builder = ApiRequestBuilder.create("app/thread/upPost")
    builder.httpMethod = 1
    builder.addParam("reply_id", replyId)
    builder.addParam("tid", activity.threadId)
    val request = builder.build()

    //请求结果不处理
    NetRequests.requestHttpResult(request, this, null)
}
