/*
 * Hooks into the XXPermissions request flow as an `OnPermissionInterceptor`.
 * `launchPermissionRequest` starts each request and sets `requesting`; the granted or denied
 * callback follows, and `finishPermissionRequest` clears the flag and dismisses `tipPopup`. The
 * launch step writes a per-permission explanation into `hintText`. It then either launches the
 * request at once and posts `PermissionTipTask` 300 ms later on the shared main-thread handler, or
 * first shows a non-cancelable dialog whose positive button starts the request. Denials end with a
 * toast chosen by the kind and count of denied permissions.
 */
package app.permission

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.PopupWindow
import app.download.DensityUtil
import com.quatenix.dormelix.R.string as StringRes
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.Permission
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.quatenix.dormelix.Classes.Mine.MyInfo.DialogClickListener
import androidx.appcompat.app.AlertDialog
import utils.AppUtils
import utils.LogUtils

class PermissionInterceptor : OnPermissionInterceptor {
    /**
     * `finishPermissionRequest` dismisses this popup if it is still showing.
     */
    @JvmField
    var tipPopup: PopupWindow? = null
    /**
     * True from the start of `launchPermissionRequest` until `finishPermissionRequest`.
     */
    @JvmField
    var requesting = false
    /**
     * Built on a launch only while empty; once set, later requests reuse the same text.
     */
    @JvmField
    var hintText: String? = null
    override fun launchPermissionRequest(
        activity: Activity, allPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {
        requesting = true

        // Only permissions not yet granted appear in the explanation text.
        val deniedPermissions = XXPermissions.getDenied(activity, allPermissions)
        if (TextUtils.isEmpty(hintText)) {
            LogUtils.log(deniedPermissions)
            val builder = StringBuilder()
            // Each line is name, localized colon, purpose. For example, camera plus location
            // yields two such lines joined by "\n"; the trailing newline is trimmed afterwards.
            for (s in PermissionNames.getPermissionNames(activity, deniedPermissions)) {
                builder.append(s)
                builder.append(activity.getString(StringRes.common_permission_colon))
                var detail: String? = null
                LogUtils.log(s)
                // Matching compares against the localized resource strings, so it relies on
                // `PermissionNames` returning these same strings.
                if (s == AppUtils.getString(StringRes.common_permission_storage) || s == AppUtils.getString(
                        StringRes.common_permission_image_and_video
                    )
                ) {
                    detail = "用于选择图片、视频"
                } else if (s == AppUtils.getString(StringRes.common_permission_camera)) {
                    detail = "用于拍照、视频录制、二维码识别"
                } else if (s == AppUtils.getString(StringRes.common_permission_location)) {
                    detail = "用于获取附近的钓场、钓位、天气查询"
                } else if (s == AppUtils.getString(StringRes.common_permission_microphone)) {
                    detail = "用于视频录制"
                }
                // Any name not matched above gets the generic purpose text.
                if (detail == null) {
                    detail = "保证功能正常运行"
                }
                builder.append(detail)
                builder.append("\n")
            }
            // The trim predicate drops the final newline and any other leading or trailing
            // characters at or below space.
            hintText = builder.toString().trim { it <= ' ' }
        }
        val decorView = activity.window.decorView as ViewGroup
        // Landscape always ends in the dialog; portrait starts as a direct request unless the loop
        // below finds a blocking permission.
        var directRequest =
            activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // 竖屏且没有待授予的特殊权限时直接申请，否则先弹出权限说明对话框
        for (permission in allPermissions) {
            // An ungranted special permission forces the dialog. The exception is
            // `MANAGE_EXTERNAL_STORAGE` below Android 11: on API 29, a request whose only
            // ungranted special permission is that one stays direct.
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(
                    activity,
                    permission
                )
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || !TextUtils.equals(
                        Permission.MANAGE_EXTERNAL_STORAGE, permission
                    )
                ) {
                    directRequest = false
                    break
                }
            }
        }
        if (directRequest) {
            // `this` is passed as the interceptor so the library calls back into the methods
            // below. The tip task runs 300 ms later on the main looper with the window's decor
            // view.
            PermissionFragment.launch(activity, allPermissions, this, callback)
            mainHandler.postDelayed(PermissionTipTask(this, activity, decorView), 300L)
            return
        }
        // Not cancelable, so the user must choose. The positive button starts the real request;
        // the negative one passes the callback and the denied list to `DialogClickListener`.
        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder
            .setTitle(StringRes.common_permission_description_title)
            .setMessage(hintText)
            .setCancelable(false)
            .setPositiveButton(
                StringRes.common_permission_granted,
                PermissionRequestClickListener(
                    this, activity, allPermissions, callback
                )
            )
            .setNegativeButton(
                StringRes.common_permission_denied,
                DialogClickListener(8, callback, deniedPermissions)
            )
            .show()
    }

    /**
     * The callback is notified before any toast. With `doNotAskAgain`, only a lone
     * `ACCESS_MEDIA_LOCATION` denial gets a toast. A lone background location or body-sensors
     * denial gets a toast naming the system's background option. Every other case falls through to
     * the generic failure toast.
     */
    override fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        doNotAskAgain: Boolean,
        callback: OnPermissionCallback?,
    ) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain)
        }
        if (doNotAskAgain) {
            if (deniedPermissions.size == 1 && Permission.ACCESS_MEDIA_LOCATION == deniedPermissions[0]) {
                DensityUtil.showToast(activity.getString(StringRes.common_permission_media_location_hint_fail))
            }
            return
        } else if (deniedPermissions.size == 1 && (Permission.ACCESS_BACKGROUND_LOCATION == deniedPermissions[0] || Permission.BODY_SENSORS_BACKGROUND == deniedPermissions[0])) {
            var permissionName = ""
            // `backgroundPermissionOptionLabel` exists only from API 30; older devices, or an
            // empty label, use the default resource string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissionName =
                    activity.packageManager.backgroundPermissionOptionLabel.toString()
            }
            if (TextUtils.isEmpty(permissionName)) {
                permissionName =
                    activity.getString(StringRes.common_permission_background_default_option_label)
            }
            val deniedPermission = deniedPermissions[0]
            if (Permission.ACCESS_BACKGROUND_LOCATION == deniedPermission) {
                DensityUtil.showToast(
                    activity.getString(
                        StringRes.common_permission_background_location_fail_hint,
                        permissionName
                    )
                )
                return
            }
            if (Permission.BODY_SENSORS_BACKGROUND == deniedPermission) {
                DensityUtil.showToast(
                    activity.getString(
                        StringRes.common_permission_background_sensors_fail_hint,
                        permissionName
                    )
                )
                return
            }
        }

        // 显示一个请求失败的提示
        val permissionNames = PermissionNames.getPermissionNames(activity, deniedPermissions)
        // Names are joined with "、": ["相机","位置"] becomes "相机、位置" inside the assign-hint format. An
        // empty name list uses the plain fail hint instead.
        var hintText: String? = null
        if (!permissionNames.isEmpty()) {
            hintText = activity.getString(
                StringRes.common_permission_fail_assign_hint, if (permissionNames.isEmpty()) activity.getString(
                    StringRes.common_permission_unknown
                ) else {
                    val builder = StringBuilder()
                    for (permissionName in permissionNames) {
                        if (builder.isEmpty()) {
                            builder.append(permissionName)
                        } else {
                            builder.append("、").append(permissionName)
                        }
                    }
                    builder.toString()
                })
        } else {
            hintText = activity.getString(StringRes.common_permission_fail_hint)
        }
        DensityUtil.showToast(hintText)
    }

    override fun grantedPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        grantedPermissions: List<String>,
        allGranted: Boolean,
        callback: OnPermissionCallback?,
    ) {
        // Without a callback, a grant is silently dropped.
        if (callback == null) {
            return
        }
        callback.onGranted(grantedPermissions, allGranted)
    }

    override fun finishPermissionRequest(
        activity: Activity, allPermissions: List<String>,
        skipRequest: Boolean, callback: OnPermissionCallback?
    ) {
        // Runs at the end of every request, so a tip popup shown during a direct request is
        // dismissed here.
        requesting = false
        if (tipPopup == null || !tipPopup!!.isShowing) {
            return
        }
        tipPopup!!.dismiss()
    }

    companion object {
        /**
         * Shared by all instances and bound to the main looper, so posted tip tasks run on the UI
         * thread.
         */
        @JvmField
        val mainHandler: Handler = Handler(Looper.getMainLooper())
    }
}
