// Stand-in for BaseRecyclerViewAdapterHelper 3.x as the sources name it (package com.chad.library3, which no artifact
// has; io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14 ships it as com.chad.library and cannot sit beside the
// 2.x stand-in without relocation): the binder of one item class in a BaseBinderAdapter: it creates the row's holder, binds an item to it and
// handles clicks on the row and its child views.
package com.chad.library3.adapter.base.binder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library3.adapter.base.BaseBinderAdapter
import com.chad.library3.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemBinder<T, VH : BaseViewHolder> {
    private val clickViewIds = LinkedHashSet<Int>()
    private val longClickViewIds = LinkedHashSet<Int>()

    internal var _adapter: BaseBinderAdapter? = null
    internal var _context: Context? = null

    val adapter: BaseBinderAdapter
        get() = _adapter ?: throw IllegalStateException(
            "This $this has not been attached to BaseBinderAdapter yet. You should not call the method before addItemBinder().")

    val context: Context
        get() = _context ?: throw IllegalStateException(
            "This $this has not been attached to BaseBinderAdapter yet. You should not call the method before onCreateViewHolder().")

    val data: MutableList<Any>
        get() = adapter.data

    abstract fun convert(holder: VH, data: T)

    open fun convert(holder: VH, data: T, payloads: List<Any>) {}

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    open fun onViewAttachedToWindow(holder: VH) {}

    open fun onViewDetachedFromWindow(holder: VH) {}

    open fun onClick(holder: VH, view: View, data: T, position: Int) {}

    open fun onLongClick(holder: VH, view: View, data: T, position: Int): Boolean = false

    open fun onChildClick(holder: VH, view: View, data: T, position: Int) {}

    open fun onChildLongClick(holder: VH, view: View, data: T, position: Int): Boolean = false

    fun addChildClickViewIds(vararg ids: Int) {
        ids.forEach { clickViewIds.add(it) }
    }

    fun getChildClickViewIds(): LinkedHashSet<Int> = clickViewIds

    fun addChildLongClickViewIds(vararg ids: Int) {
        ids.forEach { longClickViewIds.add(it) }
    }

    fun getChildLongClickViewIds(): LinkedHashSet<Int> = longClickViewIds
}
