package com.quatenix.dormelix.Classes.mall.myorder.addr

import android.view.View
import com.baidu.mapapi.search.core.PoiInfo
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.MallOrderSelectAddressItemBinding
import java.lang.reflect.InvocationTargetException

class AddressLocationAdapter : BindingAdapter() {
    init {
        // PoiInfo items use the address row; Int items use the empty-result layout and get no
        // binding here.
        addType<PoiInfo>(R.layout.mall_order_select_address_item)
        addType<Int>(R.layout.mall_order_select_address_empty)

        onBind { bindItem(this) }
    }

    private fun bindItem(holder: BindingViewHolder) {
        // Stays null if reflective binding fails, and then the row is left unbound.
        val viewBinding: MallOrderSelectAddressItemBinding?
        if (holder.v() == null) {
            // No cached binding yet: bind the item view reflectively and cache the result
            viewBinding = try {
                val method = MallOrderSelectAddressItemBinding::class.java.getMethod("bind", View::class.java)
                val bound = method.invoke(null, holder.itemView) as? MallOrderSelectAddressItemBinding
                // Cached on the holder so the reflective lookup runs once per view, not on every
                // bind.
                holder.A(bound)
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            // A cached binding of another type yields null here, and the row is skipped.
            viewBinding = holder.v() as? MallOrderSelectAddressItemBinding
        }
        viewBinding?.apply {
            val model = holder.r() as PoiInfo
            this.locationNameText.text = model.name
            // The item at position 0 is drawn as selected, in orange with the selected mark; all
            // other rows use the unselected look.
            if (holder.t() == 0) {
                this.locationNameText.setTextColor(ColorUtils.getColor(R.color.bg_color_ff6d00))
                this.selectMarkImage.setImageResource(R.drawable.address_location_selected)
            } else {
                this.locationNameText.setTextColor(ColorUtils.getColor(R.color.bg_color_333333))
                this.selectMarkImage.setImageResource(R.drawable.address_location_unselected)
            }
            this.locationAddressText.text = model.address
        }
    }
}
