/*
 * Drives the settings screen: on view creation it fills labels and switches from login state and
 * stored values, starts the cache-size measurement, and routes taps on a fixed set of rows through
 * onClick. Each row opens another screen, a link, the app store or a confirmation dialog, and
 * several rows first require a logged-in user through CommonUtils.checkLogin. The cache-clear and
 * logout confirmations both go to SettingDialogClickListener, told apart by codes 0 and 1.
 * EventBus delivery lets a login event reveal the logout row hidden for guests, and the lifecycle
 * overrides wrap the base calls with page tracing.
 */
package com.quatenix.dormelix.Classes.Mine.Setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import com.baidu.platform.comapi.map.AppHelpers
import com.efs.sdk.launch.LaunchManager
import com.google.android.exoplayer2.p0_2
import com.hjq.permissions.XXPermissions
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.R
import com.quatenix.dormelix.Classes.Html5.Html5ContentAct
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity
import com.quatenix.dormelix.Classes.Mine.Feedback.DeferredFeedbackValue
import com.quatenix.dormelix.Classes.Mine.share.InviteFriendAct
import com.quatenix.dormelix.Classes.Mine.share.MyQrCodeActivity
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListActivity
import com.quatenix.dormelix.common.location.LocationFailTips
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.module.setting.message_notification.MessageSettingActivity
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.analytics.MobclickAgent
import com.umeng.pagesdk.PageManger
import app.binding.ActivitySettingBinding
import app.lambda.DispatchingLambda
import utils.AppUtils
import utils.ToastUtils
import app.click.MultiListener
import app.user.LoginUserHolder
import callback.MineAdCallback
import app.permission.PermissionInterceptor
import app.update.UpdateChecker
import app.util2.ImageLoader
import multistate.MultiStateView3
import com.quatenix.dormelix.Const.ProjectConst
import androidx.appcompat.app.AlertDialog
import app.layout2.ApiRequestHelper
import org.greenrobot.eventbus.Subscribe

class SettingActivity : BaseV3Activity<ActivitySettingBinding>(), View.OnClickListener {

    /**
     * 是否注册、注销事件EventBus
     */
    override fun enableEventBus(): Boolean {
        // onEventUserAction only receives login events while this returns true.
        return true
    }

    override fun onCreateMultiStateView(): MultiStateView3? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end marks bracket the super call, so the recorded span covers the base
        // class's onCreate work.
        LaunchManager.onTracePage(this,"page_onCreate",true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this,"page_onStart",true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this,"page_onReStart",true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        // Unlike the other hooks, the launch trace here is recorded after super and with false as
        // its last argument.
        LaunchManager.onTracePage(this,"page_onResume",false)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this,"page_onStop",true)
        super.onStop()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("设置")
        // The cache size is measured in a coroutine, so the label keeps its layout text until
        // update() finishes.
        ApiRequestHelper.launch(this) {
            CacheSizeUpdater(this@SettingActivity).update()
        }
        binding.currentVersion.text = "当前版本:" + AppUtils.getAppVersionName()
        // Guests start with the logout row hidden; only a login event of type 1 shows it again.
        if (!CommonUtils.isLogin()) {
            findViewById<View>(R.id.rtv_setting_logout).visibility = View.GONE
        }

        // The switch is preset from ProjectConst.alwaysHighDefinition before its listener is
        // attached, so the initial state does not fire the listener.
        binding.isHightDefiniSwitch.isChecked = ProjectConst.alwaysHighDefinition
        binding.isHightDefiniSwitch.setOnCheckedChangeListener(DebugSwitchListener())

        // Taps on the title bar are handled by DebugMenuClickListener rather than by onClick.
        appBarView?.delegate?.titleView?.setOnClickListener(DebugMenuClickListener(this))

        // The nearby-angler switch appears only for logged-in users.
        binding.stvNearAngler.visibility =
            if (CommonUtils.isLogin()) View.VISIBLE else View.GONE
        val currentUser = UserInfoHelper.getUser()
        // Only a location_switch of exactly "2" checks the switch; any other value, including
        // null, leaves it off.
        val isOpen = "2" == currentUser.location_switch
        binding.stvNearAngler.setSwitchIsChecked(isOpen)
        binding.stvNearAngler.setSwitchCheckedChangeListener(MultiListener(this, 11))

        // Each view passed here must have a matching branch in onClick, or its tap falls into the
        // empty else branch.
        AppUtils.setOnClickListeners(
            this,
            *arrayOf<View>(
                binding.clearCacheLayout,
                binding.mineRecommentFriend,
                binding.mineScanQrcode,
                binding.mineQrcode,
                binding.supportFishId,
                binding.thanksId,
                binding.checkUpdateLayout,
                binding.protocalLayout,
                binding.mivAddrManager,
                binding.mivAccountSecurity,
                binding.stvPrivacyPolicy,
                binding.rtvSettingLogout,
                binding.stvInviteuser,
                binding.mineInfoSet
            )
        )

