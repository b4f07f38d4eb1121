/*
 * Immutable goods record for a feed, with market and shop prices each held twice: as a number
 * string and as a text string.
 */
package com.quatenix.dormelix.ui.homepage3.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeedGoods(
        val cellular_img: String,
        val goods_id: String,
        val img: String,
        val market_price_num: String,
        val market_price_text: String,
        val name: String,
        val pay_num_text: String,
        val promote_desc: String,
        val recommend_desc: String,
        val shop_price_num: String,
        val shop_price_text: String,
        val short_name: String,
        val svip_price_text: String,
        val tag_mark_list: List<String>
) : Parcelable
