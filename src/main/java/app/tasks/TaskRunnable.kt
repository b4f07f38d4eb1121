package app.tasks

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.emoji2.text.b0_2
import androidx.emoji2.text.x_2
import androidx.emoji2.text.z_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.j0_2
import androidx.lifecycle.o
import androidx.lifecycle.y_2
import androidx.recyclerview.widget.RecyclerView
import c0.h_2
import com.drake.brv.PageRefreshLayout
import com.drake.brv.BindingAdapter
import com.drake.net.scope.DialogCoroutineScope
import com.drake.net.scope.e_2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.s1_2
import com.google.android.exoplayer2.source.hls.n_2
import com.google.android.exoplayer2.z1_2
import com.hyphenate.chat.EMClient
import com.quatenix.common.customview.ClearEditText
import com.quatenix.dormelix.Classes.Html5.Html5ContentAct
import com.quatenix.dormelix.Classes.Mine.MyInfo.UpdatePersonalSignatureActivity
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback
import com.quatenix.dormelix.module.fishing_pond.poi_search.FishingPondMapActivity
import com.quatenix.dormelix.module.kefu.chat.ChatUIPopup
import com.quatenix.dormelix.ui.homepage3.HomePageV3Fragment as HomePageFragment
import com.quatenix.dormelix.ui.homepage3.HomeDataObserver
import com.quatenix.dormelix.ui.main.view.MainTabSnatchGuideView
import com.quatenix.dormelix.ui.post.PostDetailActivity
import com.quatenix.dormelix.ui.weather.WeatherRepository
import com.quatenix.dormelix.ui.weather.ui.WeatherHome2Fragment
import com.quatenix.dormelix.ui.weather.ui.WeatherHome2Tasks
import com.umeng.analytics.pro.a0_2
import com.yl.lib.sentry.hook.printer.d_2
import app.binding.PostFragmentDetailBinding
import f0.m_2
import f0.t_2
import ha.g
import k0.i_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pb.b_2

/**
 * Runnable that performs one of several posted tasks, selected by [kind],
 * on the object held in [target].
 */
