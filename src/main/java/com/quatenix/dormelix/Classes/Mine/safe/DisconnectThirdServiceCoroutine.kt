/*
 * Unbinds a third-party connection identified by key, sent as connect_id with type "2". On
 * success, the activity reloads its user info.
 */
package com.quatenix.dormelix.Classes.Mine.safe

import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.disconnectThirdServiceCoroutine(
    key: String,
    fragment: AccountSecurityActivity
) {

    val request = ApiRequestBuilder.create("app/user/disconnectThirdService").apply {
        httpMethod = 2
        addParam("connect_id", key)
        addParam("type", "2")
        setCacheFlag(true)
    }.build()

    // A failed request leaves the screen unchanged, with no message shown.
    val result = NetRequests.requestData(request, this, null)
    result.onSuccess {

        fragment.refreshUserInfo()

    }

}
