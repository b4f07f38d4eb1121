/*
 * Central helper for location permissions built on XXPermissions. requestLocation answers true at
 * once when the needed permission is already held, and false when there is no top Activity.
 * Otherwise it records in AppCache.kv that a request was made, then asks for both fine and coarse
 * location. isLocationPermissionAsked combines that record, an optional locationChecker and the
 * platform rationale flags to tell whether the user has been asked before.
 */
package app.location

import android.app.Activity
import app.dispatch.BooleanSupplier
import androidx.core.app.ActivityCompat
import app.permission.PermissionInterceptor
import cache.AppCache
import utils.AppUtils
import com.bumptech.glide.manager.LocationPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * 定位权限工具类
 * 统一管理定位权限的申请、检查和请求记录
 */
object LocationPermissions {

    // 定位权限数组
    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(
        Permission.ACCESS_FINE_LOCATION,
        Permission.ACCESS_COARSE_LOCATION
    )
    private const val LOCATION_PERMISSION_ASKED_KEY = "location_permission_asked"
    @JvmField
    var locationChecker: BooleanSupplier? = null

    /**
     * 请求定位权限
     * @param callback 回调，参数为是否授权
     * @param requireFine 是否需要精准定位
     */
    @JvmStatic
    fun requestLocation(callback: Function1<Boolean, Any?>, requireFine: Boolean) {
        // With requireFine false, either fine or coarse permission suffices; with true, only fine
        // counts.
        val hasPermission = if (requireFine) hasFineLocationPermission() else hasLocationPermission()
        if (hasPermission) {
            callback.invoke(true)
            return
        }

        val activity: Activity? = AppUtils.getTopActivity()

        // 没有 Activity，无法请求权限
        if (activity == null) {
            callback.invoke(false)
            return
        }

        val answered = kotlin.jvm.internal.Ref.BooleanRef()

        // 标记已经请求过定位权限
        AppCache.kv.encode(LOCATION_PERMISSION_ASKED_KEY, true)

        XXPermissions.with(activity)
            .permission(LOCATION_PERMISSIONS)
            .interceptor(PermissionInterceptor())
            .request(LocationPermissionCallback(requireFine, answered, callback))
    }

    /**
     * 检查是否已请求过定位权限
     * @return true 表示已请求过
     */
    @JvmStatic
    fun isLocationPermissionAsked(): Boolean {
        // Returns false whenever any location permission is held, even if a request was recorded
        // earlier. The checks after this run in order, and the first one that hits decides the
        // result.
        if (hasLocationPermission()) {
            return false
        }
        val checker = locationChecker
        if (checker != null && checker.invoke() as Boolean) {
            return true
        }
        val activity: Activity? = AppUtils.getTopActivity()
        if (activity != null && (ActivityCompat.shouldShowRequestPermissionRationale(activity, Permission.ACCESS_FINE_LOCATION)
                        || ActivityCompat.shouldShowRequestPermissionRationale(activity, Permission.ACCESS_COARSE_LOCATION))
        ) {
            return true
        }
        return AppCache.kv.decodeBool(LOCATION_PERMISSION_ASKED_KEY, false)
    }

    /**
     * 检查是否有定位权限
     */
    @JvmStatic
    fun hasLocationPermission(): Boolean {
        return XXPermissions.isGranted(
            AppUtils.getApp(),
            Permission.ACCESS_FINE_LOCATION
        ) ||
                XXPermissions.isGranted(
                    AppUtils.getApp(),
                    Permission.ACCESS_COARSE_LOCATION
                )
    }

    /**
     * 检查是否有精准定位权限
     */
    @JvmStatic
    fun hasFineLocationPermission(): Boolean {
        return XXPermissions.isGranted(AppUtils.getApp(), Permission.ACCESS_FINE_LOCATION)
    }
}
