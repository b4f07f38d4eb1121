/*
 * Handles a pull-to-refresh of the home cards. loadHomeCards gathers the home-cards request and,
 * if there is one, the current card's own request, then runs fetchTabs in the caller's scope.
 * homePageCallback receives the result, ends the refresh, fills the adapter and refreshes the
 * weather.
 */
package com.quatenix.dormelix.ui.homepage3

import androidx.fragment.app.Fragment
import network.request.ApiRequestSpec
import com.drake.net.utils.runMain
import com.quatenix.dormelix.Classes.Mine.Feedback.DeferredFeedbackValue
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData
import com.quatenix.dormelix.ui.weather.WeatherRepository
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.RequestData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 首页卡片加载完成：结束刷新并更新卡片列表 */
internal fun homePageCallback(fragment: HomePageV3Fragment, bean: HomePageData?) {
    // The refresh animation is ended even when bean is null.
    fragment.binding!!.refreshLayout.finishRefresh()

    bean?.cards?.let { cards ->
        fragment.tabAdapter?.setList(cards)
    }

    // The selected city's weather refreshes only after a non-null result.
    if (bean != null) {
        WeatherRepository.refreshSelectedCityWeather()
    }
}


/**
 * 加载首页数据协程
 */
internal fun CoroutineScope.loadHomeCards(fragment: HomePageV3Fragment) {
    val cardList = fragment.cardList
    val currentIndex = fragment.binding!!.viewPager.currentItem
    val callback: (HomePageData?) -> Unit = { bean -> homePageCallback(fragment, bean) }

    // If the index is out of range, e.g. three cards and currentIndex 3, no request is built and
    // the callback path runs on the main thread.
    if (cardList.isEmpty() || currentIndex >= cardList.size) {
        runMain { DeferredFeedbackValue(callback, 11).invoke() }
        return
    }

    val requestList: MutableList<RequestData> = mutableListOf<RequestData>().apply {
        // 第一个元素
        add(
            ApiRequestBuilder.create("/appv3/index/homecards").run {
                httpMethod = 1
                build()
            }
        )

        // 第二个元素
        val currentCard = cardList[currentIndex]
        // The second request is added only when the current card is an ApiRequestSpec with a
        // non-null request, so the list holds one or two entries.
        if (currentCard is ApiRequestSpec) {
            if (currentCard.request != null) {
                add(currentCard.request!!)
            }
        }
    }


    // fetchTabs runs in a child coroutine of the scope that onRefresh launched.
    launch {
        fetchTabs(
            requestModelList = requestList,
            cardPathUrl = "/appv3/index/homecards",
            fragmentList = cardList as List<Fragment>,
            index = currentIndex,
            block = callback
        )
    }
}
