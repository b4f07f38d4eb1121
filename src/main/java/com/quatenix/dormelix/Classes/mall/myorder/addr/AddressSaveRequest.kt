package com.quatenix.dormelix.Classes.mall.myorder.addr

import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.requestHttpResult
import utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

suspend fun CoroutineScope.saveAddress(
    interfaceName: String?,
    mParams: Map<String, String>,
    activity: EditOrderAddressActivity,
    orderAddrModel: OrderAddrModel
) {
    val request =
        ApiRequestBuilder(interfaceName, 2)
            .apply {
                httpMethod = 2
                addParams(mParams)
            }
            .build()
    val result = requestHttpResult(request, this, null)
    // Only success is handled; a failed request shows no toast, posts nothing and keeps the screen
    // open. A negative code (a rejected save) shows the server's message and keeps it open too.
    when {
        result.isSuccess -> {
            val httpResult: HttpResult = result.getOrThrow()
            ToastUtils.show(httpResult.message)
            if (httpResult.code < 0) return
            // A null addressModel means a new address, so only then is the returned address_id
            // copied into the model.
            if (activity.addressModel == null
                && httpResult.data.has("address_id")
            ) {
                orderAddrModel.address_id = httpResult.data["address_id"].asString
            }
            // Decided the same way as above, so ADD always pairs with a new id.
            orderAddrModel.operate =
                if (activity.addressModel == null) "ADD" else "EDIT"
            EventBus.getDefault().post(orderAddrModel)
            activity.finish()
        }
    }
}
