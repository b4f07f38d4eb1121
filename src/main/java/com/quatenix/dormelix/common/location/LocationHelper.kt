/*
 * Keeps the user's chosen city name under one storage key, checks location permission, and gates
 * actions on having a city. runAfterCheckLocation runs the block at once when a city is saved. If
 * permission was already asked, it may open the city picker instead. Otherwise it requests
 * permission, and on grant it runs the block or asks MainActivity to refresh its city through
 * callMainActivityBaiduLocation. That method counts calls in an in-memory cache and may send the
 * user to the city picker.
 */
package com.quatenix.dormelix.common.location

import android.content.Intent
import com.google.common.util.concurrent.UiHelper
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityActivity
import com.quatenix.dormelix.Classes.MainActivity
import config.AppConstants
import app.location.LocationPermissions
import utils.AppUtils
import com.blankj.utilcode.util.CacheMemoryUtils as CacheUtils
import utils.LogUtils

/**
 * 定位相关的统一入口：选择城市的存取、定位权限检查与请求。
 */
object LocationHelper {
    @JvmStatic
    fun isGrantLocationPermission(): Boolean =
        LocationPermissions.hasLocationPermission()

    /**
     * 用户选择的城市名的存储 key
     */
    private const val KEY_SELECT_CITY_NAME = "key_select_city_name"

    @JvmStatic
    fun getSelectedCityName(): String {
        // Any failure reads as an empty name, which callers treat as "no city selected".
        return runCatching {
            CommonUtils.getString(KEY_SELECT_CITY_NAME)
        }.getOrElse { "" }
    }

    @JvmStatic
    fun saveSelectedCityName(cityName: String?) {
        // Null is stored as an empty string, so it reads back as no selection.
        CommonUtils.putString(KEY_SELECT_CITY_NAME, cityName ?: "")
    }

    fun callMainActivityBaiduLocation(verifyPermission: Boolean = true) {
        // The count is read before incrementing, so the first call sees 0; calls made while
        // MainActivity is not on top still count.
        val requestCount =
            CacheUtils.getInstance().get("reqLocCallTotal", 0) as Int
        CacheUtils.getInstance().put("reqLocCallTotal", requestCount + 1)
        when (val topVisibilityActivity = AppUtils.currentActivity()) {
            is MainActivity -> {
                // The timestamp is written only while the stored value is 0, so it marks the first
                // call made with MainActivity on top and is never refreshed.
                val lastTime = CacheUtils.getInstance().get("lastReqLocTime", 0L) as Long?
                if (lastTime != null && lastTime == 0L) {
                    CacheUtils.getInstance().put("lastReqLocTime", System.currentTimeMillis())
                }
                // Applies from the third call on and only once a timestamp existed before this
                // call. Example: 1500ms after the stored timestamp, minus 1500 > 1000 opens the
                // city picker and skips the refresh.
                if (requestCount > 1 && (lastTime == null || lastTime != 0L)) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val minus = currentTimeMillis - lastTime!!
                    if (minus > 1000) {
                        topVisibilityActivity.openSwitchCity()
                        return
                    }
                }

                // Refresh happens only after privacy is agreed; verifyPermission false skips the
                // permission check, as the grant callback does.
                if (UiHelper.isPrivacyAgreed()) {
                    if (verifyPermission) {
                        if (isGrantLocationPermission()) {
                            topVisibilityActivity.refreshCityOnResume()
                        }
                    } else {
                        topVisibilityActivity.refreshCityOnResume()
                    }
                }
            }
        }
    }

    fun runAfterCheckLocation(permissionDesc: String, forceSelectLocation: Boolean = true, block: () -> Unit) {
        if (getSelectedCityName().isNotBlank()) {
            block()
            return
        }

        // Permission already asked, whatever the answer: no new request and the block is not run;
        // the picker opens with back interception only when forced.
        if (LocationPermissions.isLocationPermissionAsked()) {
            if (forceSelectLocation) {
                val activity = AppUtils.currentActivity()
                val intent = Intent(activity, SwitchCityActivity::class.java).apply {
                    putExtra("interceptBackEvent", true)
                }
                activity.startActivity(intent)
            }
            return
        }
        // Coarse location is enough here (requireFine = false).
        LocationPermissions.requestLocation(
            { granted ->
                if (granted) {
                    LogUtils.log("onGranted")
                    // The city is read again; if still blank, a refresh is triggered and the block
                    // does not run.
                    if (getSelectedCityName().isNotBlank()) {
                        block()
                    } else {
                        callMainActivityBaiduLocation(verifyPermission = false)
                    }
                } else {
                    LogUtils.log("onDenied")
                    if (forceSelectLocation) {
                        val activity = AppUtils.currentActivity()
                        val intent = Intent(activity, SwitchCityActivity::class.java).apply {
                            putExtra("interceptBackEvent", true)
                        }
                        activity.startActivity(intent)
                    }
                }
            }, requireFine = false
        )
    }

    /**
     * 优先返回已保存的经纬度；否则取定位客户端的位置；都没有时返回空串
     */
    @JvmStatic
    fun fallbackLonLat(): String {
        // A non-blank saved value wins; failures in either lookup count as absent, and an empty
        // string is returned when both are missing.
        val savedLonLat = runCatching {
            AppConstants.savedLonLat()
        }.getOrNull()
        if (!savedLonLat.isNullOrBlank()) {
            return savedLonLat
        }

        return runCatching {
            AppConstants.getLocation()
        }.getOrNull().orEmpty()
    }
}
