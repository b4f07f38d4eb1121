/*
 * Screen for four notification switches: system, activity, interaction and push. loadData fetches
 * the saved values in the view model's scope and puts Success or ErrorResult into stateFlow.
 * onPageViewCreated collects the view model's switchFlow into a PageStateCollector.
 * applySwitchStates turns the values into checked states, with 2 meaning on. Each switch reports
 * changes through a MessageSettingCheckedListener tagged 0 to 3, and updateSwitch sends a new
 * value to the server. The push switch is set from the system notification permission on every
 * resume.
 */
package com.quatenix.dormelix.module.setting.message_notification

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding.MessageNotifyBinding
import com.efs.sdk.launch.LaunchManager
import com.google.gson.JsonElement
import com.quatenix.common.ErrorResult
import com.quatenix.common.Success
import com.quatenix.dormelix.Classes.PageStateCollector
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import kotlinx.coroutines.launch
import androidx.core.app.NotificationManagerCompat
import app.layout2.ApiRequestHelper
import utils.GsonUtils

/**
 * 消息通知页面
 */
class MessageSettingActivity : BaseV3Activity<MessageNotifyBinding>() {

    private val viewModel: MessageSettingViewModel by viewModels()

    override fun loadData() {
        viewModel.viewModelScope.launch {
            val request = ApiRequestBuilder
                .create("appv3/common/getnoticswitch")
                .apply {
                    httpMethod = 1
                }
                .build()

            // Calling getOrThrow inside runCatching turns both a failed request and JSON that
            // can't be parsed into one failure result.
            val response = NetRequests.requestData(request, this, null)
            val result = runCatching {
                val json = response.getOrThrow()
                GsonUtils.getGson().fromJson(json, MessageSettingModel::class.java)
            }

            // Success and failure both end up in stateFlow, so no exception escapes the coroutine.
            result.onSuccess {
                viewModel.stateFlow.value = Success(it)
            }

            result.onFailure {
                viewModel.stateFlow.value = ErrorResult(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace markers surround super.onCreate, so the timed span covers only the base class
        // setup.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.apply {
            delegate?.setTitle("消息通知设置")
        }

        // The second argument tags each switch: 0 system, 1 activity, 2 interaction, 3 push.
        binding.systemNotifySwitch.setOnCheckedChangeListener(MessageSettingCheckedListener(this, 0))
        binding.activityNotifySwitch.setOnCheckedChangeListener(MessageSettingCheckedListener(this, 1))
        binding.interactNotifySwitch.setOnCheckedChangeListener(MessageSettingCheckedListener(this, 2))
        binding.pushNotifySwitch.setOnCheckedChangeListener(MessageSettingCheckedListener(this, 3))

        // The collection runs in lifecycleScope, so it ends when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.switchFlow.collect(PageStateCollector(this@MessageSettingActivity, 1))
        }
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // This is read again on every resume, so the push switch shows permission changes the user
        // made in system settings while the screen was in the background.
        val hasNotification = NotificationManagerCompat.from(this).areNotificationsEnabled()
        binding.pushNotifySwitch.isChecked = hasNotification
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    fun updateSwitch(type: String, status: Boolean) {
        // The server uses 2 for on and 1 for off, the same rule applySwitchStates uses when
        // reading values back.
        val switch = if (status) 2 else 1

        // The loading dialog shows while the request runs.
        ApiRequestHelper.launchWithLoading(this, null, {
            val request = ApiRequestBuilder
                .create("appv3/common/noticeswitch")
                .apply {
                    httpMethod = 1
                    addParam("type", type)
                    addParam("switch", switch.toString())
                    cacheFlagSet = true
                }
                .build()

            val result = NetRequests.requestHttpResult(request, this, null)

            // On success, the callback gets the type, this activity and the status the user asked
            // for. A failed request causes no action in this block.
            result.onSuccess {
                MessageSettingUpdateCallback(type, this@MessageSettingActivity, status).invoke(it)
            }
        }, 0)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun applySwitchStates(activity: MessageSettingActivity, system: Int, active: Int, interact: Int) {
            // Any value other than 2, such as 0 or 1, leaves its switch unchecked. The push switch
            // is not set here, because onResume sets it.
            activity.binding.systemNotifySwitch.isChecked = system == 2
            activity.binding.activityNotifySwitch.isChecked = active == 2
            activity.binding.interactNotifySwitch.isChecked = interact == 2
        }
    }
}
