/*
 * Shows the message notification switches and saves the user's changes to them. doBusiness loads
 * the three remote states once through MessageSwitchApi and applies them with setSwitchStates. It
 * then adds listeners so that a user tap calls updateRemoteSwitch, and that request's
 * SwitchUpdateCallback either keeps the new switch state or puts back the old one. The push switch
 * is never sent to the server; onResume reads it again from PushSettings each time the screen
 * comes back.
 */
package com.quatenix.dormelix.Classes.Mine.messagenotify

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.quatenix.common.util.CommonUtils as ActivityUtils
import com.quatenix.dormelix.databinding.MessageNotifyLayoutBinding
import com.quatenix.modulebase.http.HttpResultCallback as HttpResultSubscriber
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.page.VBQMUIActivity

class MessageNotifyActivity : VBQMUIActivity<MessageNotifyLayoutBinding>() {

    override fun onDebounceClick(v: View) {}

    override fun initViews(savedInstanceState: Bundle?) {
        titleBar.setTitle("消息通知设置")
    }

    override fun initData(bundle: Bundle) {}

    override fun doBusiness() {
        // A null body and a failed request both turn all three switches on, the same as a response
        // of (2, 2, 2).
        MessageSwitchApi.fetchSwitches(this, object : HttpResultSubscriber<MessageSwitch>() {
            override fun _onNext(messageSwitch: MessageSwitch?) {
                if (messageSwitch == null) {
                    setSwitchStates(2, 2, 2)
                }
                if (messageSwitch != null) {
                    setSwitchStates(
                        messageSwitch.system,
                        messageSwitch.active,
                        messageSwitch.interact
                    )
                }
            }

            override fun _onError(error: String?) {
                setSwitchStates(2, 2, 2)
            }
        })
        // Setting isChecked in code, as setSwitchStates and SwitchUpdateCallback do, also fires
        // this listener. The isPressed check makes only a user touch send an update, so a revert
        // does not send a request of its own.
        binding.systemSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && ActivityUtils.isActive(this)) {
                updateRemoteSwitch(MessageSwitchApi.systemKey(), isChecked)
            }
        }
        binding.activeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && ActivityUtils.isActive(this)) {
                updateRemoteSwitch(MessageSwitchApi.activeKey(), isChecked)
            }
        }
        binding.interactSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && ActivityUtils.isActive(this)) {
                updateRemoteSwitch(MessageSwitchApi.interactKey(), isChecked)
            }
        }
        // Tapping only calls PushSettings.open and stores nothing. The state the switch shows is
        // corrected by refreshPushSwitch in onResume.
        binding.pushSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                PushSettings.open(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and on every return to the screen, so a push setting changed
        // elsewhere shows up here.
        refreshPushSwitch()
    }

    private fun refreshPushSwitch() {
        val enabled = PushSettings.isEnabled(this)
        binding.pushSwitch.isChecked = enabled
    }

    // A state value of 2 means the notification type is switched on
    private fun setSwitchStates(system: Int, active: Int, interact: Int) {
        binding.systemSwitch.isChecked = system == 2
        binding.activeSwitch.isChecked = active == 2
        binding.interactSwitch.isChecked = interact == 2
    }

    /**
     * The switch is turned into the remote code: on sends 2 and off sends 1, the same scale that
     * setSwitchStates reads. For example, turning the interact switch off sends (interactKey, 1).
     */
    private fun updateRemoteSwitch(key: String, enable: Boolean) {
        MessageSwitchApi.updateSwitch(
            this,
            key,
            if (enable) 2 else 1,
            SwitchUpdateCallback(key, this, enable)
        )
    }

    /**
     * The requested state is applied to the matching switch and the message toasted only when the
     * response code is above 0; other responses and errors put the switch back to its previous state
     * and toast the error.
     */
    private class SwitchUpdateCallback(
        private val key: String,
        private val activity: MessageNotifyActivity,
        private val enable: Boolean
    ) : HttpResultSubscriber<HttpResult>() {
        /**
         * enable came from the tapped switch's isChecked, so on success the switch keeps the state
         * the user chose.
         */
        override fun _onNext(result: HttpResult?) {
            if (result != null) {
                if (result.code > 0) {
                    if (key == MessageSwitchApi.systemKey()) {
                        activity.binding.systemSwitch.isChecked = enable
                    } else if (key == MessageSwitchApi.activeKey()) {
                        activity.binding.activeSwitch.isChecked = enable
                    } else if (key == MessageSwitchApi.interactKey()) {
                        activity.binding.interactSwitch.isChecked = enable
                    }
                    ToastUtils.showLong(result.message)
                } else {
                    // Example: the user turns system off, so enable is false; a code of 0 comes
                    // here, _onError sets systemSwitch back to true and toasts the message, or the
                    // fixed failure text if the message is empty.
                    _onError(result.message)
                }
            } else {
                _onError(null)
            }
        }

        override fun _onError(error: String?) {
            // A key that matches none of the three changes no switch, but the toast is still
            // shown.
            when (key) {
                MessageSwitchApi.systemKey() -> activity.binding.systemSwitch.isChecked = !enable
                MessageSwitchApi.activeKey() -> activity.binding.activeSwitch.isChecked = !enable
                MessageSwitchApi.interactKey() -> activity.binding.interactSwitch.isChecked = !enable
            }
            ToastUtils.showLong(if (error.isNullOrEmpty()) "设置失败" else error)
        }
    }
}
