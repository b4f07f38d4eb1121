/*
 * Holds one item paired with a goods detail: ids, images, names, tag marks, and market, shop and
 * svip prices kept as strings.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.collocation

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its properties.
 */
@Keep
data class CollocationItem(
    val cellular_img: String,
    val goods_id: String,
    val img: String,
    val market_price_num: String,
    val market_price_text: String,
    val name: String,
    val relation_tag: String,
    val shop_price_num: String,
    val shop_price_text: String,
    val short_name: String,
    val tag_mark_list: List<String>,
    val svip_price_text: String,
)
