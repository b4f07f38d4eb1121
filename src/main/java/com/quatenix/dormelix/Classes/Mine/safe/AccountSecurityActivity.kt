/*
 * This account-security page sends each of its four rows to a different flow: changing or binding
 * the phone number, changing the password, the cancellation page, and binding or unbinding WeChat.
 * The four rows share this activity as a single debounced click listener, and onClick tells them
 * apart by identity. loadData and a successful unbind both go through refreshUserInfo, which runs
 * showThirdServiceCoroutine in a request scope. onResume shows the stored mobile with its middle
 * digits masked.
 */
package com.quatenix.dormelix.Classes.Mine.safe

import app.util.ScaffoldLayout
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.Classes.Mine.MyInfo.DialogClickListener
import com.quatenix.dormelix.Classes.Mine.Setting.change_pn.ChangePhoneNumberActivity
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.ui.user.login.LoginUtils
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import app.binding.MyInfoSecurityBinding
import androidx.appcompat.app.AlertDialog
import app.layout2.ApiRequestHelper
import utils.ToastUtils
import utils.AppUtils

class AccountSecurityActivity : BaseV3Activity<MyInfoSecurityBinding>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(
        savedInstanceState: Bundle?
    ) {
        appBarView?.delegate?.setTitle("账户安全")
        // All four rows call back into onClick through one listener with a 400L interval, so a
        // quick double tap does not open two screens.
        AppUtils.applyDebouncing(
            arrayOf<View>(
                binding.phoneLayout,
                binding.pwdLayout,
                binding.accountLayout,
                binding.bindWxLayout
            ), true, 400L, this
        )
    }

    override fun loadData() {
        // refreshUserInfo is also called from unbindThirdService after a successful request, so
        // the page's data reloads without leaving the screen.
        refreshUserInfo()
    }

    override fun onClick(v: View) {
        if (v === binding.phoneLayout) {
            ScaffoldLayout.track("update_phoneNum_click")
            val intent = Intent()
            val mobile: String? = UserInfoHelper.getUser().mobile
            // An empty or null mobile opens the phone screen in "bind" mode. Otherwise the current
            // number is passed as "phone" so it can be changed.
            if (mobile == null || mobile.length == 0) {
                intent.putExtra("type", "bind")
            } else {
                intent.putExtra("phone", mobile)
            }
            intent.setClass(this, ChangePhoneNumberActivity::class.java)
            startActivity(intent)
        } else if (v === binding.pwdLayout) {
            ScaffoldLayout.track("update_password_click")
            // A password change needs a bound phone; without one, the user is shown a message and
            // sent to the bind flow instead.
            if (!TextUtils.isEmpty(UserInfoHelper.getUser().mobile)) {
                val intent = Intent(
                    this,
                    ChangePasswordActivity::class.java
                )
                startActivity(intent)
            } else {
                ToastUtils.show("请先绑定手机号码")
                val intent = Intent(this, ChangePhoneNumberActivity::class.java)
                intent.putExtra("type", "bind")
                startActivity(intent)
            }
        } else if (v === binding.accountLayout) {
            val intent = Intent(this, UnSubscribeActivity::class.java)
            startActivity(intent)
        } else if (v === binding.bindWxLayout) {
            val tag = binding.tvWxBindStatus.tag
            // The status view's tag carries the bound id as an Int. A missing tag or one of
            // another type counts as 0 and leads to the WeChat login path.
            val handler = (tag as? Int) ?: 0
            if (handler > 0) {
                // For example, a tag of 57 becomes the id string "57", which goes to the confirm
                // dialog's listener.
                val unbindId: String = handler.toString() + ""
                val dialog: AlertDialog.Builder = AlertDialog.Builder(this).setTitle("解除绑定")
                dialog.setMessage("确定要继续操作吗？")
                dialog.setPositiveButton("确定", DialogClickListener(3, this, unbindId))
                dialog.setNegativeButton("取消", null)
                dialog.show()
                return
            }
            // This line runs only when no positive id is tagged, meaning WeChat is not bound yet,
            // so the user is sent to WeChat login to bind it.
            LoginUtils.loginWithWeChat(this, true, ShareAuthListener(this, DEFAULT_CODE))
        }
    }


    fun refreshUserInfo() {
        // The coroutine runs inside ApiRequestHelper's request scope, which is tied to this
        // activity.
        ApiRequestHelper.launchRequest(this) { showThirdServiceCoroutine(this@AccountSecurityActivity) }
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        val phoneData = UserInfoHelper.getUser().mobile
        // Only numbers of at least 11 characters are masked and shown. Shorter ones leave the
        // field unchanged.
        if (!TextUtils.isEmpty(phoneData) && phoneData.length >= 11) {
            // Keeps characters 0–3 and 8–10 and hides 4–7. For example, "13812345678" becomes
            // "1381****678". Any characters after the eleventh are dropped.
            val phone: String = phoneData.substring(0, 4) + "****" + phoneData.substring(8, 11)
            binding.phone.setText(phone)
        }
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    companion object {
        /**
         * Passed to ShareAuthListener when WeChat login is started from onClick.
         */
        const val DEFAULT_CODE: Int = 0
    }
}
