/*
 * Takes untyped results for MainActivity and casts them by action code: a list of tab styles, a
 * badge-tip bean, or a Result holding a location. Each branch writes activity state (tabStates,
 * badgeTips, lastCheckTime, the pending city) and then asks the activity to redraw. A payload of
 * the wrong type throws on the cast, so each caller must pair its data with the matching action.
 */
package com.quatenix.dormelix.Classes

import android.text.TextUtils
import android.view.View
import cache.AppCache
import city.CityItem
import com.baidu.location.BDLocation
import com.quatenix.dormelix.common.location.LocationHelper
import com.quatenix.dormelix.map.CityStore
import com.quatenix.dormelix.ui.main.bean.AppNumTipsBean
import com.quatenix.dormelix.ui.weather.model.LocationModel
import com.baidu.location.BDLocation as GeoLocation
import utils.PrefsHelper
import utils.GsonUtils
import utils.LogUtils
import utils.PrefsHelper as SpUtils
import config.AppConstants

// Callback extracted from MainActivity — action 0: tab config, action 1: badge tips, action 2: location
class MainResultCallback(
    val activity: MainActivity,
    val action: Int
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (action) {
            0 -> {
                val data = t as List<*>
                activity.tabStates.clear()
                // Configs are matched to tabs by enum order after clearing. With five tabs and
                // three items, the first three tabs get a style and the last two get none; extra
                // items are ignored.
                MainTab.values().forEachIndexed { index, tab ->
                    if (index < data.size) activity.tabStates[tab] = data[index] as TabStyleConfig
                }
                activity.refreshAllTabs()
            }
            1 -> {
                val bean = t as AppNumTipsBean
                activity.badgeTips = bean
                val snatchGuide = bean.snatch_guide
                // The guide is set only when its id is positive, differs from the stored
                // tab_guide_id (0 when absent), and the view is not already visible, so a guide
                // that was seen or is showing is not reloaded.
                if (snatchGuide != null && snatchGuide.guide_id > 0 && AppCache.store.getInt("tab_guide_id", 0) != snatchGuide.guide_id && activity.binding.tabSnatchGuideView.visibility != View.VISIBLE) {
                    activity.binding.tabSnatchGuideView.setData(snatchGuide)
                }
                activity.updateBadges(bean)
            }
            else -> {
                val result = t as Result<*>
                if (result.isSuccess) {
                    val baiduLocation = result.getOrThrow() as BDLocation
                    val geoLocation = GeoLocation(baiduLocation)
                    // Results within 30 seconds of the last handled one are skipped, apart from
                    // the log at the end. With lastCheckTime at 10,000 ms, a result at 35,000 ms
                    // is dropped and one at 41,000 ms is processed.
                    if (System.currentTimeMillis() - activity.lastCheckTime > 30000L) {
                        activity.lastCheckTime = System.currentTimeMillis()
                        LogUtils.info("定位信息 -> " + GsonUtils.toJson(geoLocation))
                        if (TextUtils.isEmpty(geoLocation.getCity())) {
                            LogUtils.warn("定位信息异常")
                            // The city picker opens only when no city has been chosen yet.
                            if (TextUtils.isEmpty(LocationHelper.getSelectedCityName())) {
                                activity.openSwitchCity()
                            }
                        } else {
                            val cityItem = CityItem.fromLocation(geoLocation)
                            val areaId = AppConstants.getLocation()
                            // 缓存百度定位结果
                            PrefsHelper.getInstance()
                            val model = LocationModel(cityItem.getLocation(), cityItem.getName(), cityItem.getCode())
                            // The located city is cached as JSON in the LocationFile store before
                            // any switch decision is made.
                            SpUtils.getInstance("LocationFile").put("BAIDULOCATION", GsonUtils.toJson(model))
                            val selectedCity = LocationHelper.getSelectedCityName()
                            // A switch is offered when a city is already selected and the located
                            // short name is empty or different. With no selected city, the
                            // location is saved directly.
                            if (!TextUtils.isEmpty(selectedCity) && (TextUtils.isEmpty(cityItem.getShort_name()) || cityItem.getShort_name() != selectedCity)) {
                                if (!activity.paused) {
                                    activity.confirmCitySwitch(cityItem)
                                } else {
                                    // While the activity is paused, the prompt is deferred by
                                    // storing the city and setting the pending flag.
                                    activity.cityChangePending = true
                                    activity.pendingCity = cityItem
                                }
                            } else {
                                val district = geoLocation.getDistrict()
                                CityStore.saveCity(cityItem)
                                activity.saveSelectedCity(cityItem, areaId ?: "", district ?: "")
                            }
                            activity.refreshLocalTab(true, true)
                        }
                    }
                } else {
                    activity.onLocationFailed()
                }
                LogUtils.warn(result)
            }
        }
    }
}
