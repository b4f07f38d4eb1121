/*
 * Holds the home page data in LiveData for observers to watch. requestData asks HomePageRepository
 * for the home cards, then publishes either the result or null. After a successful load it waits
 * one second and then asks WeatherHelper for a location.
 */
package com.quatenix.dormelix.ui.homepage3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData
import com.quatenix.dormelix.ui.weather.WeatherHelper
import com.quatenix.modulebase.http.HttpResultCallback as BaseObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomePageViewModel : ViewModel() {

    private val homePageData = MutableLiveData<HomePageData>()

    fun getHomePageData() = homePageData

    fun requestData(lifecycleOwner: LifecycleOwner) {
        HomePageRepository.requestHomeCards(object : BaseObserver<HomePageData>() {

            override fun _onNext(result: HomePageData) {
                getHomePageData().value = result

                // Running in viewModelScope means the delayed location request is cancelled if the
                // ViewModel is cleared before the second is up.
                viewModelScope.launch {
                    delay(1000)
                    WeatherHelper.requestLocation()
                }

            }

            // On failure observers receive null, so they must handle a missing HomePageData.
            override fun _onError(message: String?) {
                getHomePageData().value = null
            }
        })
    }
}
