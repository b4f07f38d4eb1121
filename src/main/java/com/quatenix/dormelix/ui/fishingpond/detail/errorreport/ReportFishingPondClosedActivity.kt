/*
 * Hosts the closed-pond report screen: it sets the app bar title and a submit action that hands
 * off to a presenter, and wraps lifecycle callbacks with page-trace calls. The presenter is built
 * lazily and receives this activity and its class name. Each traced callback marks begin before
 * super and end after it, so the pair spans the base class's work.
 */
package com.quatenix.dormelix.ui.fishingpond.detail.errorreport

import android.os.Bundle
import app.binding.FishfarmShopCloseReportBinding
import com.blankj.utilcode.util.ClickUtils
import com.efs.sdk.launch.LaunchManager
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger

class ReportFishingPondClosedActivity : BaseV3Activity<FishfarmShopCloseReportBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Lazy, so no presenter exists until the first submit tap needs one.
     */
    private val presenter: ReportFishingPondClosedPresenter by lazy {
        ReportFishingPondClosedPresenter(
            this,
            ReportFishingPondClosedActivity::class.java.toString()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("钓场已关")
        appBarView?.delegate?.setRightText("提交")
        // Debounced so a rapid double tap triggers one submit, not two reports.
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
        // Recorded after super returns, and passes false where the other launch traces in this
        // class pass true.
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

    override fun loadData() {

    }
}
