package com.quatenix.dormelix.common

import android.util.Log
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback
import com.yl.lib.sentry.hook.b_2
import com.yl.lib.sentry.hook.c_2
import com.yl.lib.sentry.hook.printer.a_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pool.HealthMonitor
import pool.SessionRegistry
import java.util.Date

class BackgroundTask(@JvmField val taskId: Int) : Runnable {
    override fun run() {
        // taskId picks the job. Any id without a matching case runs the session cleanup.
        when (this.taskId) {
            APP_HOME_PAGE -> AppStatusChangedListener.checkClipboardOnForeground()
            SVIP_OPENED -> BaseWebViewJsInterfaceCallback.notifySvipOpened()
            PEEK_PRIVACY_REPORT -> {
                if (!c_2.c.get()) {
                    if (c_2.d() || c_2.c()) {
                        Log.i("PrivacyOfficer", "call stopWatch")
                    }
                    // The count starts at the number of matching entries, and the same IntRef is
                    // passed to every launched job.
                    val len = c_2.a?.a?.filterIsInstance<a_2>()?.size ?: 0
                    val count = Ref.IntRef()
                    count.element = len
                    c_2.a?.a?.filterIsInstance<a_2>()?.forEach {
                        GlobalScope.launch(Dispatchers.IO, block = b_2(it, count))
                        if (c_2.a?.c != null) {
                            Log.e("com.quatenix.dormelix", "initPrivacyTransformComplete: " + it.a)
                        }
                    }
                }
            }
            PEEK_PRIVACY_LATENCY -> {
                // 按成功、失败占比调整各路由的权重，每 2 秒统计一次
                val weights = HealthMonitor.pendingWeights
                // getAndSet(0) reads and resets each counter in one step, so each round counts
                // only events since the last one.
                val success = HealthMonitor.successCount.getAndSet(0).toFloat()
                val failure = HealthMonitor.failureCount.getAndSet(0).toFloat()
                val error = HealthMonitor.errorCount.getAndSet(0).toFloat()
                val total = success + failure + error
                // With no events, weights are neither applied nor cleared, but the next round is
                // still scheduled.
                if (total > 0f) {
                    val successRate = success / total
                    // Take 100 events: 30 failures (0.3 > 0.25) or 11 errors (0.11 > 0.1) subtract
                    // the pending weights. Otherwise weights are added only when successes exceed
                    // 98. In every case the pending weights are then dropped.
                    if (!(failure / total > 0.25f) && !(error / total > 0.1f)) {
                        if (successRate > 0.98f) {
                            for ((route, weight) in weights) {
                                HealthMonitor.adjustWeight(route, weight)
                            }
                        }
                    } else {
                        for ((route, weight) in weights) {
                            HealthMonitor.adjustWeight(route, -weight)
                        }
                    }
                    weights.clear()
                }
                // Queues statsTask again 2000 ms later.
                HealthMonitor.handler.value.postDelayed(HealthMonitor.statsTask, 2000L)
            }
            else -> {
                // 关闭 10 秒内未活动的会话，每 10 秒清理一次
                val expireBefore = Date(System.currentTimeMillis() - 10000L)
                val sessions = SessionRegistry.sessions
                synchronized(sessions) {
                    // Expired entries are copied out first so removals do not happen while
                    // iterating the map.
                    val expired = sessions.filter { it.value.lastActive < expireBefore }
                    for ((key, entry) in expired) {
                        val session = entry.session
                        val connections = session.connections
                        for (connection in connections.values) {
                            connection.resource.close()
                        }
                        connections.clear()
                        // State -1 marks the session closed after its connections are released.
                        session.state = -1
                        SessionRegistry.sessions.remove(key)
                    }
                }
                // Queues cleanupTask again 10000 ms later.
                HealthMonitor.handler.value.postDelayed(HealthMonitor.cleanupTask, 10000L)
            }
        }
    }

    companion object {
        const val APP_HOME_PAGE = 0
        const val SVIP_OPENED = 1
        const val PEEK_PRIVACY_REPORT = 2
        const val PEEK_PRIVACY_LATENCY = 3
    }
}
