/*
 * Gets a single Baidu location fix and publishes it as a Result. startLocation first asks
 * LocationPermissions for access. requestLocation then builds a fresh LocationClient from
 * createLocationOption, and its listener passes the fix to handleLocation. handleLocation checks
 * the coordinates and reports success or failure to the callback. Observers receive results
 * through locationLiveData, while isLocated and lastLocationTime record the latest valid fix.
 */
package com.quatenix.common.baidumap

import androidx.lifecycle.MutableLiveData
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.Utils
import com.quatenix.modulebase.network.excetpion.DYException
import app.location.LocationPermissions
import kotlin.Result
import kotlin.jvm.JvmStatic

object BaiduMapManager {
    @JvmStatic
    val locationLiveData = MutableLiveData<Result<BDLocation>>()

    /**
     * Only a valid fix in handleLocation sets this to true, and no shown code resets it.
     */
    var isLocated = false

    /**
     * Epoch milliseconds of the last valid fix, which stays 0 until one arrives.
     */
    var lastLocationTime = 0L

    private const val lastLocationKey = "bd_map_last_location"

    /**
     * This is a getter, so each access builds a new failure with its own exception.
     */
    private val failureResult: Result<BDLocation>
        get() = Result.failure<BDLocation>(DYException("定位失败"))

    private fun postResult(it: Result<BDLocation>) {
        // This uses setValue, so it must run on the main thread.
        locationLiveData.value = it
    }

    fun postFailure() {
        locationLiveData.value = failureResult
    }

    @JvmStatic
    fun prepare() {
    }

    fun createLocationOption(configure: (LocationClientOption.() -> Unit)? = null): LocationClientOption {
        val mOption = LocationClientOption()

        // 设置定位模式：高精度
        mOption.locationMode = LocationClientOption.LocationMode.Hight_Accuracy

        // 设置返回经纬度坐标类型：bd09ll 百度经纬度坐标
        mOption.coorType = "bd09ll"

        // 设置发起定位请求的间隔，0 代表单次定位
        mOption.scanSpan = 0

        // 使用gps
        mOption.openGps = true

        // 需要地址信息
        mOption.setIsNeedAddress(true)

        // 需要地址描述
        mOption.setIsNeedLocationDescribe(true)

        // 不需要设备方向结果
        mOption.setNeedDeviceDirect(false)

        // 设置是否收集Crash信息，参数为false即收集
        mOption.SetIgnoreCacheException(false)

        // 只定位一次
        mOption.setOnceLocation(true)

        // The caller's block runs last, so it can override any default set above.
        configure?.invoke(mOption)
        return mOption
    }

    fun handleLocation(location: BDLocation, callback: ((Result<BDLocation>) -> Unit)? = null) {
        val latitude = location.latitude
        val longitude = location.longitude
        // A coordinate equal to Double.MIN_VALUE counts as no fix. Either one alone fails the
        // result and leaves isLocated and lastLocationTime unchanged.
        if (latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
            callback?.invoke(failureResult)
        } else {
            isLocated = true
            lastLocationTime = System.currentTimeMillis()
            callback?.invoke(Result.success(location))
        }
    }

    fun startLocation(block: ((Boolean, BDLocation?) -> Unit)? = null) {
        LocationPermissions.requestLocation({ granted ->
            if (granted) {
                requestLocation {
                    postResult(it)
                    block?.invoke(it.isSuccess, it.getOrNull())
                }
            } else {
                postFailure()
                block?.invoke(false, null)
            }
        }, false)
    }

    fun requestLocation(callback: (Result<BDLocation>) -> Unit) {
        // Privacy consent is set before the client is constructed.
        LocationClient.setAgreePrivacy(true)
        val locationClient = LocationClient(Utils.getApp())
        val cli = createLocationOption()
        cli.scanSpan = 0 // 单次定位
        locationClient.locOption = cli
        val locationListener = object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation) {
                // Unregistering and stopping on the first callback limits each client to one fix,
                // and every request creates a new client.
                locationClient.unRegisterLocationListener(this)
                locationClient.stop()
                handleLocation(location, callback)
            }
        }
        locationClient.registerLocationListener(locationListener)
        locationClient.start()
    }
}
