/*
 * Fetches the address list and shows it in OrderAddrListActivity. On success it switches the state
 * view to content. If the response has addressList, it replaces activity.addressList with the
 * parsed entries, reselects the entry whose id matches selectedAddressId and gives the adapter a
 * copy of the list. On failure it shows the error message as a toast and switches to the error
 * state.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr

import android.text.TextUtils
import app.binding.OrderAddrList
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.requestDataAsJsonObject
import com.quatenix.modulebase.pagev2.StateLayoutManager
import utils.GsonUtils
import utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import app.util2.ImageLoader
import app.util2.ImageLoader.getBindingAdapter
import com.ixvatec.scaffold.stateview.ViewState

suspend fun CoroutineScope.loadOrderAddrList(activity: OrderAddrListActivity) {
    val request =
        ApiRequestBuilder("/app/address/addresslist", 2)
            .apply { httpMethod = 1 }
            .build()
    requestDataAsJsonObject(request, this, null).onSuccess { result ->
        (activity.multiStateView as StateLayoutManager?)?.applyState(ViewState.CONTENT)
        // If the response has no addressList, the old list and adapter contents stay, but the
        // content state is still shown.
        if (result.get("addressList") != null) {
            val orderAddrList = GsonUtils.getGson().fromJson<ArrayList<OrderAddrModel>>(
                result["addressList"], OrderAddrListTypeToken().type
            )
            // Clearing before addAll replaces the list instead of appending to it, so repeated
            // loads hold no duplicates.
            activity.addressList.clear()
            activity.addressList.addAll(orderAddrList)
            // An empty id or "0" means nothing was preselected. For example, id "12" selects the
            // first entry with address_id "12". If nothing matches, orderAddr keeps its current
            // value.
            if (!TextUtils.isEmpty(activity.selectedAddressId)
                && "0" != activity.selectedAddressId
            ) {
                // 选中与已选地址id匹配的第一个地址
                orderAddrList.firstOrNull {
                    it.address_id == activity.selectedAddressId
                }?.let {
                    activity.orderAddr = it
                }
            }
            // 一次性展示所有的数据
            val binding = activity.binding as OrderAddrList
            binding.addrList.getBindingAdapter()!!
                .models = activity.addressList.toList()
        }
    }.onFailure { throwable ->
        ToastUtils.show(throwable.message)
        (activity.multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
    }
}
