/*
 * Pairs a service name with a text color string; not Serializable.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.model

import androidx.annotation.Keep

@Keep
data class GoodsServiceItem(
    val name: String,
    val text_color: String
)
