/*
 * Handles the first login step: the user enters a phone number and accepts the terms, then
 * requests an SMS code or switches to password or WeChat login. The agreement line is built as
 * span text with two clickable titles. LoginFragmentCallbackFactory's watcher reacts to phone
 * input. A code is requested only when the box is checked, and MultiTypeSubscriber receives the
 * phone number along with the result.
 */
package com.quatenix.dormelix.ui.user.login

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import app.binding.LoginByPhoneFragmentBinding
import util.SpanTextBuilder as SpanBuilder
import utils.ToastUtils
import app.common.setOnClickListener
import com.quatenix.dormelix.Classes.Mine.MyInfo.MultiTypeSubscriber
import com.quatenix.dormelix.Classes.Mine.safe.ShareAuthListener
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBarHeight
import multistate.MultiStateView3
import span.AgreementClickSpan

/**
 *  手机号登录
 */
class LoginByPhoneFragment : BaseV3Fragment<LoginByPhoneFragmentBinding>(), View.OnClickListener {

    override fun onCreateMultiStateView(): MultiStateView3? = null

    override fun onCreateAppBarView(): View? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        binding.flAppBarLayout.setPadding(0, getStatusBarHeight(), 0, 0)

        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(binding.ivClose) {
            // 返回到调用这个页面的地方
            if (!NavHostFragment.findNavController(this).navigateUp()) {
                // 找不到上一层，退出当前页面.
                this.requireActivity().finish()
            }
        }

        with(binding.cbAgreePrivacy) {
            setTextColor(Color.parseColor("#666666"))
            textSize = 14f
            val spanBuilder = SpanBuilder.with(this)
            spanBuilder.append("登录即表明同意")
            spanBuilder.append("《用户协议》")
            val userAgreementSpan = AgreementClickSpan(0)
            // ensureClickable is called before each clickSpan is set, so each agreement title gets
            // its own span.
            spanBuilder.ensureClickable()
            spanBuilder.clickSpan = userAgreementSpan
            spanBuilder.append("和")
            spanBuilder.append("《隐私政策》")
            val privacyPolicySpan = AgreementClickSpan(1)
            spanBuilder.ensureClickable()
            spanBuilder.clickSpan = privacyPolicySpan
            spanBuilder.create()
        }

        binding.etPhone.addTextChangedListener(LoginFragmentCallbackFactory.createPhoneInputWatcher(this))

        setOnClickListener(
            binding.btnGetCode, binding.loginByPwd, binding.loginByWechat
        )
    }

    override fun onClick(v: View?) {
        if (v == binding.btnGetCode) {
            val checked = binding.cbAgreePrivacy.isChecked
            // An unchecked box only shows this toast; the check below keeps the request from going
            // out.
            if (!checked) {
                ToastUtils.show("为了更好的保障你的权益，请阅读并同意用户协议和隐私政策后进行登录")
            }
            if (checked) {
                val phone = binding.etPhone.text.toString()
                LoginUtils.sendVerifyCode(phone, "quick_login")
                    .subscribe(MultiTypeSubscriber(phone, this, requireActivity()))
            }
        } else if (v == binding.loginByPwd) {
            androidx.navigation.fragment.NavHostFragment.findNavController(
                this).navigate(
                R.id.login_by_pwd_fragment,
                null,
                navOptions {
                    // Inclusive popUpTo removes this screen from the back stack, so going back
                    // from password login does not return here.
                    popUpTo(R.id.login_by_phone_fragment) {
                        inclusive = true
                    }
                }
            )
        } else if (v == binding.loginByWechat) {
            val activity = requireActivity()
            // The checkbox state is passed along instead of checked here, so LoginUtils decides
            // how WeChat login handles a missing agreement.
            LoginUtils.loginWithWeChat(
                activity,
                binding.cbAgreePrivacy.isChecked,
                ShareAuthListener(activity, 1)
            )
        }
    }

    /**
     * Left empty because this screen loads nothing before the user acts.
     */
    override fun loadData() {

    }
}
