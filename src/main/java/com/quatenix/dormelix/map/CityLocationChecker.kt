/*
 * Compares a located city with the selected city name and sets shouldPromptSwitch for callers to
 * read after check; the last prompted code is remembered across calls.
 */
package com.quatenix.dormelix.map

import com.quatenix.dormelix.common.location.LocationHelper
import city.CityItem

/**
 * 定位城市与所选城市的比对：定位到的城市不是当前所选城市时，提示一次是否切换（同一城市只提示一次）
 */
object CityLocationChecker {

    /** 最近一次 check 的城市需要提示切换 */
    @JvmStatic
    var shouldPromptSwitch = false
        private set

    private var promptedCityCode: String? = null

    @JvmStatic
    fun check(city: CityItem) {
        val selected = LocationHelper.getSelectedCityName()
        val differs = !city.short_name.isNullOrEmpty() && selected.isNotBlank() && city.short_name != selected
        // Only the most recent prompted code is kept, so after city B is prompted a return to A
        // prompts again.
        shouldPromptSwitch = differs && city.code != null && city.code != promptedCityCode
        if (shouldPromptSwitch) {
            promptedCityCode = city.code
        }
    }
}
