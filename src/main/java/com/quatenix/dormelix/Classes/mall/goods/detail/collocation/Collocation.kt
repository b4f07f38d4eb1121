/*
 * Plain data holder for a titled, described group of collocation items.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.collocation

import androidx.annotation.Keep

@Keep
data class Collocation(
    val collocations_title: String,
    val collocations_desc: String,
    val collocations: List<CollocationItem>
)
