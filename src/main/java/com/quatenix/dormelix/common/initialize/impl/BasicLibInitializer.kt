/*
 * Sets up the base libraries before privacy consent: app utilities, MMKV and app config, an html
 * resource check, user info, and the request helper's channel and location fields read from
 * preferences. The html check decides on the main thread whether extraction is needed. It then
 * hands that decision to an Rx chain that works on the IO scheduler and returns to the main
 * thread.
 */
package com.quatenix.dormelix.common.initialize.impl

import android.app.Application
import android.text.TextUtils
import app.layout2.ApiRequestHelper
import com.google.android.exoplayer2.p0_2
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.common.initialize.SdkInitializer
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import w7.ViewBindings
import shape.DnsLookup as MediaAdapter
import io.reactivex.rxjava3.core.Observable
import mainthread.MainScheduler
import utils.AppUtils
import utils.LogUtils
import utils.PrefsHelper
import schedulers.IoScheduler
import java.io.File

/**
 * 基础库初始化
 */
class BasicLibInitializer(
    override val name: String = "basic",
    override val needAgreePrivacy: Boolean = false,
    override val initAsync: Boolean = false,
) : SdkInitializer {

    override fun init(context: Application) {
        // Called first because the steps below, including the html folder path, go through
        // AppUtils.getApp().
        AppUtils.init(context)
        com.blankj.utilcode.util.LogUtils.getConfig().setLogSwitch(false)
        MMKV.initialize(context)

        AppInitConfig.init()
        // 检查 html 资源是否需要重新解压
        if (!ViewBindings.skipHtmlUnzip) {
            // Extraction is needed when the folder is missing, when list() returns null or
            // nothing, or when the version saved under "last_unzip_app_version" differs from
            // "3.8.56_1". For example, a saved "3.8.55_1" gives true.
            val isNeedUnzip: Boolean
            val htmlFolder = File("${AppUtils.getApp().applicationInfo.dataDir}${File.separator}html")
            if (!htmlFolder.exists()) {
                isNeedUnzip = true
            } else {
                val files = htmlFolder.list()
                if (files == null || files.isEmpty()) {
                    isNeedUnzip = true
                } else {
                    val lastUnzipVersion = PrefsHelper.getInstance("").getString("last_unzip_app_version")
                    isNeedUnzip = lastUnzipVersion != "3.8.56_1"
                }
            }
            // The flag is emitted on the main thread, the mapping step runs on the IO scheduler,
            // and the subscriber receives its result back on the main thread.
            Observable.just(isNeedUnzip)
                .subscribeOn(MainScheduler.mainThread())
                .observeOn(IoScheduler.io)
                .map(p0_2(17))
                .observeOn(MainScheduler.mainThread())
                .subscribe(MediaAdapter(8))
        }

        UserInfoHelper.init()
        AppUtils.put("APP_CHANNEL", "other")

        // "other" contains no "_store", so channel stays "other".
        ApiRequestHelper.channel = "other".replace("_store", "")
        // Each of these keys falls back to "" when it has never been saved.
        ApiRequestHelper.lastAreaCode = PrefsHelper.getInstance("").getString("gp_last_area_code", "")
        ApiRequestHelper.lastCityCode = PrefsHelper.getInstance("").getString("gp_last_city_code", "")
        ApiRequestHelper.lastLocation = PrefsHelper.getInstance("").getString("gp_last_location", "")
        ApiRequestHelper.lastSelCityCode =
            PrefsHelper.getInstance("").getString("gp_last_sel_city_code", "")
        // APP_CHANNEL was just set to "other", which does not end in "_store", so channelVersion
        // becomes "3.8.56_1" rather than the "store_" form.
        val appChannel = AppUtils.get("APP_CHANNEL") as String?
        ApiRequestHelper.channelVersion =
            if (!TextUtils.isEmpty(appChannel) && appChannel!!.endsWith("_store")) "store_3.8.56_1" else "3.8.56_1"
        ApiRequestHelper.sdkVersion = "3.8.3"
        // 预初始化统计
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", ApiRequestHelper.getUmengChannel())
    }
}
