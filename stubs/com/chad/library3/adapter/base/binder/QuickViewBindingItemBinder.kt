// Stand-in for BaseRecyclerViewAdapterHelper 3.x as the sources name it (package com.chad.library3, which no artifact
// has; io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14 ships it as com.chad.library and cannot sit beside the
// 2.x stand-in without relocation): an item binder whose row is a ViewBinding that onCreateViewBinding() inflates; its holder keeps the binding.
package com.chad.library3.adapter.base.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library3.adapter.base.viewholder.BaseViewHolder

abstract class QuickViewBindingItemBinder<T, VB : ViewBinding> :
    BaseItemBinder<T, QuickViewBindingItemBinder.BinderVBHolder<VB>>() {

    class BinderVBHolder<VB : ViewBinding>(@JvmField val viewBinding: VB) : BaseViewHolder(viewBinding.root)

    abstract fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): VB

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BinderVBHolder<VB> =
        BinderVBHolder(onCreateViewBinding(LayoutInflater.from(parent.context), parent, viewType))
}
