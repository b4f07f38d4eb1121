package com.quatenix.dormelix.common

import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback

class BackgroundTask(@JvmField val taskId: Int) : Runnable {
    override fun run() {
        // taskId picks the job.
        when (this.taskId) {
            APP_HOME_PAGE -> AppStatusChangedListener.checkClipboardOnForeground()
            SVIP_OPENED -> BaseWebViewJsInterfaceCallback.notifySvipOpened()
            // PEEK_PRIVACY_REPORT was PrivacySentry's delayed stop-watch report (its hook.c_2/b_2 internals), which PrivacySentry runs itself.
            // PEEK_PRIVACY_LATENCY and the other ids were a network library's route-weight statistics and idle-session cleanup (pool.HealthMonitor, pool.SessionRegistry), which that library schedules itself.
        }
    }

    companion object {
        const val APP_HOME_PAGE = 0
        const val SVIP_OPENED = 1
        const val PEEK_PRIVACY_REPORT = 2
        const val PEEK_PRIVACY_LATENCY = 3
    }
}
