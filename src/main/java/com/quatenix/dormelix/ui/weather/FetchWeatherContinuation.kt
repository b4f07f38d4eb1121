/*
 * Fetches weather for a location string, fills daily date labels, builds the view data on
 * Dispatchers.Default, and posts the response paired with that view data, or the error, to
 * stateSource.
 */
package com.quatenix.dormelix.ui.weather

import android.text.TextUtils
import com.quatenix.common.ErrorResult
import com.quatenix.common.Success
import com.quatenix.common.weather.WeatherRepository
import com.quatenix.modulebase.network.excetpion.DYException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import weather3.DailyDateLabelUtils

internal suspend fun WeatherUiViewModel.fetchWeatherContinuation(scope: CoroutineScope, lonLat: String?) {
    // A null or empty location posts an error without fetching, so the lonLat!! below cannot fail.
    if (TextUtils.isEmpty(lonLat)) {
        stateSource.post(ErrorResult(DYException("位置信息获取失败")))
        return
    }
    // A failed fetch, rethrown by getOrThrow, and any exception from building the view data both
    // end in onFailure as an ErrorResult.
    runCatching {
        val dataModel = WeatherRepository.fetchWeather(scope, lonLat!!).getOrThrow()
        val dailyData = dataModel.result.daily
        // Labels are filled only when there are at least two daily skycon entries, and before the
        // view data is built.
        if (dailyData != null && dailyData.skycon != null && dailyData.skycon.size > 1) {
            DailyDateLabelUtils.fillDailyLabels(dailyData)
        }
        val weatherData = withContext(Dispatchers.Default) {
            buildWeatherDataContinuation(dataModel)
        }
        Pair(dataModel, weatherData)
    }.onSuccess {
        stateSource.post(Success(it))
    }.onFailure {
        stateSource.post(ErrorResult(it))
    }
}
