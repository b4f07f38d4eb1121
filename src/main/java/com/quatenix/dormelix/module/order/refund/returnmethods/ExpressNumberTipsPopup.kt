/*
 * Shows a centred popup with an image from a URL and a caption. Tapping outside does not close it,
 * so the close text is the only way out shown here. The constructor sets up the window, and
 * onViewCreated fills in the views once the layout exists.
 */
package com.quatenix.dormelix.module.order.refund.returnmethods

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.RefundExpressTipsPopupBinding
import com.quatenix.dormelix.R
import razerdp.basepopup.BasePopupWindow

/**
 * 运单号提示
 */
class ExpressNumberTipsPopup(
    activity: AppCompatActivity, private val imageUrl: String, private val tipText: String
) : BasePopupWindow(activity) {

    private lateinit var binding: RefundExpressTipsPopupBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackgroundColor(Color.parseColor("#66000000"))
        setContentView(R.layout.refund_express_number_tips_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // Binding has to wait for onViewCreated, because the content view does not exist until
        // then.
        binding = RefundExpressTipsPopupBinding.bind(contentView)
        binding.imageView.setImageURI(imageUrl)
        binding.tvDesc.text = tipText

        binding.tvClose.setOnClickListener { dismiss() }
    }
}
