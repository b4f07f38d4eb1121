/*
 * Shows the user's coupons in three tabs, each a CouponsFragment that gets a different "status"
 * argument. onPageViewCreated builds the tabs, fragments and pager in one pass. The three lists
 * are matched by position: tabEntities, tabTitles and fragments share the same order. The tab
 * strip and the pager are linked through listener objects, and updateTabCounts rewrites the tab
 * titles with numbers whenever it is handed a JSON array of the right length. A PayFinishEvent
 * from the event bus closes the screen.
 */
package com.quatenix.dormelix.Classes.Mine.coupons

import app.local.threads.FragmentListAdapter
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ClickUtils
import com.efs.sdk.launch.LaunchManager
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.quatenix.dormelix.common.TabEntity
import com.quatenix.groupon.ui.detail.DetailLambda
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import app.coupons.CouponsFragment
import app.binding.MineCouponsBinding
import events.PayFinishEvent
import org.greenrobot.eventbus.Subscribe
import app.emoticon.PageChangeDispatcher
import tabs.CouponsTabSelectListener
import utils.GsonUtils

class CouponsActivity : BaseV3Activity<MineCouponsBinding>() {
    /**
     * Filled once in onPageViewCreated in tabTitles order; updateTabCounts relies on index i being
     * the same tab here, in tabTitles and in fragments.
     */
    val tabEntities = ArrayList<TabEntity>()
    val fragments = ArrayList<Fragment>()
    val tabTitles = arrayOf("未使用", "已过期", "已使用")

    override fun enableEventBus(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each tracing Begin call comes before super and each End call after it, so the traced
        // span covers the base class's work for that callback.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    @Subscribe
    fun onEventJumpToMallTab(event: PayFinishEvent) {
        // Any PayFinishEvent closes this screen, whatever the event holds.
        finish()
    }

    override fun onPageViewCreated(
        savedInstanceState: Bundle?
    ) {
        appBarView?.delegate?.setTitle("优惠券")
        appBarView?.delegate?.setRightText("使用说明")

        val rightTextView = appBarView?.delegate?.rightTextView
        if (rightTextView != null) {
            // The right-hand title text is tapped through a single debounced click handler built
            // from this activity and 18.
            ClickUtils.applySingleDebouncing(rightTextView, DetailLambda(this, 18))
        }
        
        // 初始化标签页
        for (title in tabTitles) {
            tabEntities.add(TabEntity(title, 0, 0))
        }
        
        binding.tabLayout.setTabData(tabEntities)
        
        // 设置fragments
        fragments.add(CouponsFragment().apply {
            // Tab position and status differ: tab 0 gets "1", tab 1 gets "3" and tab 2 gets "2".
            // Keep this order if the titles are reordered.
            arguments = Bundle().apply { putString("status", "1") }
        })
        fragments.add(CouponsFragment().apply {
            arguments = Bundle().apply { putString("status", "3") }
        })
        fragments.add(CouponsFragment().apply {
            arguments = Bundle().apply { putString("status", "2") }
        })
        
        // 初始化tab数量
        updateTabCounts(GsonUtils.getGson().toJsonTree(intArrayOf(0, 0, 0)))
        
        binding.container.setAdapter(FragmentListAdapter(supportFragmentManager, fragments))
        // A limit equal to the fragment count, 3 here, keeps every page alive, so switching tabs
        // does not rebuild a list.
        binding.container.setOffscreenPageLimit(fragments.size)
        binding.container.addOnPageChangeListener(PageChangeDispatcher(this, 5))
        binding.tabLayout.setOnTabSelectListener(CouponsTabSelectListener(this))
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
        // This is the only LaunchManager call made after super and with false.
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
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Does nothing unless it receives a JsonArray with exactly one entry per tab. Otherwise it
     * sets every title from its base title and refreshes the tab strip.
     */
    fun updateTabCounts(element: JsonElement?) {
        if (element == null || element !is JsonArray) {
            return
        }

        val counts: JsonArray = element.asJsonArray
        // A wrong length is ignored entirely, not applied in part. For example, two counts for
        // three tabs leave all the titles unchanged.
        if (counts.size() != tabEntities.size) {
            return
        }

        for (i in tabEntities.indices) {
            val tab = tabEntities[i]
            // The title is built from tabTitles and not from tab.title, so repeated calls do not
            // stack suffixes. For counts [2,0,5], tab 0 becomes its base title followed by "(2)".
            tab.title = tabTitles[i] + "(" + counts.get(i) + ")"
        }

        binding.tabLayout.notifyDataSetChanged()
    }
}
