/*
 * Runs one of several posted tasks, chosen by an integer kind, against a target whose type depends
 * on that kind. Most kinds are short UI steps such as hiding or showing the keyboard, scrolling,
 * paging or opening an album screen. Kind 4 sets up the privacy sentry once: it builds a config,
 * stores it in c_2, schedules a delayed task and attaches a file printer named after the current
 * process.
 */
package app.privacy.timer

import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import xk.IndexedCallback
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumListActivity
import com.quatenix.dormelix.Classes.mall.category.filter.SlideFilterPopup
import com.quatenix.dormelix.Classes.search.SearchActivity
import com.quatenix.dormelix.Classes.search.result.SearchResultActivity
import com.quatenix.dormelix.ProjectApplication
import com.quatenix.dormelix.common.BackgroundTask
import com.quatenix.dormelix.module.order.refund.returnmethods.OrderReturnMethodsPopup
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailModelInfoModel
import com.quatenix.dormelix.ui.secondhand.publish.SecondHandPublishActivity
import com.yl.lib.sentry.hook.c_2
import com.yl.lib.sentry.hook.PrivacySentryBuilder
import com.yl.lib.sentry.hook.printer.DefaultFilePrint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.Call
import paging.PagingHelper
import paging.PagingState
import app.download.DensityUtil
import utils.AppUtils

/**
 * Runnable that performs one of several deferred actions on [target], selected by [kind].
 */
class DeferredAction(val target: Any, val kind: Int): Runnable {
  /**
   * Each kind casts target to one type, so a target of the wrong type throws ClassCastException;
   * kinds 0, 6, 7, 8 and 12 do nothing, and any unlisted kind quits target as a HandlerThread.
   */
  override fun run() {
    when (kind) {
      0 -> {
        // The delayed stop-watch timer restart: PrivacySentry's own DelayTimeWatcher set-up runs it.
      }

      1 -> com.blankj.utilcode.util.KeyboardUtils.hideSoftInput((target as SlideFilterPopup).binding.root)
      // Uses the view's own bottom coordinate as the y offset, scrolling toward the end of the
      // content.
      2 -> (target as OrderReturnMethodsPopup).binding.maxScrollView.let {
        it.scrollTo(0, it.bottom)
      }

      3 -> com.blankj.utilcode.util.KeyboardUtils.showSoftInput((target as SearchActivity).binding.filterEdit)

      4 -> {
        // Configures the privacy sentry once and registers its file printer.
        val app = target as ProjectApplication
        val builder = PrivacySentryBuilder()
        builder.d = "buyer_privacy"
        builder.e = false
        // Read back below as the postDelayed delay, so it is in milliseconds.
        builder.b = 1800000L
        builder.c = IndexedCallback(26)
        // The setup runs only for the caller that flips this flag from false to true; later runs
        // of kind 4 skip it.
        if (c_2.b.compareAndSet(false, true)) {
          c_2.a = builder
          if (c_2.d() || c_2.c()) {
            Log.i("PrivacyOfficer", "call initInner")
          }
          c_2.e = app
          val config = c_2.a
          // Each step below re-reads c_2.a and null-checks it instead of reusing one reference;
          // nothing past here runs unless that config's e flag is true.
          if (config != null && config.e) {
            val watchConfig = c_2.a
            if (watchConfig != null && watchConfig.e) {
              val delayConfig = c_2.a
              if (delayConfig != null) {
                val delay = delayConfig.b
                val message = "delay stop watch $delay"
                if (c_2.d() || c_2.c()) {
                  Log.i("PrivacyOfficer", message)
                }
                // Schedules BackgroundTask(2) on the main thread after the delay held in b.
                Handler(Looper.getMainLooper()).postDelayed(BackgroundTask(2), delay)
              }
            }
            val printerConfig = c_2.a
            if (printerConfig != null) {
              val nameConfig = c_2.a
              // Stays false when c_2.a() returns null, which sends the name down the other branch
              // with an empty process prefix.
              var isMainProcess = false
              var fileName: String? = null
              if (nameConfig != null) {
                val application = c_2.a()
                if (application == null) {
                  if (c_2.d() || c_2.c()) {
                    Log.e("PrivacyOfficer", "======> isMainProcess context == null")
                  }
                } else {
                  if (TextUtils.isEmpty(DensityUtil.currentProcessName)) {
                    DensityUtil.currentProcessName = DensityUtil.currentProcessName(application)
                  }
                  // The main process is the one whose name equals the package name.
                  isMainProcess = application.packageName == DensityUtil.currentProcessName
                }
                // Example: if d holds buyer_privacy, the main process gets buyer_privacy and a
                // process named app:remote gets app:remote_buyer_privacy.
                fileName = if (isMainProcess) {
                  nameConfig.d
                } else {
                  val processName = if (c_2.a() != null) DensityUtil.currentProcessName(c_2.a()!!) else ""
                  processName + "_" + nameConfig.d
                }
              }
              // When no name was set above, the file is named privacy_result_ plus the current
              // time in yy-MM-dd_HH-mm-ss.SSS form.
              if (fileName == null) {
                val currentTimeMillis = System.currentTimeMillis()
                val time = SimpleDateFormat("yy-MM-dd_HH-mm-ss.SSS", Locale.CHINA).format(currentTimeMillis)
                fileName = "privacy_result_$time"
              }
              val fileNameMessage = "print fileName is $fileName"
              if (c_2.d() || c_2.c()) {
                Log.i("PrivacyOfficer", fileNameMessage)
              }
              // Path is the external files dir, then privacy, then the file name with an .xls
              // suffix.
              val filePath = "${app.getExternalFilesDir(null)}${File.separator}privacy${File.separator}$fileName.xls"
              val printers = listOf(DefaultFilePrint(filePath, IndexedCallback(9), nameConfig?.b))
              // Creates the printer list on first use, then appends, so printers already on the
              // config are kept.
              if (printerConfig.a == null) {
                printerConfig.a = ArrayList()
              }
              printerConfig.a?.addAll(printers)
            }
          }
        }
      }

      5 -> (target as SecondHandPublishActivity).binding.sellPriceEdit.let {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(it)
        // Turning focusable off drops the field's focus; enabling focusable in touch mode lets a
        // later tap focus it again.
        it.isFocusable = false
        it.isFocusableInTouchMode = true
      }

      6 -> {
        // The listener-set release of an analytics collector: ExoPlayer's AnalyticsCollector runs it.
      }

      7 -> {
        // The surface release on detach: ExoPlayer's SphericalGLSurfaceView runs it.
      }

      8 -> {
        // The posted load-more call: BRVAH's BaseLoadMoreModule runs it.
      }
      9 -> (target as SearchResultActivity).run { releaseFragment(binding.viewPager.currentItem) }
      10 -> (target as PagingHelper).run {
        // Skips the load while one is running or once paging has finished.
        if (!isLoading && currentState != PagingState.ON_PAGING_FINISHED) {
          currentState = PagingState.ON_LOAD_NEXT_PAGE_DATA
          loadNext()
        }
      }
      11 -> (target as Call).cancel()
      12 -> {
        // A library request task's release, which no app file creates: the library runs its own.
      }
      13 -> (target as PondDetailModelInfoModel).run {
        val activity = AppUtils.getTopActivity()
        // Opens the album list from the top activity, passing pondId under the fishfarmsId extra.
        activity.startActivity(Intent(activity, AlbumListActivity::class.java).apply {
          putExtra("fishfarmsId", pondId)
        })
      }
      else -> (target as HandlerThread).quit()
    }
  }
}
