package com.quatenix.dormelix.ui.weather

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.layout2.ApiRequestHelper
import com.google.gson.Gson
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.common.location.LocationHelper
import com.quatenix.dormelix.ui.weather.model.RealTimeWeatherModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Real-time weather: the selected city's current weather is kept in weatherLiveData (and the time
 * it was fetched in lastFetchTime); any other place can be fetched for a callback. The address
 * comes from the init config's real_data_api, with its LONLAT / LON / LAT / CITYID placeholders
 * filled in.
 */
object WeatherRepository {

    @JvmField
    val weatherLiveData = MutableLiveData<RealTimeWeatherModel?>()

    /** When weatherLiveData was last filled, 0 before the first fetch */
    @JvmField
    var lastFetchTime: Long = 0

    private val client by lazy { OkHttpClient() }
    private val appScope: CoroutineScope = MainScope()

    /** Refreshes the selected city's weather */
    @JvmStatic
    fun refreshSelectedCityWeather() {
        val lonlat = LocationHelper.fallbackLonLat()
        if (lonlat.isEmpty()) return
        appScope.launch {
            val model = fetch(lonlat)
            if (model != null) {
                weatherLiveData.value = model
                lastFetchTime = System.currentTimeMillis()
            }
        }
    }

    @JvmStatic
    fun refresh() = refreshSelectedCityWeather()

    /** Fetches the weather at "lon,lat" while owner is alive */
    @JvmStatic
    fun fetchRealTimeWeather(lonlat: String, owner: LifecycleOwner, callback: RealTimeWeatherCallback) {
        owner.lifecycleScope.launch {
            callback.onResult(fetch(lonlat))
        }
    }

    private fun buildUrl(lonlat: String): String? {
        val api = AppInitConfig.getInitInfoModel().weather_info.real_data_api
        if (api.isEmpty()) return null
        var url = api.replace("LONLAT", lonlat).replace("CITYID", ApiRequestHelper.cityId ?: "")
        val parts = lonlat.split(",")
        if (parts.size == 2) {
            url = url.replace("LAT", parts[1]).replace("LON", parts[0])
        }
        return url
    }

    private suspend fun fetch(lonlat: String): RealTimeWeatherModel? = withContext(Dispatchers.IO) {
        val url = buildUrl(lonlat) ?: return@withContext null
        runCatching {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return@use null
                Gson().fromJson(response.body?.string(), RealTimeWeatherModel::class.java)
            }
        }.getOrNull()
    }
}
