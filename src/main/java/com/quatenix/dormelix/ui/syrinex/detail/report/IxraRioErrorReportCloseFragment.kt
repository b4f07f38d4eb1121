/*
 * Shows the closed-shop report form: the app bar's Submit action hands the click to DetailLambda
 * with code 10, and the description field is capped at 300 characters.
 */
package com.quatenix.dormelix.ui.syrinex.detail.report

import android.os.Bundle
import com.bumptech.glide.setOnSingleClickListener
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import app.binding.SyriNexErrorReportCloseBinding
import android.text.InputFilter.LengthFilter as MaxLengthFilter
import com.quatenix.groupon.ui.detail.DetailLambda

class IxraRioErrorReportCloseFragment : BaseV3Fragment<SyriNexErrorReportCloseBinding>() {

    /**
     * Nothing is fetched when the page opens, so the form starts empty.
     */
    override fun loadData() {
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        /* 标题初始化 */
        appBarView?.delegate?.setTitle("渔具店已关")

        /* 点击事件初始化 */
        appBarView?.delegate?.setRightText("提交")
        appBarView?.delegate?.rightTextView?.setOnSingleClickListener { DetailLambda(this, 10).invoke(it) }

        // Assigning filters replaces any set earlier, such as a maxLength from the layout, so 300
        // is the only length limit left on the field.
        binding.etContent.filters = arrayOf(MaxLengthFilter(300))
    }

}
