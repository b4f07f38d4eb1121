/*
 * Fetches refund details for an order and publishes the result through refundInfo, which the
 * screen observes.
 */
package com.quatenix.dormelix.module.order.refund

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.quatenix.modulebase.network.LoadingObserver
import com.quatenix.modulebase.util.ErrorUtils
import com.rxjava.rxlife.RxLife

class OrderRefundViewModel : ViewModel() {

    /**
     * This has no value until the first response arrives and is set to null after a failed
     * request, so observers should treat null as a failure.
     */
    val refundInfo = MutableLiveData<OrderRefundInfo?>()

    fun requestRefundInfo(lifecycleOwner: LifecycleOwner, requestParams: HashMap<String, String>) {
        // RxLife.to binds the subscription to lifecycleOwner, so these callbacks stop once that
        // owner is destroyed.
        OrderRefundApi.getRefundInfo(requestParams)
            .to(RxLife.to(lifecycleOwner))
            .subscribe(object : LoadingObserver<OrderRefundInfo>() {
                override fun onFailure(e: Throwable) {
                    refundInfo.value = null
                    ToastUtils.showLong(ErrorUtils.getErrorMessage(e))
                }

                override fun onSuccess(t: OrderRefundInfo) {
                    refundInfo.value = t
                }
            })
    }
}
