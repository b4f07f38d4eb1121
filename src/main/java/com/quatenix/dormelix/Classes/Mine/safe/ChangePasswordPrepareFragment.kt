/*
 * The first step of changing or recovering a password: it checks a phone number and a verification
 * code. A logged-in user gets their phone filled in and locked. Otherwise the title changes and
 * the recovery options are shown. The send button validates the phone and then runs
 * sendCodeCoroutine. The next button validates both the phone and the code and then runs
 * checkCodeCoroutine. The countdown callbacks lock and restore the send button, and requestJob is
 * cancelled once the view is gone.
 */
package com.quatenix.dormelix.Classes.Mine.safe

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.click.ClickHandler
import com.blankj.utilcode.util.KeyboardUtils
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.TitleBarView
import app.binding.ModifyMobileBinding
import kotlinx.coroutines.Job
import app.layout2.ApiRequestHelper
import utils.ToastUtils
import utils.AppUtils

class ChangePasswordPrepareFragment : BaseV3Fragment<ModifyMobileBinding>(),
    View.OnClickListener {

    /**
     * The length of the resend countdown, in seconds.
     */
    val countdownSeconds = 90

    override fun loadData() {}
    override fun onPageViewCreated(
        savedInstanceState: Bundle?
    ) {
        (appBarView as TitleBarView?)?.delegate?.setTitle("修改密码")
        binding.btnSend.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        //已登录
        if (CommonUtils.isLogin()) {
            // The phone field is filled from the stored user and disabled, so a logged-in user can
            // only verify their own number.
            binding.etPhone.setText(UserInfoHelper.getUser().mobile)
            binding.etPhone.isEnabled = false
            binding.etVerifyCode.requestFocus()
        } else {
            (appBarView as TitleBarView?)?.delegate?.setTitle("忘记密码")
            binding.etPhone.setTextColor(AppUtils.getColor(R.color.C333333))
            binding.rlForgetPwdOption.visibility = View.VISIBLE
            // These two options appear only on the not-logged-in path and share one debounced
            // ClickHandler.
            AppUtils.applyDebouncing(
                arrayOf<View>(
                    binding.tvPhoneNumberDeactivated,
                    binding.tvForgetAccount
                ), true, 400L, ClickHandler(this, 7)
            )
        }
    }

    override fun onClick(v: View) {
        if (v === binding.btnSend) {
            // 收起键盘
            KeyboardUtils.hideSoftInput(binding.etPhone)
            //获取验证码
            //先校验
            val phone: String = binding.etPhone.getText().toString()
            // An empty number only shows a message. No return is needed here because nothing
            // follows the else branch.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("手机号不能为空")
            } else {
                if (!CommonUtils.isMobile(phone)) {
                    ToastUtils.show("手机号异常")
                    return
                }
                // The request is sent only after both the emptiness check and the format check
                // pass.
                ApiRequestHelper.launch(this) { sendCodeCoroutine(phone, this@ChangePasswordPrepareFragment) }
            }
        } else if (v === binding.btnNext) {
            KeyboardUtils.hideSoftInput(binding.etPhone)
            val phone: String = binding.etPhone.getText().toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("手机号不能为空")
                return
            } else {
                if (!CommonUtils.isMobile(phone)) {
                    ToastUtils.show("手机号异常")
                    return
                }
            }
            // The code is checked only for being empty here; whether it is correct is decided by
            // checkCodeCoroutine.
            val code: String = binding.etVerifyCode.getText().toString()
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("验证码不能为空")
                return
            }
            ApiRequestHelper.launch(this) { checkCodeCoroutine(phone, code, this@ChangePasswordPrepareFragment) }
        }
    }

    /**
     * Cancelled in onDestroyView, so whatever job is stored here stops before it can reach a
     * destroyed binding.
     */
    var requestJob: Job? = null

    /** Each second of the code countdown: the send button shows the seconds left and waits. */
    fun onCountdownTick(seconds: Int) {
        // The button stays unclickable for the whole countdown, which stops repeated code
        // requests.
        binding.btnSend.isClickable = false
        binding.btnSend.text = "重新获取($seconds)"
    }

    /** The countdown's end: the send button is back, as DeferredFeedbackValue's kind 3 restores it. */
    fun onCountdownFinish() {
        // The finish state undoes all three changes: background, clickability and label.
        binding.btnSend.setBackgroundResource(R.drawable.sys_default_import_button_bg)
        binding.btnSend.isClickable = true
        binding.btnSend.text = "获取验证码"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is called after super.onDestroyView, so a job still running at that point is
        // stopped.
        requestJob?.cancel()
    }
}
