/*
 * Immutable card model holding a background image, a type string and a list of nested SubData
 * entries.
 */
package com.quatenix.dormelix.ui.homepage3.bean

import androidx.annotation.Keep

@Keep
data class Card(
        val bg_img: String,
        val sub_data: List<SubData>,
        val type: String
) {
    /**
     * Each entry pairs title, description and title colour with a target and target_val string,
     * plus two stats strings.
     */
    @Keep
    data class SubData(
            val bg_img: String,
            val title: String,
            val desc: String,
            val title_color: String,
            val target: String,
            val target_val: String,
            val umeng_stats_param: String,
            val stats_param: String
    )
}
