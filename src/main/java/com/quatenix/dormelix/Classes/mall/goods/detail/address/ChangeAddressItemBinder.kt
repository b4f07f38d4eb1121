/*
 * Lists delivery addresses for the goods-detail change-address screen using a single item type and
 * layout. On bind, each row shows the item's address and picks its icon from is_check: the value 2
 * shows the checked drawable, and any other value, such as 0 or 1, shows the location drawable.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.address

import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailAddressItem
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.MallGoodsDetailChangeAddressItemBinding

class ChangeAddressItemBinder : BindingAdapter() {

    init {
        addType<GoodsDetailAddressItem>(R.layout.mall_goods_detail_change_address_item)
        onBind {
            val binding = getBinding<MallGoodsDetailChangeAddressItemBinding>()
            getModel<GoodsDetailAddressItem>().let {
                binding.addressTextView.text = it.address
                if (it.is_check == 2) {
                    binding.iconImageView.setImageResource(R.drawable.mall_goods_detail_addr_checked)
                } else {
                    binding.iconImageView.setImageResource(R.drawable.mall_goods_detail_addr_loc)
                }
            }
        }
    }
}
