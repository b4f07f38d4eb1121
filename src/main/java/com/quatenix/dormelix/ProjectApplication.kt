/*
 * Sets up global state when the application starts. attachBaseContext stores the application
 * context, starts a background thread and marks launch trace points. onCreate then initializes
 * MMKV, passes a refused privacy choice to the Baidu SDKs, and registers SDK, lifecycle and status
 * listeners. The companion object shares that context and drives Baidu location, broadcasting each
 * fix tagged with the screen that asked. It also forwards user lookups to UserInfoHelper and
 * restyles the picture selector's window, and on memory trim the application attaches listeners to
 * the PublishImageManager config.
 */
package com.quatenix.dormelix

import app.dispatch.BooleanSupplier
import app.dispatch.MonthItemClickListener
import app.dispatch.PublishImageManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import app.engine.LocationClientHolder
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import android.view.View
import androidx.core.view.ViewCompat
import com.baidu.location.LocationClient
import com.baidu.mapapi.SDKInitializer
import com.efs.sdk.launch.LaunchManager
import com.google.common.util.concurrent.UiHelper
import com.quatenix.dormelix.common.AppStatusChangedListener
import com.quatenix.dormelix.common.initialize.SdkInitManager
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher
import com.tencent.mmkv.MMKV
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarXInitializer
import utils.ActivityStack
import utils.LogUtils
import app.privacy.timer.DeferredAction
import util.ColorResUtil
import app.lifecycle.AppActivityLifecycleCallbacks
import w7.ViewBindings
import com.quatenix.dormelix.Classes.Login.user.SysUser
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import app.location.LocationPermissions

class ProjectApplication : Application() {

    override fun attachBaseContext(base: Context) {
        LaunchManager.onTraceApp(this, "app_attachBaseContext", true)
        super.attachBaseContext(base)
        // Both context fields are set here, before onCreate; reading either lateinit field before
        // this point throws UninitializedPropertyAccessException.
        mContext = this
        appContext = this

        Thread(DeferredAction(this, 4)).apply {
            // 后台线程初始化
            start()
        }
        LaunchManager.onTraceApp(this, "app_attachBaseContext", false)
    }

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        // If the privacy check throws, it counts as not agreed.
        val result = runCatching { UiHelper.isPrivacyAgreed() }
        val isPrivacyAgreed = result.getOrDefault(false)

        if (!isPrivacyAgreed) {
            runCatching {
                // The Baidu SDKs are only told of a refusal here; when privacy is agreed, this
                // method sets nothing on them.
                SDKInitializer.setAgreePrivacy(this, false)
                LocationClient.setAgreePrivacy(false)
            }
        }


        runCatching {
            UltimateBarXInitializer().create(this)
        }.onFailure {
            LogUtils.error("UltimateBarX 初始化失败: ${it.message}")
        }

        SdkInitManager.init(this)
        LocationPermissions.locationChecker = BooleanSupplier(15)

        this.registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks(this))

        val appStatusChangedListener = AppStatusChangedListener()
        ActivityStack.instance.statusListeners.add(appStatusChangedListener)

        LaunchManager.onTraceApp(this, "app_onCreate", false)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        try {
            if (ViewBindings.isEnabled && PublishImageManager.getInstance().config != null) {
                val config = PublishImageManager.getInstance().config
                val listener = MonthItemClickListener(0)

                // Every trim call that passes the check adds one new listener instance to both the
                // onChanged and onTrim lists.
                config?.onChanged?.add(listener)
                config?.onTrim?.add(listener)
            }
        } catch (e: NullPointerException) {
        }
    }


    companion object {
        lateinit var mContext: Context
        lateinit var appContext: Context

        /** The tag of the screen that asked for the running location request. */
        private var locationTag: String? = null

        /** Each fix goes out as a BAIDU_LOCATION_ACTION_FLAG broadcast with the asking screen's tag. */
        private val locationListener = object : BDAbstractLocationListener() {
            // location may be null and is put into the broadcast as it is.
            override fun onReceiveLocation(location: BDLocation?) {
                mContext.sendBroadcast(
                    Intent("BAIDU_LOCATION_ACTION_FLAG").putExtra("LOCATION_FLAG", locationTag).putExtra("LOCATION_ALL", location)
                )
            }
        }

        /** Starts a Baidu location request for the screen with this tag (its receiver matches LOCATION_FLAG). */
        @JvmStatic
        fun startLocation(tag: String?) {
            // locationTag is read when a fix arrives, so a second call before then makes that fix
            // go out under the newer tag.
            locationTag = tag
            val holder = LocationClientHolder.getInstance()
            // setupLocationClient runs first because locationClient is read right after; if it is
            // still null, the listener calls are skipped but holder.startLocation still runs.
            holder.setupLocationClient()
            // Unregistering first means repeated calls do not add the same listener a second time.
            holder.locationClient?.unRegisterLocationListener(locationListener)
            holder.locationClient?.registerLocationListener(locationListener)
            holder.startLocation()
        }

        /** The logged-in user: UserInfoHelper holds it (getCurrentUser and getUser_2 are its other names). */
        @JvmStatic
        fun getUser(): SysUser = UserInfoHelper.getUser()

        @JvmStatic
        fun getCurrentUser(): SysUser = UserInfoHelper.getUser()

        @JvmStatic
        fun getUser_2(): SysUser = UserInfoHelper.getUser()

        /** Keeps a user that just logged in (its token signs the requests) and caches it. */
        @JvmStatic
        fun setUser(user: SysUser?) = UserInfoHelper.saveUser(user)

        @JvmStatic
        fun stopLocation() {
            // Only the holder's client is stopped; the listener and locationTag stay as they are
            // for the next startLocation.
            LocationClientHolder.getInstance().stop()
        }

        @JvmStatic
        fun adjustPictureSelectorWindow(app: ProjectApplication, activity: Activity) {
            val targetActivityClassName = "com.luck.picture.lib.basic.PictureSelectorSupporterActivity"
            // 特定 Activity 调整
            if (activity.javaClass.name != targetActivityClassName) return

            val window = activity.window
            ColorResUtil.setLightStatusBar(window, true)
            // 清除布局延伸到系统栏下方的标志
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
            // The listener is installed before requestApplyInsets, so the insets pass triggered
            // next reaches it.
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView, CallbackDispatcher(window, 17))
            ViewCompat.requestApplyInsets(window.decorView)
        }
    }
}
