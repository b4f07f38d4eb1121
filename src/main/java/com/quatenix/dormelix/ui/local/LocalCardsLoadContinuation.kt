/*
 * Starts the local page load when run as a suspend lambda on a coroutine scope. It reads the
 * fragment list and the pager's current index. When a valid page is selected, it queues the cards
 * request, adds that page's own request if it offers one, and launches LocalPageLoader with them.
 * createDataCallback then ends the pull-to-refresh and fills the header.
 */
package com.quatenix.dormelix.ui.local

import app.binding.LocalPageBinding
import com.quatenix.dormelix.Classes.Mine.Feedback.DeferredFeedbackValue
import com.quatenix.dormelix.ui.local.bean.LocalPageData
import com.quatenix.dormelix.ui.weather.WeatherRepository
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.RequestData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import network.request.ApiRequestSpec

class LocalCardsLoadContinuation(
    private val fragment: LocalFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load(scope)

    fun load(
        scope: CoroutineScope,
    ) {
        val fragmentList = fragment.fragmentList
        val currentIndex = (fragment.binding as LocalPageBinding).viewPager.currentItem
        // Wraps createDataCallback so the loaders can report a possibly null LocalPageData.
        val pageData: (LocalPageData?) -> Unit = { param -> createDataCallback(fragment, param) }

        // 列表有数据时请求卡片；当前页设置了接口，则一并请求
        if (fragmentList.isNotEmpty() && currentIndex < fragmentList.size) {
            val requestList = mutableListOf<RequestData>()
            requestList.add(ApiRequestBuilder.create("/appv3/local/cards").apply {
                httpMethod = 1
            }.build())

            val currentFragment = fragmentList[currentIndex]

            if (currentFragment is ApiRequestSpec) {

                if (currentFragment.getRequest() != null) {
                    requestList.add(currentFragment.getRequest()!!)
                }
            }

            scope.launch { LocalPageLoader(requestList, "/appv3/local/cards",
                fragmentList, currentIndex, pageData).load(this) }

        } else {
            // With no valid page, no request is made, and the callback goes to
            // DeferredFeedbackValue on the main thread.
            com.drake.net.utils.runMain { DeferredFeedbackValue(pageData, 14).invoke() }
        }

    }

    companion object {
    // Also LocalDataHandler's page-data type.
    @JvmStatic
    fun createDataCallback(fragment: LocalFragment,
                           param: LocalPageData?) {
        (fragment.binding as LocalPageBinding).refreshLayout.finishRefresh()
        // The refresh finishes even for null data; only non-null data rebinds the header and
        // refreshes the weather.
        param?.let {
            (fragment.binding as LocalPageBinding).llHeader.bindContent(it.cards, it
                    .affiches, it.digestThreads)
        }
        param?.let {
            WeatherRepository.refreshSelectedCityWeather()
        }
    }
    }
}
