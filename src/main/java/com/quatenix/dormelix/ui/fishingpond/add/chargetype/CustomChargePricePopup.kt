/*
 * Lets the user type a custom charge price and hands it back to the screen that opened the popup.
 * The popup sets its layout on construction. onViewCreated then binds the views, opens the
 * keyboard and routes both buttons to onClick. On confirm, the text is written into the ChargeType
 * held in chargeTypeHolder and sent through finishWithSelection. If chargeTypeHolder is null,
 * confirm still closes the popup but returns nothing.
 */
package com.quatenix.dormelix.ui.fishingpond.add.chargetype

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.binding.CustomChargePriceBinding
import charge.ChargeType
import com.blankj.utilcode.util.KeyboardUtils
import com.quatenix.dormelix.R
import app.log.CardViewHolder
import razerdp.basepopup.BasePopupWindow
import utils.AppUtils
import utils.ToastUtils

/**
 * 自定义收费方式弹窗
 */
class CustomChargePricePopup(context: Context) : BasePopupWindow(context), View.OnClickListener {

    /**
     * Assigned only in onViewCreated, so calling dismiss or onClick before the content view exists
     * would throw for an uninitialized lateinit.
     */
    lateinit var binding: CustomChargePriceBinding
    @JvmField
    var chargeTypeHolder: CardViewHolder? = null

    init {
        setContentView(R.layout.custom_charge_price_layout)
    }

    override fun dismiss() {
        // The keyboard is hidden before closing, because onViewCreated opened it on the price
        // field.
        KeyboardUtils.hideSoftInput(binding.priceEdit)
        super.dismiss()
    }

    override fun onClick(view: View?) {
        // 取消
        if (view == binding.cancelButton) {
            dismiss()
            return
        }
        // 确认
        if (view === binding.confirmButton) {
            // Empty input keeps the popup open and shows a toast, but whitespace-only text passes
            // this check.
            if (TextUtils.isEmpty(binding.priceEdit.getText())) {
                ToastUtils.showToast("请输入收费方式")
                return
            }
            chargeTypeHolder?.let {
                val customPrice = binding.priceEdit.getText().toString()
                // The holder's first element is expected to be a ChargeType and its second a
                // SelectChargeTypeActivity; any other type makes these casts throw.
                val chargeType: ChargeType = it.first as ChargeType
                chargeType.apply {
                    // The same text becomes both price and name, so typing "30" gives item_price
                    // "30" and item_name "30".
                    item_price = customPrice
                    item_name = customPrice
                }
                (it.second as SelectChargeTypeActivity).finishWithSelection(false, chargeType)
            }
            dismiss()
            return
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = CustomChargePriceBinding.bind(contentView)
        KeyboardUtils.showSoftInput(binding.priceEdit)
        AppUtils.setOnClickListeners(this, binding.cancelButton, binding.confirmButton)
    }
}
