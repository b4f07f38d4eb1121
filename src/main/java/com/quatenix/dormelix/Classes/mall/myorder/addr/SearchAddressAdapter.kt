/*
 * Uses the same row and empty layouts as AddressLocationAdapter, but every PoiInfo row is drawn
 * unselected, with grey text and the unselected icon, whatever its position.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr

import com.baidu.mapapi.search.core.PoiInfo
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.MallOrderSelectAddressItemBinding

class SearchAddressAdapter : BindingAdapter() {
    init {
        addType<PoiInfo>(R.layout.mall_order_select_address_item)
        addType<Int>(R.layout.mall_order_select_address_empty)

        onBind { bindItem(this) }
    }

    private fun bindItem(holder: BindingViewHolder) {
        // This is null for the Int placeholder layout, so nothing is bound for empty rows.
        val viewBinding = holder.getBindingOrNull<MallOrderSelectAddressItemBinding>()
        viewBinding?.apply {
            val model = holder.getModel<Any>() as PoiInfo
            this.tvLocationName.text = model.name
            this.tvLocationName.setTextColor(ColorUtils.getColor(R.color.bg_color_333333))
            this.ivSelectMark.setImageResource(R.drawable.address_location_unselected)
            this.tvLocationAddress.text = model.address
        }
    }
}
