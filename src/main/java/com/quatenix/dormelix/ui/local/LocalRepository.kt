/*
 * Fetches local page data in two ways. refreshCards sends a cards request plus the chosen tab's
 * refresh request in a coroutine, then gives the tab its response and gives block the parsed
 * cards, both on the main thread. fetchLatest runs an Rx chain bound to a lifecycle and parses
 * through PageMapper. Both parse with PageDataParser and then pass the feeds through
 * FeedReporter.process.
 */
package com.quatenix.dormelix.ui.local

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.quatenix.dormelix.ui.homepage3.tab.ITabFragmentRefresh
import com.blankj.utilcode.util.LogUtils
import com.drake.net.utils.runMain
import com.google.gson.JsonObject
import app.typetokens.homepage.PageDataParser
import com.quatenix.dormelix.ui.local.bean.LocalPageData
import com.quatenix.modulebase.common.DebugConfig
import com.quatenix.modulebase.http.HttpRequestBuilder
import com.quatenix.modulebase.http.HttpResultCallback
import com.quatenix.modulebase.network.RequestBuilder
import com.quatenix.modulebase.network.RequestModel
import com.quatenix.modulebase.network.asResult
import com.quatenix.modulebase.network.util.RxSchedulers
import com.quatenix.utils.FeedReporter
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object LocalRepository {
    fun refreshCards(
        coroutineScope: CoroutineScope,
        fragmentList: List<Fragment>,
        index: Int,
        block: (LocalPageData?) -> Unit
    ) {
        val cardPathUrl = "/appv3/local/cards"
        // An empty list or an index past the end still calls block, with null; for example, index
        // 2 with two fragments returns here.
        if (fragmentList.isEmpty() || index >= fragmentList.size) {
            runMain {
                block(null)
            }
            return
        }
        val requestModelList = mutableListOf<RequestModel>()
        requestModelList.add(
            RequestBuilder.newRequest(cardPathUrl).setMode(1).build()!!
        )
        val fragment = fragmentList[index]
        if (fragment is ITabFragmentRefresh) {
            // A tab without a refresh request leaves only the cards request, so tabData stays
            // absent.
            fragment.refreshRequestModel?.let {
                requestModelList.add(it)
            }
        }
        coroutineScope.launch {
            val flow = requestModelList.map { model ->
                model.asResult(this)
            }
            // Failed results are dropped, so a missing entry later falls back to an empty
            // JsonObject.
            val resultList = flow.mapNotNull { it.getOrNull() }
            // The cards response goes to "cardData", the tab's own response to "tabData"
            val map = resultList.associate {
                // Responses are keyed by comparing the request's encoded path with cardPathUrl;
                // anything else counts as the tab's data.
                if (it.request.url.encodedPath == cardPathUrl) {
                    LogUtils.e(it.request.url.encodedPath)
                    "cardData" to it.data
                } else {
                    "tabData" to it.data
                }
            }
            // The tab is notified before the cards are parsed and the callback runs; both go
            // through runMain, like the other callbacks.
            val tabFragment = fragmentList[index]
            if (tabFragment is ITabFragmentRefresh) {
                runMain {
                    tabFragment.onRefreshComplete(map["tabData"] as JsonObject? ?: JsonObject())
                }

            }
            // If the cards request failed, parsing runs on an empty JsonObject rather than
            // stopping.
            val data = PageDataParser.parseLocalPageData(map["cardData"] as JsonObject? ?: JsonObject())
            data.feeds = FeedReporter.process(data.feeds)
            runMain {
                block(data)
            }
        }

    }

    fun fetchLatest(lifecycleOwner: LifecycleOwner, subscribe: HttpResultCallback<LocalPageData?>) {
        val httpRequest = HttpRequestBuilder.create("/appv3/local/latest")
            .addParam("location_area", DebugConfig.locationArea())
            .setMode(1)
        // RxLife ties the subscription to lifecycleOwner's lifecycle.
        httpRequest.toObservable()
            .compose(RxSchedulers.transformIo())
            .map(PageMapper)
            .compose(RxSchedulers.transformResult())
            .to(RxLife.to(lifecycleOwner))
            .subscribe(subscribe)
    }

    private object PageMapper : Function<JsonObject, LocalPageData> {
        override fun apply(it: JsonObject): LocalPageData {
            val data = PageDataParser.parseLocalPageData(it)
            data.feeds = FeedReporter.process(data.feeds)
            return data
        }
    }
}
