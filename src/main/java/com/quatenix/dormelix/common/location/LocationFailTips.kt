/*
 * Decides whether to prompt a page or fragment (the "owner") after location fails, and which
 * prompt to show. checkAndShow looks at the permission state, fine-location permission,
 * LocationHelper2.hasFix, the system location service and the latest locationLiveData value. From
 * these it shows the permission tip, shows the failure tip, or starts waitForResult, which pairs a
 * forever-observer with a main-thread timeout. Both dialogs pass through canShow and markShown,
 * which share isShowing, showingDialog, showingOwner, lastShowTime and the per-owner shownOwners
 * map. Button handlers and the dialog lifecycle callbacks reset that shared state, and none of
 * these fields use locking.
 */
package com.quatenix.dormelix.common.location

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.kongzue.dialogx.dialogs.MessageDialog
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.MainActivity
import utils.ActivityStack
import utils.AppUtils
import utils.LogUtils
import utils.NetUtil
import app.location.LocationPermissions
import location.LocationHelper2
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 定位失败提示（三态，互斥调度）
 *
 * 自带的"不再提示"会写入 CommonUtils（KEY_NEVER_SHOW），持久生效。
 *
 * 三态职责：
 * 1. 未授权：手机系统定位权限未允许 → [showPermissionTip] 引导授权 / 应用权限设置
 * 2. 定位失败：权限已允许但定位不成功 → [show] 提供"重试"
 * 3. 开启定位：系统定位服务被关闭 → [show] 引导至系统定位设置
 *
 * 调度入口：
 * - [checkAndShow]：按当前权限与定位结果分派
 * - [requestPermissionIfNotAsked]：未授权时请求一次权限
 * - [ensureLocationForUserAction]：用户主动触发定位；
 *   若未授权先静默请求权限，授权成功后执行回调
 *
 * 弹框互斥：
 * - [showingDialog]/[showingOwner] 跟踪当前正在显示的定位失败弹框；
 * - 已有弹框在显示 → 跳过；
 * - 最近 [GLOBAL_DEBOUNCE_INTERVAL] 内已展示过 → 跳过。
 */
object LocationFailTips {

    private const val TAG = "LocationFailTips"

    /**
     * Both dialogs' "不再提示" buttons write true here. Once it is true, canShow rejects every later
     * tip.
     */
    private const val KEY_NEVER_SHOW = "location_fail_tips_never_show"

    /** 首页手机定位未授权提示只展示一次的持久化 Key */
    private const val KEY_HOME_NOT_GRANTED_TIP_SHOWN = "location_home_not_granted_tip_shown"

    /** 防抖：全局最小弹框展示间隔(ms) */
    private const val GLOBAL_DEBOUNCE_INTERVAL = 2000L

    /** 请求权限后在此时间(ms)内就被拒绝，视为系统未弹出授权框 */
    private const val PERMISSION_DIALOG_MIN_INTERACTION = 300L

    /** 当前是否有定位失败弹框在显示 */
    internal var isShowing = false

    /** 最近一次成功展示弹框的时间戳，用于防抖 */
    private var lastShowTime = 0L
    /**
     * Set before a request goes out and cleared in its result callback. While it is true,
     * requestPermission drops new requests, so a dropped request's callback never runs.
     */
    private var isRequestingPermission = false

    /** 等待定位结果的最长时间(ms) */
    private const val TIMEOUT_WAIT_FIRST = 15_000L

    /** 已有失败结果但仍在定位中时的等待时间(ms) */
    private const val TIMEOUT_WAIT_RETRY = 8_000L

    /** 当前正在显示的定位失败弹框引用（弱引用，避免泄漏） */
    internal var showingDialog: WeakReference<MessageDialog>? = null

    /** 当前正在显示弹框所属 owner */
    internal var showingOwner: WeakReference<Any>? = null