        // The switch is checked while the location-failure tips may still appear, the inverse of
        // isNeverShowTips.
        binding.stvLocationFailTips.setSwitchIsChecked(!LocationFailTips.isNeverShowTips())
        binding.stvLocationFailTips.setSwitchCheckedChangeListener(p0_2(20))
    }

    @Subscribe
    fun onEventUserAction(event: LoginUserHolder) {
        // Other event types are ignored, and nothing here hides the row again.
        if (event.type == 1) {
            findViewById<View>(R.id.rtv_setting_logout).visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mine_info_set -> {
                if (CommonUtils.checkLogin(this)) {
                    this.startActivity(Intent(this, MessageSettingActivity::class.java))
                }
            }

            R.id.mine_qrcode -> {
                if (CommonUtils.checkLogin(this)) {
                    MobclickAgent.onEvent(this, "mine_myCode")
                    this.startActivity(Intent(this, MyQrCodeActivity::class.java))
                }
            }

            R.id.mine_recomment_friend -> {
                MobclickAgent.onEvent(this, "mine_recommend")
                this.startActivity(Intent(this, InviteFriendAct::class.java))
            }

            R.id.mine_scan_qrcode -> {
                if (CommonUtils.checkLogin(this)) {
                    // The camera permission is requested from the current top activity, and its
                    // result is handed to MineAdCallback wrapping a DispatchingLambda with code 5.
                    val permissionCallback = DispatchingLambda(this, 5)
                    XXPermissions.with(AppUtils.getTopActivity())
                        .permission("android.permission.CAMERA")
                        .interceptor(PermissionInterceptor())
                        .request(MineAdCallback(permissionCallback))
                }
            }

            R.id.miv_account_security -> {
                if (CommonUtils.checkLogin(this)) {
                    // The action is deferred through runAfterLogin even though checkLogin has
                    // already passed.
                    UserInfoHelper.runAfterLogin { DeferredFeedbackValue(this, 2).invoke() }
                }
            }

            R.id.miv_addr_manager -> {
                // Guests and rapid repeated taps return early; the address list then opens
                // read-only through the readOnly extra.
                if (!CommonUtils.checkLogin(this) || CommonUtils.isFastClick()) {
                    return
                }
                MobclickAgent.onEvent(this, "address_manager_click")
                val bundle = Bundle()
                bundle.putBoolean("readOnly", true)
                val intent = Intent(this, OrderAddrListActivity::class.java)
                intent.putExtras(bundle)
                this.startActivity(intent)
            }

            R.id.check_update_layout -> {
                MobclickAgent.onEvent(applicationContext, "set_cur_version")
                val manualCheck = UpdateChecker(this)
                // manualCheck is set before checkUpdate so that the check runs as user-initiated.
                manualCheck.manualCheck = true
                manualCheck.checkUpdate()
            }

            R.id.clear_cache_layout -> {
                MobclickAgent.onEvent(applicationContext, "set_clear_cache")
                val builder = AlertDialog.Builder(this)
                builder.setMessage("是否清除缓存?")
                // Code 0 picks the cache-clear action in SettingDialogClickListener; the logout
                // dialog uses code 1 with the same listener.
                builder.setPositiveButton(
                    "确定",
                    SettingDialogClickListener(
                        this,
                        0
                    )
                )
                // A null listener lets the negative button just close the dialog.
                builder.setNegativeButton("取消", null)
                builder.show()
            }

            // The agreement and privacy pages open from the top activity through WebAgentActivity
            // with URLs from UiHelper.
            R.id.protocal_layout -> WebAgentActivity.start(
                AppUtils.getTopActivity(),
                com.google.common.util.concurrent.UiHelper.userAgreementUrl()
            )

            R.id.stv_privacy_policy -> WebAgentActivity.start(
                AppUtils.getTopActivity(),
                com.google.common.util.concurrent.UiHelper.privacyPolicyUrl()
            )

            // Follows the "inviteuser" link with empty extra arguments through the shared link
            // handler.
            R.id.stv_inviteuser ->
                AppHelpers.followLink(
                    "inviteuser", "", "",
                    FishCommLinkUtil.getInstance(
                        this
                    )
                )

            R.id.support_fish_id -> {
                MobclickAgent.onEvent(applicationContext, "set_support")
                try {
                    // A market URI for this package opens the store listing; if no app handles it,
                    // startActivity throws ActivityNotFoundException, caught below and shown as a
                    // toast.
                    val intent = Intent("android.intent.action.VIEW")
                    val mUri: Uri = Uri.parse("market://details?id=" + packageName)
                    intent.data = mUri
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showShort("该手机没有安装应用市场!")
                }
            }

            R.id.thanks_id -> {
                MobclickAgent.onEvent(applicationContext, "set_thanks")
                val url = ImageLoader.buildApiUrl(
                    1,
                    "h5/about/thanks?static_path=" + "file:///data" + Environment.getDataDirectory().absolutePath + "/" + AppUtils.getAppPackageName() + "/html/"
                )
                Html5ContentAct.newInstance(
                    this,
                    url,
                    this.resources.getString(R.string.setting_thanks)
                )
            }

            // Logout only happens after the user confirms in this dialog.
            R.id.rtv_setting_logout -> {
                val builder = AlertDialog.Builder(this)
                builder.setMessage("确定要退出登录吗？")
                builder.setPositiveButton("确定", SettingDialogClickListener(this, 1))
                builder.setNegativeButton("取消", null)
                builder.create().show()
            }

            else -> {}
        }
    }

    companion object {
        const val initialValue = 0
    }
}
