// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// the scope that network work runs in; a failed request is shown as a toast unless a catch block takes it.
package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.net.exception.NetException
import com.drake.net.utils.TipUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class NetCoroutineScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : AndroidScope(lifecycleOwner, lifeEvent, dispatcher) {
    override fun handleError(e: Throwable) {
        super.handleError(e)
        if (e is NetException) {
            TipUtils.toast(e.message)
        }
    }
}
