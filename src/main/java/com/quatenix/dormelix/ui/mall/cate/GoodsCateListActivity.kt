package com.quatenix.dormelix.ui.mall.cate

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import syvatec.CateIndicatorAdapter
import syvatec.CateToolbarClickListener
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.Classes.mall.category.CateGoodsFragment
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.TabFragmentAdapter
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel
import com.quatenix.dormelix.common.util.event.EventTargetEnum
import com.quatenix.dormelix.common.util.event.FishEventTarget
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import config.AppConstants
import app.binding.MallV3GoodsCateListActivityBinding
import app.dispatch.BooleanSupplier
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import listeners.CatePopupClickListener
import org.greenrobot.eventbus.Subscribe
import app.secondhand.filter.TabPageSelectedListener
import utils.AppUtils

/**
 * Screen listing mall goods by category, with one tab and one page per category, plus search and
 * cart buttons in the app bar.
 */
class GoodsCateListActivity : BaseV3Activity<MallV3GoodsCateListActivityBinding>() {

    val cateList: List<InitInfoConfigModel.Store.Cate> by lazy(BooleanSupplier(9))

    override fun enableEventBus() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace begin and end calls wrap super.onCreate so the timing covers the base class
        // setup, including view creation.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    // Shows the count passed with the event as a badge on the cart icon, or hides the badge
    @Subscribe
    fun onEventTarget(eventTarget: FishEventTarget) {
        when (eventTarget.target) {
            EventTargetEnum.REFRESH_HOME_SHOP -> appBarView?.delegate?.run {
                val badgeImageView = rightImageView2
                if (badgeImageView != null) {
                    val value = eventTarget.args
                    if (value is Int && value > 0) {
                        badgeImageView.showTextBadge(value.toString())
                    } else {
                        badgeImageView.hiddenBadge()
                    }
                }
            }
            else -> {
                // nothing
            }
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // With no categories there is nothing to page through, so the whole screen setup is
        // skipped, including the app bar icons and the cart badge.
        if (cateList.isEmpty()) return

        appBarView?.delegate?.run {
            setTitle("全部分类")
            hideBottomDivider()
            setRightIcon(R.drawable.sys_search_bg)

            rightImageView2?.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.mall_shop_index_car)
            }
            // Non-null assertion: if the app bar has no second right image, this throws, even
            // though the apply call above tolerates null.
            rightImageView2!!.apply {
                badgeViewHelper.setBadgeBgColorInt(Color.parseColor("#F19C38"))
                (layoutParams as LinearLayout.LayoutParams).rightMargin = AppUtils.dp2px(8.0f)
            }
            rightImageView1?.let {
                com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(it, CateToolbarClickListener(this@GoodsCateListActivity, 0))
            }
            rightImageView2?.let {
                com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(it, CateToolbarClickListener(this@GoodsCateListActivity, 1))
            }
        }
        // Seeds the badge from the stored cart count straight away instead of waiting for the next
        // refresh event; this must run after rightImageView2 is made visible above.
        onEventTarget(FishEventTarget(EventTargetEnum.REFRESH_HOME_SHOP, AppConstants.cartCount))
        binding.apply {
            val indicatorAdapter = CateIndicatorAdapter(this@GoodsCateListActivity)
            val commonNavigator = CommonNavigator(this@GoodsCateListActivity)
            commonNavigator.adapter = indicatorAdapter
            magicIndicator.navigator = commonNavigator

            val fragList = mutableListOf<Fragment>()
            cateList.forEach {
                val cateId = it.cateId.toString()
                val cateName = it.cateName
                fragList.add(CateGoodsFragment().apply {
                    arguments = Bundle().apply {
                        putString("cate_id", cateId)
                        putString("cate_name", cateName)
                    }
                })
            }
            // Page order matches cateList order, and selectCate relies on that to map a category
            // id to a page index.
            viewPager.adapter = TabFragmentAdapter(supportFragmentManager, fragList, null)
            // Keeps every category page alive, so switching tabs never rebuilds a page, at the
            // cost of holding all of them in memory.
            viewPager.offscreenPageLimit = fragList.size
            viewPager.addOnPageChangeListener(TabPageSelectedListener(this@GoodsCateListActivity, 1))
            net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager)

            AppUtils.onClick(showCatePopup, CatePopupClickListener(this@GoodsCateListActivity, 6))
        }

        // A missing "cateId" extra passes null, which matches no category, so the first page stays
        // selected.
        intent.getStringExtra("cateId").let { selectCate(it) }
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
        // The launch trace for resume is recorded after super returns and passes false, unlike the
        // other lifecycle traces.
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

    @Suppress("MemberVisibilityCanBePrivate")
    fun selectCate(cateID: String?) {
        cateList.forEachIndexed { index, cate ->
            if (cateID == cate.cateId.toString()) {
                binding.viewPager.setCurrentItem(index, false)
                return
            }
        }
    }
}
