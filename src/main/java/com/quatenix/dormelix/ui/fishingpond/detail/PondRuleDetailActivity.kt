/*
 * Shows the fishing rule text that was left in the app cache under "pond_rule". It removes that
 * entry once the screen is finishing. Each lifecycle override wraps its super call in page trace
 * begin and end calls, so the traced span covers the base class work.
 */
package com.quatenix.dormelix.ui.fishingpond.detail

import android.os.Bundle
import app.binding.FishingPondRuleDetailBinding
import com.efs.sdk.launch.LaunchManager
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import utils.AppUtils
import utils.DataCache

class PondRuleDetailActivity : BaseV3Activity<FishingPondRuleDetailBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("垂钓规则")
        // The cached value must be a String or null, because any other type makes this cast throw.
        // A missing entry leaves the text view empty.
        val rule = AppUtils.getCache("pond_rule") as String?
        binding.tvRuleDetail.setText(rule)
    }

    override fun onDestroy() {
        // The cached rule is removed when the screen is finished, so a later visit cannot show a
        // stale rule.
        if (isFinishing) {
            DataCache.instance().cache.remove("pond_rule")
        }
        super.onDestroy()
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
