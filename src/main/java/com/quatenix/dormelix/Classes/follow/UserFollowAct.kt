/*
 * Hosts two FollowListFragment pages, follows then fans, in a pager kept in step with a tab
 * layout. Both pages get the same user id and differ only in their isFans flag. The app bar title
 * shows the viewed user's id, or a fixed title when the page is the signed-in user's own. Each
 * lifecycle override wraps its super call in tracing calls. updateTabTitles adds counts to the tab
 * labels after the tabs have been built.
 */
package com.quatenix.dormelix.Classes.follow

import app.local.threads.FragmentListAdapter
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.binding.MineCommentBinding
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.common.TabEntity
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import app.emoticon.PageChangeDispatcher
import com.flyco.tablayout.listener.OnTabSelectListener

class UserFollowAct : BaseV3Activity<MineCommentBinding>() {

    companion object {
        const val PAGE_COUNT = 0
    }

    /**
     * Index 0 is the follows tab and index 1 the fans tab. This order must match the fragments
     * list and the currentItem index used for showFansTab.
     */
    val tabTitles = arrayOf("关注", "粉丝")

    val tabEntities = ArrayList<TabEntity>()

    val fragments = ArrayList<Fragment>()

    /**
     * These are three separate values read lazily by index: the id used for the title, the id
     * passed to both pages, and whether to open on fans.
     */
    val targetUserId by lazy { UserFollowExtras(this, 0).invoke() as String }
    val userIdForFragments by lazy { UserFollowExtras(this, 1).invoke() as String }
    val showFansTab by lazy { UserFollowExtras(this, 2).invoke() as Boolean }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        // Each begin/end pair brackets super.onCreate, so the traced span covers the base class
        // work.
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // The target id is shown only when it is non-empty and differs from the signed-in user's
        // username. Otherwise the fixed title is used.
        if (!TextUtils.isEmpty(targetUserId) && targetUserId != UserInfoHelper.getUser().username) {
            appBarView?.delegate?.setTitle(targetUserId)
        } else {
            appBarView?.delegate?.setTitle("我的")
        }
        // Each title becomes a TabEntity with 0 for both icon arguments. tabEntities is appended
        // to here without being cleared first.
        tabTitles.forEach {
            tabEntities += TabEntity(it, 0, 0)
        }
        binding.tabLayout.setTabData(tabEntities)
        fragments.clear()

        // The first page is added with isFans=false, so it lines up with tab 0.
        fragments += FollowListFragment().apply {
            arguments = Bundle().apply {
                putString("user_id", userIdForFragments ?: "")
                putBoolean("isFans", false)
            }
        }
        fragments += FollowListFragment().apply {
            arguments = Bundle().apply {
                putString("user_id", userIdForFragments ?: "")
                putBoolean("isFans", true)
            }
        }

        binding.container.adapter = FragmentListAdapter(supportFragmentManager, fragments)
        binding.container.addOnPageChangeListener(PageChangeDispatcher(this, 2))
        // Selecting a tab moves the pager to it. Reselecting the current tab does nothing.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.container.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })

        // This runs after the adapter is attached, so page 1 already exists when it is selected.
        if (showFansTab) {
            binding.container.currentItem = 1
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

    /**
     * Requires tabEntities to be filled by onPageViewCreated, or index 0 throws. A count of zero
     * or less leaves the plain title. For example, followNum 12 and fansNum 0 gives tabTitles[0] +
     * " (12)" and the bare tabTitles[1].
     */
    fun updateTabTitles(followNum: Int, fansNum: Int) {
        tabEntities[0].apply {
            title = if (followNum > 0) tabTitles[0] + " (" + followNum + ")" else tabTitles[0]
        }
        tabEntities[1].apply {
            title = if (fansNum > 0) tabTitles[1] + " (" + fansNum + ")" else tabTitles[1]
        }
        // The entities were changed in place, so the tab layout has to be told to redraw.
        binding.tabLayout.notifyDataSetChanged()
    }
}
