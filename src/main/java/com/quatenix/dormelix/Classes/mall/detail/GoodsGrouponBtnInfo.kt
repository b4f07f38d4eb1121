package com.quatenix.dormelix.Classes.mall.detail

import androidx.annotation.Keep

/**
 * The group-buy button of a goods detail (goods.grouponButton): icon, title and price text it
 * shows, and the link (target, target_val) a tap opens. Null when the goods has no group buy.
 */
@Keep
data class GoodsGrouponBtnInfo(
    var groupon_icon: String? = null,
    var groupon_title: String? = null,
    var groupon_price_text: String? = null,
    var groupon_target: String? = null,
    var groupon_target_val: String? = null
)
