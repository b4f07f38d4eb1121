/*
 * Shows one weather warning that arrives as a serialized extra on the launching intent. The
 * warning's code picks both the title text and the icon, its location becomes the app bar title,
 * and its description fills the body. The views are filled once, in onPageViewCreated. The other
 * lifecycle overrides only wrap the superclass calls in page trace begin and end markers and
 * launch trace events.
 */
package com.quatenix.dormelix.ui.weather.ui

import android.os.Bundle
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.ui.weather.model.AlertDataModel
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import app.binding.ActivityAlertBinding
import weather3.WeatherWarningUtils

class AlertActivity : BaseV3Activity<ActivityAlertBinding>() {
    /**
     * Stays null until onPageViewCreated reads the "ALERT" extra. If the extra is missing, it
     * stays null and every view keeps its layout default.
     */
    var alert: AlertDataModel.ContentBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        if (intent != null) {
            alert = intent.getSerializableExtra("ALERT") as AlertDataModel.ContentBean?
        }
        if (alert != null) {
            // The same code value feeds both WeatherWarningUtils lookups, so the title and the
            // image always describe the same warning.
            binding.alertTitle.text = WeatherWarningUtils.getWarningText(alert!!.code)
            binding.alertImg.setBackgroundResource(WeatherWarningUtils.getWarningIcon(alert!!.code))
            appBarView?.delegate?.setTitle(alert!!.location)
            binding.alertDesc.text = alert!!.description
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
