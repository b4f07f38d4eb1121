/*
 * Groups a home page's cards, tabs, optional right tabs, nullable replaceable feeds and a nextPage
 * number.
 */
package com.quatenix.dormelix.ui.homepage3.bean

import androidx.annotation.Keep

@Keep
data class HomePageData(
    val cards: List<Card>,
    var feeds: ArrayList<Feed>?,
    val nextPage: Int,
    val tabs: List<Tab>,
    val right_tabs: List<Tab>?
)
