/*
 * Shows the user's favorites as a swipeable five-tab page. One label list feeds both the
 * MagicIndicator tab strip and the fragment pager adapter, and ViewPagerHelper keeps the strip and
 * the pager in step. The first three tabs reuse CollectedPostFragment with different paths and
 * keys, and the last two have their own fragments. An optional "type" extra, set by start(), picks
 * the opening tab by matching a label. The lifecycle overrides only wrap the base calls with trace
 * markers.
 */
package com.quatenix.dormelix.ui.mine.mycollect

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.efs.sdk.launch.LaunchManager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import com.quatenix.dormelix.common.TabFragmentAdapter
import com.quatenix.dormelix.ui.mine.mycollect.post.CollectedPostFragment
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import com.quatenix.dormelix.ui.mine.mycollect.fishingpond.MyCollectedFishingPondFragment
import app.lambda.TabNavigatorAdapter
import app.adapter.FavoriteShopsFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.binding.MyPublishActivity

class MyCollectedActivity : BaseV3Activity<MyPublishActivity>() {

    /**
     * Filled only in onPageViewCreated. Its order must match noteItems, because the adapter pairs
     * each fragment with a label by index.
     */
    @JvmField
    val fragments: ArrayList<Fragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end trace calls bracket the super call, so the recorded span covers the
        // base class's own onCreate work. The other lifecycle overrides follow the same pattern.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("我收藏的")

        // Tab labels. Index i names fragment i below, and the "type" extra is compared against
        // these exact strings.
        val noteItems = arrayListOf("帖子", "视频", "二手", "钓场", "渔具店")

        val commonNavigator = CommonNavigator(this)
        commonNavigator.setBackgroundColor(Color.WHITE)
        commonNavigator.setAdapter(
                TabNavigatorAdapter(
                        3,
                        noteItems,
                        this
                )
        )

        binding.magicIndicator.setNavigator(commonNavigator)

        // The path and key passed to newInstance are the only things that distinguish the first
        // three tabs.
        val postsFragment = CollectedPostFragment.newInstance("/appv3/user/favoriteThreads", "threads")
        fragments.add(postsFragment)
        val videosFragment = CollectedPostFragment.newInstance("/appv3/user/favoriteVideos", "videos")
        fragments.add(videosFragment)
        val secondHandsFragment = CollectedPostFragment.newInstance("/appv3/user/favoritesecondhands", "secondhands")
        fragments.add(secondHandsFragment)
        fragments.add(MyCollectedFishingPondFragment())
        fragments.add(FavoriteShopsFragment())

        // Setting the limit to the page count keeps every tab's fragment alive once it is created,
        // so switching tabs does not rebuild them.
        binding.container.offscreenPageLimit = fragments.size

        val tabFragmentAdapter = TabFragmentAdapter(supportFragmentManager, fragments, noteItems)
        binding.container.adapter = tabFragmentAdapter

        ViewPagerHelper.bind(binding.magicIndicator, binding.container)
        // A missing, empty or unmatched extra leaves the pager on its first page. For example,
        // type "钓场" matches index 3 and opens the fourth tab. The loop returns at the first match.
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
            // Starts the page from the application context. The key must stay "type" so that
            // onPageViewCreated reads it back.
            com.baidu.platform.comapi.map.AppHelpers.startWithExtra(utils.AppUtils.getAppContext(), MyCollectedActivity::class.java, "type", type)
        }
    }

}
