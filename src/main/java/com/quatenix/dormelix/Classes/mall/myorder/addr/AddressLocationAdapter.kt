/*
 * Binds Baidu map PoiInfo results as address rows, and Int models as an empty placeholder layout.
 * Only the PoiInfo rows get text and icons. The row at position 0 is always drawn as the selected
 * one, so the selection depends only on position.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr

import com.baidu.mapapi.search.core.PoiInfo
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.MallOrderSelectAddressItemBinding

class AddressLocationAdapter : BindingAdapter() {
    init {
        addType<PoiInfo>(R.layout.mall_order_select_address_item)
        addType<Int>(R.layout.mall_order_select_address_empty)

        onBind { bindItem(this) }
    }

    private fun bindItem(holder: BindingViewHolder) {
        // Placeholder rows use a different layout, so this is null for them and the apply block is
        // skipped.
        val viewBinding = holder.getBindingOrNull<MallOrderSelectAddressItemBinding>()
        viewBinding?.apply {
            val model = holder.getModel<Any>() as PoiInfo
            this.tvLocationName.text = model.name
            // Because the highlight depends only on position, reordering the list moves it to
            // whichever POI is now first.
            if (holder.modelPosition == 0) {
                this.tvLocationName.setTextColor(ColorUtils.getColor(R.color.bg_color_ff6d00))
                this.ivSelectMark.setImageResource(R.drawable.address_location_selected)
            } else {
                this.tvLocationName.setTextColor(ColorUtils.getColor(R.color.bg_color_333333))
                this.ivSelectMark.setImageResource(R.drawable.address_location_unselected)
            }
            this.tvLocationAddress.text = model.address
        }
    }
}
