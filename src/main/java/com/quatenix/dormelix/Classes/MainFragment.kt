package com.quatenix.dormelix.Classes

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.telsalix.weibo.MoreWindow
import com.quatenix.common.Resource
import com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd.MyBdLocation
import com.quatenix.common.util.CityNameFormatter
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.R
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityActivity
import app.ui.city.CityItem as SwitchCityEvent
import city.CityItem
import app.user.LoginUserHolder as UserActionEvent
import com.quatenix.dormelix.Classes.Mine.MineFragment
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.common.conf.model.ad.FooterCenterTipConfigModel
import com.quatenix.dormelix.common.database.region.CityDBManager
import com.quatenix.dormelix.common.location.LocationHelper
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.common.util.HistoryUtils
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.databinding.ActivityMainFragmentBinding
import com.quatenix.dormelix.map.CityStore
import com.quatenix.dormelix.module.kefu.chat.ChatHelper as KefuChatHelper
import com.quatenix.dormelix.module.mine.message.UserMessageCenterFragment
import com.quatenix.dormelix.ui.homepage3.HomePageV3Fragment
import com.quatenix.dormelix.ui.local.Local3Fragment
import message.MessageNumRepository
import com.quatenix.dormelix.ui.main.bean.AppNumTipsBean
import com.quatenix.dormelix.ui.main.event.MainTabChangeEvent
import com.quatenix.dormelix.ui.main.view.MainTabSnatchGuideView
import com.quatenix.dormelix.ui.mall.home.FenvaFenV3Fragment
import com.quatenix.dormelix.ui.mine.MinePageHelper
import com.quatenix.dormelix.ui.weather.WeatherRepository
import com.quatenix.dormelix.ui.weather.model.LocationModel
import com.quatenix.modulebase.permission.PermissionType
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.FragmentHelper
import com.quatenix.modulebase.pagev2.Scroll2TopRefreshable
import com.quatenix.utils.ActionRunner

import config.AppConstants
import com.quatenix.dormelix.Const.ProjectConst
import appconfig.AppConfigProvider

import app.label.TextLabel as CityRefreshEvent

import location.LocationStore

import multistate.MultiStateView3 as PageStateView

