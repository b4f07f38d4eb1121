/*
 * Loads the user's third-party bindings and parses dataJsonArray into ThirdAppBindModel items with
 * Gson. The first item with type 2 sets tvWxBindStatus and stores its connect_id in the view's
 * tag. The state view switches to CONTENT when parsing succeeds and to ERROR otherwise.
 */
package com.quatenix.dormelix.Classes.Mine.safe

import com.quatenix.dormelix.Classes.Mine.Setting.ThirdAppBindModel
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import utils.GsonUtils
import kotlinx.coroutines.CoroutineScope
import com.ixvatec.scaffold.stateview.ViewState

suspend fun CoroutineScope.showThirdServiceCoroutine(
    fragment: AccountSecurityActivity
) {

    val request = ApiRequestBuilder.create("app/user/showThirdService").apply {
        httpMethod = 1
    }.build()

    val response = NetRequests.requestHttpResult(request, this, null)
    // A failed request makes getOrNull return null, so !! throws; runCatching turns that, or a
    // parse error, into the failure branch.
    val result = runCatching {
        val list = GsonUtils.getGson().fromJson<List<ThirdAppBindModel>>(
            response.getOrNull()!!.dataJsonArray, GsonUtils.getListType(
                ThirdAppBindModel::class.java
            )
        )

        list
    }
    result.onSuccess {

        // Only the first match is used. With none, the text and tag stay unchanged but content is
        // still shown.
        var item: ThirdAppBindModel? = null
        for (i in it.indices) {
            if (it[i].type == 2) {
                item = it[i]
                break
            }

        }
        if (item != null) {
            fragment.binding.tvWxBindStatus.text = if (item.bind) "已绑定" else "未绑定"
            fragment.binding.tvWxBindStatus.tag = item.connect_id
        }
        fragment.multiStateView?.applyState(ViewState.CONTENT)
    }.onFailure {
        fragment.multiStateView?.applyState(ViewState.ERROR)
    }

}
