/*
 * Shows one "locating" overlay at a time, inflated into the activity's content FrameLayout and
 * tracked only through weak references to the view and to the owner that asked for it. show tears
 * down any earlier overlay and any delayed dismiss, adds the new view, starts its animation and
 * records the show time. dismiss checks the owner, then hides at once or after whatever remains of
 * the one-second minimum. hideNow stops the manual progress loop, detaches the view and clears all
 * shared state.
 */
package com.quatenix.dormelix.common.location

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.quatenix.dormelix.R
import java.lang.ref.WeakReference

/**
 * 「定位中」轻提示：全局仅一份，按展示宿主（[show] 的 owner）区分，[dismiss] 只关闭对应宿主的那一份。
 *
 * 动效：使用 layout 内的 Lottie；API 26+ 且系统动画关闭时，改为手动循环设置 progress。
 */
object LocatingTips {
    /** Lottie 时长不可用（不超过 100ms）时使用的循环周期。 */
    private const val FALLBACK_DURATION_MS: Long = 1050L

    private val mainHandler = Handler(Looper.getMainLooper())
    private var tipsView: WeakReference<View>? = null
    /** 触发展示的 Activity（或自定义宿主），用于 [dismiss] 只关「自己」那一份 */
    private var tipsOwner: WeakReference<Any>? = null
    private var shownAt: Long = 0L
    private var pendingDismiss: Runnable? = null
    /** 手动轮询 progress（系统动画关闭时使用） */
    private var progressLoop: Runnable? = null

    /** 提示的最短展示时长 */
    private const val MIN_SHOW_DURATION_MS = 1000L

    /**
     * @param owner 与 [show] 传入的宿主一致时才会隐藏；传 null 表示不校验宿主
     */
    @JvmStatic
    @JvmOverloads
    fun dismiss(
        owner: Any? = null,
        onDismissed: (() -> Unit)? = null,
    ) {
        // An owner that does not match the recorded one, including when nothing is shown, leaves
        // the tip up but still runs the callback.
        if (owner != null && tipsOwner?.get() !== owner) {
            onDismissed?.invoke()
            return
        }
        // The view was never shown or has been collected, so state is reset without waiting out
        // the minimum time.
        if (tipsView?.get() == null) {
            hideNow()
            onDismissed?.invoke()
            return
        }
        val elapsed = SystemClock.uptimeMillis() - shownAt
        // Example: shown 300ms ago gives delayLeft 700, so hiding is posted 700ms later.
        val delayLeft = MIN_SHOW_DURATION_MS - elapsed
        if (delayLeft > 0) {
            // A second dismiss within the window replaces the pending one, so the earlier
            // onDismissed is never invoked.
            cancelPendingDismiss()
            val r = Runnable {
                pendingDismiss = null
                hideNow()
                onDismissed?.invoke()
            }
            pendingDismiss = r
            mainHandler.postDelayed(r, delayLeft)
        } else {
            hideNow()
            onDismissed?.invoke()
        }
    }

    private fun cancelPendingDismiss() {
        pendingDismiss?.let { mainHandler.removeCallbacks(it) }
        pendingDismiss = null
    }

    private fun hideNow() {
        // The loop was posted on the Lottie view itself, so it is removed from that view's queue.
        progressLoop?.let { r ->
            tipsView?.get()?.findViewById<LottieAnimationView>(R.id.lav_locating_tips)?.removeCallbacks(r)
        }
        progressLoop = null
        tipsView?.get()?.let { v ->
            runCatching {
                (v.parent as? FrameLayout)?.removeView(v)
            }
        }
        tipsView = null
        tipsOwner = null
        shownAt = 0L
    }

    /**
     * @param owner 用于与 [dismiss] 配对；默认即 [activity]
     */
    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity?, owner: Any? = activity) {
        if (activity == null || activity.isFinishing) {
            return
        }
        val contentRoot: ViewGroup = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        // Cancelling first stops a delayed dismiss from an earlier tip from closing this new one.
        cancelPendingDismiss()
        hideNow()
        val wrap =
            LayoutInflater.from(activity).inflate(R.layout.layout_locating_tips, contentRoot, false)
        val lav = wrap.findViewById<LottieAnimationView>(R.id.lav_locating_tips)
        // 仅首次置位 drawable 的标志，已加载内容时再刷新一次
        lav?.enableMergePathsForKitKatAndAbove(true)
        contentRoot.addView(wrap)
        lav?.let { startLoop(it) }
        tipsView = WeakReference(wrap)
        // A null owner falls back to the activity, so dismiss(activity) still matches.
        tipsOwner = WeakReference(owner ?: activity)
        shownAt = SystemClock.uptimeMillis()
    }

    private fun startLoop(lottie: LottieAnimationView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            !ValueAnimator.areAnimatorsEnabled()
        ) {
            val raw = lottie.duration
            // Example: a raw duration of 0 gives 0, which is not above 100, so the 1050ms fallback
            // period is used.
            val durMs = (raw * 1000f).toLong().takeIf { it > 100L } ?: FALLBACK_DURATION_MS
            val startMs = SystemClock.uptimeMillis()
            var loop: Runnable? = null
            loop = object : Runnable {
                override fun run() {
                    val elapsed = SystemClock.uptimeMillis() - startMs
                    // Example: durMs 1050 and elapsed 1575 gives 525 / 1050 = 0.5.
                    val t = (elapsed % durMs).toFloat() / durMs
                    lottie.progress = t
                    // Re-posts itself about every 16ms until hideNow removes it.
                    lottie.postDelayed(this, 16L)
                }
            }
            lottie.post(loop)
            progressLoop = loop
        } else {
            // Below API 26, or with animators enabled, Lottie's own playback is used.
            lottie.playAnimation()
        }
    }
}
