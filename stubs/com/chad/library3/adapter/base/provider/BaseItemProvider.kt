// Stand-in for BaseRecyclerViewAdapterHelper 3.x as the sources name it (package com.chad.library3, which no artifact
// has; io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14 ships it as com.chad.library and cannot sit beside the
// 2.x stand-in without relocation): one row type of a BaseProviderMultiAdapter: its view type, its layout, how it binds an item and what clicks on
// the row does.
package com.chad.library3.adapter.base.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library3.adapter.base.BaseProviderMultiAdapter
import com.chad.library3.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class BaseItemProvider<T> {
    lateinit var context: Context
    private var weakAdapter: WeakReference<BaseProviderMultiAdapter<T>>? = null

    internal fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        weakAdapter = WeakReference(adapter)
    }

    open fun getAdapter(): BaseProviderMultiAdapter<T>? = weakAdapter?.get()

    abstract fun getItemViewType(): Int

    abstract fun getLayoutId(): Int

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))

    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    /** A click on the row of data, when the adapter has no OnItemClickListener. */
    open fun onClick(helper: BaseViewHolder, view: View?, data: T) {}
}
