/*
 * Starts the Bugly crash reporter as an SdkInitializer named "bugly", which runs asynchronously by
 * default; the caller sets the privacy-consent flag. Reports are tagged with the app version,
 * package name and channel, and the current user's uid is attached when one exists.
 */
package com.quatenix.dormelix.common.initialize.impl

import android.app.Application
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.quatenix.dormelix.common.initialize.SdkInitializer
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.common.util.ChannelUtil
import com.tencent.bugly.crashreport.CrashReport

class BuglyInitializer(
    override val name: String = "bugly",
    override val needAgreePrivacy: Boolean,
    override val initAsync: Boolean = true
) : SdkInitializer {
    override fun init(context: Application) {
        val strategy = CrashReport.UserStrategy(context)
        strategy.appVersion = AppUtils.getAppVersionName()
        strategy.appPackageName = AppUtils.getAppPackageName()
        strategy.appChannel = ChannelUtil.getChannel(context)
        // The third argument, false, turns off Bugly's debug mode.
        CrashReport.initCrashReport(Utils.getApp(), "YOUR_BUGLY_APP_ID", false, strategy)

        val user = UserInfoHelper.getUser()
        // When the uid is empty, putUserData is skipped and reports carry no userId.
        if (!TextUtils.isEmpty(user.uid)) {
            CrashReport.putUserData(Utils.getApp(), "userId", user.uid)
        }
    }
}
