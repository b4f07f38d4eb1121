/*
 * Holds a named price entry with its numeric and display text.
 */
package com.quatenix.dormelix.ui.svip.applyparts.bean

import androidx.annotation.Keep

@Keep
data class PriceDesItem(val name: String, val price_num: String, val price_text: String)
