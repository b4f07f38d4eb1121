/*
 * Verifies an SMS code in the "forget" flow. It posts the mobile, the code and type "forget" to
 * /app/common/checkcode. When the server returns a positive code, it navigates the fragment to
 * change_password_next with the mobile and code as arguments; otherwise it toasts the server's
 * message.
 */
package com.quatenix.dormelix.Classes.Mine.safe

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.quatenix.dormelix.R
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope
import app.util2.ImageLoader
import app.util2.ImageLoader.showToast

suspend fun CoroutineScope.checkCodeCoroutine(
    mobile: String,
    verify: String,
    fragment: ChangePasswordPrepareFragment
) {
    val params = HashMap<String, String>().apply {
        put("mobile", mobile)
        put("code", verify)
        put("type", "forget")
    }
    val request = ApiRequestBuilder.create("/app/common/checkcode").apply {
        addParams(params)
        httpMethod = 1
        setCacheFlag(false)
    }.build()
    val result = NetRequests.requestHttpResult(request, this, null)
    // If the request itself fails, this block never runs and the screen does not change.
    result.onSuccess {
        // Only a code above zero counts as verified, so zero or a negative value shows the message
        // instead.
        if (it.code > 0) {
            NavHostFragment.findNavController(fragment).navigate(
                R.id.change_password_next,
                Bundle().apply {
                    putString("mobile", mobile)
                    putString("code", verify)
                },
            )
        } else {
            it.message.showToast()
        }

    }
}
