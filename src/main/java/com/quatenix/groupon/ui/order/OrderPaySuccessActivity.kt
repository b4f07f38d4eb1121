/*
 * Shows the screen that follows a successful group-buy payment, with a completion action on the
 * app bar's right text and an invitation button. A tap on the invitation button is dropped when
 * CommonUtils.isFastClick flags it. Otherwise the lazily resolved share text is packed into a
 * groupon_show_share link, handed to FishCommLinkUtil's bannerClick, and the page closes.
 */
package com.quatenix.groupon.ui.order

import android.os.Bundle
import android.view.View
import app.binding.GrouponPaySuccessFragment
import app.common.SynchronizedLazy
import app.dormelix.click.ActionClickListener
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.Mine.Feedback.DeferredFeedbackValue
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.modulebase.pagev2.BaseV3Activity
import app.json.JsonParser

class OrderPaySuccessActivity : BaseV3Activity<GrouponPaySuccessFragment>(),
    View.OnClickListener {
    @JvmField
    val shareText: SynchronizedLazy<*> = JsonParser.lazyOf(DeferredFeedbackValue(this, 21))

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * 处理点击事件
     */
    override fun onClick(v: View) {
        if (CommonUtils.isFastClick()) {
            return
        }
        val id: Int = v.id
        // Only the invitation button is handled here; other views that route to this listener do
        // nothing.
        if (id == R.id.rtv_invitation) {
            val intent = CommLinkModel("groupon_show_share", shareText.value as String?, null)
            FishCommLinkUtil.getInstance(this@OrderPaySuccessActivity).bannerClick(intent)
            // Closes the page right after handing off the link, so going back from the share flow
            // does not land here again.
            finish()
        }
    }

    /**
     * 页面初始化
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // 设置App Bar标题
        appBarView?.delegate?.setTitle("订单支付成功")
        // 设置App Bar右侧文字
        appBarView?.delegate?.setRightText("完成")
        // 设置App Bar右侧点击事件
        appBarView?.setOnRTextClickListener(ActionClickListener(this, 8))
        // 分享按钮
        binding.invitationButton.setOnClickListener(this)
    }
}
