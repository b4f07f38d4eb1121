// Stand-in for BRV (com.github.liangjingkanji:BRV), which the registry does not serve: the list's grid layout
// manager (BRV's keeps hover headers pinned; the sources use none, so it lays rows out as GridLayoutManager does).
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class HoverGridLayoutManager @JvmOverloads constructor(
    context: Context,
    spanCount: Int,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    // A scroll kept for the next layout pass (-1: none); weather.LayoutListener carries it out.
    @JvmField var pendingScrollPosition = -1
    @JvmField var pendingScrollOffset = Int.MIN_VALUE
}
