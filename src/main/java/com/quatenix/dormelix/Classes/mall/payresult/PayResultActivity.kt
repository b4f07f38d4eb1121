/*
 * Hosts the payment result navigation graph. The boolean "payresult" extra picks the success or
 * failure fragment as the start destination, and the "argument" bundle becomes that fragment's
 * start arguments. start() builds an intent with both extras. The lifecycle overrides only add
 * tracing calls around the superclass calls.
 */
package com.quatenix.dormelix.Classes.mall.payresult

import app.util.ScaffoldLayout
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3NavHostActivity
import com.umeng.pagesdk.PageManger

class PayResultActivity() : BaseV3NavHostActivity() {

    companion object {
        const val ZERO = 0

        /** Opens the success or failure page with [argument] as its arguments; [finish] also closes [activity]. */
        @JvmStatic
        fun start(activity: Activity, payResult: Boolean, argument: Bundle, finish: Boolean) {
            // These extra keys match the ones that getStartArguments and getStartDestinationId
            // read.
            activity.startActivity(Intent(activity, PayResultActivity::class.java).putExtra("payresult", payResult).putExtra("argument", argument))
            // The caller is finished only after the new activity has been started.
            if (finish) activity.finish()
        }
    }

    override fun getStartArguments(): Bundle {
        // A missing extra yields an empty Bundle, so the arguments are never null.
        return intent.getBundleExtra("argument") ?: Bundle()
    }

    override fun getNavGraphId(): Int {
        return R.navigation.pay_result_graph
    }

    override fun getStartDestinationId(): Int {
        // A missing "payresult" extra defaults to false and opens the failure fragment. The event
        // is logged only on the success path, each time this method is called.
        return if (intent.getBooleanExtra("payresult", false)) {
            ScaffoldLayout.onEvent("order_success_click")
            R.id.order_pay_success_fragment
        } else {
            R.id.order_pay_failure_fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)

    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)

    }

    override fun onResume() {
        // The PageManger trace ends before the LaunchManager call, which passes false.
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)

    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)

    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()

    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()

    }


}
