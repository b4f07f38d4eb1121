/*
 * Renders the home page card of type "app_pond_01", which pairs a fishing-spot panel with a
 * weather panel, and sets up their clicks. Both panels depend on whether LocationHelper has a
 * selected city. Without one, each panel shows a prompt whose click asks for location permission.
 * With a city, the pond panel shows the card's first sub-item and the weather panel reads the
 * current value of WeatherRepository.weatherLiveData. It shows a no-data notice when that value is
 * null.
 */
package com.quatenix.dormelix.ui.homepage3.card.providers

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.util.ScaffoldLayout
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ClickUtils
import com.chad.library3.adapter.base.provider.BaseItemProvider
import com.chad.library3.adapter.base.viewholder.BaseViewHolder
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.location.LocationHelper
import com.quatenix.dormelix.ui.homepage3.bean.Card
import com.quatenix.dormelix.ui.homepage3.card.CardTypeResolver
import com.quatenix.dormelix.ui.homepage3.card.PondCardClickListener
import com.quatenix.dormelix.ui.local.view.WeatherView
import com.quatenix.dormelix.ui.weather.WeatherRepository
import com.quatenix.dormelix.ui.weather.ui.WeatherHomeActivity
import com.quatenix.dormelix.ui.weather.view.hourweather.util.SkyconUtils
import com.quatenix.modulebase.permission.PermissionRequester
import com.quatenix.modulebase.util.ViewDrawableUtils
import com.quatenix.utils.PermissionUtils

class HomeCardPond01ItemProvider : BaseItemProvider<Card>() {
    /**
     * Resolved once when the provider is created and returned unchanged by getItemViewType.
     */
    private val viewType = CardTypeResolver.getViewType("app_pond_01")
    private val layoutId = R.layout.homepage_v3_card_pond_01_layout

    override fun convert(helper: BaseViewHolder, item: Card) {
        getAdapter()?.let {
            // Subtracts header rows so position indexes the data list. For example, with 1 header
            // and 5 items the last card has adapterPosition 5, so position is 4 == size - 1 and
            // item_bg is shown.
            val position = helper.adapterPosition - it.headerLayoutCount
            helper.getView<View>(R.id.item_bg).visibility =
                if (position == it.data.size - 1) View.VISIBLE else View.GONE
        }

        // Computed once and used by both panels, so they agree on the location state.
        val locationBlank = LocationHelper.getSelectedCityName().isBlank()
        // 垂钓点
        if (locationBlank) {
            helper.setText(R.id.tv_pond_group, "本地钓场")
            helper.setText(R.id.tv_pond_desc, "--需要获取定位权限")
            ClickUtils.applyGlobalDebouncing(helper.getView<View>(R.id.ctl_pond_card)) {
                onPondClick(it)
            }
        } else if (item.sub_data.size > 0) {
            helper.setText(R.id.tv_pond_group, item.sub_data[0].title)
            helper.setText(R.id.tv_pond_desc, item.sub_data[0].desc)
            ClickUtils.applyGlobalDebouncing(
                helper.getView<View>(R.id.ctl_pond_card),
                PondCardClickListener(item.sub_data[0])
            )
        }
        // 天气
        helper.run {
            val tvLocationTips = getView<TextView>(R.id.tv_weather_error_tips)
            val tvWeatherInfo = getView<TextView>(R.id.tv_weather_info)
            val tvFishDes = getView<TextView>(R.id.tv_fishing_state)
            val weatherBallView = getView<WeatherView>(R.id.weather_ball_view)

            val weather =
                WeatherRepository.weatherLiveData.value
            // Weather shows only when data exists and a city is selected, so cached weather is
            // hidden while no city is chosen.
            if (weather != null && !locationBlank) {
                tvLocationTips.visibility = View.GONE
                tvWeatherInfo.visibility = View.VISIBLE
                tvFishDes.visibility = View.VISIBLE
                weatherBallView.visibility = View.VISIBLE

                weatherBallView.setData(weather)

                val stringBuilder = StringBuilder()

                // The temperature is truncated by toInt, so 23.6 shows as "23°" and a skycon then
                // gives "23° <description>".
                weather.result?.realtime?.let {
                    stringBuilder.append("${it.temperature.toInt()}°")
                }
                weather.result?.realtime?.let {
                    it.skycon?.let {
                        val skyconDes = SkyconUtils.getSkyconDescription(it)
                        // The space is added only after a temperature, so a skycon alone has no
                        // leading space.
                        if (stringBuilder.isNotEmpty()) {
                            stringBuilder.append(" ")
                        }
                        stringBuilder.append(skyconDes)
                    }
                }
                tvWeatherInfo.text = stringBuilder.toString()
                tvFishDes.text = weatherBallView.fishDes
                // In this branch a weather card click opens the weather page; in the no-city
                // branch the same card asks for permission instead.
                ClickUtils.applyGlobalDebouncing(helper.getView<View>(R.id.ctl_weather_card)) {
                    openWeatherHome(it)
                }

            } else {
                tvWeatherInfo.visibility = View.GONE
                tvFishDes.visibility = View.GONE
                weatherBallView.visibility = View.GONE

                tvLocationTips.visibility = View.VISIBLE
                if (locationBlank) {
                    SpanUtils
                        .with(tvLocationTips)
                        .append("天气/钓鱼指数")
                        .setFontSize(15, true)
                        .append("\n--需要获取定位权限")
                        .setFontSize(12, true)
                        .create()
                    ClickUtils.applyGlobalDebouncing(helper.getView<View>(R.id.ctl_weather_card)) {
                        onWeatherLocationClick(it)
                    }

                } else {
                    // With a city but no weather yet, the tip shows a notice with a 21dp icon, and
                    // this branch sets no click handler.
                    tvLocationTips.text = "暂未获取到数据！"
                    ViewDrawableUtils.setDrawableWithSize(
                        tvLocationTips,
                        R.drawable.ic_card_weather_tips,
                        SizeUtils.dp2px(21f),
                        SizeUtils.dp2px(21f)
                    )
                }
            }

        }

    }

    override fun getItemViewType(): Int {
        return viewType
    }


    override fun getLayoutId(): Int {
        return layoutId
    }

    private fun onPondClick(view: View) {
        applyLocationPermission()
    }

    private fun onWeatherLocationClick(view: View) {
        applyLocationPermission()
    }

    private fun openWeatherHome(view: View) {
        ScaffoldLayout.onEvent("home_weather")
        // The top activity is used as the context that starts the weather screen.
        val context = ActivityUtils.getTopActivity()
        context.startActivity(Intent(context, WeatherHomeActivity::class.java))
    }

    private fun applyLocationPermission() {
        // The permission request runs inside PermissionUtils.checkBeforeRequest. If permission is
        // granted, location is fetched through the main activity; if it is denied, nothing
        // happens.
        PermissionUtils.checkBeforeRequest {
            PermissionRequester.requestLocationPermission(false) {
                if (it) {
                    //去定位
                    LocationHelper.callMainActivityBaiduLocation(false)
                }
            }
        }
    }


}
