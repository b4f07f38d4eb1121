/*
 * Requests a device location and, on success, saves it as the current city and stores it in
 * AppConstants. It then sets locationReady to true and refreshes the selected city's weather. A
 * failed result is ignored, so locationReady is not updated.
 */
package com.quatenix.dormelix.ui.weather

import androidx.lifecycle.MutableLiveData
import com.quatenix.common.baidumap.BaiduMapManager
import city.CityItem
import com.quatenix.dormelix.map.CityStore
import config.AppConstants

object WeatherHelper {
    val locationReady: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    @JvmStatic
    fun requestLocation() {
        BaiduMapManager.requestLocation { locationResult ->
            if (locationResult.isSuccess) {
                val bdLocation = locationResult.getOrThrow()
                val location = CityItem.fromLocation(bdLocation)
                CityStore.saveCity(location)
                AppConstants.setLocationInfo(bdLocation)

                // LiveData.setValue must be called on the main thread.
                locationReady.setValue(true)
                // The refresh runs after the city is saved, so it can read the new city.
                WeatherRepository.refreshSelectedCityWeather()
            }
        }
    }
}
