/*
 * Holds the refund info loaded for the refund screen, so views can observe it.
 */
package com.quatenix.dormelix.module.order.refund;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class OrderRefundViewModel extends ViewModel {
    public final MutableLiveData<OrderRefundInfo> refundInfoLiveData = new MutableLiveData<>();
}
