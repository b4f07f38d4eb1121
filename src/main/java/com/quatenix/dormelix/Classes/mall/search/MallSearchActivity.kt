/*
 * Shows the mall search entry screen: a search box, a list of recent keywords and a wrapping grid
 * of hot keywords taken from the app init config. Every way into a search (the keyboard search
 * action, a hot keyword tap, a SearchTextModel handed to onModelReady) ends in startSearch, which
 * opens MallSearchResultActivity with the keyword in "extra_keyword". History is a string set
 * stored under "lchr_mallshop_search_key_his"; the result screen appends to it, and loadHistory,
 * run on every onResume, shows the newest five and trims the stored set to them. historyAdapter is
 * lateinit, so onPageViewCreated must run before loadHistory.
 */
package com.quatenix.dormelix.Classes.mall.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import app.ui.binding.ModelCallback
import com.efs.sdk.launch.LaunchManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatenix.common.SpacingItemDecoration
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.search.SearchTextModel
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.pelviren.HoneyAnt.MVC.HAModel
import com.umeng.pagesdk.PageManger
import app.binding.ActivityMallSearchBinding
import popup2.TitleAdapter
import app.adapter.MultiTypeAdapter as HotKeywordAdapter
import multistate.MultiStateView3
import app.download.NavigationUtil
import utils.AppUtils
import java.util.ArrayList

/**
 * 商城首页搜索界面
 */
class MallSearchActivity : BaseV3Activity<ActivityMallSearchBinding>(), ModelCallback {
    /**
     * Backing list shared with historyAdapter; loadHistory clears and refills it in place with at
     * most five entries, newest first.
     */
    val historyItems = ArrayList<SearchTextModel>()
    lateinit var historyAdapter: TitleAdapter

    override fun onCreateMultiStateView(): MultiStateView3? {
        return null
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * TitleAdapter gets this activity as its owner; a SearchTextModel with non-empty text starts a
     * search, and any other model or empty text is ignored.
     */
    override fun onModelReady(model: HAModel<*>) {
        if (model is SearchTextModel && !TextUtils.isEmpty(model.textView)) {
            startSearch(model.textView)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(bundle)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(bundle: Bundle?) {
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        binding.toolbarContainer.setPadding(0, NavigationUtil.getStatusBarHeight(this), 0, 0)
        historyAdapter = TitleAdapter(this, historyItems).apply {
            owner = this@MallSearchActivity
        }
        binding.searchHistoryListView.adapter = historyAdapter
        // Only the IME search action is consumed (true); other actions return false so the field's
        // default handling still runs.
        binding.searchFilterEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch(binding.searchFilterEdit.text.toString().trim())
                true
            } else {
                false
            }
        }
        AppUtils.setClickListener(binding.cancelButton) {
            finish()
        }
        AppUtils.setClickListener(binding.clearHistoryText) {
            // Clearing stores an empty set rather than deleting the key, then reloads so the
            // history section hides.
            CommonUtils.putStringSet("lchr_mallshop_search_key_his", LinkedHashSet())
            loadHistory()
        }
        // Hot keywords are trimmed and dropped when null or empty, so an entry of "  " is skipped;
        // if none remain, the whole hot section is hidden.
        val keys = ArrayList<String>()
        for (keyword in AppInitConfig.getInitInfoModel().search.shop_hot_keywords) {
            val key = keyword.keyword?.trim()
            if (!key.isNullOrEmpty()) {
                keys.add(key)
            }
        }
        if (keys.isEmpty()) {
            binding.searchHotKeyLayout.visibility = View.GONE
        } else {
            binding.searchHotKeyLayout.visibility = View.VISIBLE
            binding.hotSearchRecyclerView.apply {
                layoutManager = FlexboxLayoutManager(this@MallSearchActivity).apply {
                    // 0 and 1 are FlexboxLayout's row direction and wrap mode, so keywords flow
                    // left to right and wrap onto new lines.
                    setFlexDirection(0)
                    setFlexWrap(1)
                }
                addItemDecoration(SpacingItemDecoration(AppUtils.dp2px(8F), AppUtils.dp2px(8F)))
                // The click handler indexes the same keys list the adapter shows, so position maps
                // straight to a keyword.
                adapter = HotKeywordAdapter(keys).apply {
                    setOnItemClickListener { _, _, position ->
                        startSearch(keys[position])
                    }
                }
            }
        }
        // Falls back to the built-in hint when the configured tip is null or blank.
        binding.searchFilterEdit.hint = AppInitConfig.getInitInfoModel().search.store_search_tips.let {
            if (it.isNullOrBlank()) "搜索商品" else it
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
        // Reloading on every resume makes a keyword just searched on the result screen appear at
        // the top on return.
        loadHistory()
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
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
     * Blank keywords are ignored; the keyword is not trimmed here, so callers trim before passing
     * it.
     */
    fun startSearch(keyword: String) {
        if (keyword.isBlank()) return
        startActivity(Intent(this, MallSearchResultActivity::class.java).apply {
            putExtra("extra_keyword", keyword)
        })
    }

    /**
     * Reverses the stored set and keeps five: for stored a,b,c,d,e,f,g it shows g,f,e,d,c, then
     * removes b and a from storage. Newest-first relies on the set keeping insertion order, which
     * the result screen's remove-then-add keeps.
     */
    fun loadHistory() {
        historyItems.clear()
        // 搜索历史
        val history = CommonUtils.getStringSet("lchr_mallshop_search_key_his")
        // The emptied list is still pushed to the adapter so rows from the previous load
        // disappear.
        if (history.isEmpty()) {
            binding.searchHistoryLayout.visibility = View.GONE
            historyAdapter.items = historyItems
            historyAdapter.notifyDataSetChanged()
            return
        } else {
            binding.searchHistoryLayout.visibility = View.VISIBLE
        }

        for (keyword in history.reversed().take(5)) {
            historyItems.add(SearchTextModel().apply {
                textView = keyword
            })
        }

        // drop(5) on the reversed set yields the oldest entries beyond five; only those are
        // removed before the set is written back.
        if (history.size > 5) {
            history.removeAll(history.reversed().drop(5).toSet())
            CommonUtils.putStringSet("lchr_mallshop_search_key_his", history)
        }

        historyAdapter.items = historyItems
        historyAdapter.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Opens the search screen with no extras.
         */
        @JvmStatic
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, MallSearchActivity::class.java))
        }
    }
}
