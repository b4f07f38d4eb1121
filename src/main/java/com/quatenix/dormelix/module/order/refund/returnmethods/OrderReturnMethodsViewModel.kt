/*
 * Holds the return-method list, the user's chosen method, and the address and contact they
 * entered, so the return screens can share this state.
 */
package com.quatenix.dormelix.module.order.refund.returnmethods

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OrderReturnMethodsViewModel : ViewModel() {

    val methodsData = MutableLiveData<OrderReturnMethodsModel?>()

    var selectedMethod = 0

    var methodName = ""
    var methodCode = ""

    var address = ""
    var contact = ""
}
