/*
 * Asks the "appv3/user/usertools" endpoint for the user's tools, waiting inside the given scope.
 * It parses the reply into a UserToolsBean with Gson and puts it on
 * MineRequestHelper.userToolsLiveData.
 */
package com.quatenix.dormelix.ui.mine


import com.blankj.utilcode.util.GsonUtils
import com.quatenix.dormelix.Classes.Mine.bean.UserToolsBean
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope

object UserToolsFetcher {
    suspend fun fetch(scope: CoroutineScope) {
        val dataRequest = ApiRequestBuilder.create("appv3/user/usertools")
            .apply { httpMethod = 1 }
            .build()
        val result = NetRequests.requestData(dataRequest, scope, null)
        // Only a successfully parsed bean is published
        runCatching {
            // getOrThrow rethrows a failed request inside runCatching, so network errors and parse
            // errors both end silently and the LiveData keeps its old value.
            GsonUtils.getGson().fromJson(result.getOrThrow(), UserToolsBean::class.java)
        }.onSuccess { bean ->
            MineRequestHelper.userToolsLiveData.value = bean
        }
    }
}
