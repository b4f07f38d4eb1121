/*
 * Shows keyword search results in a pull-to-refresh list, with a search box in the title bar that
 * can run a new search. onCreateViewInit reads the starting keyword from the arguments, wires the
 * search box and cancel button, and styles the empty state. It then builds a search data source, a
 * ListRVHelper and a SyriNexDetailAdapter that share a view pool, and runs the first search. Each
 * search saves the keyword to history, sets it as the request's keyword parameter, clears the
 * adapter and reloads through the helper. When a response carries a positive total, a count header
 * is set on the adapter.
 */
package com.quatenix.dormelix.ui.aspect.search.result

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatenix.common.customview.ClearEditText
import com.quatenix.dormelix.R
import com.quatenix.dormelix.base.AppBaseSupportFragment
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.dormelix.common.util.HistoryUtils
import com.quatenix.dormelix.ui.syrinex.detail.adapter.SyriNexDetailAdapter
import com.quatenix.dormelix.ui.syrinex.detail.model.SyriNexRvItemModel
import com.quatenix.dormelix.ui.syrinex.search.source.SyriNexSearchDataSource
import com.quatenix.modulebase.page.MultiStateView2

class IxraRioSearchResultFragment : AppBaseSupportFragment() {
    /**
     * These stay null until onCreateViewInit builds them, so doSearch checks each one before using
     * it.
     */
    private var mAdapter: SyriNexDetailAdapter? = null
    private var mDataSource: SyriNexSearchDataSource? = null
    private var mListRvHelper: ListRVHelper<SyriNexRvItemModel<Any>>? = null

    override fun getLayoutResId(): Int {
        return R.layout.layout_pulltorefresh
    }

    override fun getTitleView(inflater: LayoutInflater, container: ViewGroup): View {
        val view: View = inflater.inflate(R.layout.aspect_search_include_titlelayout, container, false)
        return view
    }

    override fun onCreateViewInit(view: View, savedInstanceState: Bundle?) {
        // Falls back to an empty string when there are no arguments or no "text" entry, and the
        // first search still runs with that empty keyword.
        var text = ""
        if (arguments != null) {
            text = requireArguments().getString("text") ?: ""
        }

        val searchEdit: ClearEditText = requireView().findViewById(R.id.search_filter_edit)
        searchEdit.setText(text)
        if (!TextUtils.isEmpty(text)) {
            // Puts the cursor at the end of the text; only runs for non-empty text.
            searchEdit.setSelection(text.length)
        }
        // Searches on the keyboard's search action or on Enter. For a key event, the search runs
        // only on key down so the matching key up does not search again, yet both events are
        // reported as handled.
        searchEdit.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (event == null || event.action == KeyEvent.ACTION_DOWN) doSearch(v!!.text.toString().trim())
                true
            } else {
                false
            }
        }
        val btnCancel = requireView().findViewById<TextView>(R.id.cancel_btn)
        // The cancel button takes the same path as the title bar's back action.
        btnCancel.setOnClickListener { v: View? -> onTitleLeftBackImageViewClick(v) }
        // Empty-state styling applies only when the page has a multi-state view. It sets the empty
        // icon, a 6dp top margin on the empty text and a two-line message.
        if (multiStateView != null) {
            setPageEmptyViewIcon(R.drawable.ic_search_empty)
            val emptyText = (multiStateView as MultiStateView2).emptyTextView
            if (emptyText != null) {
                val layoutParams = emptyText.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = SizeUtils.dp2px(6f)
            }
            SpanUtils.with(emptyText)
                .appendLine("很抱歉，没有帮你找到相关信息").setBold().setFontSize(16, true).setForegroundColor(Color.parseColor("#999999"))
                .appendLine("你可以换个关键词试试").setForegroundColor(Color.parseColor("#999999")).setFontSize(14, true)
                .create()
        }
        // The data source fixes the endpoint path and reads a "total" field after the base
        // parsing. For example, {"total": 12} adds a header showing 12 results, while 0 or a
        // missing field adds none.
        mDataSource = object : SyriNexSearchDataSource() {
            override fun parseResultData(data: JsonElement?) {
                super.parseResultData(data)
                if (data is JsonObject) {
                    val total_num = data.get("total")
                    if (total_num != null && total_num.asInt > 0) {
                        addResultTotalHeader(total_num.asInt)
                    }
                }
            }

            override fun module(): String {
                return "/appv3/fishingshop/searchByName"
            }
        }
        mListRvHelper = ListRVHelper(this, mDataSource)
        mListRvHelper!!.setPageMultiStateView(this)
        mListRvHelper!!.setEnableItemDecoration(false)
        // The adapter and the RecyclerView share one view pool
        val viewPool = RecyclerView.RecycledViewPool()
        mAdapter = SyriNexDetailAdapter(null, viewPool)
        mListRvHelper?.build(rootView, mAdapter)
        // The RecyclerView exists only after build(), so the shared pool is attached to it here.
        mListRvHelper?.recyclerView?.setRecycledViewPool(viewPool)
        // Initial search with the keyword from the arguments.
        doSearch(text)
    }

    /**
     * Called from parseResultData whenever a response has a positive total. It builds a centered
     * 13sp header on white with 10dp vertical padding and skips the work when the adapter is
     * missing.
     */
    @SuppressLint("SetTextI18n")
    private fun addResultTotalHeader(total: Int) {
        if (mAdapter != null) {
            val textView = TextView(activity)
            textView.text = "共为你搜索到" + total + "条结果"
            textView.setTextColor(Color.parseColor("#666666"))
            textView.gravity = Gravity.CENTER
            textView.textSize = 13f
            textView.setBackgroundColor(Color.WHITE)
            textView.setPadding(0, SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f))
            mAdapter!!.setHeaderView(textView)
        }
    }

    /**
     * The keyword parameter has to be set before load() so the request carries it, and old rows
     * are cleared first so stale results don't show during the reload.
     */
    private fun doSearch(text: String) {
        // History is recorded before any null check, so it is saved even for an empty keyword or
        // before setup has run.
        HistoryUtils.addHistory("ixrario_search_his_list", text)
        if (mDataSource != null) {
            mDataSource!!.addRequestParams("keyword", text)
        }
        if (mAdapter != null) {
            mAdapter!!.setNewData(null)
        }
        if (mListRvHelper != null) {
            mListRvHelper!!.onPause()
        }
        if (mListRvHelper != null) {
            mListRvHelper!!.load()
        }
    }

    companion object {

        /**
         * Passes the starting keyword in the arguments bundle under "text", where onCreateViewInit
         * reads it back.
         */
        fun createWithText(text: String): IxraRioSearchResultFragment {
            val fragment = IxraRioSearchResultFragment()
            val args = Bundle()
            args.putString("text", text)
            fragment.arguments = args
            return fragment
        }
    }
}
