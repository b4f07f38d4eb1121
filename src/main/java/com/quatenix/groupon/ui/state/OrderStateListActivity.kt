/*
 * Hosts the group-buy order list, with one pager page per entry of TAB_TITLES. Each page is an
 * OrderStateFragment that receives its index as a string "type" argument. A MagicIndicator tab bar
 * is bound to the pager, and the start page comes from the currentIndex extra. The activity
 * listens on EventBus for ValueHolder pay results and closes itself when the value is 1.
 */
package com.quatenix.groupon.ui.state

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding.GrouponOrderStateListBinding
import app.click.ClickHandler
import app.local.threads.FragmentListAdapter
import app.mall.pay.ValueHolder
import net.lucode.hackware.magicindicator.ViewPagerHelper as PagerUtils
import com.quatenix.dormelix.Classes.TabIndicatorAdapter
import com.quatenix.modulebase.pagev2.BaseV3Activity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.Subscribe

class OrderStateListActivity : BaseV3Activity<GrouponOrderStateListBinding>() {
    @JvmField
    val fragments: MutableList<Fragment> = ArrayList()

    override fun enableEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onEventPayResult(payResult: ValueHolder) {
        // 支付结果
        val isPaySuccess = payResult.value == 1
        if (isPaySuccess) {
            finish()
        }
    }

    /**
     * 页面初始化
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // 设置App Bar标题
        appBarView?.delegate?.setTitle("拼团订单")
        // 设置App Bar右侧文字
        appBarView?.delegate?.setRightText("拼团说明")
        // 设置点击事件
        appBarView?.setOnRTextClickListener(ClickHandler(this, 25))
        // Clearing first keeps the list at exactly one fragment per title if this runs again.
        fragments.clear()
        for (i in TAB_TITLES.indices) {
            // Indices become types "0" to "4" for the five titles.
            val type = i.toString()
            val fragment: Fragment = OrderStateFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.setArguments(args)
            fragments.add(fragment)
        }
        // Five tabs give a limit of 4, so every page stays alive; max keeps the limit at least 1.
        binding.pager.setOffscreenPageLimit(Math.max(1, fragments.size - 1))
        binding.pager.setAdapter(FragmentListAdapter(supportFragmentManager, fragments))
        val indicator: MagicIndicator = binding.tabLayout
        val navigator = CommonNavigator(this)
        navigator.setAdjustMode(true)
        navigator.setAdapter(TabIndicatorAdapter(this, 3))
        indicator.setNavigator(navigator)
        PagerUtils.bind(binding.tabLayout, binding.pager)
        var position: Int
        position = intent.getIntExtra("currentIndex", 0)
        // A missing extra gives 0; out-of-range values are clamped to the five tabs, e.g. 7
        // becomes 4 and -1 becomes 0.
        position = position.coerceIn(0, 4)
        binding.pager.currentItem = position
    }

    companion object {
        @JvmField
        val TAB_TITLES = arrayOf("全部", "待付款", "拼购中", "待收货", "待评价")
    }
}