class TaskRunnable : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(action: () -> Any?) {
        this.kind = 0
        this.target = action
    }

    // The first argument is not kept
    constructor(kind: Int, target1: Any?, target2: Any?) {
        this.kind = kind
        this.target = target2
    }

    private fun deliverMessage() {
        val message = target as s1_2
        try {
            synchronized(message) {}
            try {
                message.a.c(message.d, message.e)
            } finally {
                message.b(true)
            }
        } catch (e: ExoPlaybackException) {
            b_2.o("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            a0_2.m(e)
        }
    }

    /**
     * Each run counts one completion down; the task finishes only when the count reaches exactly
     * zero, and never once its l flag is set.
     */
    private fun decrementRetry() {
        val task = target as g
        synchronized(task.a) {
            if (!task.l) {
                val remaining = --task.k
                if (remaining > 0L) {
                    return
                }
                // Going below zero means more completions were posted than were expected, so the
                // task fails with IllegalStateException instead of finishing twice.
                if (remaining < 0L) {
                    task.b(IllegalStateException())
                    return
                }
                task.a()
                return
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?).invoke()
            }
            1 -> {
                // Runs the wrapped Runnable at background thread priority
                val runnable = target as Runnable
                try {
                    // Priority 10 is Android's background priority; a failure to change it is
                    // ignored so the wrapped Runnable still runs.
                    android.os.Process.setThreadPriority(10)
                } catch (ignored: Throwable) {
                }
                runnable.run()
            }
            2 -> {
                (target as FragmentActivity).invalidateOptionsMenu()
            }
            3 -> {
                androidx.activity.g.a(target as androidx.activity.g)
            }
            4 -> {
                (target as Toolbar).m()
            }
            5 -> {
                // Loads the emoji font and reports the result to the registered callback
                val loader = target as x_2
                // The load is skipped when no callback is registered; the check is made under the
                // loader's lock because the callback can be cleared from another thread.
                synchronized(loader.d) {
                    if (loader.h == null) return
                }
                try {
                    val fontInfo: i_2 = loader.d()
                    val resultCode = fontInfo.e
                    if (resultCode == 2) {
                        synchronized(loader.d) {}
                    }
                    // Any result code other than 0 is turned into an exception so the failure path
                    // below reports it to the callback.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = m_2.a.b(loader.a, arrayOf(fontInfo), 0)
                        val buffer = t_2.d(loader.a, fontInfo.a)
                        // Both the typeface and the font buffer are required to build the metadata
                        // repository; either one missing is treated as a failed load.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            b0_2(typeface, z_2.a(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // while the font was loading; loader.b() then runs on both paths.
                    synchronized(loader.d) {
                        loader.h?.x(metadataRepo)
                    }
                    loader.b()
                } catch (e: Throwable) {
                    synchronized(loader.d) {
                        loader.h?.w(e)
                    }
                    loader.b()
                }
            }
            6 -> {
                val owner = target as j0_2
                val registry: y_2 = owner.f
                // ON_PAUSE is dispatched only when the b counter is zero, and ON_STOP only after a
                // pause has been recorded while the a counter is also zero, so STOP never comes
                // before PAUSE.
                if (owner.b == 0) {
                    owner.c = true
                    registry.e(o.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.e(o.ON_STOP)
                    owner.d = true
                }
            }
            7 -> {
                // Recreates the activity; before API 28 tries the reflective path first
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val mainHandler: Handler = c0.i_2.g
                    val stopMethod = c0.i_2.f
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28, recreate() is used directly; below that, the reflective route
                    // is tried first and any failure falls back to recreate().
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the reflective route needs the stop method, and on
                        // every version one of the two reflected members has to be present.
                        if ((sdk != 26 && sdk != 27 || stopMethod != null) && (c0.i_2.e != null || c0.i_2.d != null)) {
                            try {
                                val token: Any? = c0.i_2.c.get(activity)
                                if (token != null) {
                                    val activityThread: Any? = c0.i_2.b.get(activity)
                                    if (activityThread != null) {
                                        val application: Application = activity.application
                                        val tempCallback = h_2(activity)
                                        // The temporary lifecycle callback is registered before
                                        // the stop or recreate call, and a removal is always
                                        // posted in the finally block, so it does not outlive this
                                        // recreate.
                                        application.registerActivityLifecycleCallbacks(tempCallback)
                                        mainHandler.post(c0.g(0, tempCallback, token))
                                        val isApi26or27 = sdk == 26 || sdk == 27
                                        try {
                                            if (isApi26or27) {
                                                stopMethod.invoke(
                                                    activityThread,
                                                    token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            mainHandler.post(c0.g(application, 1, tempCallback, false))
                                        }
                                        // Once the reflective path has run, this return skips the
                                        // recreate() call at the end.
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            8 -> {
                com.alibaba.sdk.android.httpdns.g.a_2
                    .c(target as com.alibaba.sdk.android.httpdns.g.a_2)
            }
            9 -> {
                val decorator = target as BindingAdapter
                val rv: RecyclerView? = decorator.rv
                rv?.invalidateItemDecorations()
            }
            10 -> {
                val srl = target as PageRefreshLayout
                // Loading starts only from the None state, so posting this again while a load is
                // running does nothing.
                if (srl.state == ln.b_2.None) {
                    srl.u(ln.b_2.Loading)
                    srl.a(srl)
                }
            }
            11 -> {
                val scope = target as DialogCoroutineScope
                val activity = scope.d
                var dialog: Dialog? = scope.e
                if (dialog == null) {
                    // The dialog is reused when present, otherwise created, and stored back on the
                    // scope so a cancel can reach it.
                    dialog = com.drake.net.NetConfig.dialogFactory(activity)
                }
                scope.e = dialog
                val cancelable = scope.f
                if (cancelable != null) {
                    dialog.setCancelable(cancelable)
                }
                dialog.setOnCancelListener(e_2(scope))
                // The dialog is not shown for a finishing activity, which would otherwise fail to
                // attach its window.
                if (!activity.isFinishing) {
                    dialog.show()
                }
            }
            12 -> {
                val executor = target as com.drake.statelayout.f_2
                executor.invoke()
            }
            13 -> {
                deliverMessage()
            }
            14 -> {
                (target as z1_2).b()
            }
            15 -> {
                (target as n_2).l()
            }
            16 -> {
                EMClient.a(target as EMClient)
            }
            17 -> {
                Html5ContentAct.onPostedRun(target as Html5ContentAct)
            }
            18 -> {
                val activity = target as UpdatePersonalSignatureActivity
                val input: EditText? = activity.contentEdit()
                input?.let { editText ->
                    com.blankj.utilcode.util.KeyboardUtils.showSoftInput(editText)
                }
            }
            19 -> {
                BaseWebViewJsInterfaceCallback.onPostedRun(target as Map<*, *>)
            }
            20 -> {
                val act = target as FishingPondMapActivity
                act.onPostedRun()
            }
            21 -> {
                ChatUIPopup.Content.onPostedRun(target as ChatUIPopup.Content)
            }
            22 -> {
                val et: View = target as ClearEditText
                et.isFocusable = false
                et.isFocusableInTouchMode = true
            }
            23 -> {
                val page = target as HomePageFragment
                WeatherRepository.weatherLiveData.observe(page, HomeDataObserver(page, 0))
            }
            24 -> {
                // Slides the panel back into place
                val obj = target as PostDetailActivity
                val animator = ObjectAnimator.ofFloat(
                    (obj.binding as PostFragmentDetailBinding).postAwardDrag,
                    "translationX", 0f
                )
                animator.interpolator = DecelerateInterpolator()
                animator.duration = 300
                animator.start()
            }
            25 -> {
                WeatherHome2Tasks.onPostedRun(target as WeatherHome2Fragment)
            }
            26 -> {
                val printer = target as com.yl.lib.sentry.hook.printer.e_2
                kotlinx.coroutines.GlobalScope.launch(Dispatchers.IO, block = d_2(printer))
            }
            27 -> {
                (target as en.a_2).removeObserver()
            }
            28 -> {
                decrementRetry()
            }
            else -> {
                MainTabSnatchGuideView.onPostedRun(target as MainTabSnatchGuideView)
            }
        }
    }
}
