/*
 * Centered popup that loads the ad privacy page into an embedded web view and offers agree and
 * cancel buttons. The owner sets onClickAgree and onClickCancel before showing it. Each button
 * first dismisses the popup and then runs its callback if one is assigned.
 */
package com.quatenix.dormelix.common.ad

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ClickUtils
import com.just.agentweb.AgentWeb
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.AdPrivacyPopupLayoutBinding
import com.quatenix.modulebase.http.HttpRequest as RouteClient
import razerdp.basepopup.BasePopupWindow

class AdPrivacyPopup(private val activity: Activity) : BasePopupWindow(activity) {
    var onClickAgree: (() -> Unit)? = null
    var onClickCancel: (() -> Unit)? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.ad_privacy_popup_layout)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding: AdPrivacyPopupLayoutBinding =
            AdPrivacyPopupLayoutBinding.bind(contentView)
        // The web view fills flWebContainer and loads a URL that the request builder creates from
        // a relative path.
        AgentWeb.with(activity)
            .setAgentWebParent(binding.flWebContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(RouteClient.newRequest("html/about/watchvideorule").build().url())
        // Global debouncing drops rapid repeat taps across the debounced views, so a quick double
        // tap cannot run both callbacks or run one twice.
        ClickUtils.applyGlobalDebouncing(
            binding.tvDialogConfirm
        ) { view: View? ->
            dismiss()
            if (onClickAgree != null) {
                onClickAgree!!.invoke()
            }
        }
        ClickUtils.applyGlobalDebouncing(
            binding.tvDialogCancel
        ) { view: View? ->
            dismiss()
            if (onClickCancel != null) {
                onClickCancel!!.invoke()
            }
        }
    }
}
