/*
 * Starts the UMeng analytics, crash and share SDKs. It silences UMeng logging and switches on
 * every crash report category through UMCrash.initConfig before UMConfigure.init registers the app
 * with its key and the channel from ApiRequestHelper. It then sets automatic page collection,
 * requests the OAID asynchronously, and registers the file provider and WeChat credentials for
 * sharing. needAgreePrivacy has no default, so every caller must pass it; initAsync defaults to
 * true.
 */
package com.quatenix.dormelix.common.initialize.impl

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.quatenix.dormelix.common.initialize.SdkInitializer
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import com.umeng.socialize.PlatformConfig
import com.umeng.umcrash.UMCrash
import utils.AppUtils
import utils.LogUtils
import app.layout2.ApiRequestHelper

class UMengInitializer(
    override val name: String = "UMENG",
    override val needAgreePrivacy: Boolean,
    override val initAsync: Boolean = true
) : SdkInitializer {
    override fun init(context: Application) {
        // 关闭umeng日志
        UMConfigure.setLogEnabled(false)
        // 设置进程事件，默认为true时会上传绑定了Process的事件。为false会忽略。
        UMConfigure.setProcessEvent(true)

        // Options bundle for UMCrash; each log category is enabled, and it is applied before
        // UMConfigure.init below.
        val metaData = Bundle()
        metaData.putBoolean("enableJavaLog", true)
        metaData.putBoolean("enableNativeLog", true)
        metaData.putBoolean("enableANRLog", true)
        metaData.putBoolean("enablePaLog", true)
        metaData.putBoolean("enableLaunchLog", true)
        metaData.putBoolean("enableMemLog", true)
        metaData.putBoolean("enableNetLog", true)
        metaData.putBoolean("enablePageLog", true)
        metaData.putBoolean("enablePowerLog", true)
        metaData.putBoolean("enableCodeLog", true)
        metaData.putBoolean("enableMemLeakLog", true)
        metaData.putLong("pa_timeout_time", 2000L)
        UMCrash.initConfig(metaData)

        // The final argument is the push secret, passed as null.
        UMConfigure.init(
            AppUtils.getApp(),
            "YOUR_UMENG_APP_KEY",
            ApiRequestHelper.getChannel(),
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )

        // 如果选AUTO模式进行自动采集Activity页面的话, 不要对Activity做混淆处理
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        // Analytics does not collect uncaught exceptions itself; crash capture is left to UMCrash
        // configured above.
        MobclickAgent.setCatchUncaughtExceptions(false)

        // The OAID arrives later through the listener and may be null or empty; here it is only
        // logged.
        UMConfigure.getOaid(
            AppUtils.getApp(),
            object : OnGetOaidListener {
                override fun onGetOaid(oaid: String?) {
                    LogUtils.debug("oaid:$oaid")
                    if (!TextUtils.isEmpty(oaid)) {
                    }
                }
            })

        // Sharing uses this authority to expose files, so it has to equal the authority of the
        // app's registered FileProvider.
        PlatformConfig.setFileProvider("com.quatenix.dormelix.fileprovider")

        //setWeixin: 第一个是微信AppID， 第二个是微信秘钥
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
    }
}
