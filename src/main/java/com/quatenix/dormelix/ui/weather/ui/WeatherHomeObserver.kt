/*
 * Collects weather and index view-model state concurrently in the given scope, handing values to
 * the fragment's collectors.
 */
package com.quatenix.dormelix.ui.weather.ui

import com.quatenix.dormelix.Classes.PageStateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WeatherHomeObserver(private val fragment: WeatherHome2Fragment) {

    fun observe(scope: CoroutineScope) {
        // These are separate launches, since collect suspends its coroutine while the flow is
        // active.
        scope.launch {
            fragment.weatherViewModel.state.collect(
                WeatherHomeStateCollector(fragment)
            )
        }

        scope.launch {
            fragment.indexViewModel.state.collect(
                PageStateCollector(fragment, 6)
            )
        }
    }
}
