/*
 * Hosts the change-phone flow as a navigation graph whose first destination depends on the
 * launching intent: with a "type" extra it opens the edit screen directly, otherwise the
 * pre-verification screen. Each lifecycle override brackets its super call with PageManger
 * begin/end traces and, for some callbacks, adds a LaunchManager page trace.
 */
package com.quatenix.dormelix.Classes.Mine.Setting.change_pn

import android.os.Bundle
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3NavHostActivity
import com.umeng.pagesdk.PageManger

class ChangePhoneNumberActivity : BaseV3NavHostActivity() {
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
        // Unlike the LaunchManager traces in onCreate, onStart and onStop, this one is sent after
        // the super call and passes false as its last argument.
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

    override fun getStartDestinationId(): Int {
        // Only whether "type" is present is tested, not its value.
        return if (intent.getStringExtra("type") != null) R.id.change_phone_number_edit else R.id.change_phone_number_pre
    }
    override fun getNavGraphId(): Int {
        return R.navigation.change_phone_number_graph
    }

    /**
     * When edit is the start destination, old_phone and old_code are never forwarded, so that
     * fragment's lazy values fall back to empty strings.
     */
    override fun getStartArguments(): Bundle {
        // Non-null "type" and "phone" extras are forwarded; otherwise the start destination gets an
        // empty bundle.
        val b = Bundle()
        intent.getStringExtra("type")?.let { b.putString("type", it) }
        intent.getStringExtra("phone")?.let { b.putString("phone", it) }
        return b
    }
}
