/*
 * Moon data for a date: image, phase value and name, rise and set times.
 */
package com.quatenix.common.weather.model

import androidx.annotation.Keep

@Keep
data class MoonModel(
    val date: String,
    val image: String,
    val phase: Double,
    val phase_name: String,
    val rise: String,
    val set: String
)
