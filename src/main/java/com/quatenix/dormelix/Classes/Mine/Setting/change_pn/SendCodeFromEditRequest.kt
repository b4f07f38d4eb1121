/*
 * Requests a code for the new number at app/common/sendcode. On success it starts a countdown on
 * the send button that shows each tick value and keeps the button disabled, then relabels and
 * re-enables it at the end.
 */
package com.quatenix.dormelix.Classes.Mine.Setting.change_pn

import androidx.lifecycle.lifecycleScope
import com.quatenix.common.util.CountdownUtil
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope

suspend fun ChangePhoneNumberEditFragment.sendCodeFromEditRequest(scope: CoroutineScope, params: Map<String, String>) =
    NetRequests.requestData(ApiRequestBuilder.create("app/common/sendcode").apply {
        httpMethod = 1
        addParams(params)
        setCacheFlag(true)
    }.build(), scope, null).onSuccess {
        // Cancelling first keeps a repeated send from leaving two countdowns writing to the same
        // button.
        countDownJob?.cancel()
        countDownJob = CountdownUtil.start(100, scope = lifecycleScope, onTick = {
            binding.mobileSendButton.text = String.format("%d秒", it)
            binding.mobileSendButton.isEnabled = false
        }, onEnd = {
            binding.mobileSendButton.text = "重新发送验证码"
            binding.mobileSendButton.isEnabled = true
        })
    }
