/*
 * Sends requestParams to the check-mobile endpoint and turns the reply into a next step on
 * BindUserInfoActivity. checkMobile runs the request in the caller's scope and handles only a
 * successful result, splitting on the reply code: positive codes submit at once, -3 asks the user
 * first, and any other code is shown as a toast.
 */
package com.quatenix.dormelix.ui.user.login

import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.requestHttpResult
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.quatenix.dormelix.Classes.Html5.DialogClickListener
import kotlinx.coroutines.CoroutineScope
import utils.ToastUtils

class CheckMobileCoroutine(private val requestParams: HashMap<String, String>, private val activity: BindUserInfoActivity) {

    suspend fun checkMobile(scope: CoroutineScope) {
        ApiRequestBuilder
            .create("app/register/checkmobile")
            .apply {
                method = 1
                addParams(requestParams)
                setCacheFlag(false)
            }
            .build()
            .requestHttpResult(scope, null)
            .onSuccess {
                // Example: code 2 submits straight away. Code -3 opens a dialog with the server's
                // message, where Continue ("继续") is handled by DialogClickListener kind 1 and
                // Close ("关闭") only dismisses. Code 0 or -1 just toasts the message.
                when {
                    it.code > 0 -> {
                        activity.submit()
                    }
                    it.code == -3 -> {
                        AlertDialog.Builder(activity).apply {
                            setMessage(it.message)
                            setPositiveButton("继续", DialogClickListener(activity, 1))
                            setNegativeButton("关闭", null)
                            show()
                        }
                    }
                    else -> {
                        ToastUtils.show(it.message)
                    }
                }
            }
    }

    companion object {
        /** The "继续" button of the -3 dialog (Html5.DialogClickListener kind 1): submits anyway. */
        @JvmStatic
        fun onRetryDialogClick(activity: BindUserInfoActivity, dialog: DialogInterface, which: Int) {
            activity.submit()
        }
    }
}
