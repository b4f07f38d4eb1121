/*
 * Initializes the ad SDK once and reports the result through a LiveData. init hands off to doInit,
 * which builds a config with mediation on and the custom controller, calls TTAdSdk.init, then
 * TTAdSdk.start with a callback. That callback posts Success carrying the SDK's readiness flag, or
 * Error wrapping the message, so sdkInitState observers see Idle until it fires.
 */
package com.quatenix.dormelix.common.ad

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.quatenix.common.SdkState
import com.quatenix.modulebase.common.DebugConfig
import com.quatenix.modulebase.network.excetpion.DYException

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
object TTAdManagerHolder {
    /**
     * Set as soon as start() is requested, before its callback arrives, so a repeat init call
     * skips setup even while start is still pending.
     */
    private var sInit: Boolean = false
    /**
     * Holds SdkState.Idle until start() reports success or failure.
     */
    val sdkInitState = MutableLiveData<SdkState<Boolean>>(SdkState.Idle)

    private fun buildV3Config(context: Context): TTAdConfig = TTAdConfig.Builder()
        .appId("YOUR_APP_ID")
        .appName(AppUtils.getAppName())
        .debug(DebugConfig.isDebug())
        .useMediation(true)
        .customController(TTAdController()).build()

    @JvmStatic
    fun init(context: Context) {
        doInit(context)
    }

    //接入网盟广告sdk的初始化操作
    private fun doInit(context: Context) {
        if (!sInit) {
            TTAdSdk.init(context, buildV3Config(context))
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    // postValue works from any thread and delivers on the main thread; the Success
                    // payload can still be false if the SDK reports not ready.
                    sdkInitState.postValue(SdkState.Success(TTAdSdk.isSdkReady()))
                    LogUtils.d(TTAdSdk.isSdkReady())
                }

                override fun fail(code: Int, msg: String) {
                    sdkInitState.postValue(SdkState.Error(DYException(msg)))
                    LogUtils.d("fail:  code = $code msg = $msg")
                }
            })
            sInit = true
        }
    }

    fun get(): TTAdManager {
        return TTAdSdk.getAdManager()
    }
}
