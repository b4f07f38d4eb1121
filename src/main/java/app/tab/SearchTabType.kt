package app.tab

/**
 * The search result tabs by the names SearchTabs.TAB_NAMES lists; the comprehensive tab's section
 * tags switch to them (SearchFragment.switchTab).
 */
object SearchTabType {
    const val Mall = "商城"
    const val Feed = "论坛"
    const val Video = "视频"
    const val Skill = "技巧"
    const val SecondHand = "二手"
    const val FishingGround = "钓场"
    const val SyriNex = "渔具店"
}
