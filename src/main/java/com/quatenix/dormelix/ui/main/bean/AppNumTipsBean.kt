package com.quatenix.dormelix.ui.main.bean

import androidx.annotation.Keep

/**
 * Field names match the response keys exactly, so they keep their snake_case spellings.
 */
@Keep
data class AppNumTipsBean (
    val new_active_message: Int,
    val new_message: Int,
    val snatch_guide: SnatchGuide?
){
    /**
     * Kept nullable in the parent; a null guide means no tip is shown.
     */
    @Keep
    data class SnatchGuide (
        val desc: String,
        val guide_id: Int,
        val show_time: Int,
        val target: String,
        val target_val: String,
    )
}
