/*
 * First step of the change-phone flow: the user requests a code for the current number, then
 * confirms. Send validates the number and runs sendCodeFromPreRequest, whose countdown job is kept
 * in countDownJob. Confirm makes no network call; it navigates to the edit destination with type
 * "modify" and passes the number and code as old_phone and old_code, which that fragment later
 * sends with the modify request.
 */
package com.quatenix.dormelix.Classes.Mine.Setting.change_pn

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.TitleBarView
import app.binding.FragmentModifyMobileBinding
import kotlinx.coroutines.Job
import multistate.MultiStateView3
import app.layout2.ApiRequestHelper
import utils.AppUtils
import utils.ToastUtils

class ChangePhoneNumberPreFragment : BaseV3Fragment<FragmentModifyMobileBinding>(), View.OnClickListener {
    private val phoneArg by lazy { arguments?.getString("phone") ?: "" }
    var countDownJob: Job? = null
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        (appBarView as TitleBarView?)?.delegate?.setTitle("修改手机")

        AppUtils.applyDebouncing(arrayOf<View>(
            binding.sendButton, binding.sureButton
        ), true, 400L, this)
        // Sending stays disabled unless the "phone" argument has at least 11 characters. In that
        // case the number is filled in and locked, so the user can only request a code for it.
        // With a shorter or missing argument the field can be edited, but send stays disabled.
        binding.sendButton.isEnabled = false
        if (phoneArg.length >= 11) {
            binding.mobileEt.setText(phoneArg)
            binding.mobileEt.isEnabled = false
            binding.sendButton.isEnabled = true
        }
    }

    override fun onClick(v: View) {
        if (v == binding.sendButton) {
            KeyboardUtils.hideSoftInput(binding.mobileEt)
            val mobile = binding.mobileEt.text.toString()
            if (TextUtils.isEmpty(mobile)) {
                utils.ToastUtils.show("手机号不能为空")
                return
            }
            if (!CommonUtils.isMobileNumber(mobile)) {
                utils.ToastUtils.show("手机号异常")
                return
            }
            val params: MutableMap<String, String> = HashMap()
            params["mobile"] = mobile
            params["type"] = "modify"
            ApiRequestHelper.launchRequest(this) { sendCodeFromPreRequest(this, params) }

        } else if (v == binding.sureButton) {
            KeyboardUtils.hideSoftInput(binding.verifyEt)
            val mobile = binding.mobileEt.text.toString()
            if (TextUtils.isEmpty(mobile)) {
                utils.ToastUtils.show("手机号不能为空")
                return
            }
            // Here the code is only checked for being empty.
            val code = binding.verifyEt.text.toString()
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请填写验证码")
                return
            }
            val bundle = Bundle()
            bundle.putString("type", "modify")
            bundle.putString("old_phone", mobile)
            bundle.putString("old_code", code)
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.change_phone_number_edit, bundle)
        }
    }

    override fun loadData() {

    }

    override fun onCreateMultiStateView(): MultiStateView3? {
        return null
    }

    /**
     * Stops the countdown before the binding it updates is destroyed, because the countdown runs
     * in the fragment's lifecycleScope.
     */
    override fun onDestroyView() {
        countDownJob?.cancel()
        super.onDestroyView()
    }
}
