/*
 * Loads one page of a paged list as a suspend function of a coroutine scope: it builds a request
 * from PageRequest, sends it through NetRequests, parses the result with the request's client and
 * reports success or failure to the callback's onPageLoaded. PageRequest.retryCount is both the
 * page that is sent and the value replaced from the response, so successive calls share that
 * mutable state.
 */
package com.quatenix.modulebase.paging2

import callback.PageCallback
import com.google.gson.JsonObject
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.network.excetpion.DYException
import kotlinx.coroutines.CoroutineScope
import app.picker.IndicatorListener
import app.download.NavigationUtil

class LoadPageLambda(
    private val pageRequest: PageRequest,
    private val callback: PageCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run {
            val pageRequest = pageRequest
            val requestBuilder = ApiRequestBuilder(pageRequest.name, pageRequest.pageType)

            requestBuilder.addParams(pageRequest.params)
            // The page parameter is read from retryCount, so a request repeated before a
            // successful parse asks for the same page.
            requestBuilder.addParam("page", pageRequest.retryCount.toString())
            requestBuilder.httpMethod = 1

            val apiRequest = requestBuilder.build()
            NetRequests.requestHttpResult(apiRequest, scope, null)
        }.mapCatching { httpResult ->
            if (httpResult.code < 0) throw DYException(httpResult.message)
            val pageListModel = httpResult.data
            // An empty data object gets the array payload added under the request's key
            if (pageListModel.a.size == 0) {
                pageListModel.i(pageRequest.url, httpResult.dataJsonArray)
            }
            val itemsResult = runCatching {
                // The also block runs only if parseList returns, so a parse failure leaves
                // retryCount unchanged and reaches the callback as a failed item Result inside a
                // successful pair.
                pageRequest.client.parseList(pageListModel).also {
                    pageRequest.retryCount =
                        NavigationUtil.getNextPage(pageListModel)
                }
            }
            val exception = itemsResult.exceptionOrNull()
            Pair(pageListModel, itemsResult)
        }.run {
            (callback as IndicatorListener).apply {
                onSuccess { pair ->
                    onPageLoaded(
                        pageRequest.retryCount <= 0,
                        pair.first,
                        pair.second
                    )
                }
                // On failure an empty JsonObject stands in for the page model.
                exceptionOrNull()?.let { exception ->
                    onPageLoaded(
                        pageRequest.retryCount <= 0,
                        JsonObject(),
                        Result.failure(exception)
                    )
                }
            }
        }
    }
}