    // ── 「授权失败」的引导弹框文案 ─────────────────────────────────────────
    private const val TIP_TEXT_PERMISSION = "定位失败，定位权限已被关闭。您仍可以浏览其他内容；如需使用基于当前位置的天气、附近钓场等功能，可在设置中开启定位权限。"
    /**
     * showPermissionTip compares its text to this constant to decide whether to persist
     * KEY_HOME_NOT_GRANTED_TIP_SHOWN. Only calls that pass this exact text mark the home tip as
     * shown.
     */
    private const val TIP_TEXT_NOT_GRANTED = "定位失败，手机定位未授权，您仍可以浏览其他内容；如需使用基于当前位置的天气、附近钓场等功能，需要允许使用定位。"

    /** 定位失败原因是定位服务关闭，下次检查时判断系统定位服务是否已重新打开。 */
    private var failureByLocationServiceOff = false

    // ── 「已授权」路径的失败提示文案 ───────────────────────────────────────
    private const val TIP_TEXT_SERVICE_OFF = "定位失败，手机定位已关闭，您仍可以浏览其他内容；如需使用基于当前位置的天气、附近钓场等功能，可在设置中开启定位。"
    private const val TIP_TEXT_NETWORK = "网络连接异常，请检查网络后重试"
    private const val TIP_TEXT_FAILED = "定位失败，可能是卫星信号不好或在室内，请重试。"

    /**
     * Timeouts are posted on the main looper. They therefore run on the same thread as the
     * LiveData observers they race against.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds at most one watch per owner. waitForResult skips owners already present, and
     * finishWatch removes the entry and undoes both halves of the watch.
     */
    private val pendingWatches = WeakHashMap<Any, PendingWatch>()
    /**
     * Filled by checkAndShow only when an owner passes ownLocationFlow or onRetry. retryLocation
     * and the permission-granted callback read it. Entries for LifecycleOwner keys are removed on
     * ON_DESTROY.
     */
    private val ownerConfigs = WeakHashMap<Any, OwnerConfig>()

    /**
     * 标记已收到定位成功通知的 owner。
     *
     * 弱引用 key，owner 回收后自动清理，不会泄漏。
     */
    private val locatedOwners = WeakHashMap<Any, Boolean>()

    /**
     * 页面级弹框展示记录：每个 owner 最多展示 1 次。
     *
     * - 仅在弹框真正显示后标记已展示；
     * - 弱引用 key，owner 回收后自动释放。
     */
    private val shownOwners = WeakHashMap<Any, Boolean>()

    /**
     * Keeps the observer and the timeout together so that finishWatch can cancel both. Its
     * identity also tells a current watch from a replaced one.
     */
    class PendingWatch(
        val observer: Observer<Result<*>>,
        val timeoutTask: Runnable,
    )

    /**
     * ownLocationFlow means the owner runs its own location request, so retries wait without
     * observing the global live data. onRetry replaces the default action after permission is
     * granted or the service comes back.
     */
    class OwnerConfig(
        val ownLocationFlow: Boolean,
        val onRetry: (() -> Unit)?,
    )

    /** 当前是否已经授予定位权限（任意精度） */
    @JvmStatic
    fun hasLocationPermission(): Boolean = LocationPermissions.hasLocationPermission()

    /** 当前是否已经授予精确定位权限 */
    @JvmStatic
    fun hasPreciseLocationPermission(): Boolean = LocationPermissions.hasFineLocationPermission()

    // ── isNeverShowTips（持久化）────────────────────────────────────────

    @JvmStatic
    fun isNeverShowTips(): Boolean {
        return CommonUtils.getBoolean(KEY_NEVER_SHOW)
    }

    @JvmStatic
    fun setNeverShowTips(neverShow: Boolean) {
        CommonUtils.putBoolean(KEY_NEVER_SHOW, neverShow)
    }

    /** The "暂不" button of the permission tip (also LocationFailActionClickListener kind 0): closes it, no debounce. */
    @JvmStatic
    fun onPermissionFailTipClick(dialog: MessageDialog, view: View?): Boolean = onLocationFailTipClick(dialog, view)

