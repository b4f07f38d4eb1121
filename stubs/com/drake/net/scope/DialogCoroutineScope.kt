// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// a network scope that shows a dialog while it runs (NetConfig.dialogFactory's when none is given) and is
// cancelled when a cancelable dialog is cancelled.
package com.drake.net.scope

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DialogCoroutineScope(
    val activity: FragmentActivity,
    var dialog: Dialog? = null,
    val cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : NetCoroutineScope(activity, Lifecycle.Event.ON_DESTROY, dispatcher) {
    override fun start() {
        val d = dialog ?: NetConfig.dialogFactory(activity)
        dialog = d
        d.setCancelable(cancelable)
        d.setOnCancelListener { cancel() }
        if (!activity.isFinishing) d.show()
    }

    override fun finally(e: Throwable?) {
        super.finally(e)
        dialog?.dismiss()
    }
}
