/*
 * Runs a search screen whose ViewPager holds eight result pages, each created with the launching
 * intent's keyword in its arguments. onPageViewCreated builds the pages and selects the intent's
 * tab. For a non-blank keyword it also fills the input, stores the keyword in the saved history
 * set and calls dispatchKeyWord. dispatchKeyWord hands the keyword to every page that implements
 * KeywordSearchable and marks all positions as pending in loadedPositions. releaseFragment then
 * runs search() on a page only the first time it is called for that position after a dispatch.
 */
package com.quatenix.dormelix.Classes.search.result

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.SearchResultBinding
import app.dormelix.click.ActionClickListener
import com.efs.sdk.launch.LaunchManager
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.FishFarm.search.SearchEditorActionListener
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.groupon.ui.detail.GroupOnPagerAdapter
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.analytics.MobclickAgent
import com.umeng.pagesdk.PageManger
import com.quatenix.dormelix.Classes.search.Searchable as KeywordSearchable
import multistate.MultiStateView3
import app.secondhand.filter.TabPageSelectedListener
import com.quatenix.dormelix.Classes.search.secondhand.SearchSecondHandFragment
import app.goodssearch.SearchGoodsFragment
import app.message.list.SearchPondsFragment
import app.search2.SearchResultFragment
import app.tab.SearchFragment
import com.quatenix.dormelix.Classes.search.article.SearchArticleFragment
import app.search3.SearchThreadsPage
import app.search.video.VideoSearchList
import app.search.SearchTabs
import app.download.NavigationUtil
import app.privacy.timer.DeferredAction
import utils.AppUtils

class SearchResultActivity : BaseV3Activity<SearchResultBinding>() {
    companion object {
        /**
         * 默认选中的 tab
         */
        const val DEFAULT_TAB = 0

    }

    //输入框里的关键字
    val keyWord: String by lazy { intent.getStringExtra("keyWord") ?: "" }

    /**
     * tab index
     */
    private val initialTab: Int by lazy { intent.getIntExtra("tab", DEFAULT_TAB) }

    /**
     * 要展示的页面
     */
    private val fragments = ArrayList<Fragment>(8)

    /**
     * 已分发关键词、尚未触发搜索的位置
     */
    private val loadedPositions = LinkedHashSet<Int>()


    /**
     * The PageManger begin and end calls bracket super.onCreate, so the traced span covers the
     * base activity's own onCreate work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onCreateMultiStateView(): MultiStateView3? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        //生成搜索事件
        MobclickAgent.onEvent(this, "fish_query")

        // 适配刘海屏，沉浸式样式
        binding.searchTitleContainer.setPadding(0, NavigationUtil.getStatusBarHeight(this), 0, 0)

        //输入框
        binding.searchFilterEdit.hint =
            AppInitConfig.getInitInfoModel().search.default_search_tips
        //取消按钮
        AppUtils.setOnClick(binding.cancelBtn, ActionClickListener(this, 24))

        binding.searchFilterEdit.setOnEditorActionListener(
            SearchEditorActionListener(
                this,
                9
            )
        )
        //ViewPager加载页面
        fragments.clear()
        // Page order fixes the tab indexes used by initialTab, switchTab and releaseFragment, so
        // adding or reordering pages shifts every index.
        fragments.add(
            SearchFragment().apply {
                arguments = bundleOf("keyWord" to keyWord)
            }
        )
        fragments.add(
            SearchGoodsFragment().apply {
                arguments = bundleOf("keyWord" to keyWord)
            }
        )
        fragments.add(
            SearchThreadsPage().apply {
                arguments = bundleOf("keyWord" to keyWord)
            }
        )
        fragments.add(
            VideoSearchList().apply {
                arguments = bundleOf("keyWord" to keyWord)
            }
        )
        fragments.add(
            SearchArticleFragment().apply {
                arguments = bundleOf("keyWord" to keyWord)
            }
        )
        fragments.add(
            SearchSecondHandFragment().apply {
                arguments = bundleOf("keyWord" to keyWord)
            }
        )
        fragments.add(
            SearchPondsFragment().apply {
                arguments = bundleOf("keyWord" to keyWord)
            }
        )
        fragments.add(
            SearchResultFragment().apply {
                arguments = bundleOf("keyWord" to keyWord)
            }
        )
        // A limit equal to the page count (8) keeps every created page attached while the user
        // switches tabs, so the keyword given by dispatchKeyWord stays on the same fragment
        // instances.
        binding.viewPager.offscreenPageLimit = fragments.size
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED and
        // the other pages stop at STARTED.
        binding.viewPager.adapter = GroupOnPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            fragments
        )
        binding.viewPager.addOnPageChangeListener(
            TabPageSelectedListener(
                this,
                2
            )
        )
        //绑定 tab 和 ViewPager
        binding.tabLayout.setViewPager(binding.viewPager)
        // The pager and the tab strip are both set to the intent's "tab" extra, or to DEFAULT_TAB
        // (0) when that extra is absent.
        binding.viewPager.currentItem = initialTab
        binding.tabLayout.currentTab = initialTab

        // A missing extra reads as "", which is blank, as is an all-whitespace keyword. Either one
        // stops here with no fill-in, no history entry and no dispatch, so loadedPositions stays
        // empty and releaseFragment does nothing.
        if (keyWord.isBlank()) {
            return
        }
        //回填关键词
        binding.searchFilterEdit.setText(keyWord)
        // The caret goes after the last character, so for "carp" the selection is 4.
        binding.searchFilterEdit.setSelection(keyWord.length)
        //保存搜索历史
        CommonUtils.getStringSet("lchr_fish_search_key_his").apply {
            // The keyword is removed before it is added, so an existing entry is re-inserted
            // rather than left in place. The set is then written back under the same key.
            remove(keyWord)
            add(keyWord)
            CommonUtils.putStringSet("lchr_fish_search_key_his", this)
        }

        //分发关键词
        dispatchKeyWord(keyWord)

        // Posting to the pager runs this action on the main thread after onPageViewCreated has
        // returned.
        binding.viewPager.post(DeferredAction(this, 9))
    }


    override fun onPause() {
        // The tracing calls bracket super.onPause in the same way as onCreate, onStart and
        // onResume.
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
     * 向Fragment分发关键词
     */
    /**
     * Shows the page whose tab bears the given title; an unknown title shows the first page.
     */
    fun switchTab(tab: String) {
        binding.viewPager.currentItem = SearchTabs.indexOfTab(tab)
    }

    /**
     * Clearing first means each new keyword resets every position to pending. All indexes from 0
     * to 7 are added, including pages that are not KeywordSearchable.
     */
    fun dispatchKeyWord(keyWord: String) {
        loadedPositions.clear()
        for (i in fragments.indices) {
            val fragment = fragments[i]
            if (fragment is KeywordSearchable) {
                fragment.setKeyword(keyWord)
            }
            // Pages without KeywordSearchable are still marked pending here. releaseFragment's
            // safe cast later skips them.
            loadedPositions.add(i)
        }
    }

    /**
     * 该位置若还未搜索过当前关键词，则触发搜索
     */
    fun releaseFragment(position: Int) {
        // remove returns true only for a pending position. After a dispatch, releaseFragment(3)
        // searches page 3 once, and a second call does nothing until the next dispatch. An
        // out-of-range position was never added, so it is ignored.
        if (loadedPositions.remove(position)) {
            (fragments.getOrNull(position) as? KeywordSearchable)?.search()
        }
    }

}
