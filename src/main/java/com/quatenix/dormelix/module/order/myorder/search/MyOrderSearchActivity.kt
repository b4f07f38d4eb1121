/*
 * Hosts the order-search navigation graph and wraps its lifecycle callbacks with calls to two
 * page-tracing SDKs. In onCreate, onStart, onResume and onPause, the PageManger begin and end
 * calls bracket the super call. LaunchManager calls are placed before super, except in onResume,
 * where the call comes after super.
 */
package com.quatenix.dormelix.module.order.myorder.search

import android.os.Bundle
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3NavHostActivity
import com.umeng.pagesdk.PageManger

class MyOrderSearchActivity : BaseV3NavHostActivity() {
    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    @Override
    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    @Override
    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    @Override
    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        // This is the only LaunchManager call placed after super, and the only one that passes
        // false as its flag.
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    @Override
    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    @Override
    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    @Override
    override fun getNavGraphId(): Int {
        // The base host activity uses this graph, which holds the order search screens.
        return R.navigation.nav_graph_order_search
    }
}
