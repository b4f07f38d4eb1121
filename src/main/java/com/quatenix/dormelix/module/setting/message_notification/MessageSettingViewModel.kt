/*
 * Loads and updates the user's message notification switches. getMessageSwitchData requests the
 * current settings, parses the JSON into MessageSettingModel and publishes Loading, Success or
 * Error through switchData. setMessageSwitch sends one change behind a dialog the user cannot
 * cancel and reports the server result through a callback.
 */
package com.quatenix.dormelix.module.setting.message_notification

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.utils.scopeDialog
import com.quatenix.common.Resource
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.RequestBuilder
import com.quatenix.modulebase.network.asHttpResultCatching
import com.quatenix.modulebase.network.asJsonElement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MessageSettingViewModel : ViewModel() {
    /**
     * The flow starts as Loading, so collectors see a loading state until the first request ends.
     */
    private val mutableSwitchData = MutableStateFlow<Resource<MessageSettingModel>>(Resource.Loading)
    val switchData: StateFlow<Resource<MessageSettingModel>> = mutableSwitchData.asStateFlow()
    fun getMessageSwitchData() = scopeLife {
        val model = RequestBuilder.request("appv3/common/getnoticswitch").page(1).build()
        val json = model.asJsonElement(this)
        // A failed request surfaces here through getOrThrow, so network errors and parse errors
        // both end up as Resource.Error.
        val result = runCatching {
            GsonUtils.getGson().fromJson(json.getOrThrow(), MessageSettingModel::class.java)
        }
        result.onSuccess {
            mutableSwitchData.tryEmit(Resource.Success(it))
        }
        result.onFailure {
            mutableSwitchData.tryEmit(Resource.Error(it))
        }
    }

    /**
     * The companion constants supply the type values. block runs only when the request succeeds,
     * and a failure is dropped without calling it.
     */
    fun setMessageSwitch(fragmentActivity: FragmentActivity, type: String, switch: Int, block: (HttpResult) -> Unit) {
        fragmentActivity.scopeDialog(cancelable = false) {
            val model = RequestBuilder.request("appv3/common/noticeswitch")
                .page(1)
                .param("type", type)
                .param("switch", switch.toString())
                .cacheWithError(true)
                .build()
            val result = model.asHttpResultCatching(this)
            if (result.isSuccess) {
                block.invoke(result.getOrThrow())
            }
        }
    }

    companion object {
        const val SYSTEM_TYPE = "system"
        const val ACTIVE_TYPE = "active"
        const val INTERACT_TYPE = "interact"
    }
}
