/*
 * Data holder for a buy button: its name, action string and the is_click and is_gray int flags.
 */
package com.quatenix.dormelix.Classes.plaza.module

import androidx.annotation.Keep

@Keep
data class BuyButton(
    val action: String,
    val is_click: Int,
    val is_gray: Int,
    val name: String
)
