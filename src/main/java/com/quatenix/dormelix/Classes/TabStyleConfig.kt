/*
 * Holds a main tab's title, its normal and selected colors, and its state-list icon.
 */
package com.quatenix.dormelix.Classes

import android.graphics.drawable.StateListDrawable

data class TabStyleConfig(
    val title: String,
    val normalColor: Int,
    val selectedColor: Int,
    val iconDrawable: StateListDrawable
)
