/*
 * Scrolls the hourly list back to its start after 200 ms, then by the forecast view's current-hour
 * offset.
 */
package com.quatenix.dormelix.ui.weather.ui

import kotlinx.coroutines.delay

class HourScrollReset(private val fragment: WeatherHome2Fragment) {
    suspend operator fun invoke() {
        delay(200)
        if (fragment.view == null) return

        fragment.binding.rvHourly.scrollToPosition(0)

        // Posted because scrollBy is relative, so it must run after the reset to position 0 has
        // taken effect.
        fragment.binding.rvHourly.post { // 延期处理
            scrollHourToCurrent(fragment)
        }
    }

    companion object {
        fun scrollHourToCurrent(fragment: WeatherHome2Fragment) {
            if (fragment.view == null) return
            val offset = fragment.binding.hourlyForecastView.currentHourScrollX
            fragment.binding.rvHourly.scrollBy(offset, 0)
        }
    }
}
