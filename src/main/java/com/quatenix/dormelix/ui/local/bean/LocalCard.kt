/*
 * Immutable model that pairs a type string with a list of sub-items.
 */
package com.quatenix.dormelix.ui.local.bean

import androidx.annotation.Keep

@Keep
data class LocalCard(
    val sub_data: List<SubData>,
    val type: String
) {
    /**
     * Each sub-item holds a background image, a titled label with colour and icon, a description,
     * a target and a stats parameter.
     */
    @Keep
    data class SubData(
        val bg_img: String,
        val target: String,
        val title: String,
        val title_color: String,
        val title_icon: String,
        val umeng_stats_param: String,
        val desc: String
    )
}