    /** The "暂不" button of the failure tip (also LocationFailActionClickListener kind 1): closes it, no debounce. */
    @JvmStatic
    fun onLocationFailTipClick(dialog: MessageDialog, view: View?): Boolean {
        // The shared showing state is reset here. lastShowTime goes back to 0 so the next tip is
        // not held back by the debounce. showingDialog and showingOwner are cleared by the
        // dialog's onDismiss callback, not here.
        isShowing = false
        lastShowTime = 0L
        dialog.dismiss()
        return false
    }

    /**
     * 首页手机定位未授权提示是否已经展示过。
     */
    @JvmStatic
    fun hasShownHomeNotGrantedTip(): Boolean {
        return CommonUtils.getBoolean(KEY_HOME_NOT_GRANTED_TIP_SHOWN)
    }

    private fun markHomeNotGrantedTipShown() {
        CommonUtils.putBoolean(KEY_HOME_NOT_GRANTED_TIP_SHOWN, true)
    }

    /**
     * 判断当前能否为 key 展示定位失败弹框；可以展示时同时记录展示时间。
     */
    private fun canShow(activity: Activity, key: Any): Boolean {
        // The tip needs a live activity, an agreed privacy state and no persisted never-show flag.
        if (activity.isFinishing || !com.google.common.util.concurrent.UiHelper.isPrivacyAgreed()) return false
        if (isNeverShowTips()) return false
        // 页面级计数：每个 owner 只展示一次
        if (shownOwners.containsKey(key)) return false
        // The owner's "locating" indicator is hidden even if a later check below rejects the tip.
        dismissLocating(key)
        if (isShowing) {
            // isShowing can go stale when the dialog was collected or closed without its callback.
            // In that case the state is reset so that tips are not blocked forever.
            val dialog = showingDialog?.get()
            if (dialog == null || !dialog.isShow) {
                // 上一次弹框引用已经丢失或已不在显示，重置状态允许继续
                isShowing = false
                showingDialog = null
                showingOwner = null
            }
        }
        if (isShowing) return false
        // 软分支：最近 GLOBAL_DEBOUNCE_INTERVAL 内已展示过
        val now = System.currentTimeMillis()
        // Example: with lastShowTime 10_000 and now 11_500, the gap is 1500, which is under 2000,
        // so the call is rejected. At 12_000 it passes. Button handlers set lastShowTime to 0,
        // which lifts this limit as soon as a tip is closed.
        if (now - lastShowTime < GLOBAL_DEBOUNCE_INTERVAL) return false

        // The timestamp is recorded here, before any dialog exists. A caller that gets true must
        // go on to show a dialog, or the next tip within 2 s is blocked for nothing.
        lastShowTime = now
        return true
    }

    /**
     * 标记本 owner 已展示。需要在弹框真正显示后调用，包括定位失败与未授权提示。
     */
    private fun markShown(activity: Activity, key: Any, dialog: MessageDialog) {
        // Nothing shown here clears shownOwners. dismissShowing also keeps it, so an owner leaves
        // this map only when its weak key is collected.
        shownOwners[key] = true
        isShowing = true
        showingDialog = WeakReference(dialog)
        showingOwner = WeakReference(key)
    }

    // ── 授权流程 ────────────────────────────────────────────────────────

