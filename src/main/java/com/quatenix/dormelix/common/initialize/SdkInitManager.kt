/*
 * Runs the app's startup initializers in two groups: those that may run before the user accepts
 * the privacy agreement, and those that must wait for it. init runs the first group and then the
 * second. The second group returns at once until UiHelper.isPrivacyAgreed() is true, so
 * initPrivacyRequiredSdks must be called again after consent. Each group has its own flag, so
 * repeat calls do nothing once that group has finished. updatePrivacyShow records the consent in a
 * cache and queues a record for each file printer on the hook.
 */
package com.quatenix.dormelix.common.initialize

import android.app.Application
import android.util.Log
import app.cache.DefaultCache
import com.google.common.util.concurrent.UiHelper
import com.quatenix.dormelix.common.initialize.impl.BasicLibInitializer
import com.quatenix.dormelix.common.initialize.impl.DatabaseInitializer
import com.quatenix.dormelix.common.initialize.impl.HttpDnsInitializer
import com.quatenix.dormelix.common.initialize.impl.ImageLoaderInitializer
import com.quatenix.dormelix.common.initialize.impl.KefuSdkInitializer
import com.quatenix.dormelix.common.initialize.impl.MapSdkInitializer
import com.quatenix.dormelix.common.initialize.impl.NetLibInitializer
import com.quatenix.dormelix.common.initialize.impl.UMengInitializer
import com.quatenix.dormelix.common.initialize.impl.WidgetLibInitializer
import com.yl.lib.sentry.hook.c_2
import com.yl.lib.sentry.hook.printer.BaseFilePrinter
import com.yl.lib.sentry.hook.printer.DefaultFilePrint
import com.yl.lib.sentry.hook.printer.PrivacyFunBean
import app.privacy.timer.PrivacyHookRegistry
import kotlin.jvm.JvmStatic
import java.util.concurrent.atomic.AtomicBoolean

object SdkInitManager {
    /**
     * List order is run order within each group. BasicLibInitializer comes first because it calls
     * AppUtils.init(context), and later initializers reach the app through AppUtils.getApp().
     */
    private val sdkList: List<SdkInitializer> = listOf(
        BasicLibInitializer(),
        DatabaseInitializer(),
        NetLibInitializer(),
        ImageLoaderInitializer(),
        WidgetLibInitializer(),
        UMengInitializer(needAgreePrivacy = true),
        MapSdkInitializer(needAgreePrivacy = true),
        HttpDnsInitializer(needAgreePrivacy = true),
        KefuSdkInitializer(needAgreePrivacy = true),
    )

    /**
     * Each flag is set only after every initializer in its group returns without throwing. After
     * an exception, the next call starts the group over from its first entry and re-runs the ones
     * that already succeeded.
     */
    private var privacyRequiredSdkInitialized = false
    private var noPrivacyRequiredSdkInitialized = false

    @JvmStatic
    fun initPrivacyRequiredSdks(context: Application) {
        if (privacyRequiredSdkInitialized) return
        // Returns without setting the flag, so the group stays pending and a call made after
        // consent still runs it.
        if (!UiHelper.isPrivacyAgreed()) return
        try {
            sdkList.filter { it.needAgreePrivacy }.forEach { sdk -> sdk.init(context) }
            privacyRequiredSdkInitialized = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun updatePrivacyShow() {
        // A flag already holding true means consent was recorded earlier, so the cache write and
        // the records below are skipped.
        if (c_2.d?.get() == true) return
        if (c_2.d() || c_2.c()) {
            Log.i("PrivacyOfficer", "call updatePrivacyShow")
        }
        val atomicBoolean = c_2.d
        // Creates the flag as true when it is absent; otherwise it switches false to true.
        if (atomicBoolean == null) c_2.d = AtomicBoolean(true) else atomicBoolean.compareAndSet(false, true)
        (c_2.f.value as DefaultCache).put("show_privacy_dialog", "true")
        c_2.a?.let { hook ->
            hook.a?.filterIsInstance<BaseFilePrinter>()?.forEach { printer ->
                printer as DefaultFilePrint
                // One record is built per BaseFilePrinter found on the hook, and the cast assumes
                // each one is a DefaultFilePrint.
                val record = PrivacyFunBean(
                    "\u70b9\u51fb\u9690\u79c1\u534f\u8bae\u786e\u8ba4",
                    "\u70b9\u51fb\u9690\u79c1\u534f\u8bae\u786e\u8ba4",
                    "\u70b9\u51fb\u9690\u79c1\u534f\u8bae\u786e\u8ba4"
                )
                // The record goes both to the pending list and to liveState through postValue.
                PrivacyHookRegistry.pendingCallbacks.add(record)
                PrivacyHookRegistry.liveState.postValue(record)
            }
        }
    }

    /**
     * updatePrivacyShow runs only when consent was already given, for example on a later launch
     * after the user agreed earlier.
     */
    fun init(context: Application) {
        initNoPrivacyRequiredSdks(context)
        initPrivacyRequiredSdks(context)
        if (UiHelper.isPrivacyAgreed()) {
            updatePrivacyShow()
        }
    }

    fun initNoPrivacyRequiredSdks(context: Application) {
        if (noPrivacyRequiredSdkInitialized) return
        try {
            // Keeps entries whose needAgreePrivacy is false, such as BasicLib, Database and
            // ImageLoader from the list.
            sdkList.filter { !it.needAgreePrivacy }.forEach { sdk -> sdk.init(context) }
            noPrivacyRequiredSdkInitialized = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
