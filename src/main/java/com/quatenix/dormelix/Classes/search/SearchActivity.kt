/*
 * Runs the search entry page: a text field, up to five recent queries read from a stored string
 * set, and hot keywords from the app's init config. A search action, a hot-keyword tap and an
 * entry reported through onModelReady all end in openResult, which starts SearchResultActivity
 * with the keyword and the intent's tab index. History is rebuilt from storage on every onResume.
 */
package com.quatenix.dormelix.Classes.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import app.ui.binding.ModelCallback
import com.efs.sdk.launch.LaunchManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatenix.common.SpacingItemDecoration
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.search.result.SearchResultActivity
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.pelviren.HoneyAnt.MVC.HAModel
import com.umeng.pagesdk.PageManger
import app.binding.HomeSearchFragmentBinding
import popup2.TitleAdapter as HistoryAdapter
import app.adapter.MultiTypeAdapter as HotKeywordAdapter
import multistate.MultiStateView3
import app.download.NavigationUtil as StatusBarUtil
import utils.AppUtils as ViewUtils
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * 搜索
 */
class SearchActivity : BaseV3Activity<HomeSearchFragmentBinding>(), ModelCallback {
    /**
     * Shared with historyAdapter; loadHistory and the clear button refill or empty it, then notify
     * the adapter.
     */
    val historyList = ArrayList<Any>()
    /**
     * Read from the intent once and forwarded to every result page; 0 when the extra is absent.
     */
    private val tabIndex: Lazy<Int> = lazy {
        getIntent().getIntExtra("tabIndex", DEFAULT_TAB)
    }
    lateinit var historyAdapter: HistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * This activity is the history adapter's owner; only a SearchTextModel with non-empty text
     * starts a search, and other models are ignored.
     */
    override fun onModelReady(model: HAModel<*>) {
        if (model is SearchTextModel) {
            val tMode = model
            if (!TextUtils.isEmpty(tMode.textView)) {
                openResult(tMode.textView)
            }

        }
    }

    override fun onCreateMultiStateView(): MultiStateView3? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Top padding equal to the status bar height keeps the title row below the status bar.
        binding.titleContainer.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)

        historyAdapter = HistoryAdapter(this, historyList)
        historyAdapter.owner = this
        val listView = binding.historyListView
        listView.adapter = historyAdapter
        // Returning true only for the IME search action consumes it; other actions return false
        // and keep their default handling.
        binding.filterEdit.setOnEditorActionListener { _, actionId, _ ->
            val isSearch = actionId == EditorInfo.IME_ACTION_SEARCH
            if (isSearch) {
                openResult(binding.filterEdit.text.toString())
            }
            isSearch
        }
        ViewUtils.setOnClick(binding.cancelButton) { finish() }
        // This clears the on-screen list and the stored history key, so the entries stay gone on
        // the next onResume.
        ViewUtils.setOnClick(binding.clearHistoryView) {
            historyList.clear()
            CommonUtils.putStringSet("lchr_fish_search_key_his", LinkedHashSet<String>())
            binding.historyLayout.visibility = View.GONE
            historyAdapter.items = historyList
            historyAdapter.notifyDataSetChanged()
        }

        // 热搜关键词
        val hotKeywords = arrayListOf<String>()
        // 默认热词
        val defaultHotKeywords = AppInitConfig.getInitInfoModel().search.default_hot_keywords
        // Keywords are trimmed and empty ones dropped, so "  abc " becomes "abc" and an all-space
        // entry is skipped; when none remain the section is hidden.
        defaultHotKeywords?.forEach { m ->
            m.keyword?.trim()?.toString()?.takeIf { it.isNotEmpty() }?.let {
                hotKeywords.add(it)
            }
        }
        if (hotKeywords.isEmpty()) {
            binding.hotKeyLayout.visibility = View.GONE
        } else {
            binding.hotKeyLayout.visibility = View.VISIBLE
            binding.hotSearchList.apply {
                layoutManager = FlexboxLayoutManager(this@SearchActivity).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                }
                addItemDecoration(
                    SpacingItemDecoration(
                        ViewUtils.dp2px(8F),
                        ViewUtils.dp2px(8F)
                    )
                )
                adapter = HotKeywordAdapter(hotKeywords).apply {
                    // position indexes hotKeywords, the same list the adapter was given.
                    setOnItemClickListener { _, _, position ->
                        openResult(hotKeywords[position])
                    }
                }
            }
        }
        binding.filterEdit.setHint(AppInitConfig.getInitInfoModel().search.default_search_tips)
        // Focus and the soft keyboard are requested 300 ms later rather than during view creation.
        binding.filterEdit.postDelayed({
            binding.filterEdit.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.filterEdit, InputMethodManager.SHOW_IMPLICIT)
        }, 300)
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
        // Runs on every resume, so the shown history follows the stored set after returning from
        // another page.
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


    fun openResult(text: String) {
        // Blank text such as "   " starts nothing.
        if (text.isBlank()) return
        val index = tabIndex.value
        val i = Intent(this, SearchResultActivity::class.java)
        i.putExtra("keyWord", text)
        i.putExtra("tabIndex", index)
        // The cast selects the String overload of putExtra, so tabTag is stored as a null String.
        i.putExtra("tabTag", null as String?)
        startActivity(i)
    }


    fun loadHistory() {
        historyList.clear()
        val keys: LinkedHashSet<String> = CommonUtils.getStringSet("lchr_fish_search_key_his")
        // Empty storage hides the section and gives the adapter the cleared list before returning.
        if (keys.isEmpty()) {
            binding.historyLayout.visibility = View.GONE
            historyAdapter.items = historyList
            historyAdapter.notifyDataSetChanged()
            return
        }
        binding.historyLayout.visibility = View.VISIBLE
        // Example: a stored set in order a,b,c,d,e,f,g reverses to g..a, so g,f,e,d,c are shown,
        // last-inserted first; since 7 > 5, dropping the first five reversed entries leaves b,a,
        // which are removed and the set is saved as c,d,e,f,g.
        keys.reversed()
            .take(5).forEach {
                val model = SearchTextModel()
                model.textView = it
                historyList.add(model)
            }
        // 只保留最近的5条记录
        if (keys.size > 5) {
            keys.removeAll(keys.reversed().drop(5).toSet())
            CommonUtils.putStringSet("lchr_fish_search_key_his", keys)
        }
        historyAdapter.items = historyList
        historyAdapter.notifyDataSetChanged()
    }

    companion object {
        @JvmField
        val DEFAULT_TAB = 0
    }
}
