/*
 * Loads weather for a location string and publishes it as a Resource through a state flow that
 * starts as Loading. requestWeatherData fetches through WeatherRepository. When there are several
 * sky entries it fills the daily labels, and it builds the view data on the IO dispatcher. It then
 * emits Success with the model and view-data pair, or Error on any failure.
 */
package com.quatenix.dormelix.ui.weather

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import com.drake.net.utils.withIO
import com.quatenix.common.Resource
import com.quatenix.common.weather.WeatherRepository
import com.quatenix.dormelix.ui.weather.model.ResultDataModel
import com.quatenix.dormelix.ui.weather.view.hourweather.model.WeatherViewData
import com.quatenix.modulebase.network.excetpion.DYException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import weather3.DailyDateLabelUtils

class WeatherDataViewModel : ViewModel() {
    /**
     * Only this class writes the flow; outside code reads the read-only weather view of it.
     */
    private val weatherFlow =
        MutableStateFlow<Resource<Pair<ResultDataModel, WeatherViewData>>>(Resource.Loading)
    val weather: StateFlow<Resource<Pair<ResultDataModel, WeatherViewData>>> =
        weatherFlow.asStateFlow()

    fun requestWeatherData(lonLat: String?) = scopeLife {
        // A null or empty location emits Error and skips the fetch, which also keeps the !! below
        // from failing.
        if (TextUtils.isEmpty(lonLat)) {
            weatherFlow.value = Resource.Error(DYException("位置信息获取失败"))
            return@scopeLife
        }
        val weatherResult = WeatherRepository.fetchWeather(this, lonLat!!)
        // getOrThrow turns a failed fetch into an exception, so fetch, label and build failures
        // all end in the single onFailure branch.
        runCatching {
            val resultDataModel = weatherResult.getOrThrow()
            resultDataModel.result.let { result ->
                val daily = result.daily
                // Only processed when the daily forecast has more than one sky condition entry
                if (daily?.skycon != null && daily.skycon!!.size > 1) {
                    // This runs before buildWeatherDataContinuation, so the day labels are
                    // filled before the view data is built.
                    DailyDateLabelUtils.fillDailyLabels(result.daily)
                }
            }
            // The coroutine suspends until the view data is built, so the emitted pair is always
            // complete.
            val data = withIO {
                buildWeatherDataContinuation(resultDataModel)
            }
            resultDataModel to data
        }.onSuccess {
            weatherFlow.value = Resource.Success(it)
        }.onFailure {
            weatherFlow.value = Resource.Error(it)

        }
    }

}
