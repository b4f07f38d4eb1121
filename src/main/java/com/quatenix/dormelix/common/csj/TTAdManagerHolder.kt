/*
 * Starts the ad SDK once and publishes how the start went. doInit builds a TTAdConfig, using the
 * parsed local asset JSON as the mediation config, then calls TTAdSdk.init and TTAdSdk.start in
 * that order. The start callback posts Success, carrying isSdkReady, or Error into sdkInitState,
 * which starts as Idle. sInit blocks repeated setup and backs isInited, and get hands out the
 * manager from TTAdSdk.
 */
package com.quatenix.dormelix.common.csj

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.quatenix.common.SdkState
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.modulebase.network.excetpion.DYException
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

object TTAdManagerHolder {
    private var sInit = false
    /**
     * Callers should observe this value, not isInited, to learn the outcome. postValue lets the
     * SDK callback set it from any thread, and observers receive it on the main thread.
     */
    val sdkInitState = MutableLiveData<SdkState<Boolean>>(SdkState.Idle)

    private fun buildV3Config(): TTAdConfig {
        val siteConfigJson = AppInitConfig.getAssetFileContent("site_config_5039449")
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(siteConfigJson)
        } catch (e: JSONException) {
            // without a valid local config the mediation setup gets null
        }
        return TTAdConfig.Builder()
            .appId("YOUR_CSJ_APP_ID")
            .setMediationConfig(
                MediationConfig.Builder()
                    .setCustomLocalConfig(jsonObject)
                    .build()
            )
            .appName(StringUtils.getString(R.string.app_name))
            .useMediation(true)
            .titleBarTheme(1)
            .allowShowNotify(true)
            .debug(false)
            .directDownloadNetworkType(4)
            .supportMultiProcess(false)
            .build()
    }

    @JvmStatic
    fun init(context: Context) {
        doInit(context)
    }

    private fun doInit(context: Context) {
        // Later calls do nothing, even if the first start failed, so a failed start is not retried
        // here.
        if (!sInit) {
            TTAdSdk.init(context, buildV3Config())

            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    sdkInitState.postValue(
                        SdkState.Success(
                            (TTAdSdk.isSdkReady())
                        )
                    )
                    LogUtils.e("TTAdManagerHolder isSdkReady")
                }

                override fun fail(code: Int, msg: String) {
                    sdkInitState.postValue(SdkState.Error(DYException(msg)))
                    LogUtils.e("ttad fail:  code = $code msg = $msg")
                }
            })
            // Set as soon as start is called, before its callback runs, so isInited means setup
            // was attempted, not that it succeeded.
            sInit = true
        }
    }

    val isInited: Boolean
        get() = sInit

    fun get(): TTAdManager {
        return TTAdSdk.getAdManager()
    }
}
