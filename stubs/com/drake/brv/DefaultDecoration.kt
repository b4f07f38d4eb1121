// Stand-in for BRV (com.github.liangjingkanji:BRV), which the registry does not serve: the divider drawn between the
// rows of a list, of a given colour, thickness and start/end margins; in GRID orientation the even spacing between the
// cells of a grid (and around its edges when startVisible/endVisible are set).
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import kotlin.math.roundToInt

open class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Divider thickness in pixels. */
    var size = 1
    private var marginStart = 0
    private var marginEnd = 0

    /** GRID spaces a grid's cells; otherwise rows are divided along the list's orientation. */
    var orientation = DividerOrientation.HORIZONTAL

    /** In GRID orientation: space before the first row and column, and after the last. */
    var startVisible = false
    var endVisible = false

    fun setColor(color: Int) {
        paint.color = color
    }

    /** Sets the thickness: width in dp when dp is true, else in pixels. */
    @JvmOverloads
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).roundToInt() else width
    }

    @JvmOverloads
    fun setMargin(start: Int = 0, end: Int = 0, dp: Boolean = false) {
        val density = if (dp) context.resources.displayMetrics.density else 1f
        marginStart = (start * density).roundToInt()
        marginEnd = (end * density).roundToInt()
    }

    private fun vertical(parent: RecyclerView): Boolean {
        val manager = parent.layoutManager
        return manager !is LinearLayoutManager || manager.orientation == RecyclerView.VERTICAL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val grid = parent.layoutManager as? GridLayoutManager
        if (orientation == DividerOrientation.GRID && grid != null) {
            if (position == RecyclerView.NO_POSITION) return
            val spanCount = grid.spanCount
            val lookup = grid.spanSizeLookup
            val spanSize = lookup.getSpanSize(position)
            val column = lookup.getSpanIndex(position, spanCount)
            val row = lookup.getSpanGroupIndex(position, spanCount)
            val lastRow = lookup.getSpanGroupIndex(count - 1, spanCount)
            // Each cell takes its share of the gaps, so every column ends up the same width.
            if (startVisible || endVisible) {
                outRect.left = size - column * size / spanCount
                outRect.right = (column + spanSize) * size / spanCount
            } else {
                outRect.left = column * size / spanCount
                outRect.right = size - (column + spanSize) * size / spanCount
            }
            outRect.top = if (row == 0) (if (startVisible) size else 0) else size
            outRect.bottom = if (row == lastRow && endVisible) size else 0
            return
        }
        if (position == RecyclerView.NO_POSITION || position >= count - 1) return
        if (vertical(parent)) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == DividerOrientation.GRID) return
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            if (vertical(parent)) {
                val top = child.bottom.toFloat() + child.translationY
                canvas.drawRect((parent.paddingLeft + marginStart).toFloat(), top,
                    (parent.width - parent.paddingRight - marginEnd).toFloat(), top + size, paint)
            } else {
                val left = child.right.toFloat() + child.translationX
                canvas.drawRect(left, (parent.paddingTop + marginStart).toFloat(), left + size,
                    (parent.height - parent.paddingBottom - marginEnd).toFloat(), paint)
            }
        }
    }
}
