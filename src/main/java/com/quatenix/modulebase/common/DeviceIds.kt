package com.quatenix.modulebase.common

import com.blankj.utilcode.util.DeviceUtils

/**
 * The device identifiers the ad SDKs are handed instead of reading them themselves (their controllers say they may
 * not): the Android id, and the OAID once Umeng has reported it (AppCommonConfigInitTask); null until then.
 */
object DeviceIds {
    @Volatile
    private var oaid: String? = null

    @JvmStatic
    fun androidId(): String = DeviceUtils.getAndroidID()

    @JvmStatic
    fun oaid(): String? = oaid

    @JvmStatic
    fun setOaid(value: String) {
        oaid = value
    }
}
