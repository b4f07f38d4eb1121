/*
 * Runs each request in order and keeps only the successful results. It sorts their data into card
 * data, from the result whose path matches cardPathUrl, and tab data. If the fragment at index
 * implements ApiRequestSpec, it gets the tab data on the main thread. The card data is parsed, its
 * feeds are processed, and block receives the result on the main thread.
 */
package com.quatenix.dormelix.ui.homepage3

import androidx.fragment.app.Fragment
import com.drake.net.utils.runMain
import com.google.gson.JsonObject
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.network.RequestData
import utils.LogUtils as LogHelper
import kotlinx.coroutines.CoroutineScope
import app.typetokens.homepage.PageDataParser
import network.request.ApiRequestSpec

suspend fun CoroutineScope.fetchTabs(
    requestModelList: List<RequestData>,
    cardPathUrl: String,
    fragmentList: List<Fragment>,
    index: Int,
    block: (HomePageData) -> Unit,
) {
    // 依次执行各个请求，只保留成功的结果
    val httpResults = requestModelList.mapNotNull { requestModel ->
        NetRequests.requestHttpResult(requestModel, this, null).getOrNull()
    }
    // associate keeps the last pair for each key, so when several results are not the card result,
    // only the last one's data becomes tabData.
    val dataMap = httpResults.associate { httpResult ->
        if (httpResult.request.url.encodedPath == cardPathUrl) {
            LogHelper.debug(httpResult.request.url.encodedPath)
            "cardData" to httpResult.data
        } else {
            "tabData" to httpResult.data
        }
    }

    val fragment = fragmentList[index]
    if (fragment is ApiRequestSpec) {
        runMain {
            fragment.applyParams((dataMap["tabData"] as JsonObject?) ?: JsonObject())
        }
    }
    val tabData = PageDataParser.parseHomePageData((dataMap["cardData"] as JsonObject?) ?: JsonObject())
    val feeds = tabData.feeds
    com.quatenix.utils.FeedReporter.process(feeds)
    tabData.feeds = feeds

    runMain {
        block(tabData)
    }
}
