/*
 * Sends a request to the third-service endpoint for AccountSecurityActivity, using the openid and
 * unionid values from the map, with "type" fixed at "2". On success it reloads the page through
 * refreshUserInfo; on failure nothing is done here.
 */
package com.quatenix.dormelix.Classes.Mine.safe

import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.requestHttpResult
import kotlinx.coroutines.CoroutineScope

suspend fun AccountSecurityActivity.unbindThirdService(scope: CoroutineScope, params: Map<String, String>) {
    val builder = ApiRequestBuilder.create("app/user/connectThirdService")
    builder.method = 2
    // A missing "openid" or "unionid" key is sent as an empty string rather than skipped.
    builder.addParam("open_id", params["openid"].orEmpty())
    builder.addParam("union_id", params["unionid"].orEmpty())
    builder.addParam("type", "2")
    builder.setCacheFlag(true)

    val request = builder.build()
    val result = request.requestHttpResult(scope, null)
    result.onSuccess {
        // 请求成功后刷新账户信息
        refreshUserInfo()
    }
}
