/*
 * Reuses the community feed data source for a tab, overriding only the parse member name to
 * "secondhands".
 */
package com.quatenix.dormelix.ui.local.tab.secondhand.sell

import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedDataSource

class SecondHandSellListParser(tab: Tab) :  FeedDataSource(tab) {
    override fun parseMemberName(): String = "secondhands"
}
