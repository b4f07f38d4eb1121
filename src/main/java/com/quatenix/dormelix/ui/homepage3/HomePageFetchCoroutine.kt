package com.quatenix.dormelix.ui.homepage3

import com.quatenix.common.ErrorResult
import com.quatenix.common.Success
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.typetokens.homepage.PageDataParser

/**
 * Returns early when a Success is already published. Concurrent callers that lose the
 * compareAndSet return without waiting, so only one request runs at a time.
 */
suspend fun CoroutineScope.fetchHomePage() {
    // 单例状态已有 Success 则跳过
    if (HomePageState.stateFlow.value is Success) return
    // CAS 防并发，finally 中重置，保证之后还能再次拉取
    if (!HomePageState.initialized.compareAndSet(false, true)) return
    try {
        val builder = ApiRequestBuilder.create("appv3/index/home")
        builder.httpMethod = 1
        val request = builder.build()
        val result = NetRequests.requestData(request, this, null)
        // Parse failures and request failures both land in parseResult, so the state flow receives
        // ErrorResult instead of the exception escaping.
        val parseResult = runCatching {
            val data = PageDataParser.parseHomePageData(result.getOrThrow())
            val feeds = data.feeds
            com.quatenix.utils.FeedReporter.process(feeds)
            data.feeds = feeds
            data
        }
        HomePageState.stateFlow.value = parseResult.fold({ Success(it) }, { ErrorResult(it) })
    } finally {
        // Reset even on cancellation or exception; otherwise every later fetch would return at the
        // compareAndSet.
        HomePageState.initialized.set(false)
    }
}

/**
 * The home page prefetch as a block that a scope runs (splash start, home tab refresh). The
 * continuation argument is the one its callers hand a compiled suspend lambda; each run is fresh.
 */
class HomePageFetchCoroutine(completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.fetchHomePage()
}
