/*
 * Drives the "mine" tab: it shows the signed-in user's profile, counters, order badges and
 * function grid, or a logged-out placeholder. Two LiveData sources feed the page: user info
 * switches between the filled and logged-out views, and tools data fills the function grid and
 * bottom ad. A scroll listener fades the top bar from transparent to white over the user info area
 * and swaps its icons past a threshold. Clicks lead to login, settings, profile, follow and order
 * screens, with login checks first. EventBus subscribers patch the avatar and nickname in place
 * and send a one-off support-click log after onServiceStatisticsClicked arms the flag.
 */
package com.quatenix.dormelix.Classes.Mine

import android.animation.ArgbEvaluator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.allen.library.helper.ShapeType
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ConvertUtils
import com.quatenix.common.ImageLoader
import com.quatenix.common.util.CommonUtils as KeyboardHelper
import com.quatenix.dormelix.Classes.Login.user.SysUser
import app.user.LoginUserHolder as UserActionEvent
import com.quatenix.dormelix.Classes.Mine.Setting.SettingActivity
import com.quatenix.dormelix.Classes.Mine.bean.UserToolsBean
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity
import com.quatenix.dormelix.Classes.follow.UserFollowAct
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.userinfo.UserCacheUtils
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.common.util.event.EventTargetEnum
import com.quatenix.dormelix.common.util.event.FishEventTarget
import com.quatenix.dormelix.module.kefu.chat.ChatHelper as KefuChatHelper
import com.quatenix.dormelix.module.order.myorder.MyOrderActivity
import com.quatenix.dormelix.ui.mine.MinePageHelper
import com.quatenix.dormelix.ui.mine.coinTask.CoinTaskActivity
import com.quatenix.dormelix.ui.mine.mycollect.MyCollectedActivity
import com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.quatenix.dormelix.ui.user.login.LoginActivity
import com.quatenix.dormelix.widget.UserActiveRecordView
import com.quatenix.dormelix.databinding.FragmentMineBinding
import com.quatenix.modulebase.common.DebugConfig
import com.quatenix.modulebase.http.HttpRequestBuilder
import com.quatenix.modulebase.http.HttpResultCallback
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.network.util.RxSchedulers as HttpTransformers
import com.umeng.analytics.MobclickAgent
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import app.util.ScaffoldLayout
import com.allen.library.helper.ShapeBuilder
import config.AppConstants
import app.kefu.KefuEvent
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MineFragment : BaseV3Fragment<FragmentMineBinding>(), UserActiveRecordView.OnRecordClickListener, View.OnClickListener {

    /**
     * Set by onServiceStatisticsClicked and cleared by onEventStatisticKf, so only the first
     * KefuEvent after a click is logged.
     */
    private var isClickService: Boolean = false
    /**
     * Height of the top bar (46dp plus the status bar), filled in once the user info layout has
     * been measured.
     */
    private var mTopNaviLayoutHeight: Int = 0
    /**
     * Created on the first non-null button list in showUserTools and reused afterwards; onResume
     * checks it for null before refreshing.
     */
    private var mineFunCateAdapter: MineFunCateAdapter? = null
    /**
     * Tracks which set of top bar icons is shown; it changes together with mStatusBarModel in the
     * scroll listener.
     */
    private var mTopNaviIconWhite: Boolean = true

    /**
     * Starts at STATUS_BAR_LIGHT, so scrolling below the threshold at first leaves the top bar
     * alone until the dark state has been entered once.
     */
    private var mStatusBarModel = 2

    /**
     * Starts at STATE_LOGOUT, so an early null user does not run handleUserLogout over the
     * defaults that setDefaultPageState already applied.
     */
    private var mPageState: Int = 1


    override fun enableEventBus(): Boolean {
        return true
    }

    /**
     * No app bar is supplied; the page uses the toolbar in its own layout, padded for the status
     * bar in setDefaultPageState.
     */
    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Logs an analytics event each time the page view is created.
        MobclickAgent.onEvent(requireActivity(), "fish_mine")
        //set Page default view
        setDefaultPageState()
        // Must run before the observers fire, because the layout listener it adds measures the
        // user info area that the scroll fade depends on.
        initClickListener()
        //register data receive view modifier.
        UserInfoHelper.userInfoLiveData.observe(this, Observer { user->
            if (user != null && !TextUtils.isEmpty(user.uid)) {
                // Any user with a non-empty uid counts as logged in; loadMineName runs on every
                // such emission, so updated counters are redrawn too.
                mPageState = STATE_LOGIN
                loadMineName()
            } else if (mPageState != STATE_LOGOUT) {
                // The state guard makes repeated empty emissions reset the page only once per
                // logout.
                mPageState = STATE_LOGOUT
                handleUserLogout()
            }
        })
        //show UserToolsInfo gloabl data.
        MinePageHelper.userToolsLiveData.observe(this, Observer { bean->
            LogUtils.dTag(TAG, "show UserTools")
            // The observer assumes the emitted tools bean is non-null.
            showUserTools(bean!!)
        })
    }

    private fun handleUserLogin() {

    }

    /**
     * Puts the page back into its guest look: counters and the fans badge are cleared, avatars are
     * reset and order badges fall back to an empty Order.
     */
    private fun handleUserLogout() {
        binding.tvClick2login.visibility = View.VISIBLE
        binding.userNickName.visibility = View.GONE
        binding.userInfoLevel.visibility = View.GONE
        binding.uarvPublish.setNum(null)
        binding.uFollow.setNum(null)
        binding.uFans.setNum(null)
        binding.uFans.setBadgeText(null)
        binding.uarvCollet.setNum(null)
        binding.uAvatar.setImageResource(R.drawable.icon_face_default)
        binding.uTopNaviAvatar.setImageResource(R.drawable.icon_face_default)
        binding.tvSign.setText("签到送金币")
        binding.ivSvipStatusIcon.visibility = View.GONE
        setOrderStateInfo(null)
        // Resets the shared cart count and posts it so the home shop view refreshes with zero.
        AppConstants.cartCount = 0
        EventBus.getDefault().post(FishEventTarget(EventTargetEnum.REFRESH_HOME_SHOP, AppConstants.cartCount))
    }

    /**
     * Wires the four counter views to onRecordClick, the remaining tappable views to onClick with
     * global debouncing, and defers the top bar setup until layout.
     */
    private fun initClickListener() {
        binding.uarvPublish.setOnRecordClickListener(this)
        binding.uFans.setOnRecordClickListener(this)
        binding.uFollow.setOnRecordClickListener(this)
        binding.uarvCollet.setOnRecordClickListener(this)
        binding.clUserInfoLayout.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Removes itself first, so the top bar setup runs only once even though global
                // layout fires on every pass.
                binding.clUserInfoLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The bottom edge of the user info area is where the fade should finish; for
                // example, with a top of 0 and a height of 600px it is 600.
                val userInfoHeight :Int  = binding.clUserInfoLayout.top + binding.clUserInfoLayout.height
                initTopNaviLayout(userInfoHeight)
            }

        })
        //set các view click event.
        ClickUtils.applyGlobalDebouncing(
            arrayOf<View>(
                binding.uAvatar,
                binding.uTopNaviAvatar,
                binding.tvClick2login,
                binding.userNickName,
                binding.ivTopNaviSetting,
                binding.tvSign,
                binding.osvDaifukuan,
                binding.osvDaifahuo,
                binding.osvDaishouhuo,
                binding.osvDaipingjia,
                binding.mineOrder,
                binding.osvAfterSaleService,
                binding.crUserActiveRecord,
                binding.toolbar
            ),
            this
        )
    }

    /**
     * 初始化顶部导航条布局
     *
     * @param layoutBottom 用户信息区域底边坐标值
     */
    private fun initTopNaviLayout(layoutBottom:Int) {
        // For example, with 46dp at 138px and a 72px status bar, the bar is 210px tall, so the
        // fade span passed below is layoutBottom minus 210.
        mTopNaviLayoutHeight = ConvertUtils.dp2px(46f) + UltimateBarX.getStatusBarHeight()

        // Runs on every scroll change, recomputing the fade from scrollY and the span measured
        // above.
        binding.nestScrollview.addScrollChangedListener { scrollY ->
            val argb_evaluator = ArgbEvaluator()
            //滚动百分比
            var alphaRate = KeyboardHelper.divide(scrollY, 0.0, layoutBottom - mTopNaviLayoutHeight).coerceAtMost(1.0f)

            // Blends transparent white into opaque white; at alphaRate 0.5 the toolbar becomes
            // about half-opaque white.
            var color = argb_evaluator.evaluate(alphaRate, 0x00ffffff, -0x1) as Int
            //一个从透明到白色，一个从透明到灰色
            var colordiv = argb_evaluator.evaluate(alphaRate, 0x00000000, -0x282829) as Int

            // The toolbar and its bottom line share the same rate, so the divider shows up in step
            // with the background.
            binding.toolbar.setBackgroundColor(color)
            binding.rlTopNaviBottomline.setBackgroundColor(colordiv)

            // Below 74% opacity the bar shows the light icon set with title and small avatar
            // hidden; at or above it, it shows the dark set. The state checks redraw only when
            // crossing the threshold.
            if (alphaRate < 0.74) {
                if (mStatusBarModel != STATUS_BAR_LIGHT) {
                    mStatusBarModel = STATUS_BAR_LIGHT
                    binding.uTopNaviTitle.visibility = View.GONE
                    binding.uTopNaviAvatar.visibility = View.GONE
                    mTopNaviIconWhite = true
                    binding.ivTopNaviSetting.setImageResource(R.drawable.mine_user_setting)
                }
            } else {
                if (mStatusBarModel != STATUS_BAR_DARK) {
                    mStatusBarModel = STATUS_BAR_DARK
                    mTopNaviIconWhite = false
                    binding.uTopNaviTitle.visibility = View.VISIBLE
                    binding.uTopNaviAvatar.visibility = View.VISIBLE
                    binding.ivTopNaviSetting.setImageResource(R.drawable.ic_action_setting_blue)
                }
            }
        }
    }

    /**
     * Fills the logged-in view from UserInfoHelper.getUser() rather than from the emitted value,
     * so both must describe the same user.
     */
    private fun loadMineName() {
        binding.userNickName.visibility = View.VISIBLE
        binding.userInfoLevel.visibility = View.VISIBLE
        binding.tvClick2login.visibility = View.GONE
        //获取用户信息
        val user = UserInfoHelper.getUser()
        // Pushes the user's token pair into DebugConfig each time the profile is shown.
        DebugConfig.setToken(user.token, user.token_secret)

        binding.userNickName.text = (user.username)
        if (user.level != null) {
            // For example, currLevel 3 and a title "Gold" produce "Lv3Gold"; no space is added.
            val formatV2level = user.level.currLevel
            binding.userInfoLevel.text = ("Lv" + formatV2level + user.level.title)
        }
        // A checkin_status of 1 shows the signed-in label; any other value shows the check-in
        // prompt.
        binding.tvSign.text = if (user.checkin_status == 1) "已签到" else "签到送金币"

        binding.uarvPublish.setNum(user.publishs)
        binding.uFans.setNum(user.fans)
        binding.uFans.setBadgeText(user.new_fans)
        binding.uFollow.setNum(user.follows)
        binding.uarvCollet.setNum(user.favorites)

        // Only the values "2" and "3" show the SVIP icon, each with its own drawable; any other
        // value, including null, hides it.
        if ("2" == user.svip_status) {
            binding.ivSvipStatusIcon.visibility = View.VISIBLE
            binding.ivSvipStatusIcon.setImageResource(R.drawable.ic_svip_status_icon_normal)
        } else if ("3" == user.svip_status) {
            binding.ivSvipStatusIcon.visibility = View.VISIBLE
            binding.ivSvipStatusIcon.setImageResource(R.drawable.ic_svip_status_icon_gray)
        } else {
            binding.ivSvipStatusIcon.visibility = View.GONE
        }

        // A null avatar keeps whatever image is already showing, such as the default face set at
        // startup.
        if (user.avatar != null) {
            //页面加载头像
            ImageLoader.loadImage(binding.uAvatar, user.avatar)
            ImageLoader.loadImage(binding.uTopNaviAvatar, user.avatar)
        }
        //订单Info 用户数据有订单Info
        setOrderStateInfo(user.order)
    }

    /**
     * 默认显示最初始页面
     */
    private fun setDefaultPageState() {
        // Shows the login prompt, default avatars and the status-bar padding before any user data
        // arrives.
        binding.tvClick2login.visibility = View.VISIBLE
        binding.userNickName.visibility = View.GONE
        binding.userInfoLevel.visibility = View.GONE

        binding.uAvatar.setImageResource(R.drawable.icon_face_default)
        binding.uTopNaviAvatar.setImageResource(R.drawable.icon_face_default)

        val statusBarHeight = UltimateBarX.getStatusBarHeight()
        // Pads the toolbar by the status bar height so its content sits below the system bar.
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0)
    }

    /**
     * 显示各订单状态的提示数量
     */
    private fun setOrderStateInfo(order: SysUser.Order?) {
        // A null order is replaced by a default Order, so logout and missing data reset all four
        // badges the same way.
        val orderData = order ?: SysUser.Order()
        binding.osvDaifukuan.setTipNumber(orderData.wait_pay);
        binding.osvDaifahuo.setTipNumber(orderData.wait_send_shiping);
        binding.osvDaishouhuo.setTipNumber(orderData.wait_get_shiping);
        binding.osvDaipingjia.setTipNumber(orderData.wait_comment);
    }

    /**
     * @param bean 接口获取到的用户信息附带数据
     */
    private fun showUserTools(bean: UserToolsBean) {
        //显示功能按钮
        val modelList = bean.button
        if (modelList != null) {
            // For a logged-in admin, an extra feedback entry is appended to the bean's own list
            // before it reaches the adapter.
            if (KeyboardHelper.isLogin() && UserCacheUtils.isAdminRole()) {
                //Admin 角色，显示意见反馈按钮
                val feedbackModel = TargetModel()
                feedbackModel.title = "管理意见反馈"
                feedbackModel.target = "thread_admin_user"
                modelList.add(feedbackModel)
            }
            if (mineFunCateAdapter == null) {
                // Two columns with scrolling disabled in both directions, so the surrounding
                // nested scroll view does all the scrolling.
                binding.funCateGridView.setLayoutManager(object : GridLayoutManager(requireActivity(), 2) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }

                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                })
                // Removes the first existing item decoration, if there is one, before the adapter
                // is attached.
                if (binding.funCateGridView.getItemDecorationCount() > 0) {
                    binding.funCateGridView.removeItemDecorationAt(0)
                }

                mineFunCateAdapter = MineFunCateAdapter(requireActivity(), this)
                val inflater: LayoutInflater = LayoutInflater.from(requireActivity())
                // Header and footer are inflated against the adapter's header layout for layout
                // params, but not attached to it, because setHeaderView and setFooterView add
                // them.
                mineFunCateAdapter!!.setHeaderView(
                    inflater.inflate(
                        R.layout.fragment_mine_funcate_item_header,
                        mineFunCateAdapter!!.getHeaderLayout(),
                        false
                    )
                )
                mineFunCateAdapter!!.setFooterView(
                    inflater.inflate(
                        R.layout.fragment_mine_funcate_item_footer,
                        mineFunCateAdapter!!.getHeaderLayout(),
                        false
                    )
                )
                binding.funCateGridView.setAdapter(mineFunCateAdapter)
                binding.funCateGridView.setVisibility(View.VISIBLE)

                val cate = ShapeBuilder()
                // Gives the grid a white rectangle background with 6dp rounded corners.
                cate.setShapeSolidColor(Color.WHITE).setShapeType(ShapeType.RECTANGLE).setShapeCornersRadius(SizeUtils.dp2px(6f).toFloat()).into(binding.funCateGridView)
            }

            // Replaces the adapter's items on every emission; if the button list is null, the grid
            // keeps its previous items.
            mineFunCateAdapter?.setNewData(modelList)
        }

        // The ad view is updated even when the button list is null.
        binding.tmbBottomAdView.setData(bean.ads)
        binding.tmbBottomAdView.setEventCallback { MobclickAgent.onEvent(requireActivity(), "mine_bottomAD_click") }
    }

    /**
     * 标记已点击客服，用于统计
     */
    fun onServiceStatisticsClicked() {
        // Arms a one-shot flag that the next KefuEvent consumes.
        isClickService = true
    }

    override fun onResume() {
        super.onResume()

        /**
         * 未初始化完成时不处理ui
         */
        if (!hasLoaded) {
            // hasLoaded comes from the base fragment; before it is set, the bindings and adapter
            // may not be ready.
            return
        }

        /**
         * 客服消息变化的时候需要更新ui
         */
        if ((KefuChatHelper.getUnreadCount() > 0) && mineFunCateAdapter != null) {
            // Rebinds all grid items only while unread support messages exist, so items can
            // reflect the current count.
            mineFunCateAdapter!!.notifyDataSetChanged()
        }
    }

    override fun loadData() {

    }

    /**
     * Views are matched by reference; fans and follows share the follow screen, and only fans adds
     * the flag extra.
     */
    override fun onRecordClick(view: UserActiveRecordView) {
        if (view == binding.uFans || view == binding.uFollow) {
            if (KeyboardHelper.checkLogin(requireActivity())) {
                // tongji
                val intent = Intent()
                intent.setClass(requireActivity(), UserFollowAct::class.java)
                if (view.getId() == R.id.u_fans) {
                    MobclickAgent.onEvent(getActivity(), "mine_fans")
                    intent.putExtra("user_follow_is_fan", true)
                } else {
                    MobclickAgent.onEvent(getActivity(), "mine_follows")
                }
                startActivity(intent)
            }
        } else if (view == binding.uarvPublish) {
            if (KeyboardHelper.checkLogin(requireActivity())) {
                // Published and collected lists both open on the tab named by the same label
                // string.
                MyPublishedActivity.start("帖子")
            }
        } else if (view == binding.uarvCollet) {
            if (KeyboardHelper.checkLogin(requireActivity())) {
                MyCollectedActivity.start("帖子")
            }
        }
    }

    override fun onClick(view: View) {
        // Logged-out users go straight to LoginActivity here instead of through checkLogin.
        if (view == binding.tvSign) {
            if (KeyboardHelper.isLogin()) {
                ScaffoldLayout.onEvent("mine_sign_in")
                CoinTaskActivity.startCoinTask(requireActivity())
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        } else if (view == binding.ivTopNaviSetting) {
            // Settings opens without a login check.
            MobclickAgent.onEvent(getActivity(), "mine_set")
            val naviSettingIntent = Intent()
            naviSettingIntent.setClass(requireActivity(), SettingActivity::class.java);
            startActivity(naviSettingIntent)
        } else if (view == binding.toolbar || view == binding.uTopNaviAvatar ||
                view == binding.uAvatar || view == binding.tvClick2login ||
                view == binding.userNickName
        ) {
            // The avatars, login prompt, nickname and toolbar all lead to the user's own profile
            // once checkLogin passes.
            if (KeyboardHelper.checkLogin(requireActivity())) {
                MobclickAgent.onEvent(getActivity(), "mine_userinfo")
                val uid = UserInfoHelper.getUser().uid
                UserInfoActivity.start(true, uid, requireActivity())
            }
        } else if (view == binding.mineOrder) {
            // Tab indexes 0 to 4 go to MyOrderActivity as "tabIndex": 0 for the order entry, then
            // the four status shortcuts in layout order.
            toMyOrderPage(0)
        } else if (view == binding.osvDaifukuan) {
            toMyOrderPage(1)
            MobclickAgent.onEvent(getActivity(), "mine_waitPay")
        } else if (view == binding.osvDaifahuo) {
            toMyOrderPage(2)
            MobclickAgent.onEvent(getActivity(), "mine_waitDelivered")
        } else if (view == binding.osvDaishouhuo) {
            toMyOrderPage(3)
            MobclickAgent.onEvent(getActivity(), "mine_waitReceived")
        } else if (view == binding.osvDaipingjia) {
            toMyOrderPage(4)
            MobclickAgent.onEvent(getActivity(), "mine_waitComment")
        } else if (view == binding.osvAfterSaleService) {
            // After-sales goes through the common link handler with an h5 target rather than a
            // native screen.
            if (KeyboardHelper.checkLogin(requireActivity())) {
                FishCommLinkUtil.getInstance(requireActivity())
                    .bannerClick(CommLinkModel("store_h5", "h5/order/aftersales?type=1", " "))
            }
        }
    }


    /**
     * checkLogin returning false stops here, so no order screen opens for a guest.
     */
    private fun toMyOrderPage(i: Int) {
        if (!KeyboardHelper.checkLogin(requireActivity())) {
            return
        }
        val intent = Intent(requireActivity(), MyOrderActivity::class.java)
        intent.putExtra("tabIndex", i)
        startActivity(intent)
    }

    /**
     * 用于统计是否有点击客服
     */
    @Subscribe
    fun onEventStatisticKf(event: KefuEvent) {
        // The flag set by onServiceStatisticsClicked() is consumed by the next KefuEvent.
        // This logs one record per click and ignores events that no click on this page triggered.
        if (isClickService) {
            // The flag must still be set during this call, since clickServiceStatistics returns
            // early when it is false; clearing it first would drop the log.
            clickServiceStatistics(event.kf_nick)
            isClickService = false
        }
    }

    /**
     * Sends the support agent's nickname with a fixed source tag to the stats endpoint.
     */
    private fun clickServiceStatistics(kfNick: String) {
        if (!isClickService) return

        val map = HashMap<String, String>()
        map.put("customer_service_name", kfNick)
        map.put("source", "setting")
        HttpRequestBuilder.create("/app/stats/addCustomerServiceLog")
                .method(2)
                .type(1)
                .params(map)
                .request()
                .compose(HttpTransformers.applySchedulers())
                .subscribe(object : HttpResultCallback<HttpResult>() {
                    // Both success and error are ignored, so a failed log is neither retried nor
                    // shown.
                    override fun _onNext(result: HttpResult) {}
                    override fun _onError(message: String) {}
                })
    }


    /**
     * Priority 99 puts this subscriber ahead of lower-priority subscribers to the same event in
     * the same thread mode.
     */
    @Subscribe(priority = 99)
    fun onEventUserAction(event: UserActionEvent) {
        when (event.type) {
            // Type 1 calls handleUserLogin, which does nothing; the login view is instead driven
            // by the user info observer.
            1 -> handleUserLogin()
            // Type 4 refreshes both avatars from the event's user; the main avatar uses
            // setImageURI while the top bar avatar goes through ImageLoader.
            4 -> if (binding.uAvatar != null && binding.uTopNaviAvatar != null) {
                val user = event.user ?: return
                binding.uAvatar.setImageURI(user.avatar)
                ImageLoader.loadImage(binding.uTopNaviAvatar, user.avatar)
            }
            // Type 5 updates only the nickname; a null user in either case leaves the views
            // unchanged.
            5 -> if (binding.userNickName != null) {
                val user = event.user ?: return
                binding.userNickName.text = user.username
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Values for mPageState; the field starts at STATE_LOGOUT.
         */
        private val STATE_LOGOUT = 1
        private val STATE_LOGIN = 2

        const val TAG = "MineFragment"

        /**
         * Values for mStatusBarModel; the field starts at STATUS_BAR_LIGHT.
         */
        private val STATUS_BAR_DARK = 1
        private val STATUS_BAR_LIGHT = 2

        /**
         * Exposed as a static factory so Java callers can call MineFragment.newInstance()
         * directly.
         */
        @JvmStatic
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

}
