/*
 * Holds a flag and an optional list of related feed items for a goods detail.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.related

import androidx.annotation.Keep
import com.quatenix.dormelix.ui.homepage3.bean.Feed

@Keep
data class Relate(
    var showRelate: Boolean = false,
    var relateds: MutableList<Feed>? = null
)
