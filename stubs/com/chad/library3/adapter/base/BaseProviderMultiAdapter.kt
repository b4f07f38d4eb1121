// Stand-in for BaseRecyclerViewAdapterHelper 3.x as the sources name it (package com.chad.library3, which no artifact
// has; io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14 ships it as com.chad.library and cannot sit beside the
// 2.x stand-in without relocation): an adapter whose rows are bound by providers, one per row type; getItemType() picks each item's type.
package com.chad.library3.adapter.base

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library3.adapter.base.provider.BaseItemProvider
import com.chad.library3.adapter.base.viewholder.BaseViewHolder

abstract class BaseProviderMultiAdapter<T> @JvmOverloads constructor(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    private val mItemProviders = SparseArray<BaseItemProvider<T>>()

    protected abstract fun getItemType(data: List<T>, position: Int): Int

    open fun addItemProvider(provider: BaseItemProvider<T>) {
        provider.setAdapter(this)
        mItemProviders.put(provider.getItemViewType(), provider)
    }

    protected open fun getItemProvider(viewType: Int): BaseItemProvider<T>? = mItemProviders.get(viewType)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val provider = getItemProvider(viewType)
            ?: throw IllegalStateException("ViewType: $viewType no such provider found，please use addItemProvider() first!")
        provider.context = parent.context
        return provider.onCreateViewHolder(parent, viewType).also { provider.onViewHolderCreated(it, viewType) }
    }

    override fun getDefItemViewType(position: Int): Int = getItemType(data, position)

    override fun convert(holder: BaseViewHolder, item: T) {
        getItemProvider(holder.itemViewType)!!.convert(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        getItemProvider(holder.itemViewType)!!.convert(holder, item, payloads)
    }

    /**
     * Only the row click falls back to the provider here; the library's adapter also hands row
     * long clicks, and clicks and long clicks on the provider's child view ids, to the provider
     * when no adapter listener is set.
     */
    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        if (getOnItemClickListener() == null) {
            viewHolder.itemView.setOnClickListener { v ->
                var position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    position -= headerLayoutCount
                    val provider = mItemProviders.get(viewHolder.itemViewType)
                    if (provider != null && position in data.indices) provider.onClick(viewHolder, v, data[position])
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        getItemProvider(holder.itemViewType)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        getItemProvider(holder.itemViewType)?.onViewDetachedFromWindow(holder)
    }
}
