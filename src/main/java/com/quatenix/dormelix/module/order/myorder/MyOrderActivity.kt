/*
 * Builds the "my orders" screen, where a tab strip is bound to a ViewPager of seven order
 * fragments, one for each MyOrderStatus. The fragments are created by BaseHelper, and every one
 * gets the orderType read from the launching intent, so that value must be read before they are
 * built. Clicks on the toolbar icons and the search bar start chat, the more-actions listener or
 * the search page. Over EventBus, REFRESH is passed on as a PageRefreshEvent and CLOSE finishes
 * the page. The lifecycle overrides only wrap the super calls in tracing.
 */
package com.quatenix.dormelix.module.order.myorder

import app.local.threads.FragmentListAdapter
import app.util.ScaffoldLayout
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.MyOrderMainBinding
import com.efs.sdk.launch.LaunchManager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import com.quatenix.dormelix.Classes.FishFarm.search.ItemSizeDrawable
import com.quatenix.dormelix.Classes.TabIndicatorAdapter
import com.quatenix.dormelix.Classes.mall.myorder.main.MyOrderStatus
import com.quatenix.dormelix.module.order.myorder.search.MyOrderSearchActivity
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import event.PageRefreshEvent
import app.layout2.BaseHelper
import multistate.MultiStateView3
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import utils.AppUtils

/**
 * 我的订单主页
 */
class MyOrderActivity : BaseV3Activity<MyOrderMainBinding>() {

    /**
     * Set from the "order_type" extra in onPageViewCreated. A value of 1 hides the search bar, is
     * passed to every fragment and becomes part of the search event name.
     */
    var orderType = 0 // 订单类型 0:普通订单，1:限时购

    val fragments = ArrayList<Fragment>()
    /**
     * Seven titles, the same count and order as the fragments added in onPageViewCreated.
     */
    val tabTitles = arrayOf("全部", "待付款", "待发货", "待收货", "待评价", "已完成", "已取消")

    override fun onCreateMultiStateView(): MultiStateView3? {
        return null
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * Turns on EventBus for this page, which onEventClose depends on.
     */
    override fun enableEventBus(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // In each lifecycle override, the PageManger begin and end calls bracket the super call,
        // so the traced span covers the base class's work. The LaunchManager calls mark lifecycle
        // points.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    /**
     * Handles both EventOperation values. REFRESH re-posts a PageRefreshEvent on the default bus,
     * and OrderListFragment handles it by refreshing now or when it next resumes.
     */
    @Subscribe
    fun onEventClose(operation: EventOperation) {
        when (operation) {
            EventOperation.REFRESH -> EventBus.getDefault().post(PageRefreshEvent())
            EventOperation.CLOSE -> finish()
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Defaults to 0, an ordinary order, when the extra is missing.
        orderType = intent.getIntExtra("order_type", 0)
        if (orderType == 1) {
            binding.llSearchLayout.isVisible = false
        }

        // 状态栏的高度设置
        binding.flAppbarRootLayout.setPadding(
            0,
            UltimateBarX.getStatusBarHeight(),
            0,
            0
        )

        AppUtils.setOnIntervalClick(binding.ivBack, 200L) {
            finish()
        }

        //handle tab
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, each tab keeps its own width and the strip can scroll instead of
        // squeezing the tabs to fit.
        commonNavigator.setAdjustMode(false)
        commonNavigator.setAdapter(TabIndicatorAdapter(this, 2))
        binding.tabIndicator.setNavigator(commonNavigator)
        val container = commonNavigator.titleContainer
        // Dividers are drawn before the first tab, between tabs and after the last tab.
        container.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE or
                LinearLayout.SHOW_DIVIDER_BEGINNING or
                LinearLayout.SHOW_DIVIDER_END
        val horizontalDivider = ItemSizeDrawable(0.toByte(), 1)
        container.dividerDrawable = horizontalDivider
        // Adds 2dp of horizontal padding around the whole title row.
        container.setPadding(AppUtils.dp2px(2f), 0, AppUtils.dp2px(2f), 0)
        // Clearing first keeps the list at exactly seven pages if this runs again.
        fragments.clear()
        // The order of these adds sets the page index: 0 is ALL and 6 is CANCELED. It must match
        // tabTitles and the "tabIndex" extra.
        fragments.add(BaseHelper.newMyOrderFragment(MyOrderStatus.ALL, orderType))
        fragments.add(BaseHelper.newMyOrderFragment(MyOrderStatus.DAI_FU_KUAN, orderType))
        fragments.add(BaseHelper.newMyOrderFragment(MyOrderStatus.DAI_FA_HUO, orderType))
        fragments.add(BaseHelper.newMyOrderFragment(MyOrderStatus.DAI_SHOU_HUO, orderType))
        fragments.add(BaseHelper.newMyOrderFragment(MyOrderStatus.DAI_PING_JIA, orderType))
        fragments.add(BaseHelper.newMyOrderFragment(MyOrderStatus.COMPLETED, orderType))
        fragments.add(BaseHelper.newMyOrderFragment(MyOrderStatus.CANCELED, orderType))
        val mAdapter = FragmentListAdapter(supportFragmentManager, fragments)
        // fragments.size - 1 gives 6, so all seven pages stay created once loaded and switching
        // tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
        binding.viewPager.adapter = mAdapter
        // Keeps the indicator's selection and the pager's scroll position in step in both
        // directions.
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager)
        // Only the upper bound is checked. For example, tabIndex 3 opens the DAI_SHOU_HUO page,
        // while 9 is skipped and the pager stays on its initial page.
        val defaultItem = intent.getIntExtra("tabIndex", -1)
        if (defaultItem <= fragments.size - 1) {
            binding.viewPager.currentItem = defaultItem
        }

        // Click type 0 of MyOrderClickListener2 opens the default chat.
        AppUtils.setOnClick(binding.ivCustomerService, MyOrderClickListener2(0))

        AppUtils.setOnClick(binding.ivMore) {
            MyOrderClickListener(this, 1).onClick(it)
        }

        AppUtils.setOnIntervalClick(binding.llSearchLayout, 200L) {
            // The event name embeds orderType, for example "myorder_search_0".
            ScaffoldLayout.onEvent("myorder_search_$orderType")
            startActivity(Intent(this@MyOrderActivity, MyOrderSearchActivity::class.java))
        }
    }

    /**
     * The operations that onEventClose reacts to.
     */
    enum class EventOperation {
        CLOSE,
        REFRESH
    }

}
