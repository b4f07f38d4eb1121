/*
 * Runs the same code request and button countdown as the edit step, but for the pre fragment's
 * send button and through requestHttpResult instead of requestData.
 */
package com.quatenix.dormelix.Classes.Mine.Setting.change_pn

import androidx.lifecycle.lifecycleScope
import com.quatenix.common.util.CountdownUtil
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope

suspend fun ChangePhoneNumberPreFragment.sendCodeFromPreRequest(scope: CoroutineScope, params: Map<String, String>) =
    NetRequests.requestHttpResult(ApiRequestBuilder.create("app/common/sendcode").apply {
        httpMethod = 1
        addParams(params)
        setCacheFlag(true)
    }.build(), scope, null).onSuccess {
        // Cancel the previous countdown so only one updates the button; the new one runs in
        // lifecycleScope rather than the passed scope and is cancelled in onDestroyView.
        countDownJob?.cancel()
        countDownJob = CountdownUtil.start(100, scope = lifecycleScope, onTick = {
            binding.sendButton.text = String.format("%d秒", it)
            binding.sendButton.isEnabled = false
        }, onEnd = {
            binding.sendButton.text = "重新发送验证码"
            binding.sendButton.isEnabled = true
        })
    }
