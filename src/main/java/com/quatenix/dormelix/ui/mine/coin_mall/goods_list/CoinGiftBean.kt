/*
 * Data holder for coin-mall figures: coin counts with their titles and schemes, VIP level text,
 * tips, a paging value and optional navigation settings.
 */
package com.quatenix.dormelix.ui.mine.coin_mall.goods_list

import androidx.annotation.Keep

@Keep
data class CoinGiftBean(
    val exchange_coin: Int,
    val exchange_coin_scheme: String,
    val exchange_coin_title: String,
    val nav_config: NavConfig?,
    val nextPage: Int,
    val user_coin: Int,
    val user_coin_scheme: String,
    val user_coin_title: String,
    val vip_level_name: String,
    val tips: String,
    val vip_level_title: String
) {

    @Keep
    data class NavConfig(
        val action: String,
        val show_style: String,
        val target: String,
        val target_val: String,
        val text: String,
    )
}