    /**
     * 检查定位状态并按需提示：
     * - 未授权：未请求过且 [tipWhenNotGranted] 时弹一次未授权提示；
     * - 仅有模糊定位权限或已定位成功：不提示；
     * - 定位服务关闭：弹"开启定位"提示；
     * - 否则：已有失败结果时提示"重试"（仍在定位中则先等待），没有结果时 [waitForResult] 等待。
     */
    @JvmStatic
    @JvmOverloads
    fun checkAndShow(
        activity: Activity?,
        owner: Any? = activity,
        ownLocationFlow: Boolean = false,
        tipWhenNotGranted: Boolean = false,
        onRetry: (() -> Unit)? = null,
    ) {
        activity ?: return
        if (activity.isFinishing || !com.google.common.util.concurrent.UiHelper.isPrivacyAgreed()) return

        // A null owner falls back to the activity, so per-activity state is shared by every call
        // that omits owner.
        val key = owner ?: activity

        // 记录 owner 的定位方式与重试回调，点"重试"或重新开启定位服务时使用
        if (ownLocationFlow || onRetry != null) {
            // The destroy observer is added only with the first config for a key, so repeated
            // calls do not stack observers. Later calls overwrite the config.
            if (!ownerConfigs.containsKey(key)) releaseConfigOnDestroy(key)
            ownerConfigs[key] = OwnerConfig(ownLocationFlow, onRetry)
        }

        // 未授权：仅在未请求过且调用方要求时引导一次授权
        if (!LocationPermissions.hasLocationPermission()) {
            // The tip appears only if permission has never been asked and the caller opted in.
            // Once granted, the owner's onRetry runs if it has one, otherwise the LocationHelper
            // call.
            if (!LocationPermissions.isLocationPermissionAsked() && tipWhenNotGranted) {
                showPermissionTip(activity, key, {
                    val retry = ownerConfigs[key]?.onRetry
                    if (retry != null) {
                        retry.invoke()
                    } else {
                        LocationHelper.callMainActivityBaiduLocation(false)
                    }
                }, TIP_TEXT_NOT_GRANTED)
            }
            // No wait is started while permission is missing, whether or not a tip was shown.
            return
        }

        // Owners reported through notifyLocationSuccess stay quiet until notifyLocationFailed
        // removes them from locatedOwners.
        if (locatedOwners.containsKey(key)) return

        // 仅有模糊定位权限：不提示
        if (LocationPermissions.hasLocationPermission() && !LocationPermissions.hasFineLocationPermission()) return

        // 已授权 + 已定位成功
        if (LocationHelper2.hasFix) {
            dismissShowing()
            return
        }

        // 上次因定位服务关闭而失败，现在服务已重新打开：直接重新定位
        if (failureByLocationServiceOff && isLocationServiceEnabled()) {
            failureByLocationServiceOff = false
            showLocating(activity, key)
            ownerConfigs[key]?.onRetry?.invoke()
            retryLocation(activity, key)
            return
        }

        // 定位服务关闭：立刻弹"开启定位"弹框
        if (!isLocationServiceEnabled()) {
            show(activity, key)
            return
        }

        // 自行发起定位的 owner：只等待自己的结果，不监听全局定位结果
        if (ownLocationFlow) {
            // Without global observation, this wait ends only by timeout or by clearWatch from
            // notifyLocationSuccess.
            waitForResult(activity, key, TIMEOUT_WAIT_FIRST, observeGlobal = false)
            return
        }

        // Cases: a failure while LocationHelper2.isRequesting is true waits 8 s. A failure while
        // idle shows the tip now. No value or a non-failure waits 15 s.
        val result = LocationHelper2.locationLiveData.value as Result<*>?
        if (result?.isFailure == true) {
            if (LocationHelper2.isRequesting) {
                waitForResult(activity, key, TIMEOUT_WAIT_RETRY)
                return
            }
            show(activity, key)
            return
        }

        // 还没有定位结果 → 继续等正在进行的定位
        waitForResult(activity, key, TIMEOUT_WAIT_FIRST)
    }

    /**
     * 用户主动触发定位前的统一入口：
     * - 已授权精确定位 → 直接执行 [onGranted]
     * - 仅有模糊定位权限 → 弹授权提示，点"去开启"请求精确定位权限
     * - 未授权 → 静默请求权限，授权成功后执行 [onGranted]；
     *   若请求很快就被拒绝（系统未弹授权框），改弹授权提示
     */
    @JvmStatic
    @JvmOverloads
    fun ensureLocationForUserAction(activity: Activity?, owner: Any? = activity, onGranted: () -> Unit) {
        activity ?: return
        if (activity.isFinishing || !com.google.common.util.concurrent.UiHelper.isPrivacyAgreed()) return
        // ensureLocationForUserAction: fine permission runs onGranted at once. Coarse-only shows
        // the precise-permission tip. No permission triggers a request.
        val key = owner ?: activity
        if (LocationPermissions.hasFineLocationPermission()) {
            onGranted.invoke()
            return
        }
        if (LocationPermissions.hasLocationPermission()) {
            // 仅有模糊定位权限：弹框引导开启精确定位，不静默请求权限。
            showPermissionTip(activity, key, onGranted, TIP_TEXT_PERMISSION, precise = true)
            return
        }
        // 一次性静默请求：授权成功后回调执行 onGranted。
        val requestStartAt = System.currentTimeMillis()
        // If another request is still pending, requestPermission drops this one and the callback
        // below never runs.
        requestPermission { granted ->
            if (granted) {
                onGranted.invoke()
                return@requestPermission
            }
            // Example: a denial 120 ms after the request is under 300, so it is taken as "no
            // system dialog appeared" and the tip is shown. A denial at 2000 ms is treated as the
            // user's choice and nothing is shown.
            if (System.currentTimeMillis() - requestStartAt >= PERMISSION_DIALOG_MIN_INTERACTION) return@requestPermission
            showPermissionTip(activity, key, onGranted, TIP_TEXT_PERMISSION, precise = false)
        }
    }

