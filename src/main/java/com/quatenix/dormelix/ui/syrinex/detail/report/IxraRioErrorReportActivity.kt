/*
 * Hosts the shop error-report flow in a navigation graph and chooses which report screen opens
 * first. The intent's "type" extra picks the start destination. When the "baseInfo" extra holds a
 * ShopSummary, it supplies the shop_id passed as that destination's arguments. The lifecycle
 * overrides only wrap the superclass calls with page tracing.
 */
package com.quatenix.dormelix.ui.syrinex.detail.report

import android.os.Bundle
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3NavHostActivity
import com.umeng.pagesdk.PageManger
import shop.model.ShopSummary

class IxraRioErrorReportActivity : BaseV3NavHostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)

        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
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

    override fun getNavGraphId(): Int {
        return R.navigation.fish_shop_report_graph
    }

    override fun getStartDestinationId(): Int {
        // A missing extra defaults to 2, so only an explicit type of 1 opens the closed-shop
        // report; every other value goes to the general report screen.
        val type = intent.getIntExtra("type", 2)

        return if (type == 1) {
            R.id.report_close_fragment
        }else {
            R.id.report_other_fragment
        }
    }

    /**
     * Returns an empty Bundle with no shop_id key when baseInfo is absent or is not a ShopSummary,
     * because the as? cast yields null instead of throwing on a wrong type.
     */
    override fun getStartArguments(): Bundle {
        val extras = Bundle()

        (intent.getSerializableExtra("baseInfo") as? ShopSummary)?.let {
            extras.putString("shop_id", it.shop_id)
        }

        return extras
    }

}
