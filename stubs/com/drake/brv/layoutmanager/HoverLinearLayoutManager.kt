// Stand-in for BRV (com.github.liangjingkanji:BRV), which the registry does not serve: the list's linear layout
// manager (BRV's keeps hover headers pinned; the sources use none, so it lays rows out as LinearLayoutManager does).
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class HoverLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {
    // A scroll kept for the next layout pass (-1: none); weather.LayoutListener carries it out.
    @JvmField var pendingScrollPosition = -1
    @JvmField var pendingScrollOffset = Int.MIN_VALUE
}
