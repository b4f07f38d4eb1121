/*
 * Second step of the change-phone flow: the user enters a new number, asks for a code, then
 * submits. The send button builds params and runs sendCodeFromEditRequest, which starts the button
 * countdown stored in countDownJob. The confirm button builds params and runs modifyMobileRequest.
 * The "type" argument picks the title and which fields are sent, and in modify mode the old number
 * and code come from the pre fragment's navigation bundle.
 */
package com.quatenix.dormelix.Classes.Mine.Setting.change_pn

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.quatenix.common.util.CommonUtils
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.TitleBarView
import app.binding.ModifyMobileNextBinding
import kotlinx.coroutines.Job
import app.layout2.ApiRequestHelper
import utils.AppUtils
import utils.ToastUtils

class ChangePhoneNumberEditFragment : BaseV3Fragment<ModifyMobileNextBinding>(), View.OnClickListener {
    private val mode by lazy { arguments?.getString("type") ?: "" }
    private val oldMobile by lazy { arguments?.getString("old_phone") ?: "" }
    private val oldCode by lazy { arguments?.getString("old_code") ?: "" }
    /**
     * Set by sendCodeFromEditRequest on success and cancelled when the view is destroyed.
     */
    var countDownJob: Job? = null
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        if (mode == "bind") {
            val m = (appBarView as TitleBarView?)?.delegate
            m?.setTitle("绑定手机")
        } else {
            (appBarView as TitleBarView?)?.delegate?.setTitle("修改手机")
        }
        // Taps on both buttons pass through a 400 ms debounce before they reach onClick.
        AppUtils.applyDebouncing(arrayOf<View>(
            binding.mobileSendButton, binding.sureButton
        ), true, 400L, this)
    }
    override fun loadData() {

    }

    override fun onClick(v: View) {
        if (v == binding.mobileSendButton) {
            KeyboardUtils.hideSoftInput(binding.mobileEdit)
            val mobile = binding.mobileEdit.text.toString()
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.showShort("手机号不能为空")
                return
            }
            if (!CommonUtils.isMobileNumber(mobile)) {
                ToastUtils.showShort("手机号异常")
                return
            }
            val params: MutableMap<String, String> = HashMap()
            params["mobile"] = mobile
            // Both modes send type "modify_new"; any other mode sends no type at all.
            if (mode == "bind") {
                params["type"] = "modify_new"
            } else if (mode == "modify") {
                params["type"] = "modify_new"
            }
            ApiRequestHelper.launchRequest(this) { sendCodeFromEditRequest(this, params) }

        } else if (v == binding.sureButton) {
            KeyboardUtils.hideSoftInput(binding.verifyEdit)
            val sMobile = binding.mobileEdit.text.toString()
            if (TextUtils.isEmpty(sMobile)) {
                ToastUtils.showShort("新手机号不能为空")
                return
            }
            val verifyCode = binding.verifyEdit.text.toString()
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.showShort("请填写验证码")
                return
            }
            val sOldMobile = oldMobile
            val sOldCode = oldCode
            val params: MutableMap<String, String> = HashMap()
            // Bind sends is_bind 1 alone, and modify adds the old number and code; an unrecognised
            // mode sends only mobile and code.
            if (mode == "bind") {
                params["is_bind"] = "1"
            } else if (mode == "modify") {
                params["old_mobile"] = sOldMobile
                params["old_code"] = sOldCode
                params["is_bind"] = "0"
            }
            params["mobile"] = sMobile
            params["code"] = verifyCode

            // sMobile is passed separately so that a successful request can store it on the cached
            // user.
            ApiRequestHelper.launchRequest(this) { modifyMobileRequest(this, params, sMobile) }
        }
    }

    override fun onDestroyView() {
        // The countdown runs in the fragment's lifecycleScope, which outlives the view, so without
        // this its ticks could touch a destroyed binding.
        countDownJob?.cancel()
        super.onDestroyView()
    }
}
