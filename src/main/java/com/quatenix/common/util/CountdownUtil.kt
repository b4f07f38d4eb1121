/*
 * Counts down as a flow launched in the given scope. onStart runs before the first value, onTick
 * gets each value, and onEnd runs only if the flow completes without error or cancellation. The
 * returned Job cancels the countdown.
 */
package com.quatenix.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/*
* Description: 倒计时工具类
*/
object CountdownUtil {
    /**
     * 倒计时 Start
     *
     * @param duration 倒计时时长,秒
     * @param interval 倒计步长
     * @param scope    绑定的CoroutineScope
     * @param onStart  倒计时Start回调
     * @param onTick   倒计时每次回调
     * @param onEnd    倒计时结束回调
     * @return Job 用于取消倒计时
     */
    fun start(
        duration: Int,
        interval: Int = 1,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
    ): Job {
        // Rejects zero as well as negative values.
        require(duration > 0 && interval > 0) { "duration or interval can not less than zero" }
        // Every operator before flowOn, including all three callbacks, runs on Dispatchers.Main
        // whatever dispatcher the scope uses.
        return flow {
            // Steps down from duration by interval and may skip 0: duration 5 with interval 2
            // ticks 5, 3, 1.
            for (i in duration downTo 0 step interval) {
                emit(i)
                // The delay also follows the last value, so onEnd comes one interval after the
                // final tick.
                delay((interval * 1000).toLong())
            }
        }
            .onEach { onTick(it) }
            .onStart { onStart?.invoke() }
            .onCompletion { e -> if (e == null) onEnd?.invoke() }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }
}
