/*
 * Shows search results for a keyword in a pull-to-refresh list. onPageViewCreated wires up the
 * search field, the empty-state styling, a data source, the list helper and the adapter, in that
 * order, because the helper takes the data source and builds its list with the adapter. Each
 * search, whether started by loadData or by the keyboard search key, records the keyword in
 * history, sets it as the request parameter, clears the list and reloads it. When a response
 * reports a positive total, a header with the count is added above the results.
 */
package com.quatenix.dormelix.ui.syrinex.search.result

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatenix.common.customview.ClearEditText
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.dormelix.common.util.HistoryUtils
import com.quatenix.dormelix.databinding.LayoutPulltorefreshBinding
import com.quatenix.dormelix.ui.syrinex.detail.adapter.SyriNexDetailAdapter
import com.quatenix.dormelix.ui.syrinex.detail.model.SyriNexRvItemModel
import com.quatenix.modulebase.pagev2.BaseAppBarView
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.ixvatec.scaffold.stateview.ViewState
import pagestate.OnStateViewListener

class IxraRioSearchResultActivity : BaseV3Activity<LayoutPulltorefreshBinding>() {
    private var adapter: SyriNexDetailAdapter? = null
    private var listHelper: ListRVHelper<SyriNexRvItemModel<Any?>>? = null
    private var dataSource: SearchResultDataSource? = null
    /**
     * Resolved by id on first access, so it must not be read before the content view exists.
     */
    private val searchFilterEdit: ClearEditText by lazy { findViewById<ClearEditText>(R.id.search_filter_edit) }
    private val cancelButton: TextView by lazy { findViewById<TextView>(R.id.cancel_btn) }

    @SuppressLint("SetTextI18n")
    private fun addResultCountHeader(total: Int) {
        adapter?.run {
            val tv = TextView(this@IxraRioSearchResultActivity)
            tv.text = "共为你搜索到${total}条结果"
            tv.setTextColor(Color.parseColor("#666666"))
            tv.gravity = Gravity.CENTER
            tv.textSize = 13f
            tv.setBackgroundColor(Color.WHITE)
            tv.setPadding(0, SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f))
            setHeaderView(tv)
        }
    }

    /**
     * The keyword parameter is set before the reload, and the adapter is cleared first so old
     * results do not show while new ones load. An empty key is still searched and recorded.
     */
    private fun search(key: String) {
        HistoryUtils.addHistory("ixrario_search_his_list", key)
        dataSource?.addRequestParams("keyword", key)
        adapter?.setNewData(null)
        listHelper?.onPause()
        listHelper?.load()
    }

    override fun loadData() {
        search(searchFilterEdit.text.toString().trim())
    }

    override fun onCreateAppBarView(): View {
        return object : BaseAppBarView(this@IxraRioSearchResultActivity) {
            override fun initView() {
                addView(
                    LayoutInflater.from(context).inflate(
                        R.layout.aspect_search_include_titlelayout, this, false
                    )
                )
            }
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty field, and the cursor is moved to the end only when
        // there is text.
        val text = intent?.getStringExtra("text") ?: ""
        searchFilterEdit.setText(text)
        if (!TextUtils.isEmpty(text)) {
            searchFilterEdit.setSelection(text.length)
        }

        // Only the search action is consumed; other editor actions return false so default
        // handling still runs.
        searchFilterEdit.setOnEditorActionListener { textView: TextView?, actionId: Int, keyEvent: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchFilterEdit.text.toString().trim())
                return@setOnEditorActionListener true
            }
            false
        }

        cancelButton.setOnClickListener { finish() }

        getPageStateController()?.addOnStateViewListener(object : OnStateViewListener {
            override fun onStateChanged(viewState: ViewState, view: View, obj: Any?) {
                // Restyles the shared empty view with a search-specific icon and a two-line grey
                // message, bold 16sp over 14sp. The description's layout params are cast to
                // LinearLayout params.
                if (viewState === ViewState.EMPTY) {
                    getPageStateController()?.multiStateView?.run {
                        findViewById<ImageView?>(R.id.iv_msv_empty_icon)?.setImageResource(R.drawable.ic_search_empty)
                        findViewById<TextView?>(R.id.tv_msv_empty_desc)?.let {
                            (it.layoutParams as LinearLayout.LayoutParams).topMargin = SizeUtils.dp2px(6f)
                            SpanUtils.with(it)
                                .appendLine("很抱歉，没有帮你找到相关信息")
                                .setBold()
                                .setFontSize(16, true)
                                .setForegroundColor(Color.parseColor("#999999"))
                                .appendLine("你可以换个关键词试试")
                                .setForegroundColor(Color.parseColor("#999999"))
                                .setFontSize(14, true)
                                .create()
                        }
                    }
                }
            }
        })

        dataSource = object : SearchResultDataSource() {
            override fun module(): String {
                return "/appv3/fishingshop/searchByName"
            }

            // The base parsing runs first, and a missing total or a total of zero or less adds no
            // header.
            override fun parseResultData(jsonElement: JsonElement?) {
                super.parseResultData(jsonElement)
                if (jsonElement is JsonObject) {
                    val total = jsonElement["total"]
                    if (total != null && total.asInt > 0) {
                        addResultCountHeader(total.asInt)
                    }
                }
            }
        }

        // Page state changes from the helper are forwarded to the page state controller, which
        // drives the empty view styled above.
        listHelper = ListRVHelper<SyriNexRvItemModel<Any?>>(this, dataSource).apply {
            setPageStateChangeListener { state -> getPageStateController()?.showState(state) }
            setEnableItemDecoration(false)
        }

        // The same pool goes to the adapter and, after build, to the helper's RecyclerView, so
        // both share one pool of view holders.
        val pool = RecyclerView.RecycledViewPool()
        adapter = SyriNexDetailAdapter(null, pool)
        listHelper?.build(
            binding.root,
            adapter
        )

        listHelper?.recyclerView?.setRecycledViewPool(pool)

    }
}
