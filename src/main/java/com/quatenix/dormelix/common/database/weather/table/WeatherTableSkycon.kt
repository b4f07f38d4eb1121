/*
 * Mutable holder for one skycon row: its code, skycon_name, score, extreme value and two guide
 * strings.
 */
package com.quatenix.dormelix.common.database.weather.table

import androidx.annotation.Keep

@Keep
class WeatherTableSkycon(
    var id: Long = 0,
    var skycon: String = "",
    var skycon_name: String = "",
    var score: Int = 0,
    var extreme: Int = 0,
    var guide_str_2: String = "",
    var guide_str_4: String = ""
)
