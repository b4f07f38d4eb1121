/*
 * Mutable holder linking an integer temperature to its id, score, extreme value and two guide
 * strings.
 */
package com.quatenix.dormelix.common.database.weather.table

import androidx.annotation.Keep

@Keep
class WeatherTableTemperature(
    var id: Long = 0,
    var temperature: Int = 0,
    var score: Int = 0,
    var extreme: Int = 0,
    var guide_str_1: String = "",
    var guide_str_5: String = "",
)
