/*
 * Fetches the reading-reward state for the activity's thread, parses it into PostAward and copies
 * it into the drag view and activity fields. The animation stage then steers the shared pollTimer,
 * and any fetch or parse failure pauses it.
 */
package com.quatenix.dormelix.ui.post

import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import app.countdown.CountdownState
import kotlinx.coroutines.CoroutineScope
import utils.GsonUtils

internal suspend fun CoroutineScope.loadPostAward(activity: PostDetailActivity) {
    val builder = ApiRequestBuilder.create("appv3/welfare/readthread").apply {
        httpMethod = 1
        addParam("thread_id", activity.threadId)
    }
    val response = NetRequests.requestData(builder.build(), this, null)
    // getOrThrow inside runCatching sends request failures and Gson parse errors alike to
    // onFailure.
    kotlin.runCatching {
        GsonUtils.getGson().fromJson(response.getOrThrow(), PostAward::class.java)
    }.onSuccess {
        activity.binding.apply {
            postAwardDrag.setPostData(it)
            postAwardDrag.setProgress(it.user_read_time.toFloat())
            activity.scrollOffset = it.user_read_time.toFloat()
            activity.selectedPageIndex = it.animation
            if (it.animation == 0) {
                // Stage 0 restarts polling if the timer has finished, resumes it if paused, and
                // does nothing when the timer is null or in any other state.
                activity.pollTimer?.let {
                    if (it.state == CountdownState.FINISH) {
                        activity.startPolling()
                    } else if (it.state == CountdownState.PAUSE) {
                        it.start()
                    }
                }
            } else if (it.animation == 1) {
                activity.pollTimer?.pause()
            } else { //其他阶段
                activity.pollTimer?.pause()
            }
        }
    }.onFailure {
        //出错的情况。
        val timer = activity.pollTimer
        timer?.pause()
    }
}
