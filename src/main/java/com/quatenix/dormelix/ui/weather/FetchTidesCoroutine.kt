/*
 * Fetches the tide list for one city and publishes it to WeatherFlowViewModel.tideState. Each
 * element of the reply's data array is parsed with Gson into TideInfo. The result is posted as
 * Success with the list or as ErrorResult with the exception.
 */
package com.quatenix.dormelix.ui.weather

import com.quatenix.common.ErrorResult
import com.quatenix.common.Success
import com.quatenix.dormelix.ui.weather.model.TideInfo
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.requestHttpResult
import kotlinx.coroutines.CoroutineScope
import utils.GsonUtils

class FetchTidesCoroutine(
    private val cityCode: String,
    private val viewModel: WeatherFlowViewModel,
) {
    suspend fun fetchTides(scope: CoroutineScope) {
        ApiRequestBuilder
            .create("app/weather/tides")
            .apply {
                method = 1
                addParam("city_id", cityCode)
            }
            .build()
            .requestHttpResult(scope, null)
            .mapCatching {
                val list = mutableListOf<TideInfo>()
                it.dataJsonArray.asSequence().forEach { jsonElement ->
                    list.add(GsonUtils.fromJson(TideInfo::class.java, jsonElement.toString()))
                }
                list
            }
            .onSuccess {
                viewModel.tideState.post(Success(it))
            }
            .onFailure {
                viewModel.tideState.post(ErrorResult(it))
            }
    }
}
