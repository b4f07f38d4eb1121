/*
 * Posts the edit fragment's params to app/user/mobilemodify. On success it writes the new number
 * to the cached user and finishes the host activity, which ends the whole flow.
 */
package com.quatenix.dormelix.Classes.Mine.Setting.change_pn

import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import kotlinx.coroutines.CoroutineScope

suspend fun ChangePhoneNumberEditFragment.modifyMobileRequest(scope: CoroutineScope, params: Map<String, String>, mobile: String) =
    NetRequests.requestData(ApiRequestBuilder.create("app/user/mobilemodify").apply {
        httpMethod = 1
        addParams(params)
        setCacheFlag(true)
    }.build(), scope, null).onSuccess {
        // 更新手机号
        UserInfoHelper.getUser().mobile = mobile
        requireActivity().finish()
    }
