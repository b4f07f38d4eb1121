/*
 * Reading-award data for a post: an animation value, a timing title, a description, a scheme URL,
 * total seconds and the user's read time.
 */
package com.quatenix.dormelix.ui.post

import androidx.annotation.Keep

@Keep
data class PostAward(
    val animation: Int,
    val timing_title: String,
    val timing_desc: String,
    val timing_scheme_url: String,
    val timing_total_seconds: Int,
    val user_read_time: Int
)
