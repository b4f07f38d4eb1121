/*
 * Holds one page of local content: cards, tabs, affiches, digest threads, the next page number and
 * a replaceable, nullable feed list.
 */
package com.quatenix.dormelix.ui.local.bean

import androidx.annotation.Keep
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.homepage3.bean.Tab

@Keep
data class LocalPageData(
    val cards: List<LocalCard>,
    val tabs: List<Tab>,
    val affiches: List<LocalAffiche>,
    val digestThreads: List<LocalDigestThreads>,
    val nextPage: Int,
    var feeds: ArrayList<Feed>?
)
