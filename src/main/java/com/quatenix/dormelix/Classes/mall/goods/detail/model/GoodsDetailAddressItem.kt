/*
 * Holds one shipping address for a goods detail, with integer city code, goods id and check flag.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.model

import androidx.annotation.Keep

@Keep
data class GoodsDetailAddressItem(
    val address: String,
    val address_id: String,
    val city_code: Int,
    val goods_id: Int,
    val is_check: Int,
    val ship_city: String,
)
