/*
 * Hosts the generic error-report screen with the same structure as the closed-pond one: an app bar
 * titled for reporting, a debounced submit button that calls a lazily created presenter, and
 * lifecycle callbacks bracketed by page traces. Begin is logged before super and end after it, so
 * each pair times the base class's handling.
 */
package com.quatenix.dormelix.ui.fishingpond.detail.errorreport

import android.os.Bundle
import app.binding.FishfarmReportBinding
import com.blankj.utilcode.util.ClickUtils
import com.efs.sdk.launch.LaunchManager
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger

class ReportFishingPondOtherActivity : BaseV3Activity<FishfarmReportBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Created on first access from the submit handler, receiving this activity and its class name.
     */
    private val presenter: ReportFishingPondOtherPresenter by lazy {
        ReportFishingPondOtherPresenter(
            this,
            ReportFishingPondOtherActivity::class.java.toString()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("报错")
        appBarView?.delegate?.setRightText("提交")
        // Debouncing drops repeated taps in quick succession so one report is sent per press.
        ClickUtils.applySingleDebouncing(appBarView?.delegate?.rightTextView) {
            presenter.onSubmitClick()
        }
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        // Logged after super returns, flagged false where the other launch traces pass true.
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
