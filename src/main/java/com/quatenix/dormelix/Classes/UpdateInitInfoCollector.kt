/*
 * Suspends while collecting updateInitInfoFlow, passing each value to a PageStateCollector for
 * this activity.
 */
package com.quatenix.dormelix.Classes

import com.quatenix.dormelix.common.conf.AppInitConfig

suspend fun MainActivity.collectUpdateInitInfo() {
    AppInitConfig.updateInitInfoFlow.collect(PageStateCollector(this, 0))
}
