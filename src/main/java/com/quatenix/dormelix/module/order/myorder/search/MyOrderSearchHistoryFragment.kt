/*
 * Shows saved order search words as wrapping chips and starts a search from a typed word or a
 * tapped chip. onPageViewCreated lays the list out with a flexbox manager and lets
 * MyOrderSearchHistoryAction type 0 configure the adapter. It also attaches numbered click
 * listeners to the back, search, delete, complete and delete-all views. refreshHistory reads the
 * "myorder_search_cache" list and shows or hides the list and its clear bar to match. onResume
 * calls it again, so words saved on the results screen appear on return. navigateToResult passes
 * the chosen word to the result fragment under the "keyword" argument.
 */
package com.quatenix.dormelix.module.order.myorder.search

import android.os.Bundle
import android.view.View
import app.binding.MyOrderSearchHistoryBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatenix.dormelix.R
import com.quatenix.dormelix.Classes.FishFarm.search.ItemSizeDrawable
import com.quatenix.dormelix.Classes.FishFarm.search.SearchEditorActionListener
import com.quatenix.dormelix.common.util.HistoryUtils
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import utils.AppUtils
import com.google.android.flexbox.FlexboxItemDecoration as ItemSpaceDecoration
import app.util2.ImageLoader
import app.util2.ImageLoader.getBindingAdapter
import app.util2.ImageLoader.setupBindingAdapter
import multistate.MultiStateView3

class MyOrderSearchHistoryFragment : BaseV3Fragment<MyOrderSearchHistoryBinding>() {
    /**
     * 为 2 时点击历史记录进行搜索，其他值时点击历史记录将其删除
     */
    @JvmField var searchMode = 2

    override fun loadData() {
        // Each loadData call returns the chips to search mode, leaving any delete mode.
        searchMode = 2
    }

    override fun onCreateAppBarView(): View? {
        // No separate app bar is made; the header stays inside the page layout.
        return null
    }

    override fun onCreateMultiStateView(): MultiStateView3? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Pads the header by the status bar height, so its content sits below the status bar.
        binding.flHeader.setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0)
        AppUtils.setOnSingleClickListener(binding.ivBack, MyOrderSearchHistoryClickListener(this, 0))
        binding.rv.setLayoutManager(
            FlexboxLayoutManager(
                requireActivity()
            )
        )
        binding.rv.addItemDecoration(
            ItemSpaceDecoration(
                requireActivity()
            ).apply { setDrawable(ItemSizeDrawable(0.toByte(), 2)) }
        )
        binding.rv.setupBindingAdapter(MyOrderSearchHistoryAction(this, 0))
        AppUtils.setOnSingleClickListener(binding.tvSearch, MyOrderSearchHistoryClickListener(this, 1))
        binding.etKeyword.setOnEditorActionListener(SearchEditorActionListener(this, 4))
        val radius: Int = AppUtils.dp2px(10.0f)
        // Widens the delete icon's touch area by 10dp on every side without changing how it looks.
        AppUtils.expandTouchArea(binding.ivDelete, radius, radius, radius, radius)
        binding.ivDelete.setOnClickListener(MyOrderSearchHistoryClickListener(this, 2))
        binding.tvComplete.setOnClickListener(MyOrderSearchHistoryClickListener(this, 3))
        binding.tvDeleteAll.setOnClickListener(MyOrderSearchHistoryClickListener(this, 4))
    }

    override fun onResume() {
        super.onResume()
        // The refresh waits until the base class reports the page as loaded.
        if (hasLoaded) {
            refreshHistory()
        }
    }

    fun navigateToResult(keyword: String) {
        // 隐藏键盘
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            KeyboardUtils.hideSoftInput(binding.etKeyword)
        }
        val args = Bundle()
        args.putString("keyword", keyword)

        // Opens the result screen with the keyword bundle and no navigation options.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.order_search_result_fragment, args, null)
    }

    fun refreshHistory() {
        val hisData = HistoryUtils.getHistoryList("myorder_search_cache")
        val empty = hisData.isEmpty()
        // On empty data, the adapter's old models are left in place and only hidden.
        if (empty) {
            binding.rv.setVisibility(View.GONE)
            binding.rlHisClearLayout.setVisibility(View.GONE)
        } else {
            binding.rv.setVisibility(View.VISIBLE)
            binding.rlHisClearLayout.setVisibility(View.VISIBLE)
            // On non-empty data, the adapter's models are replaced with the full stored list.
            binding.rv.getBindingAdapter()!!.models = hisData
        }
    }
}
