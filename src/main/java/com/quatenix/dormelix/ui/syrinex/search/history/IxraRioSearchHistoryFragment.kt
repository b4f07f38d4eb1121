/*
 * Shows a search box with the saved search history below it. Either a typed query or a tapped
 * history entry leads to a result fragment. Both routes meet in showSearchResult, which hides the
 * keyboard and starts IxraRioSearchResultFragment with the query. The history is kept by
 * HistoryUtils under IXRARIO_SEARCH_HIS. onSupportVisible reloads it each time the fragment
 * becomes visible, and the footer clears both the store and the adapter.
 */
package com.quatenix.dormelix.ui.syrinex.search.history

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatenix.common.customview.ClearEditText
import com.quatenix.dormelix.R
import com.quatenix.dormelix.base.AppBaseSupportFragment
import com.quatenix.dormelix.common.search.SearchHistoryAdapter
import com.quatenix.dormelix.common.util.HistoryUtils
import com.quatenix.dormelix.ui.aspect.search.result.IxraRioSearchResultFragment

class IxraRioSearchHistoryFragment : AppBaseSupportFragment() {
    private var mHisAdapter: SearchHistoryAdapter? = null

    companion object {
        /**
         * Key under which HistoryUtils keeps this screen's history; reading and clearing must use
         * the same key.
         */
        const val IXRARIO_SEARCH_HIS = "ixrario_search_his_list"
    }

    override fun getTitleView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.aspect_search_include_titlelayout, container, false)
    }

    override fun onCreateViewInit(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ClearEditText>(R.id.search_filter_edit).hint = "请搜索渔具店名称"
        // Both the IME search action and Enter are consumed by returning true. The ACTION_DOWN
        // check stops a hardware Enter from searching twice, once on key down and once on key up.
        // A null event, which comes from the IME action, searches at once.
        requireView().findViewById<ClearEditText>(R.id.search_filter_edit).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                //触发软键盘上的“搜索”或者回车键响应的事件所触发要做的事情
                if (event == null || event.action == KeyEvent.ACTION_DOWN) showSearchResult(v.text.toString().trim())
                true
            } else {
                false
            }
        }

        requireView().findViewById<TextView>(R.id.cancel_btn).setOnClickListener { view: View -> onTitleLeftBackImageViewClick(view) }
        requireView().findViewById<RecyclerView>(R.id.rvHistory).layoutManager = LinearLayoutManager(_mActivity)
        requireView().findViewById<RecyclerView>(R.id.rvHistory).setHasFixedSize(true)

        //添加历史搜索的显示需要重新添加
        mHisAdapter = SearchHistoryAdapter().apply {
            // The header and footer are inflated against the adapter's own header and footer
            // layouts so their layout params fit; attach is false because setHeaderView and
            // setFooterView add them.
            val inflater = LayoutInflater.from(_mActivity)

            //HeaderView
            val headerView = inflater.inflate(
                R.layout.search_his_header_recycle_item,
                headerLayout,
                false
            )
            setHeaderView(headerView)

            //FooterView
            val footerView = inflater.inflate(
                R.layout.search_his_footer_recycle_item,
                footerLayout,
                false
            )
            // Clearing empties the adapter and the stored list, then hides the list.
            // onSupportVisible only shows the list again once the history is non-empty.
            footerView.setOnClickListener {
                setNewData(null)
                HistoryUtils.clearHistory(IXRARIO_SEARCH_HIS)
                //清空后隐藏列表
                requireView().findViewById<RecyclerView>(R.id.rvHistory).visibility = View.GONE
            }

            setFooterView(footerView)

            setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter1: BaseQuickAdapter<*, *>, view1: View, position: Int) {
                    // The tapped history string is searched again exactly as stored.
                    showSearchResult(adapter1.getItem(position) as String)
                }
            })
        }

        //历史搜索
        requireView().findViewById<RecyclerView>(R.id.rvHistory).adapter = mHisAdapter
    }

    private fun showSearchResult(value: String) {
        KeyboardUtils.hideSoftInput(rootView)

        _mActivity.startFragment(IxraRioSearchResultFragment.newInstance(value))
    }

    override fun getLayoutResId(): Int {
        return R.layout.aspect_search_history_fragment_layout
    }

    /**
     * Runs each time this fragment becomes visible again, so history changed while another
     * fragment was on top is shown without recreating the view.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        val history = HistoryUtils.getHistoryList(IXRARIO_SEARCH_HIS)
        val size = history.size

        if (size > 0) {
            // reverse flips the returned list in place so the last stored entry appears first; for
            // example, ["a","b","c"] becomes ["c","b","a"].
            history.reverse()
            mHisAdapter?.setNewData(history)
            requireView().findViewById<RecyclerView>(R.id.rvHistory).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvHistory).visibility = View.GONE
        }
    }

}
