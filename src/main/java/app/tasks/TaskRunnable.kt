package app.tasks

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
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
import com.quatenix.dormelix.ui.weather.ui.HourScrollReset
import app.binding.PostFragmentDetailBinding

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

    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?).invoke()
            }
            1 -> {
                // Background-priority worker thread body: androidx.emoji2's ConcurrencyHelpers runs it.
            }
            2 -> {
                (target as FragmentActivity).invalidateOptionsMenu()
            }
            3 -> {
                // androidx.activity's ComponentActivity runs this one.
            }
            4 -> {
                (target as Toolbar).showOverflowMenu()
            }
            5 -> {
                // The emoji font load: androidx.emoji2's FontRequestEmojiCompatConfig runs it.
            }
            6 -> {
                // The delayed pause/stop dispatch: androidx.lifecycle's ProcessLifecycleOwner runs it.
            }
            7 -> {
                // The posted recreate: androidx.core's ActivityCompat.recreate runs it.
            }
            8 -> {
                // Alibaba HTTPDNS runs this one itself.
            }
            9 -> {
                val decorator = target as BindingAdapter
                val rv: RecyclerView? = decorator.rv
                rv?.invalidateItemDecorations()
            }
            10 -> {
                // The auto load-more start: BRV's PageRefreshLayout runs it.
            }
            11 -> {
                // The loading dialog of a dialog scope: Drake Net's DialogCoroutineScope runs it.
            }
            12 -> {
                // Drake StateLayout runs this one itself.
            }
            13 -> {
                // Message delivery on an external thread: ExoPlayer's ExoPlayerImplInternal runs it.
            }
            14 -> {
                // ExoPlayer runs this one itself.
            }
            15 -> {
                // ExoPlayer's HLS sample stream wrapper runs this one.
            }
            16 -> {
                // Easemob's EMClient runs this one itself.
            }
            17 -> {
                (target as Html5ContentAct).loadJavaScript("DY.lzLoad();")
            }
            18 -> {
                val activity = target as UpdatePersonalSignatureActivity
                val input: EditText? = activity.contentEdit()
                input?.let { editText ->
                    com.blankj.utilcode.util.KeyboardUtils.showSoftInput(editText)
                }
            }
            19 -> {
                BaseWebViewJsInterfaceCallback.jumpPage(target as Map<*, *>)
            }
            20 -> {
                val act = target as FishingPondMapActivity
                act.adjustZoomControlsMargin()
            }
            21 -> {
                val popup = target as ChatUIPopup
                popup.onClick(popup.closeButton)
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
                HourScrollReset.scrollHourToCurrent(target as WeatherHome2Fragment)
            }
            26 -> {
                // The privacy-sentry printer's flush: that library's own printer runs it.
            }
            27 -> {
                // The observer removal of a library class (scrambled en.a_2): that library runs it.
            }
            28 -> {
                // The completion countdown of a library task (scrambled ha.g): that library runs it.
            }
            else -> {
                (target as MainTabSnatchGuideView).dismiss()
            }
        }
    }
}
