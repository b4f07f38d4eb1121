// Stand-in for BRV (com.github.liangjingkanji:BRV), which the registry does not serve: the list's staggered grid layout
// manager (BRV's keeps hover headers pinned; the sources use none, so it lays rows out as StaggeredGridLayoutManager does).
package com.drake.brv.layoutmanager

import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class HoverStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {
    // A scroll kept for the next layout pass (-1: none); weather.LayoutListener carries it out.
    @JvmField var pendingScrollPosition = -1
    @JvmField var pendingScrollOffset = Int.MIN_VALUE
}
