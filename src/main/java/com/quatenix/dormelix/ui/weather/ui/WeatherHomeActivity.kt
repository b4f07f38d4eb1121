/*
 * Hosts the weather screens as a navigation host activity: the base class is given the
 * nav_graph_weather graph and the launching Intent's extras as start arguments. The lifecycle
 * overrides only wrap the super calls in page tracing.
 */
package com.quatenix.dormelix.ui.weather.ui

import android.os.Bundle
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3NavHostActivity
import com.umeng.pagesdk.PageManger

class WeatherHomeActivity : BaseV3NavHostActivity() {

    override fun onCreate(state: Bundle?) {
        // Trace begin runs before super and trace end after it, so the span covers the base
        // class's own work.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(state)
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
        // Returned to the base class as the graph it hosts.
        return R.navigation.nav_graph_weather
    }

    override fun getStartArguments(): Bundle? {
        // The launching Intent's extras, passed on unchanged; null when the Intent has none.
        return intent.extras
    }

}
