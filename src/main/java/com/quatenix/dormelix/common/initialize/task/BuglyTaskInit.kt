/*
 * Sets up crash reporting in every process, because there is no main-process check. It tags
 * reports with app version, package name and the channel returned by d_2.c(), then attaches the
 * stored user's uid when one exists.
 */
package com.quatenix.dormelix.common.initialize.task

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.quatenix.dormelix.common.initialize.BaseInitTask
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.modulebase.common.d_2
import com.tencent.bugly.crashreport.CrashReport

class BuglyTaskInit(id: String) : BaseInitTask(id) {

    override fun init(isMainProcess: Boolean, processName: String) {

        val strategy = CrashReport.UserStrategy(Utils.getApp())
        strategy.setAppVersion(AppUtils.getAppVersionName())
        strategy.setAppPackageName(AppUtils.getAppPackageName())
        strategy.setAppChannel(d_2.c())
        CrashReport.initCrashReport(
            Utils.getApp(),
            "YOUR_BUGLY_APP_ID",
            false,
            strategy
        )

        val user = UserInfoHelper.getUser()
        // A null or empty uid skips tagging. The user data is added only after initCrashReport.
        if (!TextUtils.isEmpty(user.uid)) {
            CrashReport.putUserData(Utils.getApp(), "userId", user.uid)
        }

    }
}
