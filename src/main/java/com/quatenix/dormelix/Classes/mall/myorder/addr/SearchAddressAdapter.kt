package com.quatenix.dormelix.Classes.mall.myorder.addr

import android.view.View
import com.baidu.mapapi.search.core.PoiInfo
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.MallOrderSelectAddressItemBinding
import java.lang.reflect.InvocationTargetException

class SearchAddressAdapter : BindingAdapter() {
    init {
        addType<PoiInfo>(R.layout.mall_order_select_address_item)
        addType<Int>(R.layout.mall_order_select_address_empty)

        onBind { bindItem(this) }
    }

    /**
     * Same binding as the location adapter, except no row is ever highlighted.
     */
    private fun bindItem(holder: BindingViewHolder) {
        val viewBinding: MallOrderSelectAddressItemBinding?
        if (holder.v() == null) {
            // No cached binding yet: bind the item view reflectively and cache the result
            viewBinding = try {
                val method = MallOrderSelectAddressItemBinding::class.java.getMethod("bind", View::class.java)
                val bound = method.invoke(null, holder.itemView) as? MallOrderSelectAddressItemBinding
                // Cached on the holder so reflection runs once per recycled view.
                holder.A(bound)
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            viewBinding = holder.v() as? MallOrderSelectAddressItemBinding
        }
        viewBinding?.apply {
            val model = holder.r() as PoiInfo
            this.locationNameText.text = model.name
            // Colour and mark are reset on every bind, so recycled views never keep a selected
            // look.
            this.locationNameText.setTextColor(ColorUtils.getColor(R.color.bg_color_333333))
            this.selectMarkImage.setImageResource(R.drawable.address_location_unselected)
            this.locationAddressText.text = model.address
        }
    }
}
