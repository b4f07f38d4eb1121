package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the items of a list (the search history's wrapped chips): each item gets, right of and below it, the
 * size its [sizeProvider] gives for its position, and none without a provider.
 */
class SpaceItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    /** The gap in pixels after the item at an adapter position. */
    fun interface SizeProvider {
        fun getSize(position: Int, parent: RecyclerView): Int
    }

    var sizeProvider: SizeProvider? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val size = if (position == RecyclerView.NO_POSITION) 0 else sizeProvider?.getSize(position, parent) ?: 0
        outRect.set(0, 0, size, size)
    }
}
