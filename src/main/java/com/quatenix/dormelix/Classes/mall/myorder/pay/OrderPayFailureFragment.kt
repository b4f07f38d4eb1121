/*
 * Builds the order-failure page. It reads a PayOrderModel from the "payOrderModel" argument and
 * titles the bar 下单失败. It sizes the failure banner from the screen width and wires the repay and
 * my-order buttons to PayFailureClickListener with codes 0 and 1.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay

import android.os.Bundle

import app.binding.OrderPayFailureBinding
import app.mall.pay.PayFailureClickListener

import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.TitleBarView

import utils.AppUtils

import app.util2.ImageLoader

class OrderPayFailureFragment: BaseV3Fragment<OrderPayFailureBinding>() {

    @JvmField var payOrderModel: PayOrderModel? = null

    override fun loadData() {
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // The as? cast yields null, not an exception, when the argument is absent or of another
        // type.
        payOrderModel = arguments?.getSerializable("payOrderModel") as? PayOrderModel

        (appBarView as TitleBarView?)?.delegate?.setTitle("下单失败")


        val params = binding.payFailureLayout.layoutParams
        params.width = ImageLoader.screenWidth
        // The height is 62% of the width, truncated. For a 1080 px screen, 1080 × 0.62 = 669.6,
        // which gives 669 px.
        params.height = (params.width * 0.62f).toInt()
        binding.payFailureLayout.layoutParams = params

        AppUtils.setOnClick(binding.repayButton, PayFailureClickListener(this, 0))
        AppUtils.setOnClick(binding.myOrderButton, PayFailureClickListener(this, 1))
    }
}