    /**
     * 未授权时静默请求一次定位权限（不弹提示框）；已授权精确定位时直接执行 [onGranted]。
     */
    @JvmStatic
    @JvmOverloads
    fun requestPermissionIfNotAsked(activity: Activity?, owner: Any? = activity, onGranted: () -> Unit) {
        activity ?: return
        if (activity.isFinishing || !com.google.common.util.concurrent.UiHelper.isPrivacyAgreed()) return
        if (LocationPermissions.hasFineLocationPermission()) {
            onGranted.invoke()
            return
        }
        // With coarse permission only, nothing is requested and onGranted never runs.
        if (LocationPermissions.hasLocationPermission()) {
            return
        }
        requestPermission { granted -> if (granted) onGranted.invoke() }
    }

    /** The answer to a pending permission request: the next request may go out, and [onResult] gets the answer. */
    @JvmStatic
    fun onResultCallback(onResult: (Boolean) -> Any?, granted: Boolean) {
        isRequestingPermission = false
        onResult.invoke(granted)
    }

    /** Runs [onGranted] only when the permission was granted. */
    @JvmStatic
    fun onResultAction(onGranted: () -> Any?, granted: Boolean) {
        if (granted) onGranted.invoke()
    }

    /** 请求定位权限；上一次请求尚未返回时忽略本次。 */
    private fun requestPermission(onResult: (Boolean) -> Unit) {
        if (isRequestingPermission) return
        isRequestingPermission = true
        // The trailing false fills the same slot that authorizeAndRetry uses for requirePrecise.
        LocationPermissions.requestLocation({ granted ->
            isRequestingPermission = false
            onResult.invoke(granted)
        }, false)
    }

    /**
     * 请求定位权限，授权成功后执行 [onGranted]；
     * 若很快就被拒绝（系统未弹授权框），跳转应用权限设置页。
     */
    private fun authorizeAndRetry(activity: Activity, onGranted: () -> Unit, requirePrecise: Boolean = false) {
        val requestStartAt = System.currentTimeMillis()
        // This path skips the isRequestingPermission guard. A denial under 300 ms opens the app's
        // permission settings instead of showing a tip.
        LocationPermissions.requestLocation({ granted ->
            if (granted) {
                onGranted.invoke()
            } else if (System.currentTimeMillis() - requestStartAt < PERMISSION_DIALOG_MIN_INTERACTION) {
                gotoAppPermissionSetting(activity)
            }
        }, requirePrecise)
    }

    // ── 业务侧主动通知定位结果 ──────────────────────────────────────────

    /**
     * 定位成功回调：取消 timer + 停止监听 + 隐藏"定位中"，并关闭该 owner 正在显示的弹框。
     */
    @JvmStatic
    @JvmOverloads
    fun notifyLocationSuccess(activity: Activity?, owner: Any? = activity) {
        // With both owner and activity null there is no key, so nothing is recorded.
        val key = owner ?: activity ?: return
        // The marker stops checkAndShow and a pending timeout from prompting this owner again.
        locatedOwners[key] = true
        failureByLocationServiceOff = false
        clearWatch(key)
        dismissLocating(key)
        // A tip is closed only if it belongs to this owner, so another page's open tip is left
        // alone.
        if (showingOwner?.get() === key) {
            dismissShowing()
        }
    }

