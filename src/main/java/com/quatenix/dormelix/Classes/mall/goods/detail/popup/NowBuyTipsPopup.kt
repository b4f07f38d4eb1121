/*
 * A two-button tips popup shown before buying. The left button adds the detail screen's current
 * product type to the cart, with a link model built from the tips' pinkage target. The right
 * button opens order confirmation with the typeId and quantity held in actions. Both buttons
 * dismiss the popup. When actions is null, a tap only dismisses. onViewCreated must have set
 * binding before any click.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.popup

import android.content.Context
import android.view.View
import app.binding.CommonTipsPopupBinding
import com.quatenix.dormelix.Classes.mall.detail.BuyNowTips
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import utils.AppUtils
import app.goods.detail.BuyNowCallback as BuyNowActions
import razerdp.basepopup.BasePopupWindow

class NowBuyTipsPopup(context: Context?) : BasePopupWindow(context), View.OnClickListener {

    var actions: BuyNowActions? = null

    private lateinit var binding: CommonTipsPopupBinding
    override fun onClick(v: View?) {
        if (v == binding.leftButton) {
            actions?.apply {
                val detailActivity = activity as GoodsDetailActivity
                // buyNowTips is cast to BuyNowTips; its pinkage target and value form the link
                // model sent with the cart request.
                val tips = buyNowTips as BuyNowTips
                val model = CommLinkModel(tips.pinkage_target, tips.pinkage_target_val, "")
                val productTypeModel = detailActivity.productType
                // With no product type selected, no cart request is sent, but the popup still
                // dismisses.
                if (productTypeModel != null) {
                    detailActivity.addToCartRequest(productTypeModel, detailActivity.quantity, "加入购物车", model)
                }
            }

            dismiss()
            return
        }

        if (v == binding.rightButton) {
            actions?.apply {
                (activity as GoodsDetailActivity).goToConfirmOrder(typeId, quantity)
            }
            dismiss()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        binding = CommonTipsPopupBinding.bind(contentView)
        AppUtils.setOnClickListeners(this, binding.leftButton, binding.rightButton)
    }
}
