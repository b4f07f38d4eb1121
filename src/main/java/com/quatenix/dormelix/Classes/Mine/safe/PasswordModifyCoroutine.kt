/*
 * Submits a password change. The endpoint depends on login state: passwordModify when logged in,
 * resetPasswordForMobile otherwise. On success, the host activity is closed.
 */
package com.quatenix.dormelix.Classes.Mine.safe

import com.quatenix.common.util.CommonUtils
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope

/**
 * 发送修改密码请求
 */
suspend fun CoroutineScope.passwordModifyCoroutine(
    param: Map<String, String>,
    fragment: ChangePasswordNextFragment
) {

    // Login state is read once, when the request is built.
    val request = ApiRequestBuilder.create(if (CommonUtils.isLogin()) "app/user/passwordModify" else "app/user/resetPasswordForMobile")
        .apply {
            // The caller's map is sent unchanged, so it must already hold every field the chosen
            // endpoint needs.
            addParams(param)
            httpMethod = 1
            setCacheFlag(true)
        }.build()

    val result = NetRequests.requestData(request, this, null)
  result.onSuccess {
      fragment.requireActivity().finish()

    }

}
