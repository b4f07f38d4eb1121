/*
 * Sends a delete request for one address and, if the server accepts it, removes that address from
 * the list screen. When the code is not negative, it posts a DeleteAddr event carrying the model,
 * shows the server message, drops the model from activity.addressList and hands the adapter a new
 * copy of the list. A failed request is not handled here, so no toast appears and the list stays
 * as it was.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr

import app.binding.OrderAddrList
import com.quatenix.dormelix.ui.svip.applyparts.bean.DeleteAddr
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.requestHttpResult
import utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import app.util2.ImageLoader
import app.util2.ImageLoader.getBindingAdapter

suspend fun CoroutineScope.deleteOrderAddr(
    addrModel: OrderAddrModel,
    activity: OrderAddrListActivity
) {
    val request =
        ApiRequestBuilder("/app/address/delAddress", 2)
            .apply {
                httpMethod = 1
                addParam("address_id", addrModel.address_id)
            }
            .build()

    requestHttpResult(request, this, null).onSuccess { result: HttpResult ->
        if (result.code < 0) {
            ToastUtils.show(result.message)
            return@onSuccess
        }
        val delAddr = DeleteAddr()
        delAddr.orderAddrModel = addrModel
        EventBus.getDefault().post(delAddr)
        ToastUtils.show(result.message)
        activity.addressList.remove(addrModel)
        // The selection is matched by address_id rather than by identity, so a selected object
        // with the same id is also cleared.
        if (activity.orderAddr?.address_id == addrModel.address_id) {
            activity.orderAddr = null
        }
        val binding = activity.binding as OrderAddrList
        // toList() gives the adapter a new list, so it sees a changed model set. The !! throws if
        // the RecyclerView has no BindingAdapter.
        binding.addrList.getBindingAdapter()!!
            .models = activity.addressList.toList()
    }

}
