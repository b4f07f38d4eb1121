// Stand-in for BRV (com.github.liangjingkanji:BRV), which the registry does not serve: the divider drawn between the
// rows of a list, of a given colour, thickness and start/end margins.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

open class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Divider thickness in pixels. */
    var size = 1
    private var marginStart = 0
    private var marginEnd = 0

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
        if (position == RecyclerView.NO_POSITION || position >= count - 1) return
        if (vertical(parent)) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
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
