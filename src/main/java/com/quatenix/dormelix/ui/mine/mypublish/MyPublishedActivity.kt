/*
 * Shows the user's own published items as a four-tab page, with a debounced "草稿箱" action on the
 * right of the app bar. One label list feeds both the MagicIndicator tabs, laid out in adjust
 * mode, and the fragment pager adapter. ViewPagerHelper keeps the strip and the pager in step, and
 * a TabPageChangeListener is also added to the pager. An optional "type" extra, set by start(),
 * picks the opening tab by matching a label. The lifecycle overrides only wrap the base calls with
 * trace markers.
 */
package com.quatenix.dormelix.ui.mine.mypublish

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ClickUtils
import com.efs.sdk.launch.LaunchManager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import com.quatenix.dormelix.common.TabFragmentAdapter
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.FishingPondListFragment
import com.quatenix.dormelix.ui.mine.mypublish.syrinex.ShopListFragment
import com.quatenix.dormelix.ui.mine.mypublish.post.PostListFragment
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import app.lambda.DispatchingLambda
import app.lambda.TabNavigatorAdapter
import app.lambda.TabPageChangeListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.quatenix.dormelix.ui.mine.mypublish.secondhand.MyPublishedSecondHandFragment
import app.binding.MyPublishActivity

class MyPublishedActivity : BaseV3Activity<MyPublishActivity>() {

    /**
     * The begin and end trace calls bracket the super call, so the span covers the base class's
     * onCreate. The other lifecycle overrides follow the same pattern.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("我发布的")
        appBarView?.delegate?.setRightText("草稿箱")

        val tv = appBarView?.delegate?.rightTextView
        // The right text view is absent when appBarView or its delegate is null, so the handler is
        // attached only when the view exists. applySingleDebouncing drops repeat taps that arrive
        // within its debounce window.
        if (tv != null) {
            ClickUtils.applySingleDebouncing(tv, DispatchingLambda(this, 0))
        }
        // Tab labels. Index i names fragment i in the list below, and the "type" extra is matched
        // against these strings.
        val noteItems = arrayListOf("帖子", "二手", "钓场", "渔具店")

        val commonNavigator = CommonNavigator(this)
        commonNavigator.setBackgroundColor(Color.WHITE)
        commonNavigator.setAdapter(
                TabNavigatorAdapter(
                        0,
                        noteItems,
                        this
                )
        )
        // Adjust mode spreads the four tabs across the full width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true)

        binding.magicIndicator.setNavigator(commonNavigator)

        val f = ArrayList<Fragment>()
        f.add(PostListFragment())
        f.add(MyPublishedSecondHandFragment())
        f.add(FishingPondListFragment())
        f.add(ShopListFragment())

        // Matching the limit to the page count keeps all four fragments alive once they are
        // created.
        binding.container.offscreenPageLimit = f.size

        val tabFragmentAdapter = TabFragmentAdapter(supportFragmentManager, f, noteItems)
        binding.container.adapter = tabFragmentAdapter
        binding.container.addOnPageChangeListener(TabPageChangeListener())

        ViewPagerHelper.bind(binding.magicIndicator, binding.container)
        // A missing, empty or unmatched extra leaves the pager on its first page. For example,
        // type "钓场" matches index 2 here, unlike index 3 on the favorites page.
        val detailType = intent.getStringExtra("type")
        if (detailType != null && !TextUtils.isEmpty(detailType)) {
            for ((index, label) in noteItems.withIndex()) {
                if (detailType == label) {
                    binding.container.currentItem = index
                    return
                }
            }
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

    companion object {
        const val DEFAULT_TAB = 0

        /** Opens the page on the tab named by type (one of its tab labels). */
        @JvmStatic
        fun start(type: String) {
            // Starts the page from the application context. The "type" key must match the one read
            // in onPageViewCreated.
            com.baidu.platform.comapi.map.AppHelpers.startWithExtra(utils.AppUtils.getAppContext(), MyPublishedActivity::class.java, "type", type)
        }
    }

}
