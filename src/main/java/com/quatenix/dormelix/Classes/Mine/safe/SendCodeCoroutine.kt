/*
 * Requests an SMS code in the "forget" flow. On a positive server code, it greys the send button
 * and starts a countdown on it; otherwise it toasts the server's message. The fragment supplies
 * the button, the countdown length and the job slot, and its tick and finish callbacks update the
 * button afterwards.
 */
package com.quatenix.dormelix.Classes.Mine.safe

import com.quatenix.common.util.CountdownUtil
import com.quatenix.dormelix.R
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import utils.AppUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import app.util2.ImageLoader
import app.util2.ImageLoader.showToast

suspend fun CoroutineScope.sendCodeCoroutine(
    mobile: String,
    fragment: ChangePasswordPrepareFragment
) {

    val param = HashMap<String, String>().apply {
        put("mobile", mobile)
        put("type", "forget")
    }
    val request = ApiRequestBuilder.create("/app/common/sendcode").apply {
        addParams(param)
        httpMethod = 1
        setCacheFlag(false)
    }.build()
    val result = NetRequests.requestHttpResult(request, this, null)
    result.onSuccess {
        if (it.code > 0) {
            fragment.binding.btnSend.setBackgroundColor(AppUtils.getColor(R.color.C99))
            // The label shows the full count at once, e.g. 重新获取(60) when countdownSeconds is 60.
            fragment.binding.btnSend.text = "重新获取(${fragment.countdownSeconds})"
            // Cancelling any running countdown first stops a second send from leaving two timers
            // updating one button.
            fragment.requestJob?.cancel()
            fragment.requestJob = CountdownUtil.start(
                duration = fragment.countdownSeconds,
                scope = fragment.lifecycleScope,
                onTick = fragment::onCountdownTick,
                onEnd = fragment::onCountdownFinish,
            )
        } else {
            it.message.showToast()
        }

    }

}