import app.util.ScaffoldLayout as StatisticsUtil

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainFragment : BaseV3Fragment<ActivityMainFragmentBinding>() {
    companion object{
        @JvmField
        var TAG:String = MainFragment::class.java.name

        private const val SP_LOCAL_TEXT = "SP_LOCAL_BTN_TEXT"


        @JvmStatic
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

    /** Asks the main screen to show (show = true) a fragment that waited for a login. */
    class PopWindowFragment {
        @JvmField var show: Boolean = false
        @JvmField var fragment: Fragment? = null
    }
    private var mPreTabIndex:Int = -1
    private var mIsStateAlreadySaved: Boolean = false
    private var mNeedTipUserChangeCity: Boolean = false
    private var locationCityItem: CityItem? = null

    var mMoreWindow: MoreWindow? = null
    private var mUseCutomLoacalTabName: Boolean = false
    private var mCurrentIndex: Int = 0
    private lateinit var mFragments: Array<Fragment>


    /**
     * 刷新底部tab样式
     */
    fun refreshMainPageStyle() {
        val footerMenu = AppInitConfig.getInitInfoModel().index.footer_menu
        if (footerMenu.isNotEmpty()) {
            MainTabUtils.changeTabStyle(lifecycleScope, footerMenu) { styles ->
                styles.zip(tabBtnList).forEach { (style, button) ->
                    button.text = style.title
                    button.setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                        intArrayOf(style.selectedColor, style.normalColor)))
                    button.setCompoundDrawablesWithIntrinsicBounds(null, style.iconDrawable, null, null)
                }
            }
        }

        dealFooterCenterTip()
    }

    private fun closeSnatchGuideTips() {
        binding.tabSnatchGuideView.dismiss()
    }

    private val tabBtnList:MutableList<Button> = mutableListOf()

    /**
     * 处理中间广告位
     */
    private fun dealFooterCenterTip() {
        val tip = AppInitConfig.getInitInfoModel().ad.footer_center_tip
        if (tip.id.isNotEmpty()) {
            val showId = SPUtils.getInstance().getString("show_footer_id")
            when (tip.range_val) {
                "1" -> showFootTip(showId, tip)
                "2" -> {
                    if (CommonUtils.isNewUser()) {
                        showFootTip(showId, tip)
                    }
                }

                else -> {
                    if (!CommonUtils.isNewUser()) {
                        showFootTip(showId, tip)
                    }
                }
            }
        }
    }

    override fun enableEventBus(): Boolean {
        return true
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onCreateMultiStateView(): PageStateView? {
        return null
    }

    override fun loadData() {

    }
    @Subscribe
    fun onEventUserAction(event: UserActionEvent) {
        if (event.type != 2) {
            return
        }
        if (!isLazyInitCompleted()) {
            return
        }
        binding.tabLayout.actionMsg.hiddenBadge()
    }

    @Subscribe
    fun onEventTabMall(changeMainTab: MainTabChangeEvent) {
        if (!isLazyInitCompleted()) {
            return
        }
        when (changeMainTab.tab) {
            1 -> onTabChanged(binding.tabLayout.btnTabMall)
            2 -> onTabChanged(binding.tabLayout.btnTabHome)
        }
    }

    private fun onTabChanged(view: View) {
        tabBtnList.forEachIndexed { index, button ->
            if (button == view) {
                onTabChanged(index)
            }
        }
    }

    private fun onTabChanged(tabIndex:Int) {
        if (mPreTabIndex == -1 || tabIndex != mCurrentIndex) {
            tabBtnList.forEachIndexed { index, button ->
                button.isSelected = index == tabIndex
            }
            FragmentHelper.showHideFragment(this,mFragments[tabIndex])
            mPreTabIndex = mCurrentIndex
            mCurrentIndex = tabIndex
            StatisticsUtil.onEvent("Bottom_${tabIndex + 1}")
        } else {
            onTabReSelected(tabIndex)
        }
    }

    private fun onTabReSelected(tabIndex:Int) {
        val fragment = mFragments[tabIndex]
        if (fragment is Scroll2TopRefreshable) {
            val refreshable = fragment
            refreshable.scroll2TopAndRefresh(true)
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        AppInitConfig.update()
        binding.footerTipClose.setOnClickListener { binding.homeBottomGuideLayout.visibility = View.GONE }
        val liveData = MessageNumRepository.numTips
        liveData.observe(viewLifecycleOwner) { appNumTipsBean: AppNumTipsBean ->
            if (appNumTipsBean.snatch_guide != null) {
                val snatchGuide = appNumTipsBean.snatch_guide ?: return@observe
                if (MainTabSnatchGuideView.canShow(snatchGuide)) {
                    showSnatchGuideTips(snatchGuide)
                }
            }
            reloadMineUnreadNum(appNumTipsBean)
        }
        mFragments = arrayOf(
            HomePageV3Fragment(), Local3Fragment(), FenvaFenV3Fragment(),
            UserMessageCenterFragment(), MineFragment()
        )
        FragmentHelper.loadMultipleFragments(this,R.id.fragment_container,mCurrentIndex,*mFragments)

        binding.tabLayout.btnTabHome.isSelected = true
        tabBtnList.addAll(listOf(
            binding.tabLayout.btnTabHome,
            binding.tabLayout.btnTabLocal,
            binding.tabLayout.btnTabMall,
            binding.tabLayout.btnTabCommunity,
            binding.tabLayout.btnTabMine
        ))
        ClickUtils.applyGlobalDebouncing(
            tabBtnList.toTypedArray(), 200L) { v: View? ->
                when (v) {
                    binding.tabLayout.btnTabHome -> {
                        onTabChanged(0)
                    }
                    binding.tabLayout.btnTabLocal -> {
                        ActionRunner.run {
                            LocationHelper.runAfterCheckLocation(PermissionType.LOCATION_LOCAL.desc, true) {
                                onTabChanged(1)
                            }
                        }
                    }
                    binding.tabLayout.btnTabMall -> {
                        onTabChanged(2)
                    }
                    binding.tabLayout.btnTabCommunity -> {
                        if (CommonUtils.checkLogin(requireActivity())) {
                            StatisticsUtil.onEvent("home_news")
                            onTabChanged(3)
                            closeSnatchGuideTips()
                        }
                    }
                    binding.tabLayout.btnTabMine -> {
                        onTabChanged(4)
                        UserInfoHelper.requestUserInfo()
                    }
                }
            }

        lifecycleScope.launch {
            AppInitConfig.updateInitInfoFlow.collect {
                when(it) {
                    is Resource.Success -> {
                        refreshMainPageStyle()
                    }
                    else -> {}
                }
            }
        }


    }

    override fun onPause() {
        super.onPause()
        mIsStateAlreadySaved = true
    }

    override fun onResume() {
        super.onResume()
        mIsStateAlreadySaved = false
        if (mNeedTipUserChangeCity && locationCityItem != null) {
            mNeedTipUserChangeCity = false
            tipUserChangCity(locationCityItem!!)
        }

        if (MinePageHelper.userToolsLiveData.value == null) {
            MinePageHelper.requestUserTools()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun setSelectLocation(
        selectCityItem: CityItem,
        selectedCityLatLng: String,
        districtName: String
    ) {
        LocationHelper.saveSelectedCityName(selectCityItem.short_name)
        HistoryUtils.addHistory("recently_viewed_city", selectCityItem.short_name, 3)
        CityStore.setSelectCity(selectCityItem)
        CityStore.setSelectedCityLatLng(selectedCityLatLng)
        var item: CityItem? = null
        if (!TextUtils.isEmpty(districtName)) {
            if (!TextUtils.isEmpty(selectCityItem.code)) {
                item = CityDBManager.getInstance().getRegionAreaByCityCode(
                    districtName,
                    selectCityItem.code
                )
            }
        }
        CityStore.setSelectArea(item)
        if (item != null && item.code != null) {
            if (!mIsStateAlreadySaved) {
                updateDistrictWeather(item)
            }
        }
    }

    //刷新城市页面
    fun refreshCityPage(refreshWeather: Boolean) {
        val selectedCityName = LocationHelper.getSelectedCityName()
        var code: String? = ""
        code = if (TextUtils.isEmpty(ProjectConst.selectedCityCode)) {
            if (!TextUtils.isEmpty(selectedCityName)) {
                val city =
                    CityDBManager.getInstance().getRegionCity(selectedCityName)
                ProjectConst.selectedCityName = city.short_name
                city.code
            } else {
                ""
            }
        } else {
            ProjectConst.selectedCityCode
        }
        val selectCity = CityDBManager.getInstance().getRegionCity("code", code)
        val shortName = selectCity.short_name
        if (!TextUtils.isEmpty(shortName)) {
            val shortNameFormat = CityNameFormatter.format(shortName)
            SPUtils.getInstance().put(SP_LOCAL_TEXT, shortNameFormat)
            binding.tabLayout.btnTabLocal.text = shortNameFormat
        }
        if (refreshWeather) {
            WeatherRepository.refresh()
        }
        EventBus.getDefault().post(CityRefreshEvent(""))
    }

    /**
     * 设置定位
     */
    fun setLocation(
        locationCityItem: CityItem,
        selectCityItem: CityItem,
        selectedCityLatLng: String?,
        districtName: String?
    ) {
        CityStore.saveCity(locationCityItem)
        setSelectLocation(selectCityItem, selectedCityLatLng ?: "", districtName ?: "")
    }

    /**
     * 设置指定tab
     */
    fun setSelectTab(targetTab: String) {
        when (targetTab) {
            "home" -> {
                onTabChanged(binding.tabLayout.btnTabHome)
                return
            }

            "local" -> {
                onTabChanged(binding.tabLayout.btnTabLocal)
                return
            }

            "mall" -> {
                onTabChanged(binding.tabLayout.btnTabMall)
                return
            }

            "duobao" -> {
                onTabChanged(binding.tabLayout.btnTabCommunity)
                return
            }
            "mine" -> {
                onTabChanged(binding.tabLayout.btnTabMine)
                return
            }
        }
    }

    fun showMoreWindow(view: View?, showTotal: Int) {
        if (mMoreWindow == null) {
            mMoreWindow = MoreWindow(requireActivity())
            mMoreWindow!!.updateScreenSize()
        }
        mMoreWindow!!.showMenu(view, showTotal)
    }

    private fun tipUserChangCity(locationCityItem: CityItem) {
        val selectedCityName = LocationHelper.getSelectedCityName()
        val regionCity = CityDBManager.getInstance().getRegionCity(selectedCityName)
        CityStore.saveCity(locationCityItem)
        if (CityStore.enabled && regionCity.code != null) {
            val latlong = AppConstants.getLocation()
            val districtName = ProjectConst.getBdLocation().district
            tipUserChangeCity(
                locationCityItem,
                latlong,
                districtName,
                regionCity
            )
        }
        this.locationCityItem = null
    }

    /**
     * 定位变化时，提示用户切换城市
     */
    private fun tipUserChangeCity(
        locationCityItem: CityItem, locationLatLong: String,
        locationDistrictName: String,
        selectCityItem: CityItem
    ) {
        if (!TextUtils.isEmpty(locationCityItem.short_name)) {
            AlertDialog.Builder(requireActivity())
                .setTitle("提示")
                .setMessage(
                    """
                    您当前选择的城市为${selectCityItem.short_name},
                    是否切换至${locationCityItem.short_name}?
                    """.trimIndent()
                )
                .setPositiveButton("确定") { dialog: DialogInterface?, which: Int ->
                    CityStore.enabled = false
                    locationCityItem.location = locationLatLong
                    EventBus.getDefault()
                        .post(SwitchCityEvent(locationCityItem, locationDistrictName))
                }
                .setNegativeButton("取消") { dialog: DialogInterface?, which: Int ->
                    CityStore.enabled = false
                }
                .setCancelable(false)
                .create().show()
        }
    }

    fun onLocalSuccess(bdLocation: MyBdLocation) {
        LogUtils.d("定位信息 -> " + GsonUtils.toJson(bdLocation))
        if (TextUtils.isEmpty(bdLocation.city)) {
            LogUtils.e("定位信息异常")
            val selectedCityName = LocationHelper.getSelectedCityName()
            if (TextUtils.isEmpty(selectedCityName)) {
                denyLocation()
            }
            return
        }
        val locationCityItem = AppConfigProvider.toCityItem(bdLocation)
        val locationLatLong = AppConstants.getLocation()
        LocationStore.getInstance().setLocation(LocationModel(locationCityItem.location, locationCityItem.name, locationCityItem.code))

        val locationDistrictName = bdLocation.district
        val selectedCityName = LocationHelper.getSelectedCityName()
        if (!TextUtils.isEmpty(selectedCityName) &&
            (TextUtils.isEmpty(locationCityItem.short_name) || locationCityItem.short_name != selectedCityName)
        ) {
            if (mIsStateAlreadySaved) {
                mNeedTipUserChangeCity = true
                this.locationCityItem = locationCityItem
            } else {
                tipUserChangCity(locationCityItem)
            }
        } else {
            setLocation(
                locationCityItem,
                locationCityItem,
                locationLatLong,
                locationDistrictName
            )
        }
        refreshCityPage(true)
    }

    /** Posted by the pond and shop list screens on their way back from the map: visible shows the bottom tab bar. */
    class BottomEvent { @JvmField var visible = false }

    @Subscribe
    fun onEventBottom(event: BottomEvent) {
        binding.tabLayout.root.visibility = if (event.visible) View.VISIBLE else View.GONE
    }

    @Subscribe(priority = 2)
    fun onEventSwitchCity(event: SwitchCityEvent) {
        val selectCityItem = event.item
        setSelectLocation(selectCityItem, event.item.location, event.name)
        refreshCityPage(true)
    }


    /**
     * 拒绝定位时打开切换城市页面
     */
    fun denyLocation() {
        val intent = Intent(requireActivity(), SwitchCityActivity::class.java)
        intent.putExtra("interceptBackEvent", true)
        startActivity(intent)
    }

    /**
     * 修改消息提示数量
     */
    private fun reloadMineUnreadNum(numTips: AppNumTipsBean) {
        val newMessage = numTips.new_active_message
        //消息未读数
        if (newMessage + KefuChatHelper.getUnreadCount() == 0) {
            binding.tabLayout.actionMsg.hiddenBadge()
        } else {
            binding.tabLayout.actionMsg.showCirclePointBadge()
        }
        if (newMessage <= 0 && numTips.new_message <= 0) {
            binding.tabLayout.rlTabMine.hiddenBadge()
        } else {
           binding.tabLayout.rlTabMine.showCirclePointBadge()
        }
    }

    private fun showSnatchGuideTips(snatchGuide: AppNumTipsBean.SnatchGuide) {
        if (binding.tabSnatchGuideView.visibility == View.VISIBLE) {
            return
        }
        binding.tabSnatchGuideView.setData(snatchGuide)
    }

    private fun showFootTip(showId: String, tip: FooterCenterTipConfigModel) {
        if (!TextUtils.isEmpty(showId) && showId != tip.id || TextUtils.isEmpty(showId)) {
            binding.homeBottomGuideLayout.visibility = View.VISIBLE
            binding.footerTipView.text = tip.content
            binding.homeBottomGuideLayout.setOnClickListener {
                binding.homeBottomGuideLayout.visibility = View.GONE
                val model = CommLinkModel(tip.target, tip.target_val, tip.title)
                FishCommLinkUtil.getInstance(requireActivity()).bannerClick(model)
                CommonUtils.setNewUser(false)
                SPUtils.getInstance().put("show_footer_id", tip.id)
            }
        }
    }

    /**
     * 用保存的文字更新本地tab
     */
    private fun updateDistrictWeather(cityItem: CityItem?) {
        val text = SPUtils.getInstance().getString(SP_LOCAL_TEXT)
        if (!TextUtils.isEmpty(text)) {
            mUseCutomLoacalTabName = true
            binding.tabLayout.btnTabLocal.text = text
        }
    }
}
