/*
 * Hosts the message centre navigation graph and traces its lifecycle. Each lifecycle override
 * calls LaunchManager and PageManger trace hooks, and where PageManger is used its begin and end
 * calls sit on either side of the super call, so the traced span covers the base class's own work.
 * The base nav-host activity takes its graph from getNavGraphId.
 */
package com.quatenix.dormelix.module.mine.message

import android.os.Bundle
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3NavHostActivity
import com.umeng.pagesdk.PageManger

/**
 * 我的消息--消息中心
 */
class UserMessageCenterActivity : BaseV3NavHostActivity() {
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
        // This LaunchManager call comes after super and, unlike those in the other lifecycle
        // methods, passes false.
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

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * The graph resource returned here is what this host displays.
     */
    override fun getNavGraphId(): Int {
        return R.navigation.nav_graph_user_message
    }


}
