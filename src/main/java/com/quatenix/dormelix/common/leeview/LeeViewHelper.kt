/*
 * Collects the UI actions around restricted detail views for ponds and shops. It holds their
 * request paths, the texts shown when address and phone are withheld, a notice dialog built from a
 * LeeViewResult, and navigation to login or to the membership rules page. In that dialog, the
 * cancel button doubles as the link to the rules.
 */
package com.quatenix.dormelix.common.leeview

import android.app.Activity
import android.content.Intent
import com.baidu.platform.comapi.map.AppHelpers
import com.quatenix.common.customview.dialog.AppDialogBuilder
import com.quatenix.common.customview.dialog.DialogListener
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.ui.user.login.LoginActivity

object LeeViewHelper {

    const val PATH_POND_DETAIL = "/appv3/pond/lee_view"

    const val PATH_SHOP_DETAIL = "/appv3/syrinex/lee_view"

    private const val VIP_RULE_PATH = "h5/vip/viprule"

    private const val VIP_RULE_TARGET = "store_h5"

    private const val VIP_RULE_TITLE = "会员规则"

    const val TEXT_PROTECTED = "升级钓鱼人APP后查看地址和电话"

    const val TEXT_NEED_LOGIN = "登录后可查看地址和电话"

    /**
     * Does nothing when the result is null or its message is null or empty. Otherwise it shows the
     * message with a dismiss button and a second button, labelled with the rules title, that opens
     * the rules page.
     */
    fun showLimitDialog(activity: Activity, leeView: LeeViewResult?) {
        if (leeView == null) {
            return
        }
        val message = leeView.message
        if (message.isNullOrEmpty()) {
            return
        }
        AppDialogBuilder.with(activity)
            .textDialog()
            .title("提示")
            .message(message)
            .btnOkText("知道了")
            .btnCancelText(VIP_RULE_TITLE)
            .listener(object : DialogListener() {
                override fun onCancelClick() {
                    toVipRule(activity)
                }
            })
            .show()
    }

    /**
     * Starts LoginActivity without flags, so the calling activity stays on the back stack.
     */
    fun toLogin(activity: Activity) {
        val intent = Intent(activity, LoginActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Passes the target, path and title to AppHelpers.followLink together with the
     * FishCommLinkUtil instance for this activity.
     */
    fun toVipRule(activity: Activity) {
        AppHelpers.followLink(
            VIP_RULE_TARGET, VIP_RULE_PATH, VIP_RULE_TITLE, FishCommLinkUtil.getInstance(activity))
    }
}
