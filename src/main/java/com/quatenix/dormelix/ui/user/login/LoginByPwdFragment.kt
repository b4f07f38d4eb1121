/*
 * Password login screen. It builds the agreement line with two clickable spans, keeps the login
 * button enabled only while both fields have text, and sends every click through onClick. A login
 * needs the agreement box ticked. It sends the account and the encrypted password to the token
 * endpoint off the main thread and hands the reply to MultiTypeSubscriber. The other buttons
 * switch to phone login, start WeChat login, open password change, or open the forgot-account web
 * page.
 */
package com.quatenix.dormelix.ui.user.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.navigation.NavOptions
import app.net.api.ApiRequest
import app.binding.LoginByPwdFragmentBinding
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.ClickUtils
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.MultiTypeSubscriber
import com.quatenix.dormelix.Classes.Mine.safe.ChangePasswordActivity
import com.quatenix.dormelix.Classes.Mine.safe.ShareAuthListener
import com.quatenix.dormelix.R
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBarHeight
import mainthread.MainScheduler
import multistate.MultiStateView3
import schedulers.IoScheduler
import span.AgreementClickSpan
import utils.AppUtils
import util.SpanTextBuilder
import utils.ToastUtils

class LoginByPwdFragment : BaseV3Fragment<LoginByPwdFragmentBinding>(), View.OnClickListener {

    override fun onCreateAppBarView(): View? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Top padding equals the status bar height, so the app bar content starts below the status
        // bar.
        binding.flAppBarLayout.setPadding(0, getStatusBarHeight(), 0, 0)

        // Debounced so a double tap can't act twice; if the fragment is detached, activity is null
        // and nothing happens.
        ClickUtils.applySingleDebouncing(binding.ivClose) {
            activity?.finish()
        }

        val agreeCheckBox = binding.cbAgreePrivacy
        agreeCheckBox.setTextColor(Color.parseColor("#666666"))
        agreeCheckBox.textSize = 14.0f
        // Each click span is set right after its bracketed title is appended: kind 0 follows
        // 《用户协议》 (user agreement) and kind 1 follows 《隐私政策》 (privacy policy).
        val spanBuilder = SpanTextBuilder.with(agreeCheckBox)
        spanBuilder.append("登录即表明同意")
        spanBuilder.append("《用户协议》")
        val userAgreementSpan = AgreementClickSpan(0)
        spanBuilder.prepareClickSpan()
        spanBuilder.clickSpan = userAgreementSpan
        spanBuilder.append("和")
        spanBuilder.append("《隐私政策》")
        val privacyPolicySpan = AgreementClickSpan(1)
        spanBuilder.prepareClickSpan()
        spanBuilder.clickSpan = privacyPolicySpan
        spanBuilder.create()

        // Both listeners test both fields, so the button state is right whichever field changes;
        // text that is only whitespace counts as empty.
        binding.etAccount.addTextChangedListener(onTextChanged = { _, _, _, _ ->
            binding.btnLogin.isEnabled =
                binding.etAccount.text.isNotBlank() && binding.etPwd.text.isNotBlank()
        })
        binding.etPwd.addTextChangedListener(onTextChanged = { _, _, _, _ ->
            binding.btnLogin.isEnabled =
                binding.etAccount.text.isNotBlank() && binding.etPwd.text.isNotBlank()
        })

        // This fragment is the one listener for all five views, and onClick tells them apart by
        // identity.
        AppUtils.setOnClickListeners(
            this,
            *arrayOf<View>(
                binding.btnLogin,
                binding.loginByPhone,
                binding.loginByWechat,
                binding.tvForgetPassword,
                binding.tvForgetAccount
            )
        )
    }

    override fun loadData() {

    }

    override fun onClick(view: View) {
        // Login by password: the agreement box must be ticked first.
        if (view == binding.btnLogin) { // 密码登录注册
            if (!binding.cbAgreePrivacy.isChecked) {
                ToastUtils.show("为了更好的保障你的权益，请阅读并同意用户协议和隐私政策后进行登录")
            }
            // The toast above fires only when the box is unticked, and this guard then stops the
            // request.
            if (!binding.cbAgreePrivacy.isChecked) return
            val params = HashMap<String, String>()
            params["user_name"] = binding.etAccount.text.toString()
            // The account goes as typed; only the password passes through CommonUtils.encrypt
            // before it is sent.
            params["password"] = CommonUtils.encrypt(binding.etPwd.text.toString())
            ApiRequest.forModule("/app/oauth/token").run {
                putParams(params)
                method = 1
                // The request is built and run on IoScheduler and the result is delivered on the
                // main thread, where MultiTypeSubscriber gets the fragment, the same params, the
                // host activity and kind 7.
                createObservable()
                    .subscribeOn(IoScheduler.INSTANCE)
                    .observeOn(MainScheduler.get())
                    .subscribe(
                        MultiTypeSubscriber(
                            this@LoginByPwdFragment,
                            params,
                            this@LoginByPwdFragment.activity,
                            7
                        )
                    )
            }
        } else if (view == binding.loginByPhone) { //更换手机号码登录
            // popUpTo with inclusive true takes this fragment off the back stack, so Back from
            // phone login does not come back here.
            NavHostFragment.findNavController(
                this).navigate(
                R.id.login_by_phone_fragment,
                null,
                NavOptions.Builder().setPopUpTo(R.id.login_by_pwd_fragment, true).build()
            )
        } else if (view == binding.loginByWechat) { // 微信登录
            val activity = requireActivity()
            // The agreement state is passed on, not checked here, so LoginUtils decides what an
            // unticked box means.
            LoginUtils.loginWithWeChat(
                activity,
                binding.cbAgreePrivacy.isChecked,
                ShareAuthListener(activity, 1)
            )
        } else if (view == binding.tvForgetPassword) { //忘记密码
            val intent = Intent(requireActivity(), ChangePasswordActivity::class.java)
            startActivity(intent)
        } else if (view == binding.tvForgetAccount) {
            // 忘记账号
            WebAgentActivity.start(
                requireActivity(),
                ApiRequestBuilder.create("h5/about/forgetaccount").build().url
            )
        }
    }


    override fun onCreateMultiStateView(): MultiStateView3? = null

}
