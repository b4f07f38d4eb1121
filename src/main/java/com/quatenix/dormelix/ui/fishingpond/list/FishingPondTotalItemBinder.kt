/*
 * Binds the header row that shows how many search results were found. onSetup maps Int models to
 * the total layout. onBind caches the view binding on the holder and writes the Int count into a
 * sentence.
 */
package com.quatenix.dormelix.ui.fishingpond.list

import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.FishingPondSearchTotalItemLayoutBinding
import com.quatenix.modulebase.paging2.ItemBinder

class FishingPondTotalItemBinder : ItemBinder {
    override fun onBind(viewHolder: BindingAdapter.BindingViewHolder) {
        val binding: FishingPondSearchTotalItemLayoutBinding
        if (viewHolder.viewBinding == null) {
            binding = FishingPondSearchTotalItemLayoutBinding.bind(viewHolder.itemView)
            viewHolder.viewBinding = binding
        } else {
            binding = viewHolder.viewBinding as FishingPondSearchTotalItemLayoutBinding
        }
        val model = viewHolder.getModel<Int>()
        // For example, a model of 12 puts 12 into the result sentence.
        binding.tvTotal.text = "共为你搜索到${model}条结果"
    }

    override fun getLayoutId(): Int {
        return R.layout.fishing_pond_search_total_item_layout
    }

    override fun onSetup(bindingAdapter: BindingAdapter) {
        bindingAdapter.addType<Int>(getLayoutId())
    }
}
