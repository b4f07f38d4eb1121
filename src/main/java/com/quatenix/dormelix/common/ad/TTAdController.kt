package com.quatenix.dormelix.common.ad

import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTLocation
import com.quatenix.dormelix.Const.ProjectConst
import com.quatenix.modulebase.common.DeviceIds

class TTAdController : TTCustomController() {
    override fun getAndroidId(): String {
        return DeviceIds.androidId()
    }

    override fun getDevOaid(): String? {
        return DeviceIds.oaid()
    }

    override fun getTTLocation(): LocationProvider? {
        // When ProjectConst.getBdLocation() returns a location, its latitude and longitude replace the 0.0 starting
        // values; on null the superclass provider is returned instead.
        ProjectConst.getBdLocation()?.let { loc ->
            return TTLocation(0.0, 0.0).apply {
                latitude = loc.latitude
                longitude = loc.longitude
            }
        }
        return super.getTTLocation()
    }

    override fun isCanUseAndroidId(): Boolean {
        return false
    }

    override fun isCanUseLocation(): Boolean {
        return false
    }
}
