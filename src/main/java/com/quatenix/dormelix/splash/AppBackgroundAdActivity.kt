/*
 * Hosts the splash navigation graph, so this screen shows that graph's start destination.
 */
package com.quatenix.dormelix.splash

import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3NavHostActivity

class AppBackgroundAdActivity : BaseV3NavHostActivity() {
    override fun getNavGraphId(): Int = R.navigation.nav_graph_splash
}
