/*
 * Fetches a set of requests for one local tab, then splits the successful responses into card data
 * and tab data. Responses are matched by URL path. Tab data is pushed into the fragment at index,
 * and card data is parsed into LocalPageData for the callback. Both hand-offs run on the main
 * thread.
 */
package com.quatenix.dormelix.ui.local

import androidx.fragment.app.Fragment
import com.drake.net.utils.runMain
import com.google.gson.JsonObject
import com.quatenix.dormelix.ui.local.bean.LocalPageData
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.network.RequestData
import kotlinx.coroutines.CoroutineScope
import app.typetokens.homepage.PageDataParser
import network.request.ApiRequestSpec
import utils.LogUtils

class LocalPageLoader(
    private val requestModelList: List<RequestData>,
    private val cardPathUrl: String,
    private val fragmentList: List<Fragment>,
    private val index: Int,
    private val block: (LocalPageData) -> Unit
) {

    /**
     * A missing tabData entry is passed on as an empty JsonObject.
     */
    private fun passTabData(fragment: ApiRequestSpec, map: Map<String, Any?>) {
        fragment.applyParams(map["tabData"] as JsonObject? ?: JsonObject())
    }

    suspend fun load(scope: CoroutineScope) {
        val list = mutableListOf<HttpResult>()
        // Requests run one after another; failed ones are dropped without notice.
        requestModelList.forEach {
            val requestResult = NetRequests.requestHttpResult(it, scope, null)
            if (requestResult.isSuccess) {
                list.add(requestResult.getOrThrow())
            }
        }
        val map: MutableMap<String, Any?> = mutableMapOf()
        // A response counts as card data only when its encoded path equals cardPathUrl exactly;
        // with several responses of either kind, the last one wins.
        list.forEach {
            if (it.request.url.encodedPath == cardPathUrl) {
                LogUtils.debug(it.request.url.encodedPath)
                map["cardData"] = it.data
            } else {
                map["tabData"] = it.data
            }
        }
        // Throws when index is outside fragmentList.
        val fragment = fragmentList[index]
        if (fragment is ApiRequestSpec) {
            runMain {
                passTabData(fragment, map)
            }
        }

        // Card data is parsed even when absent, from an empty JsonObject; feeds go through
        // FeedReporter before block receives the result.
        val result: LocalPageData =
            PageDataParser.parseLocalPageData(map["cardData"] as JsonObject? ?: JsonObject())
        val feeds = result.feeds
        com.quatenix.utils.FeedReporter.process(feeds)
        result.feeds = feeds
        runMain { block(result) }
    }

}
