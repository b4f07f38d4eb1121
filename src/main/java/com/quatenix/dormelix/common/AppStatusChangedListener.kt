/*
 * Records when the app goes to the background and, when it returns to the foreground, posts a
 * clipboard check. The check is posted only if privacy consent is given and a MainActivity is on
 * ActivityStack. checkClipboardOnForeground runs through BackgroundTask and uses BaseHelper.active
 * as a reentry guard. It reads the first clip item, extracts the code between "DY&" and "&DY",
 * clears the clipboard and sends the code through ApiRequest.
 */
package com.quatenix.dormelix.common

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.text.TextUtils
import com.google.common.util.concurrent.UiHelper
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver
import com.quatenix.dormelix.Classes.MainActivity
import com.yl.lib.privacy_proxy.PrivacyProxyCall
import app.layout2.BaseHelper
import app.net.api.ApiRequest
import com.blankj.utilcode.util.Utils
import utils.ActivityStack
import utils.AppUtils
import java.util.regex.Pattern

/**
 * 记录应用退到后台的时间；回到前台时检查剪贴板中的口令。
 *
 */
class AppStatusChangedListener : Utils.OnAppStatusChangedListener {

    private var onBackgroundTime: Long = 0

    override fun onBackground(activity: Activity?) {
        this.onBackgroundTime = System.currentTimeMillis()
    }

    override fun onForeground(activity: Activity?) {
        //回到前台且 MainActivity 在栈中时，检查剪贴板口令
        if (UiHelper.isPrivacyAgreed()) {
            var shouldShow = false
            for (activity in ActivityStack.instance.getActivityList()) {
                // Only an exact class match counts, so an instance of a MainActivity subclass does
                // not qualify.
                if (activity.javaClass == MainActivity::class.java) {
                    shouldShow = true
                    break
                }
            }
            if (!shouldShow) return
        } else return

        // If activity, window or decorView is null, the safe-call chain posts nothing.
        activity?.window?.decorView?.post(BackgroundTask(BackgroundTask.APP_HOME_PAGE))
    }


    companion object {

        @JvmStatic
        fun checkClipboardOnForeground() {
            // While the flag is set, a second call returns at once. The flag is cleared on both
            // early-return paths below.
            if (BaseHelper.active) {
                return
            }
            BaseHelper.active = true

            // 读取剪贴板中的口令
            val clipboard =
                AppUtils.getApp().getSystemService("clipboard") as ClipboardManager
            val clipData = PrivacyProxyCall.Proxy.getPrimaryClip(clipboard)
            // No clip, zero items or null text all give "", which leads to the early return.
            val clipText = clipData?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(AppUtils.getApp())?.toString() ?: ""
            if (TextUtils.isEmpty(clipText)) {
                BaseHelper.active = false
                return
            }
            // The reluctant group takes the shortest match, and only the first find is used. For
            // "xDY&ab&DYyDY&cd&DY" the code is "ab", while "DY&&DY" gives "" and returns early.
            val pc = Pattern.compile("DY&(.*?)&DY")
            val m = pc.matcher(clipText)
            var codeContent = ""
            if (m.find()) {
                codeContent = m.group(1)
            }
            if (TextUtils.isEmpty(codeContent)) {
                BaseHelper.active = false
                return
            }
            val clipboardManager =
                AppUtils.getApp().getSystemService("clipboard") as ClipboardManager
            // Replacing the clip with empty text makes the next foreground check read "" and
            // return without reporting the same code again.
            PrivacyProxyCall.Proxy.setPrimaryClip(clipboardManager, ClipData.newPlainText(null, ""))


            //上报
            val apiRequest = ApiRequest.forModule("/app/common/codeobject")
            apiRequest.method = 1
            apiRequest.putParam("code", codeContent)
            apiRequest.fetchData().subscribe(HttpResultObserver(27))
        }
    }
}
