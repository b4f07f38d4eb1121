/*
 * Runs the Mine tab: clicks on the header, sign-in, settings, order shortcut and after-sale views
 * all go to one onClick dispatcher, which logs analytics events and opens other screens, most of
 * them only after a login check. onPageViewCreated first resets the header to signed-out defaults,
 * registers the click listeners and then subscribes to the user info, user tools and count
 * sources. User state reaches onReceiveUserInfo both from the user info LiveData and from
 * LoginUserHolder EventBus events. Order counts flow from onReceiveMineCount into
 * showOrderTipNumbers, which sets the four order badges.
 */
package app.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.MineFragmentBinding
import app.kefu.KefuEvent
import app.util.ScaffoldLayout
import app.user.LoginUserHolder
import utils.AppUtils
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.Login.user.SysUser
import com.quatenix.dormelix.Classes.Mine.Setting.SettingActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.module.kefu.chat.ChatHelper
import com.quatenix.dormelix.module.order.myorder.MyOrderActivity
import com.quatenix.dormelix.ui.mine.MineRequestHelper
import com.quatenix.dormelix.ui.mine.coinTask.CoinTaskActivity
import com.quatenix.dormelix.ui.survey.radio.SurveyRadioAdapter
import com.quatenix.dormelix.ui.user.login.LoginActivity
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.umeng.analytics.MobclickAgent
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import org.greenrobot.eventbus.Subscribe

class MineFragment : BaseV3Fragment<MineFragmentBinding>(), View.OnClickListener {

    /**
     * Nullable, and only touched through a safe call in onResume, so while it is null the resume
     * refresh does nothing.
     */
    @JvmField
    var orderAdapter: SurveyRadioAdapter? = null
    var lastTabIndex = 0
    var defaultTabIndex = 2
    @JvmField
    var pageSize = 1

