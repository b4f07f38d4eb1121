/*
 * Shows the general error-report form: the app bar's Submit action hands the click to DetailLambda
 * with code 11, and the content field is capped at 3000 characters.
 */
package com.quatenix.dormelix.ui.syrinex.detail.report

import android.os.Bundle
import com.bumptech.glide.setOnSingleClickListener
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import app.binding.SyrinexErrorReportOtherBinding
import android.text.InputFilter.LengthFilter as MaxLengthFilter
import com.quatenix.groupon.ui.detail.DetailLambda

class IxraRioErrorReportOtherFragment : BaseV3Fragment<SyrinexErrorReportOtherBinding>() {

    /**
     * Nothing is fetched when the page opens, so the form starts empty.
     */
    override fun loadData() {
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        /* 标题初始化 */
        appBarView?.delegate?.setTitle("报错")

        /* 点击事件初始化 */
        appBarView?.delegate?.setRightText("提交")
        appBarView?.delegate?.rightTextView?.setOnSingleClickListener { DetailLambda(this, 11).invoke(it) }

        // Assigning filters replaces any set earlier, such as a maxLength from the layout, so 3000
        // is the only length limit left on the field.
        binding.contentInput.filters = arrayOf(MaxLengthFilter(3000))
    }

}
