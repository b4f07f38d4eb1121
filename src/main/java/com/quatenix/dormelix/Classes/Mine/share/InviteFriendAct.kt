/*
 * Shows the invite-friends page. It sets the title, registers a WeChat API instance, and builds
 * one share button per shareItems entry in a row across the screen. Separately, loadData fetches
 * the share configuration and stores the parsed model in shareConfig. Each button passes its entry
 * to a ClickDispatcher, and onResume dismisses and drops whatever dialog pendingTask holds.
 */
package com.quatenix.dormelix.Classes.Mine.share

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.MineInviteFriendBinding
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.conf.model.common.ShareConfigModel
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import share.ShareDialogFactory
import app.clicks.ClickDispatcher
import utils.AppUtils
import utils.GsonUtils

class InviteFriendAct : BaseV3Activity<MineInviteFriendBinding>() {

    /**
     * Set only when loadData gets a successful response that also parses, so it stays null until
     * then and keeps its old value on failure.
     */
    var shareConfig: ShareConfigModel? = null

    var pendingTask: ShareDialogFactory? = null

    override fun loadData() {
        lifecycleScope.launch {
            val result = NetRequests.requestData(
                ApiRequestBuilder.create("/app/common/appShareInfo").apply { method = 1 }.build(),
                this,
                null
            )

            if (result.isSuccess) {
                result.getOrNull()?.run {
                    // runCatching drops Gson errors, so malformed JSON leaves shareConfig
                    // untouched instead of ending the coroutine with an exception.
                    runCatching { GsonUtils.gson().fromJson(this, ShareConfigModel::class.java) }.onSuccess { shareConfig = it }
                }
            }
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("邀请好友")
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
            .registerApp("YOUR_WECHAT_REGISTER_APP_ID")
        // 构造分享按钮
        val width = AppUtils.screenWidth() / shareItems.size
        // Each button gets an equal share of the screen width by integer division, e.g. a
        // 1080-pixel screen with two entries gives 540 pixels each.
        for (item in shareItems) {
            val view = layoutInflater.inflate(R.layout.mine_invite_friend_item_share, null)

            val shareName = view.findViewById<TextView>(R.id.share_name)
            shareName.setText(item.first)

            val shareIcon = view.findViewById<ImageView>(R.id.share_icon)
            shareIcon.setImageResource(item.second)

            // 添加到容器中
            binding.shareLayout.addView(view, ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
            // 按所选渠道弹出分享
            view.setOnClickListener(ClickDispatcher(5, this@InviteFriendAct, item))
        }
    }

    /**
     * A share dialog left open while another app was in front is closed and forgotten when the
     * user comes back.
     */
    override fun onResume() {
        super.onResume()
        pendingTask?.dismiss()
        pendingTask = null
    }

    companion object {
        /**
         * Each entry pairs a label string and an icon drawable with a third value; the whole entry
         * is handed to the click handler for its button.
         */
        val shareItems = arrayOf(
            Triple(
                R.string.wechat,
                R.drawable.mh_logo_wx,
                11
            ),
            Triple(
                R.string.wechatmoments,
                R.drawable.mh_logo_wechatmoments,
                12
            )
        )
    }

}
