/*
 * Entry screen offering QQ, WeChat, password and phone login. It pads the app bar under the status
 * bar and builds the same two-span agreement line as the password screen. Every button is
 * debounced and sent to a LoginByThirdAppClickCallback, with an integer kind that tells the
 * callback which button was pressed.
 */
package com.quatenix.dormelix.ui.user.login

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.binding.LoginThirdAppBinding
import com.blankj.utilcode.util.ClickUtils
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBarHeight
import multistate.MultiStateView3
import span.AgreementClickSpan
import util.SpanTextBuilder

class LoginByThirdAppFragment : BaseV3Fragment<LoginThirdAppBinding>() {
    
    override fun onCreateAppBarView(): View? = null
    
    override fun onCreateMultiStateView(): MultiStateView3? = null
    
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        binding.appBarLayout.setPadding(0, getStatusBarHeight(), 0, 0)
        // Kind 0 is the close icon; kinds 1 to 4 below cover the QQ, WeChat, password and phone
        // buttons, in that order.
        ClickUtils.applySingleDebouncing(
            binding.closeIcon,
            LoginByThirdAppClickCallback(
                this,
                0
            )
        )

        val agreePrivacyCheck = binding.agreePrivacyCheck
        agreePrivacyCheck.setTextColor(Color.parseColor("#666666"))
        agreePrivacyCheck.textSize = 14.0f
        // The user agreement span (kind 0) and the privacy policy span (kind 1) are each set right
        // after the title they belong to.
        val spanBuilder = SpanTextBuilder.with(agreePrivacyCheck)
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
        
        // Changing one of these kind numbers changes which action a button runs, since the
        // callback receives only the number.
        ClickUtils.applySingleDebouncing(binding.loginByQq, LoginByThirdAppClickCallback(this, 1))
        ClickUtils.applySingleDebouncing(binding.loginByWechat, LoginByThirdAppClickCallback(this, 2))
        ClickUtils.applySingleDebouncing(binding.loginByPwd, LoginByThirdAppClickCallback(this, 3))
        ClickUtils.applySingleDebouncing(binding.loginByPhone, LoginByThirdAppClickCallback(this, 4))
    }
    
    override fun loadData() {
    }
    
    override fun isLazyLoadEnabled(): Boolean {
        activity?.finish()
        return true
    }
}
