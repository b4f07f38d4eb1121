/*
 * Turns the configured weather API template into a request URL by filling in location, city and
 * install placeholders, then fetches it and parses the body as a ResultDataModel. In "cityid" mode
 * the URL is first rebuilt through ApiRequestBuilder from its path and query parameters. Errors
 * from awaiting or parsing come back as a failed Result instead of being thrown.
 */
package com.quatenix.common.weather

import android.text.TextUtils
import com.drake.net.Get
import com.google.common.util.concurrent.UiHelper
import com.quatenix.common.util.CommTool
import com.quatenix.common.request.ImageUrlMapper
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.ui.weather.model.ResultDataModel
import com.quatenix.modulebase.network.ApiRequestBuilder
import utils.GsonUtils
import kotlinx.coroutines.CoroutineScope
import app.layout2.ApiRequestHelper
import app.layout2.InstallId

object WeatherRepository {

    @JvmName("fetchWeather")
    suspend fun fetchWeather(scope: CoroutineScope, lonlat: String): Result<ResultDataModel> {
        val apiUrl = AppInitConfig.getInitInfoModel().weather_info.data_api
        var cityId = ApiRequestHelper.cityId

        // 内部处理空ID逻辑
        if (TextUtils.isEmpty(cityId)) {
            // A null cityId also lands here, so the !! below never throws.
            cityId = ""
        }

        // LONLAT is replaced before the separate LAT and LON placeholders further down, because it
        // contains both of them.
        var url = apiUrl.replace("LONLAT", lonlat)
            .replace("device_id=", "device_id=${InstallId.InstallID}")
            .replace("CITYID", cityId!!)

        // 地址拆分逻辑
        if (!TextUtils.isEmpty(lonlat) && lonlat.contains(",")) {
            // E.g. "116.40,39.90" gives LON 116.40 and LAT 39.90; input with more than one comma
            // splits into more parts and is skipped.
            val latLons = lonlat.split(",".toRegex())
            if (latLons.size == 2) {
                if (url.contains("LAT")) url = url.replace("LAT", latLons[1])
                if (url.contains("LON")) url = url.replace("LON", latLons[0])
            }
        }

        // 模型处理
        if ("cityid" == AppInitConfig.getInitInfoModel().weather_info.api_model) {
            val path = UiHelper.urlWithoutQuery(url)
            val queryParamMap = CommTool.parseQueryParams(url)
            val request = ApiRequestBuilder.create(path)
            request.httpMethod = 1
            request.signRequest = false
            request.addParams(queryParamMap)
            url = request.build().url
        }

        val mapper = ImageUrlMapper(1)

        val deferredResult = scope.Get<String>(url, null) { mapper(this) }

        return runCatching {
            val jsonStr = deferredResult.await()
            GsonUtils.fromJson(ResultDataModel::class.java, jsonStr)
        }
    }

}
