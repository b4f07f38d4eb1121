/*
 * Picks the start fragment of the splash navigation graph from the platform and id pair that
 * b2.StartAdPicker.nextAd() returns, or AD_SCOPE with an empty id when it returns null. An empty
 * id finishes the activity before the base onPageViewCreated runs; otherwise the id reaches the
 * start fragment as the "adId" argument.
 */
package com.quatenix.dormelix.module.ad

import android.os.Bundle
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.conf.model.ad.AdPlatform
import com.quatenix.modulebase.pagev2.BaseV3NavHostActivity

class AppBackgroundAdActivity : BaseV3NavHostActivity() {
    /**
     * Lazy, so nextAd() runs once and all three overrides below see the same pair.
     */
    private val splashAdConfig by lazy {
        b2.StartAdPicker.nextAd() ?: Pair(AdPlatform.AD_SCOPE, "")
    }

    override fun getNavGraphId() = R.navigation.nav_graph_splash

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        if (splashAdConfig.second.isEmpty()) {
            finish()
            return
        }
        super.onPageViewCreated(savedInstanceState)
    }

    override fun getStartArguments(): Bundle = Bundle().also {
        it.putString("adId", splashAdConfig.second)
    }


    override fun getStartDestinationId(): Int = when (splashAdConfig.first) {
        AdPlatform.AD_SCOPE -> {
            R.id.ad_beizi_fragment
        }
        AdPlatform.GDT -> {
            R.id.ad_gdt_fragment
        }
        AdPlatform.Singmob -> {
            R.id.ad_sigmob_fragment
        }
    }
}
