/*
 * Fetches the limit-buy page JSON through NetRequests, parses it with Gson into LimitBuyPageData
 * and publishes the result to the view model's stateData, or null when anything fails.
 */
package com.quatenix.dormelix.ui.homepage3.tab.limitbuy

import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.network.RequestData
import utils.GsonUtils
import kotlinx.coroutines.CoroutineScope

class LimitBuyDataLoader(
  private val requestModel: RequestData,
  private val viewModel: LimitBuyViewModel,
) {

  suspend fun load(scope: CoroutineScope) {
    val rawData = NetRequests.requestData(requestModel, scope, null)
    // A failed request or unparsable JSON both end up as a failure here.
    val result = runCatching {
      GsonUtils.getGson().fromJson(rawData.getOrThrow(), LimitBuyPageData::class.java)
    }

    if (result.isSuccess) {
      viewModel.stateData.value = result.getOrNull()
    }

    // A Result is either success or failure, so exactly one of these two branches runs on every
    // call.
    if (result.exceptionOrNull() != null) {
      viewModel.stateData.value = null
    }
  }
}
