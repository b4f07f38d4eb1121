/*
 * Search entry screen with the hint "请搜索渔具店名称". It lists earlier queries stored under
 * SEARCH_HISTORY_KEY. A query from the keyboard's search action, or a tapped history item, opens
 * IxraRioSearchResultActivity with the text in the "text" extra. History is read in onResume
 * rather than at creation, so the list is rebuilt each time the screen returns to the foreground.
 * The footer clears the shown list and the stored history together.
 */
package com.quatenix.dormelix.ui.syrinex.search.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatenix.common.customview.ClearEditText
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.search.SearchHistoryAdapter
import com.quatenix.dormelix.common.util.HistoryUtils
import com.quatenix.dormelix.databinding.AspectSearchHistoryFragmentLayoutBinding
import com.quatenix.dormelix.ui.syrinex.search.result.IxraRioSearchResultActivity
import com.quatenix.modulebase.common.ClickHelper
import com.quatenix.modulebase.pagev2.AppBarView
import com.quatenix.modulebase.pagev2.BaseV3Activity

/**
 * 渔具店搜索历史
 */
class IxraRioSearchHistoryActivity : BaseV3Activity<AspectSearchHistoryFragmentLayoutBinding>() {
    /**
     * Looked up lazily on first access. The title layout that holds these views is inflated by
     * onCreateAppBarView.
     */
    private val searchFilterEdit :ClearEditText by lazy {
        findViewById(R.id.search_filter_edit)
    }
    private val cancelBtn :View by lazy {
        findViewById(R.id.cancel_btn)
    }


    private var historyAdapter: SearchHistoryAdapter? = null

    override fun loadData() {
    }

    override fun onCreateAppBarView(): View {
        return object : AppBarView(this) {
            override fun onCreateContent() {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.aspect_search_include_titlelayout, this, false)
                addView(v)
            }
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        searchFilterEdit.hint = "请搜索渔具店名称"
        // Returns true only for the IME search action, so other actions keep their default
        // handling. A blank query still opens the result screen with "".
        searchFilterEdit.setOnEditorActionListener { _, actionId, _ ->
            var result = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                openSearchResult(searchFilterEdit.text.toString().trim())
                result = true
            }

            result
        }
        // Cancel only closes this screen and does not clear the typed text or the history.
        ClickHelper.setOnClick(cancelBtn){
            finish()
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@IxraRioSearchHistoryActivity)
            setHasFixedSize(true)
        }

        // The header and footer are inflated with the adapter's own layouts as parents, but they
        // are not attached there.
        historyAdapter = SearchHistoryAdapter().apply {
            val mInflater = LayoutInflater.from(this@IxraRioSearchHistoryActivity)
            // header
            headerView =
                mInflater.inflate(R.layout.search_his_header_recycle_item, headerLayout, false)

            // footer
            val footer = mInflater.inflate(R.layout.search_his_footer_recycle_item, footerLayout, false)
            footer.setOnClickListener {
                // The adapter and the stored history are both cleared, so onResume will also find
                // nothing and keep the list hidden.
                setNewData(null)
                HistoryUtils.clearHistory(SEARCH_HISTORY_KEY)
                binding.recyclerView.visibility = View.GONE
            }
            footerView = footer

            // item click
            setOnItemClickListener { adapter, _, position ->
                val mSearchText = adapter.getItem(position) as String
                openSearchResult(mSearchText)
            }
        }

        binding.recyclerView.adapter = historyAdapter
    }

    companion object {
        const val SEARCH_HISTORY_KEY = "ixrario_search_his_list"
    }

    private fun openSearchResult(text: String) {
        val intent = Intent(
            this,
            IxraRioSearchResultActivity::class.java
        )
        intent.putExtra("text", text)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        val historyList = HistoryUtils.getHistoryList(SEARCH_HISTORY_KEY)
        if (historyList.size > 0) {
            // The list is reversed in place before display, so a stored list [a, b, c] is shown as
            // c, b, a. An empty list hides the RecyclerView.
            historyList.reverse()
            historyAdapter?.setNewData(historyList)
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.GONE
        }
    }
}
