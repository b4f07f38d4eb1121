/*
 * Sets up three ad SDKs (GDT, AdScope through BeiZis, then Sigmob), only in the main process, in
 * that fixed order. AdScope and Sigmob each receive a custom controller that turns off most
 * device-data permission flags but still supplies location from ProjectConst.getBdLocation() and
 * IDs from DeviceIds. GDT and Sigmob are first initialized and then started. Success or failure
 * callbacks are only logged and are never retried. An exception thrown by one init method stops
 * the SDKs after it from being set up.
 */
package com.quatenix.dormelix.common.initialize.task

import android.content.pm.PackageInfo
import android.location.Location
import com.beizi.ad.model.BeiZiLocation
import com.beizi.fusion.BeiZiCustomController
import com.beizi.fusion.BeiZis
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.quatenix.dormelix.common.initialize.BaseInitTask
import com.quatenix.dormelix.Const.ProjectConst
import com.quatenix.modulebase.common.DebugConfig
import com.quatenix.modulebase.common.DeviceIds
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.sigmob.windad.OnInitializationListener
import com.sigmob.windad.OnStartListener
import com.sigmob.windad.WindAdOptions
import com.sigmob.windad.WindAds
import com.sigmob.windad.WindCustomController

class AdSdkInitTask(id: String) : BaseInitTask(id) {

    override fun init(isMainProcess: Boolean, processName: String) {
        // Other processes skip ad SDK setup entirely, so ad calls made from those processes find
        // the SDKs uninitialized.
        if (isMainProcess) {

            initGDT()

            initAdScope()

            initSigmob()
        }
    }

    private fun initGDT() {
        // The extra user data ("shakable" = "0") is set globally before initWithoutStart, so it is
        // already in place when the SDK initializes.
        val map = HashMap<String, String>()
        map["shakable"] = "0"
        GlobalSetting.setExtraUserData(map)

        // Setup has two phases: initWithoutStart registers the app ID, and start runs afterwards
        // with its result only logged.
        GDTAdSdk.initWithoutStart(Utils.getApp(), "YOUR_GDT_APP_ID")

        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            override fun onStartSuccess() {
                LogUtils.d("gdt initSuccess")
            }

            override fun onStartFailed(e: Exception) {
                LogUtils.e("gdt onStartFailed:", e.toString())
            }
        })
    }

    private fun initAdScope() {
        // Every isCanUse* flag here returns false, while the getters still hand over values that
        // the app supplies itself.
        val controller = object : BeiZiCustomController() {
            override fun isCanUsePhoneState(): Boolean {
                return false
            }

            override fun isCanUseLocation(): Boolean {
                return false
            }

            // Defers to the SDK default instead of supplying an app value.
            override fun getOaidVersion(): String {
                return super.getOaidVersion()
            }

            override fun getLocation(): BeiZiLocation? {
                // When no location is stored, null is returned and the SDK gets no location.
                val latLng = ProjectConst.getBdLocation()
                if (latLng != null) {
                    val location = BeiZiLocation()
                    location.latitude = latLng.latitude.toString()// 注意，latitude是String 类型
                    location.longitude = latLng.longitude.toString()// 注意，longitude是String 类型
                    return location
                }
                return null
            }

            override fun isCanUseOaid(): Boolean {
                return false
            }

            override fun isCanUseAppList(): Boolean {
                return false
            }

            override fun isCanUseGaid(): Boolean {
                return false
            }

            override fun isCanBackgroundMonitor(): Boolean {
                return false
            }

            // Supplies the ID from DeviceIds instead of leaving the SDK to read it.
            override fun getAndroidId(): String {
                return DeviceIds.androidId()
            }

            override fun isCanUseWifiState(): Boolean {
                return false
            }

            override fun isCanUseAndroidId(): Boolean {
                return false
            }

            override fun getMacAddress(): String {
                return super.getMacAddress()
            }

            override fun isCanUseMacAddress(): Boolean {
                return false
            }

            override fun getDevOaid(): String {
                // The return type is non-null, so a missing OAID becomes an empty string.
                return DeviceIds.oaid() ?: ""
            }
        }
        BeiZis.init(Utils.getApp(), "YOUR_ADSCOPE_APP_ID", controller)
    }

    private fun initSigmob() {
        WindAds.sharedAds().setPersonalizedAdvertisingOn(true)

        val ads = WindAds.sharedAds()
        // Fixed profile values: age 18 and adult, applied before init.
        ads.setUserAge(18)
        ads.isAdult = true
        ads.setPersonalizedAdvertisingOn(true)
        // SDK debug output follows DebugConfig, so it is on only in debug builds.
        ads.setDebugEnable(DebugConfig.isDebug())

        val windOptions =
            WindAdOptions("YOUR_SIGMOB_APP_ID", "YOUR_SIGMOB_APP_KEY")
        val controller = object : WindCustomController() {

            override fun isCanUseLocation(): Boolean {
                return false
            }

            override fun isCanUseOaid(): Boolean {
                return false
            }

            override fun isCanUsePhoneState(): Boolean {
                return false
            }

            // This flag returns true, yet both SIM operator getters below return null.
            override fun isCanUseSimOperator(): Boolean {
                return true
            }

            override fun getDevSimOperatorName(): String? {
                return null
            }

            override fun getInstallPackageInfoList(): List<PackageInfo>? {
                return null
            }

            // Passes a null OAID through unchanged, unlike the AdScope controller, which returns
            // an empty string.
            override fun getDevOaid(): String? {
                return DeviceIds.oaid()
            }

            override fun getAndroidId(): String {
                return DeviceIds.androidId()
            }

            override fun getDevImei(): String? {
                return null
            }

            override fun getDevSimOperatorCode(): String? {
                return null
            }

            override fun getLocation(): Location? {
                val latLng = ProjectConst.getBdLocation()
                if (latLng != null) {
                    // Builds an Android Location with the provider "manual", copying the double
                    // coordinates directly with no string conversion.
                    val location = Location("manual")
                    location.latitude = latLng.latitude
                    location.longitude = latLng.longitude
                    return location
                }
                return null
            }

            override fun isCanUseAndroidId(): Boolean {
                return false
            }

            override fun isCanUseAppList(): Boolean {
                return false
            }
        }
        // The controller must be attached before init, because windOptions is handed to init.
        windOptions.customController = controller
        ads.init(Utils.getApp(), windOptions, object : OnInitializationListener {
            override fun onInitializationFail(error: String?) {
                LogUtils.e("sigmob init failed", error)
            }

            override fun onInitializationSuccess() {
                LogUtils.d("sigmob init success")
            }
        })

        // start is called right after init without waiting for the init callback, so the two can
        // finish in either order.
        ads.start(object : OnStartListener {
            override fun onStartSuccess() {
                LogUtils.d("initSDK#OnStartSuccess")
            }

            override fun onStartFail(error: String) {
                LogUtils.d("initSDK#OnStartSuccess: error =$error")
            }
        })
    }
}
