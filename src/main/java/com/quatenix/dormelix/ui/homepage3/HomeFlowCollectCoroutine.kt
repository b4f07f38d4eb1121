/*
 * Suspends while collecting HomePageState's shared flow into a PageStateCollector built with 2.
 */
package com.quatenix.dormelix.ui.homepage3

import com.quatenix.dormelix.Classes.PageStateCollector

suspend fun HomePageV3Fragment.collectHomeFlow() {
    HomePageState.sharedFlow.collect(PageStateCollector(this, 2))
}
