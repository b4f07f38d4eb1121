/*
 * Suspends while the activity's weather view model state is collected into a PageStateCollector
 * built with that activity.
 */
package com.quatenix.dormelix.ui.weather.ui

import com.quatenix.dormelix.Classes.PageStateCollector

internal suspend fun HourIndexCollector (activity: HourIndexActivity) {
    activity.weatherViewModel.state
        .collect(PageStateCollector(activity, 4))
}
