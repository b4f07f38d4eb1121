/*
 * Holds one wind_level with its low and high speeds as text, a score, an extreme value and two
 * guide strings.
 */
package com.quatenix.dormelix.common.database.weather.table

import androidx.annotation.Keep

@Keep
class WeatherTableWindSpeed(
    var id: Long = 0,
    var wind_level: Int = 0,
    var wind_speed_low: String = "",
    var wind_speed_high: String = "",
    var score: Int = 0,
    var extreme: Int = 0,
    var guide_str_3: String = "",
    var guide_str_6: String = ""
)
