// Stand-in for BaseRecyclerViewAdapterHelper 3.x as the sources name it (package com.chad.library3, which no artifact
// has; io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14 ships it as com.chad.library and cannot sit beside the
// 2.x stand-in without relocation): an adapter of mixed items, each item class bound by the binder registered for it with addItemBinder().
package com.chad.library3.adapter.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library3.adapter.base.binder.BaseItemBinder
import com.chad.library3.adapter.base.viewholder.BaseViewHolder

open class BaseBinderAdapter @JvmOverloads constructor(list: MutableList<Any>? = null) :
    BaseQuickAdapter<Any, BaseViewHolder>(0, list) {

    private val mTypeMap = HashMap<Class<*>, Int>()
    private val mBinderArray = android.util.SparseArray<BaseItemBinder<Any, *>>()

    /**
     * The library's addItemBinder() also takes an optional DiffUtil.ItemCallback for the item
     * class and keeps it for diffing; this stub takes no callback.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> addItemBinder(clazz: Class<out T>, baseItemBinder: BaseItemBinder<T, *>): BaseBinderAdapter {
        val itemType = mTypeMap.size + 1
        mTypeMap[clazz] = itemType
        mBinderArray.append(itemType, baseItemBinder as BaseItemBinder<Any, *>)
        baseItemBinder._adapter = this
        return this
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binder = getItemBinder(viewType)
        binder._context = context
        return binder.onCreateViewHolder(parent, viewType)
    }

    override fun getDefItemViewType(position: Int): Int = findViewType(data[position].javaClass)

    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: BaseViewHolder, item: Any) {
        (getItemBinder(holder.itemViewType) as BaseItemBinder<Any, BaseViewHolder>).convert(holder, item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: BaseViewHolder, item: Any, payloads: List<Any>) {
        (getItemBinder(holder.itemViewType) as BaseItemBinder<Any, BaseViewHolder>).convert(holder, item, payloads)
    }

    fun getItemBinder(viewType: Int): BaseItemBinder<Any, *> =
        mBinderArray[viewType] ?: throw IllegalStateException("getItemBinder: viewType '$viewType' no such Binder found，please use addItemBinder() first!")

    fun getItemBinderOrNull(viewType: Int): BaseItemBinder<Any, *>? = mBinderArray[viewType]

    protected fun findViewType(clazz: Class<*>): Int =
        mTypeMap[clazz] ?: throw IllegalStateException("findViewType: ViewType: $clazz Not Find!")

    @Suppress("UNCHECKED_CAST")
    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        val binder = getItemBinderOrNull(viewType) as BaseItemBinder<Any, BaseViewHolder>? ?: return
        if (getOnItemClickListener() == null) {
            viewHolder.itemView.setOnClickListener { v ->
                position(viewHolder)?.let { binder.onClick(viewHolder, v, data[it], it) }
            }
        }
        if (getOnItemLongClickListener() == null) {
            viewHolder.itemView.setOnLongClickListener { v ->
                position(viewHolder)?.let { binder.onLongClick(viewHolder, v, data[it], it) } ?: false
            }
        }
        if (getOnItemChildClickListener() == null) {
            for (id in binder.getChildClickViewIds()) {
                viewHolder.itemView.findViewById<View>(id)?.let { child ->
                    if (!child.isClickable) child.isClickable = true
                    child.setOnClickListener { v -> position(viewHolder)?.let { binder.onChildClick(viewHolder, v, data[it], it) } }
                }
            }
        }
        if (getOnItemChildLongClickListener() == null) {
            for (id in binder.getChildLongClickViewIds()) {
                viewHolder.itemView.findViewById<View>(id)?.let { child ->
                    if (!child.isLongClickable) child.isLongClickable = true
                    child.setOnLongClickListener { v ->
                        position(viewHolder)?.let { binder.onChildLongClick(viewHolder, v, data[it], it) } ?: false
                    }
                }
            }
        }
    }

    /**
     * A click whose position, less the header, falls outside data is dropped here; the library's
     * binder click handlers index data at that position without this range check.
     */
    private fun position(viewHolder: BaseViewHolder): Int? {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return null
        val p = position - headerLayoutCount
        return if (p in data.indices) p else null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (getItemBinderOrNull(holder.itemViewType) as BaseItemBinder<Any, BaseViewHolder>?)?.onViewAttachedToWindow(holder)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (getItemBinderOrNull(holder.itemViewType) as BaseItemBinder<Any, BaseViewHolder>?)?.onViewDetachedFromWindow(holder)
    }
}
