package com.quatenix.dormelix.ui.weather

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quatenix.common.LoadingResult
import com.quatenix.common.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Weather for one place: the pages read state (Success with the response model and its view data,
 * or ErrorResult) that fetchWeatherContinuation posts to stateSource.
 */
class WeatherUiViewModel : ViewModel() {
    val stateSource: MutableStateFlow<Result> = MutableStateFlow(LoadingResult.INSTANCE)
    val state: StateFlow<Result> = stateSource.asStateFlow()

    fun launchFetch(lonLat: String?) = viewModelScope.launch {
        fetchWeatherContinuation(this, lonLat)
    }
}
