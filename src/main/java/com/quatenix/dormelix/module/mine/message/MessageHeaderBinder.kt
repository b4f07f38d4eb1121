/*
 * Registers MsgBannerModel items with the header layout and fills that header's banner view from
 * the model's banner list and loop time.
 */
package com.quatenix.dormelix.module.mine.message

import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.UserMessageCenterHeaderLayoutBinding
import com.quatenix.modulebase.paging2.ItemBinder

class MessageHeaderBinder : ItemBinder {
    override fun onSetup(bindingAdapter: BindingAdapter) {
        bindingAdapter.addType<MsgBannerModel>(getLayoutId())
    }

    override fun getLayoutId(): Int {
        return R.layout.user_message_center_header_layout
    }

    override fun onBind(viewHolder: BindingAdapter.BindingViewHolder) {
        val binding: UserMessageCenterHeaderLayoutBinding =
            viewHolder.getBinding<UserMessageCenterHeaderLayoutBinding>()

        val headerModel = viewHolder.getModel<MsgBannerModel>()
        // Loop times below 3 are raised to 3, so 0 or 1 gives a period of 3; larger values pass
        // through unchanged.
        binding.banner.getBannerView().setPeriod(headerModel.banner_loop_time.coerceAtLeast(3))
        binding.banner.setData(headerModel.banners)
    }
}