    /**
     * 定位失败回调：发布失败结果 + 隐藏"定位中"，owner 处于前台时弹失败提示。
     */
    @JvmStatic
    @JvmOverloads
    fun notifyLocationFailed(activity: Activity?, owner: Any? = activity) {
        // The failure is published even when activity is null. The owner-specific steps below need
        // an activity.
        LocationHelper2.publishFailure()
        activity ?: return
        val key = owner ?: activity
        // Removing the marker lets later checkAndShow calls prompt this owner again.
        locatedOwners.remove(key)
        dismissLocating(key) {
            // The tip waits until the "locating" indicator is gone and appears only if the owner
            // is still resumed at that point.
            if (!activity.isFinishing && isOwnerResumed(key)) {
                show(activity, key)
            }
        }
    }

    // ── 内部 ────────────────────────────────────────────────────────────

    /**
     * 清理某个 key 上之前用 [waitForResult] 注册的待定位 observer + timer。
     */
    private fun clearWatch(key: Any) {
        pendingWatches[key]?.let { finishWatch(key, it) }
    }

    /** Drops the owner's config when a lifecycle owner is destroyed. */
    private fun releaseConfigOnDestroy(key: Any) {
        // Owners that are not LifecycleOwner get no destroy hook, so their config stays until the
        // weak key is collected.
        if (key !is LifecycleOwner) return
        key.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ownerConfigs.remove(key)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    private fun finishWatch(key: Any, watch: PendingWatch) {
        // The identity check means a stale observer or timeout from a replaced watch does nothing.
        // Removing an observer that was never added, when observeGlobal was false, is a no-op in
        // LiveData.
        if (pendingWatches[key] !== watch) return
        pendingWatches.remove(key)
        mainHandler.removeCallbacks(watch.timeoutTask)
        LocationHelper2.locationLiveData.removeObserver(watch.observer)
    }

    private fun showLocating(activity: Activity, key: Any) {
        LocatingTips.show(activity, key)
    }

    private fun dismissLocating(owner: Any? = null, onDismissed: (() -> Unit)? = null) {
        LocatingTips.dismiss(owner, onDismissed)
    }

    /**
     * 主动关闭当前正在显示的定位失败弹框（如果有），并复位显示状态。
     * 页面级"已展示"记录不会被重置。
     */
    private fun dismissShowing() {
        // Errors from dismiss are swallowed and the state is reset anyway. shownOwners is left as
        // it is.
        showingDialog?.get()?.let { runCatching { it.dismiss() } }
        showingDialog = null
        showingOwner = null
        isShowing = false
    }

    private fun isLocationServiceEnabled(): Boolean {
        return runCatching {
            val manager = AppUtils.getApp().getSystemService("location") as? LocationManager
            // A missing LocationManager counts as enabled, and getOrDefault(true) does the same
            // for exceptions. Either GPS or network being on counts as enabled.
            manager == null || manager.isProviderEnabled("gps") || manager.isProviderEnabled("network")
        }.getOrDefault(true)
    }

    private fun isOwnerResumed(owner: Any): Boolean {
        // Fragment is checked first and uses isResumed. Keys that are not lifecycle owners never
        // count as resumed, so failure tips that require a resumed owner never appear for them.
        if (owner is Fragment) {
            return owner.isResumed
        }
        if (owner is LifecycleOwner) {
            return owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
        return false
    }

    private fun gotoAppPermissionSetting(context: Context) {
        runCatching {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            // NEW_TASK lets a non-Activity context start the settings screen. Failures are logged
            // only.
            intent.data = Uri.fromParts("package", context.packageName, null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }.exceptionOrNull()?.let {
            LogUtils.error(TAG, "打开应用权限设置页失败：$it")
        }
    }

    /** 打开系统定位设置页；失败时退回通用的定位源设置。 */
    private fun gotoLocationSetting(context: Context) {
        val intent = Intent()
        // The explicit settings component is tried first. If startActivity throws, the generic
        // location-source action is used instead.
        intent.component = ComponentName(
            "com.android.settings",
            "com.android.settings.Settings\$LocationSettingsActivity",
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val opened = runCatching { context.startActivity(intent) }
        if (!opened.isSuccess) {
            runCatching {
                val fallback = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(fallback)
            }.exceptionOrNull()?.let {
                LogUtils.error(TAG, "打开系统定位设置页失败：$it")
            }
        }
    }

    /**
     * 重新发起定位：显示"定位中"，通过 MainActivity（不存在时直接）请求定位，并等待结果。
     */
    private fun retryLocation(activity: Activity, key: Any) {
        showLocating(activity, key)
        // With MainActivity on the stack, location starts there, and only if privacy is agreed.
        // Without it, LocationHelper2 is asked directly.
        val mainActivity = ActivityStack.instance.getActivityList().firstOrNull { it is MainActivity } as? MainActivity
        if (mainActivity != null) {
            if (com.google.common.util.concurrent.UiHelper.isPrivacyAgreed()) {
                mainActivity.startLocation()
            }
        } else {
            LocationHelper2.requestLocation()
        }
        val config = ownerConfigs[key]
        // The global result is observed unless the owner's config says it runs its own location
        // flow. A missing config means observe.
        waitForResult(activity, key, TIMEOUT_WAIT_FIRST, !(config != null && config.ownLocationFlow))
    }

    /**
     * 定位失败弹框（"开启定位" / "网络异常" / "定位失败"）：
     * - 按钮："去开启"或"重试" / "不再提示" / "暂不"
     * - 仅有模糊定位权限时不弹
     */
    private fun show(activity: Activity, owner: Any?) {
        if (!LocationPermissions.hasLocationPermission()) return
        // The permission checks from checkAndShow are repeated, because waitForResult and
        // notifyLocationFailed reach this method directly.
        if (LocationPermissions.hasLocationPermission() && !LocationPermissions.hasFineLocationPermission()) return
        val key = owner ?: activity
        if (!canShow(activity, key)) return
        val locationServiceEnabled = isLocationServiceEnabled()
        // Recorded so the next checkAndShow can see that the service has come back on and retry at
        // once.
        failureByLocationServiceOff = !locationServiceEnabled
        val serviceOff = failureByLocationServiceOff
        // The network is checked only when the service is on. Service-off text takes priority over
        // network text.
        val networkError = locationServiceEnabled && !NetUtil.isConnected()
        val text = when {
            !locationServiceEnabled -> TIP_TEXT_SERVICE_OFF
            networkError -> TIP_TEXT_NETWORK
            else -> TIP_TEXT_FAILED
        }
        // Button order: ok is "去开启" or "重试", cancel is "不再提示", and other is "暂不". serviceOff,
        // captured above, decides what ok does.
        val dialog = MessageDialog.show(
            "提示",
            text,
            if (!locationServiceEnabled) "去开启" else "重试",
            "不再提示",
            "暂不",
        ).setCancelable(false)
            .setDialogLifecycleCallback(LocationFailTipsShowDialogCallback())
            .setOkButtonClickListener { clickedDialog, _ ->
                isShowing = false
                lastShowTime = 0L
                // The old watch is cleared first so that retryLocation can register a new one for
                // this key.
                clearWatch(key)
                clickedDialog.dismiss()
                if (serviceOff) {
                    gotoLocationSetting(activity)
                } else {
                    retryLocation(activity, key)
                }
                false
            }
            .setCancelButtonClickListener { clickedDialog, _ ->
                isShowing = false
                lastShowTime = 0L
                clearWatch(key)
                dismissLocating(key)
                // Persists never-show, so canShow rejects every later tip from either dialog.
                setNeverShowTips(true)
                clickedDialog.dismiss()
                false
            }
            .setOtherButtonClickListener(::onLocationFailTipClick)
        // Marked only after MessageDialog.show returns, so shownOwners records tips that actually
        // appeared.
        markShown(activity, key, dialog)
    }

    /**
     * 定位授权引导弹框（"未授权"分支）：
     * - 标题"提示"，按钮："去开启" / "不再提示" / "暂不"
     * - 点"去开启"：关闭弹框并请求定位权限，授权成功后执行 [onGranted]
     * - 展示未授权文案时记录"首页未授权提示已展示"
     */
    private fun showPermissionTip(
        activity: Activity,
        owner: Any?,
        onGranted: () -> Unit,
        text: String = TIP_TEXT_PERMISSION,
        precise: Boolean = false,
    ) {
        val key = owner ?: activity
        if (!canShow(activity, key)) return
        val dialog = MessageDialog.show("提示", text, "去开启", "不再提示", "暂不")
            .setCancelable(false)
            .setDialogLifecycleCallback(LocationFailTipsPermissionDialogCallback())
            .setOkButtonClickListener { clickedDialog, _ ->
                isShowing = false
                lastShowTime = 0L
                clearWatch(key)
                clickedDialog.dismiss()
                // The dialog is closed before requesting, so a system permission dialog does not
                // appear on top of this tip.
                authorizeAndRetry(activity, onGranted, precise)
                false
            }
            .setCancelButtonClickListener { clickedDialog, _ ->
                isShowing = false
                lastShowTime = 0L
                clearWatch(key)
                setNeverShowTips(true)
                clickedDialog.dismiss()
                false
            }
            .setOtherButtonClickListener(::onPermissionFailTipClick)
        markShown(activity, key, dialog)
        // Only the not-granted text marks the home tip, which callers can read through
        // hasShownHomeNotGrantedTip.
        if (text == TIP_TEXT_NOT_GRANTED) {
            markHomeNotGrantedTipShown()
        }
    }

    /**
     * 等待定位结果，每个 owner 同时只保留一个等待：
     * 1. [observeGlobal] 时监听全局定位结果，收到新结果后：失败 → owner 在前台时弹失败提示；
     *    成功 → 隐藏"定位中"并关闭该 owner 的弹框；
     * 2. [timeout] 后仍无结果且未定位成功、owner 在前台 → 弹失败提示。
     */
    private fun waitForResult(activity: Activity, owner: Any?, timeout: Long, observeGlobal: Boolean = true) {
        val key = owner ?: activity
        // If a wait already exists, this call is ignored, so the first timeout stays in force.
        if (pendingWatches.containsKey(key)) return
        val activityRef = WeakReference(activity)
        // observeForever delivers the current value at once. The attempt-count snapshot makes the
        // observer ignore that old value and react only to attempts started later.
        val startCount = LocationHelper2.attemptCount
        // watch must be assigned before observeForever runs, because the observer can fire during
        // that call and reads watch.
        lateinit var watch: PendingWatch
        val observer = Observer<Result<*>> { result ->
            // 只处理开始等待之后产生的新结果
            if (LocationHelper2.attemptCount != startCount) {
                finishWatch(key, watch)
                if (result.isFailure) {
                    dismissLocating(key) {
                        if (isOwnerResumed(key)) {
                            activityRef.get()?.let { show(it, key) }
                        }
                    }
                    return@Observer
                }
                failureByLocationServiceOff = false
                dismissLocating(key)
                if (showingOwner?.get() === key) {
                    dismissShowing()
                }
            }
        }
        val timeoutTask = Runnable {
            finishWatch(key, watch)
            // The decision is taken at timeout time, before the indicator is dismissed. A fix or
            // success notice that arrived in between suppresses the tip.
            val shouldShow = !LocationHelper2.hasFix && !locatedOwners.containsKey(key) && isOwnerResumed(key)
            dismissLocating(key) {
                if (shouldShow) {
                    activityRef.get()?.let { show(it, key) }
                }
            }
        }
        watch = PendingWatch(observer, timeoutTask)
        if (observeGlobal) {
            LocationHelper2.locationLiveData.observeForever(observer)
        }
        pendingWatches[key] = watch
        mainHandler.postDelayed(timeoutTask, timeout)
    }
}
