/*
 * A centered popup with three options: each debounced tap sends a fixed code string to the
 * optional listener and then closes the popup. Clicks go through onClick, which maps the tapped
 * view to its code.
 */
package com.quatenix.common

import android.content.Context
import android.view.Gravity
import android.view.View
import app.binding.FeedIgnorePopupBinding
import com.quatenix.dormelix.R
import utils.AppUtils
import razerdp.basepopup.BasePopupWindow

class FeedIgnorePopup(context: Context) : BasePopupWindow(context), View.OnClickListener {

    private lateinit var binding: FeedIgnorePopupBinding
    var listener: TextCallback? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.feed_ignore_popup_layout)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = FeedIgnorePopupBinding.bind(contentView)

        // The three rows share one handler with a 200 ms debounce, so rapid repeat taps fire
        // onClick at most once per window.
        AppUtils.setDebouncedClickListener(binding.ctlNoInterest, 200L, this)
        AppUtils.setDebouncedClickListener(binding.ctlReport, 200L, this)
        AppUtils.setDebouncedClickListener(binding.ctlShield, 200L, this)
    }

    override fun onClick(v: View) {
        when (v) {
            // Codes: no-interest sends "1", report sends "2", shield sends "3".
            binding.ctlNoInterest -> {
                listener?.onText("1")
            }
            binding.ctlReport -> {
                listener?.onText("2")
            }
            binding.ctlShield -> {
                listener?.onText("3")
            }
        }
        // Runs after any click reaching this handler, even when listener is null.
        dismiss()
    }
}