    /**
     * Nothing is loaded here; data arrives through the observers that onPageViewCreated registers.
     */
    override fun loadData() {}

    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * Matches the clicked view by identity against the binding's views, and the first matching
     * branch wins; a registered view with no branch, such as activeRecordLayout, does nothing.
     */
    override fun onClick(v: View) {
        when {
            binding.signButton === v -> {
                // Unlike the other branches, this one does not use checkLogin: signed-out users
                // are sent straight to LoginActivity.
                if (CommonUtils.isLogin()) {
                    ScaffoldLayout.trackEvent("mine_sign_in")
                    CoinTaskActivity.startCoinTask(requireActivity())
                } else {
                    startActivity(Intent(requireActivity(), LoginActivity::class.java))
                }
            }
            binding.topNaviSettingIcon === v -> { // 设置
                MobclickAgent.onEvent(activity, "mine_set")
                val intent = Intent()
                intent.setClass(requireActivity(), SettingActivity::class.java)
                startActivity(intent)
            }
            (binding.toolbar === v || binding.topNaviAvatar === v || binding.avatar === v || binding.loginHint === v || binding.userNickName === v) -> { // 头像编辑
                if (CommonUtils.checkLogin(requireActivity())) {
                    MobclickAgent.onEvent(activity, "mine_userinfo")
                    ScaffoldLayout.openUserInfo(requireActivity(), 0, UserInfoHelper.getUser().uid)
                }
            }
            // The whole orders row opens tab 0, and the four shortcuts open tabs 1 to 4 (pay,
            // delivery, receipt, review); their analytics events are logged even when openMyOrder
            // returns early for a signed-out user.
            binding.mineOrderLayout === v -> openMyOrder(0)
            binding.waitForPayment === v -> {
                openMyOrder(1)
                MobclickAgent.onEvent(activity, "mine_waitPay")
            }
            binding.waitForDelivery === v -> {
                openMyOrder(2)
                MobclickAgent.onEvent(activity, "mine_waitDelivered")
            }
            binding.waitForReceipt === v -> {
                openMyOrder(3)
                MobclickAgent.onEvent(activity, "mine_waitReceived")
            }
            binding.waitForReview === v -> {
                openMyOrder(4)
                MobclickAgent.onEvent(activity, "mine_waitComment")
            }
            binding.afterSaleService === v -> {
                if (CommonUtils.checkLogin(requireActivity())) {
                    // Signed-in users get the after-sales H5 page through the shared link handler
                    // rather than a native activity.
                    FishCommLinkUtil.getInstance(requireActivity()).bannerClick(CommLinkModel("store_h5", "h5/order/aftersales?type=1", " "))
                }
            }
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(requireActivity(), "fish_mine")

        // Starts from signed-out defaults, so a later type 1, 4 or 5 update from the user
        // observers is what shows the nickname and avatars.
        binding.loginHint.visibility = View.VISIBLE
        binding.userNickName.visibility = View.GONE
        binding.svipStatusIcon.visibility = View.GONE
        binding.avatar.setImageResource(R.drawable.icon_face_default)
        binding.topNaviAvatar.setImageResource(R.drawable.icon_face_default)
        // Pads the toolbar down by the status bar height so its content is not drawn under the
        // status bar.
        binding.toolbar.setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0)
        // These four record views register through their own setClickListener, not through the
        // AppUtils list below.
        binding.publishRecord.setClickListener(this)
        binding.fansRecord.setClickListener(this)
        binding.followRecord.setClickListener(this)
        binding.colletRecord.setClickListener(this)
        binding.userInfoLayout.viewTreeObserver.addOnGlobalLayoutListener {
        }
        // The array is spread into the vararg, so every listed view reports to onClick.
        AppUtils.setOnClickListeners(this,
            *arrayOf(
                binding.avatar,
                binding.topNaviAvatar,
                binding.loginHint,
                binding.userNickName,
                binding.topNaviSettingIcon,
                binding.signButton,
                binding.waitForPayment,
                binding.waitForDelivery,
                binding.waitForReceipt,
                binding.waitForReview,
                binding.mineOrderLayout,
                binding.afterSaleService,
                binding.activeRecordLayout,
                binding.toolbar
            ))

        // 用户信息变更
        observerUserInfo(UserInfoHelper.userInfoLiveData, ::onReceiveUserInfo, true)
        // the header's counts, level and sign-in state, and the tools MainActivity fetches
        UserInfoHelper.userInfoLiveData.observe(viewLifecycleOwner) { MineUserInfoHandler(0, this).invoke(it) }
        // Like the observer above, this is bound to viewLifecycleOwner, so updates stop when the
        // fragment's view is destroyed and are registered again when onPageViewCreated runs for a
        // new view.
        MineRequestHelper.userToolsLiveData.observe(viewLifecycleOwner) { MineUserInfoHandler(1, this).invoke(it) }

        // Count updates end in showOrderTipNumbers through onReceiveMineCount.
        observerLiveData(MineRequestHelper.viewModelStore, ::onReceiveMineCount)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the order list only after the page has loaded once and ChatHelper is
        // initialized; otherwise resuming leaves the adapter alone.
        if (hasLoaded && ChatHelper.initialized) {
            orderAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Type 1 (signed in) shows the nickname in place of the login hint and type 2 (signed out) the
     * reverse, as the legacy Mine tab does; type 5 updates only the nickname and type 4 only the
     * two avatars. Other types and a null user change nothing.
     */
    private fun onReceiveUserInfo(user: SysUser?, type: Int) {
        when (type) {
            1 -> {
                binding.loginHint.visibility = View.GONE
                binding.userNickName.visibility = View.VISIBLE
            }
            2 -> {
                binding.loginHint.visibility = View.VISIBLE
                binding.userNickName.visibility = View.GONE
                binding.avatar.setImageResource(R.drawable.icon_face_default)
                binding.topNaviAvatar.setImageResource(R.drawable.icon_face_default)
            }
            5 -> user?.let {
                binding.userNickName.text = it.username
            }
            4 -> if (user != null) {
                binding.avatar.setImageURI(user.avatar)
                binding.topNaviAvatar.setImageURI(user.avatar)
            }
        }
    }

    private fun onReceiveMineCount(indexCountBean: SysUser) {
        showOrderTipNumbers(indexCountBean.order)
    }

    fun showOrderTipNumbers(order: SysUser.Order?) {
        // A null order is replaced by a default Order, so all four badges are still set from its
        // values rather than keeping old numbers.
        val orderNumbers = order ?: SysUser.Order()
        binding.waitForPayment.setTipNumber(orderNumbers.wait_pay)
        binding.waitForDelivery.setTipNumber(orderNumbers.wait_send_shiping)
        binding.waitForReceipt.setTipNumber(orderNumbers.wait_get_shiping)
        binding.waitForReview.setTipNumber(orderNumbers.wait_comment)
    }

    /**
     * 打开我的订单
     *
     * @param tabIndex 默认tab
     */
    fun openMyOrder(tabIndex: Int) {
        // A failed login check returns before any intent is built, so nothing opens.
        if (!CommonUtils.checkLogin(requireActivity())) return
        val intent = Intent(requireActivity(), MyOrderActivity::class.java)

        // 设置当前选中的是哪一个 Tab
        intent.putExtra("tabIndex", tabIndex)
        startActivity(intent)
    }

    @Subscribe
    fun onEventStatisticKf(statisticKefu: KefuEvent) {
        var s: String? = null
        s?.toInt()
    }

    /**
     * Priority 99 makes EventBus deliver this ahead of lower-priority subscribers in the same
     * thread mode; the holder's type picks the branch in onReceiveUserInfo, the same path the
     * LiveData updates take.
     */
    @Subscribe(priority = 99)
    fun onEventUserAction(user: LoginUserHolder) {
        onReceiveUserInfo(user.user, user.type)
    }
}
