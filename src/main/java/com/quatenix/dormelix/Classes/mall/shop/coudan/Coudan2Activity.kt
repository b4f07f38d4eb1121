/*
 * Shows products grouped into four price-range tabs, each a CoudanRangeFragment given its range
 * through the "range_type" argument. Two amounts read lazily from the launching intent drive the
 * page: the first picks the opening tab and sends a matching analytics event, and both fill the
 * summary texts. A ClosePageEvent from the event bus finishes the page.
 */
package com.quatenix.dormelix.Classes.mall.shop.coudan

import app.util.ScaffoldLayout
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.efs.sdk.launch.LaunchManager
import com.quatenix.common.util.CommonUtils
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import app.binding.MallProductCoudanBinding
import com.quatenix.dormelix.Classes.mall.myorder.main.ClosePageEvent
import org.greenrobot.eventbus.Subscribe
import com.quatenix.dormelix.common.TabFragmentAdapter
import java.util.ArrayList
import java.util.Objects

class Coudan2Activity : BaseV3Activity<MallProductCoudanBinding>() {
    /**
     * Labels and range types are matched by index, so tab i shows priceRangeLabels[i] over the
     * fragment built with rangeTypes[i]; both arrays must keep the same length and order.
     */
    private val priceRangeLabels: Array<String> = arrayOf("10元以下", "10元-30元", "30元-50元", "50元以上")
    private val rangeTypes = arrayOf("1", "2", "3", "4")
    private val fragments = ArrayList<Fragment>()

    // 距免运费还差的金额
    private val cartTotal: Lazy<Long> = lazy {
        // Evaluated on the first .value access only, then the same Long serves both the tab choice
        // and the price text.
        IntentLongSupplier(this, 0).invoke() as Long
    }

    // 商品总金额
    private val goodsTotal: Lazy<Long> = lazy {
        IntentLongSupplier(this, 1).invoke() as Long
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override wraps its super call in PageManger begin/end traces, so the
        // traced span covers the base class's work.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("凑单")
        ScaffoldLayout.onEvent("shoppingCart_collectBtn_click")
        // The first threshold the amount is below picks the tab: 2500 is not below 1000 but is
        // below 3000, so index 1 is chosen and collect_10yuan30yuan_click is sent.
        val defaultIndex = when {
            cartTotal.value < 1000 -> {
                ScaffoldLayout.onEvent("collect_10yuanUnder_click")
                0
            }

            cartTotal.value < 3000 -> {
                ScaffoldLayout.onEvent("collect_10yuan30yuan_click")
                1
            }

            cartTotal.value < 5000 -> {
                ScaffoldLayout.onEvent("collect_30yuan50yuan_click")
                2
            }

            else -> {
                ScaffoldLayout.onEvent("collect_50yuanAbove_click")
                3
            }
        }
        // Cleared first so a repeated call does not append a second set of four fragments.
        fragments.clear()
        rangeTypes.forEach {
            val frg = CoudanRangeFragment()
            val bundle = Bundle()
            bundle.putString("range_type", it)
            frg.arguments = bundle

            fragments.add(frg)
        }
        binding.viewPager.adapter = TabFragmentAdapter(
            Objects.requireNonNull(supportFragmentManager),
            fragments, null
        )
        // With the limit equal to the page count (4), every range fragment stays alive instead of
        // being rebuilt when swiped back into view.
        binding.viewPager.offscreenPageLimit = fragments.size
        val labels = priceRangeLabels.toList()
        val adapter = CoudanTabAdapter(LayoutInflater.from(this), labels)
        binding.tabLayout.setViewPager(adapter, binding.viewPager)

        //定位到指定区间
        val range = defaultIndex.coerceIn(DEFAULT_INDEX, fragments.size - 1)
        // defaultIndex is already within 0..3, so the clamp leaves it unchanged; index 0 is
        // skipped because the pager already opens on the first page.
        if (range != 0) {
            binding.viewPager.currentItem = range
        }
        // Both texts format the amounts read from the intent.
        try {
            // An exception from reading or formatting either amount is printed and swallowed, so
            // any text not yet set keeps its layout value.
            binding.tvAmountCount.text = "还差:  ¥${CommonUtils.formatPrice(cartTotal.value)}即享免运费服务"
            binding.tvBaoyouTip.text = "商品共计:  ¥${CommonUtils.formatPrice(goodsTotal.value)}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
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

    override fun enableEventBus(): Boolean {
        return true
    }

    /**
     * Any ClosePageEvent posted while this page is registered closes it.
     */
    @Subscribe
    fun onEventClosePage(event: ClosePageEvent) {
        finish()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
