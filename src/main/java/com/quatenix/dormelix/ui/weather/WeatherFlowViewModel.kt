/*
 * Holds two separate tide state flows for a city. launchFetchTides starts FetchTidesCoroutine in
 * viewModelScope and gives it this ViewModel, and tideState is exposed for that writer.
 * requestTideData calls the tides endpoint itself and parses each element of the response's data
 * array into a TideInfo. It then sets tides to Success or Error. The post extension assigns a
 * MutableStateFlow's value.
 */
package com.quatenix.dormelix.ui.weather

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.scopeLife
import com.blankj.utilcode.util.GsonUtils
import com.quatenix.common.LoadingResult
import com.quatenix.common.Resource
import com.quatenix.common.Result
import com.quatenix.dormelix.ui.weather.model.TideInfo
import com.quatenix.modulebase.network.RequestBuilder
import com.quatenix.modulebase.network.awaitResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A city's tides: the pages read state (Success with the TideInfo list, or ErrorResult) that
 * FetchTidesCoroutine posts to tideState.
 */
class WeatherFlowViewModel : ViewModel() {
    /**
     * Public and mutable so that code outside the class, such as FetchTidesCoroutine, can set it;
     * it starts at LoadingResult.INSTANCE.
     */
    val tideState: MutableStateFlow<Result> = MutableStateFlow(LoadingResult.INSTANCE)
    val state: StateFlow<Result> = tideState.asStateFlow()

    fun launchFetchTides(cityCode: String) = viewModelScope.launch {
        // Hands over both this ViewModel and the scope of the launched coroutine.
        FetchTidesCoroutine(cityCode, this@WeatherFlowViewModel).fetchTides(this)
    }

    private val tideFlow: MutableStateFlow<Resource<List<TideInfo?>>> = MutableStateFlow(Resource.Loading)
    val tides: StateFlow<Resource<List<TideInfo?>>> = tideFlow.asStateFlow()

    fun requestTideData(cityCode: String) = scopeLife {
        val result = RequestBuilder
            .createForUrl("app/weather/tides")
            .paramType(1)
            .addParam("city_id", cityCode)
            .buildRequestModel()
            .awaitResult(this)
        // A failed request or a parse failure both end in onFailure and are published as Error.
        runCatching {
            val httpResult = result.getOrThrow()
            val tideInfo: MutableList<TideInfo?> = arrayListOf<TideInfo?>()
            // Each element is turned back into a string and parsed by Gson; an empty array gives
            // Success with an empty list.
            for (json in httpResult.dataJsonArray) {
                val date = GsonUtils.fromJson(json.toString(), TideInfo::class.java)
                tideInfo.add(date)
            }
            tideInfo
        }.onSuccess {
            tideFlow.value = Resource.Success(it)
        }.onFailure {
            tideFlow.value = Resource.Error(it)
        }

    }
}

/** Sets the state that the flow's collectors get next. */
fun <T> MutableStateFlow<T>.post(value: T) {
    // Same as assigning value directly, so a value equal to the current one sends nothing new to
    // collectors.
    this.value = value
}
