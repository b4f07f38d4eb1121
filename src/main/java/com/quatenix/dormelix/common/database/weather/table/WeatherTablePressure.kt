/*
 * Mutable holder pairing a pressure value, kept as text, with its id and score.
 */
package com.quatenix.dormelix.common.database.weather.table

import androidx.annotation.Keep

@Keep
class WeatherTablePressure(
    var id: Long = 0,
    var pressure: String = "",
    var score: Int = 0,
)
