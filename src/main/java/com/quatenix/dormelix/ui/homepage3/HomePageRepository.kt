/*
 * Loads home page card data in two ways. requestHomeCards uses an Rx pipeline and delivers to a
 * callback. doPageRefresh runs the card request plus the current tab's own refresh request in a
 * coroutine. It hands the tab its share through onRefreshComplete, then gives the parsed cards to
 * block, both on the main thread.
 */
package com.quatenix.dormelix.ui.homepage3

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.drake.net.utils.runMain
import com.google.gson.JsonObject
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData
import app.typetokens.homepage.PageDataParser
import com.quatenix.dormelix.ui.homepage3.tab.ITabFragmentRefresh
import com.quatenix.modulebase.http.HttpRequestBuilder
import com.quatenix.modulebase.http.HttpResultCallback
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.RequestBuilder
import com.quatenix.modulebase.network.RequestModel
import com.quatenix.modulebase.network.asHttpResult
import com.quatenix.modulebase.network.util.RxSchedulers
import com.quatenix.utils.FeedReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object HomePageRepository {

    /**
     * Parsing and feed processing happen in map, between the IO and main scheduler transforms, so
     * the callback receives the finished HomePageData on the main thread.
     */
    fun requestHomeCards(subscribe: HttpResultCallback<HomePageData>) {
        HttpRequestBuilder.get("/appv3/index/homecards").build()
            .compose(RxSchedulers.applyIoSchedulers())
            .map {
                val homePageData = PageDataParser.parseHomePageData(it.data)
                homePageData.feeds = FeedReporter.process(homePageData.feeds)
                homePageData
            }
            .compose(RxSchedulers.applyMainSchedulers())
            .subscribe(subscribe)
    }

    fun doPageRefresh(
        coroutineScope: CoroutineScope,
        fragmentList: List<Fragment>,
        index: Int,
        block: (HomePageData?) -> Unit,
    ) {
        // An empty list or an index at or past the end skips all requests and calls block(null) on
        // the main thread.
        if (fragmentList.isNotEmpty() && index < fragmentList.size) {
            val cardPathUrl = "/appv3/index/homecards"
            val requestModelList = mutableListOf<RequestModel>()
            // The card request always goes first; the tab's request is added only when the
            // selected fragment implements ITabFragmentRefresh and supplies a model.
            requestModelList.add(RequestBuilder.create(cardPathUrl).page(1).buildRequestModel()!!)
            if (fragmentList[index] is ITabFragmentRefresh) {
                val tabFragment = fragmentList[index] as ITabFragmentRefresh
                if (tabFragment.refreshRequestModel != null) {
                    requestModelList.add(tabFragment.refreshRequestModel!!)
                }
            }
            coroutineScope.launch {
                val httpResults = mutableListOf<HttpResult>()
                // Requests run one after another in this coroutine; a failed request adds nothing,
                // so its key is simply absent from dataMap below.
                requestModelList.forEach { requestModel ->
                    requestModel.asHttpResult(this).onSuccess { httpResults.add(it) }
                }

                // The card request's data goes under "cardData", any other request's under "tabData"
                val dataMap = mutableMapOf<String, Any?>()
                for (httpResult in httpResults) {
                    // Results are told apart by encoded path alone: with two requests, for
                    // example, the card result fills "cardData" and the other fills "tabData".
                    if (httpResult.request.url.encodedPath == cardPathUrl) {
                        LogUtils.e(httpResult.request.url.encodedPath)
                        dataMap["cardData"] = httpResult.data
                        continue
                    }
                    dataMap["tabData"] = httpResult.data
                }

                // The tab gets its data before block is called; if its request failed it receives
                // an empty JsonObject rather than null.
                if (fragmentList[index] is ITabFragmentRefresh) {
                    val tabFragment = fragmentList[index] as ITabFragmentRefresh
                    runMain {
                        tabFragment.onRefreshComplete((dataMap["tabData"] as JsonObject?) ?: JsonObject())
                    }
                }

                // A failed card request leaves "cardData" unset, so the parser is given an empty
                // JsonObject instead of the response.
                val homePageData = PageDataParser.parseHomePageData((dataMap["cardData"] as JsonObject?) ?: JsonObject())
                homePageData.feeds = FeedReporter.process(homePageData.feeds)
                runMain {
                    block(homePageData)
                }
            }
            // Returning here stops the block(null) call below from also firing after the coroutine
            // has been launched.
            return
        }
        runMain {
            block(null)
        }
    }
}
