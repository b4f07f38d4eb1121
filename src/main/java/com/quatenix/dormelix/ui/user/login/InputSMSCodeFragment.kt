/*
 * Handles the login step where the user enters the SMS code sent to the number from the navigation
 * arguments. Once the view is created, it shows that number in a tip, starts a 60-second resend
 * countdown, focuses the code view and opens the keyboard. Countdown text and enablement come back
 * through LoginUiCallbackFactory callbacks. Filling every cell fires the listener from
 * LoginFragmentCallbackFactory. The countdown job is cancelled together with the view.
 */
package com.quatenix.dormelix.ui.user.login

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.LoginSmsCodeBinding
import util.SpanTextBuilder as SpanBuilder
import app.common.bindClickListener
import app.common.dpToPx
import com.quatenix.common.util.loadCodeDesc
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBarHeight
import delegates.lazyInit
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Job
import multistate.MultiStateView3

/**
 *  登录时，输入验证码
 */
class InputSMSCodeFragment : BaseV3Fragment<LoginSmsCodeBinding>(), View.OnClickListener {

    var countdownJob: Job? = null

    /**
     * Read from the Safe Args bundle on first use, so the arguments must be set before the view is
     * created.
     */
    private val phoneLazy = lazyInit {
        InputSMSCodeFragmentArgs.fromBundle(requireArguments()).phoneNumber
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        binding.rootView.setPadding(0, getStatusBarHeight(), 0, 0)

        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(binding.closeIcon, LoginUiCallbackFactory.create(this, InputSMSCodeUiCallback.CLOSE_ICON))

        val spanBuilder = SpanBuilder.with(binding.tipsText)
        spanBuilder.append("验证码已发送到您的手机")
        spanBuilder.appendSpace(dpToPx(5f))
        spanBuilder.append(phoneLazy.value)
        spanBuilder.foregroundColor = Color.parseColor("#05A2F9")
        spanBuilder.appendSpace(dpToPx(5f))
        spanBuilder.append("输入验证码即可登录")
        spanBuilder.create()

        startCountdown()

        binding.smsTipsText.bindClickListener(this)

        binding.verifyCodeView.requestFocus()

        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(binding.verifyCodeView)

        binding.verifyCodeView.setOnAllFilledListener(LoginFragmentCallbackFactory.createVerifyCodeFilledListener(this))
    }

    fun startCountdown() {
        // Cancels any earlier job first, so a restart never leaves two countdowns writing the same
        // text.
        countdownJob?.cancel()
        countdownJob = loadCodeDesc(
            countdownSeconds = 60,
            scope = lifecycleScope,
            onNewCodeDesc = LoginUiCallbackFactory.create(this, InputSMSCodeUiCallback.NEW_CODE_DESC),
            onNewCodeEnable = LoginUiCallbackFactory.create(this, InputSMSCodeUiCallback.NEW_CODE_ENABLE),
            onNewCodeDisable = LoginUiCallbackFactory.create(this, InputSMSCodeUiCallback.NEW_CODE_DISABLE),
        )
    }

    override fun onClick(v: View?) {
        // Resends to the same number with the same "quick_login" event the phone login screen
        // uses, and ActionSubscriber handles the result.
        if (v == binding.countdownText) {
            // 重新获取验证码.
            LoginUtils.sendVerifyCode(phoneLazy.value, "quick_login")
                .subscribe(ActionSubscriber(this, requireActivity(), 18))
        } else if (v == binding.smsTipsText) {
            // Only explains delivery problems; the dialog has a single close button and makes no
            // request.
            AlertDialog.Builder(requireActivity())
                .setTitle("收不到验证码")
                .setMessage("""
                    1.请确认手机号是否为当前使用的手机号;
                    2.请检查短信是否被安全软件拦截；
                    3.由于运营商网络原因，短信可能延迟到达；
                    4.若长时间收不到可联系客服；
                """.trimIndent())
                .setPositiveButton("关闭", null)
                .show()
        }
    }

    override fun onDestroyView() {
        // Cancelled with the view rather than with the fragment, because lifecycleScope outlives
        // the view while the countdown callbacks still touch its bindings.
        countdownJob?.cancel()
        super.onDestroyView()
    }

    override fun onCreateAppBarView(): View? = null

    override fun onCreateMultiStateView(): MultiStateView3? = null

    /**
     * Left empty because this step loads nothing; all input comes from the arguments and the user.
     */
    override fun loadData() {

    }
}
