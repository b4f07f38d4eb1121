/*
 * A click listener whose clickType, fixed at construction, selects one action. Type 0 opens chat.
 * Type 2 builds a request for a module path and opens its URL in a web activity. Type 3 passes the
 * view to LocalHeaderView. Types 4 and 5 request location only after privacy consent. Type 1 does
 * nothing, and any other value logs an event and opens the weather home page. Actions that need an
 * activity use AppUtils.topActivity() instead of the view's context.
 */
package com.quatenix.dormelix.module.order.myorder

import app.util.ScaffoldLayout
import android.content.Intent
import android.view.View
import com.google.common.util.concurrent.UiHelper
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity
import com.quatenix.dormelix.common.location.LocationFailTips
import com.quatenix.dormelix.module.kefu.chat.ChatHelper
import com.quatenix.dormelix.ui.local.view.LocalHeaderView
import com.quatenix.dormelix.ui.weather.ui.WeatherHomeActivity
import app.net.api.ApiRequest
import utils.AppUtils

/**
 * 按类型分发的点击监听
 */

class MyOrderClickListener2(val clickType: Int) : View.OnClickListener {

    /**
     * The owner argument is ignored; only clickType is kept.
     */
    constructor(owner: Any?, clickType: Int) : this(clickType)

    override fun onClick(view: View) {
        when (clickType) {

            0 -> {
                ChatHelper.openDefaultChat()
            }

            1 -> {
            }

            2 -> {
                val activity = AppUtils.topActivity()
                // Platform and method are set on the builder before buildRequest, so they take
                // effect in the URL that is opened.
                val builder = ApiRequest.forModule("/html/goods/matchrule")
                builder.platform = 2
                builder.method = 1
                val webInfo = builder.buildRequest()
                WebAgentActivity.start(activity, webInfo.url)
            }

            3 -> LocalHeaderView.onWeatherClick(view)

            4 -> {
                // Asks for location only once the privacy policy is agreed to (UiHelper.isPrivacyAgreed()).
                if (UiHelper.isPrivacyAgreed()) {
                    LocationFailTips.ensureLocationForUserAction(
                        AppUtils.topActivity(),
                        onGranted = { }
                    )
                }
            }

            5 -> {
                // Does the same as type 4.
                if (UiHelper.isPrivacyAgreed()) {
                    LocationFailTips.ensureLocationForUserAction(
                        AppUtils.topActivity(),
                        onGranted = { }
                    )
                }
            }

            else -> {
                // Catches every clickType outside 0 to 5, such as 6 or -1. The analytics event is
                // logged before the weather page starts.
                ScaffoldLayout.onEvent("home_weather")
                val activity = AppUtils.topActivity()
                activity.startActivity(Intent(activity, WeatherHomeActivity::class.java))

            }

        }
    }
}
