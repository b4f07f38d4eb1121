/*
 * Keeps the latest home page load state in one process-wide state flow and refreshes it on demand.
 * requestHomePageData fetches page 1 of the home endpoint in a network scope, parses it, runs the
 * feeds through FeedReporter and publishes Success or Error; observers collect getHomePageFlow.
 */
package com.quatenix.dormelix.ui.homepage3

import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeNet
import com.quatenix.common.Resource
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData
import app.typetokens.homepage.PageDataParser
import com.quatenix.modulebase.common.DebugConfig
import com.quatenix.modulebase.network.RequestBuilder
import com.quatenix.modulebase.network.asDataJsonObject
import com.quatenix.utils.FeedReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object HomePageDataLoader {

    /**
     * Starts as Loading and is never set back to Loading, so a repeat request goes straight from
     * the previous outcome to the new one.
     */
    private val mutableFlow = MutableStateFlow<Resource<HomePageData>>(Resource.Loading)
    private val homePageFlow = mutableFlow.asStateFlow()

    fun getHomePageFlow() = homePageFlow

    fun requestHomePageData(): AndroidScope = scopeNet {
        val requestModel = RequestBuilder
            .create("appv3/index/home")
            .page(1)
            .buildRequestModel()

        val result = requestModel.asDataJsonObject(this)
        try {
            // getOrThrow rethrows a failed request inside the try, so request failures and parse
            // failures alike become Resource.Error.
            val homePageData = PageDataParser.parseHomePageData(result.getOrThrow())
            homePageData.feeds = FeedReporter.process(homePageData.feeds)
            mutableFlow.value = Resource.Success(homePageData)
        } catch (t: Throwable) {
            if (DebugConfig.isDebug()) {
                t.printStackTrace()
            }
            mutableFlow.value = Resource.Error(t)
        }
    }
}
