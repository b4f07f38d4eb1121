/*
 * Holds a wind direction entry with low, high and center directions and a name, all as text, plus
 * a score.
 */
package com.quatenix.dormelix.common.database.weather.table

import androidx.annotation.Keep

@Keep
class WeatherTableWindDirection(
    var id: Long = 0,
    var wind_direction_low: String = "",
    var wind_direction_high: String = "",
    var wind_center_direction: String = "",
    var wind_direction_name: String = "",
    var score: Int = 0,
)
