/*
 * Fishing pond search page with a tappable history of past keywords, which HistoryUtils keeps
 * under HISTORY. A keyword entered in the edit field or a tapped history word goes through
 * searchKeyword, which stores it and opens the pond list as a search list. The history is reloaded
 * on every resume, so a word saved before leaving shows on return. The mode field decides whether
 * a tapped word searches or is deleted, and SearchHistoryBinder reads it.
 */
package com.quatenix.dormelix.Classes.FishFarm.search

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatenix.dormelix.common.util.HistoryUtils
import com.quatenix.dormelix.ui.fishingpond.list.FishingPondListActivity
import com.quatenix.modulebase.pagev2.BaseV3Activity
import app.binding.FishingPondSearchHistoryBinding
import decoration.SpaceItemDecoration
import multistate.MultiStateView3 as MultiStateView
import app.download.NavigationUtil
import utils.AppUtils

class FishFarmSearchActivity : BaseV3Activity<FishingPondSearchHistoryBinding>() {
    /**
     * This field is public so code outside the class can read and switch it. Only MODE_SEARCH
     * makes a tapped word search.
     */
    @JvmField var mode: Int = MODE_SEARCH

    override fun onCreateMultiStateView(): MultiStateView? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {


        binding.flAppBarLayout.setPadding(0, NavigationUtil.getStatusBarHeight(this), 0, 0)

        binding.searchFilterEdit.setOnEditorActionListener(SearchEditorActionListener(this, 0))


        binding.rv.apply {
            // Flexbox lays the history words out in wrapping rows, like tags.
            layoutManager = FlexboxLayoutManager(this@FishFarmSearchActivity)
            addItemDecoration(SpaceItemDecoration(this@FishFarmSearchActivity).apply {
                sizeProvider = SearchHistorySpacing()
            })
        }
        binding.rv.setup(SearchHistoryBinder(this))
        // The history's delete icon starts delete mode (a tapped word is then deleted); 完成 leaves it, so tapping a
        // history entry searches again.
        binding.ivDelete.setOnClickListener(FishFarmSearchClickListener(this, 0))
        binding.tvComplete.setOnClickListener(FishFarmSearchClickListener(this, 1))
        binding.tvDeleteAll.setOnClickListener {
            // Clearing empties the stored list, so refreshHistory then hides both the list and the
            // clear row.
            HistoryUtils.clearHistory(HISTORY)
            refreshHistory()
        }
        AppUtils.applyClickListener(binding.cancelBtn) {
            this.finish()
        }

    }

    override fun onResume() {
        super.onResume()
        refreshHistory()
    }


    override fun onCreateAppBarView(): View? {
        return null
    }

    fun searchKeyword(key: String?) {
        // Null and empty keys are both ignored, so nothing is stored or opened.
        if (TextUtils.isEmpty(key)) return
        KeyboardUtils.hideSoftInput(binding.searchFilterEdit)
        // The word is stored before the list opens, so it is already in the history when this page
        // resumes.
        HistoryUtils.addHistory(HISTORY, key)
        val it = Intent(this, FishingPondListActivity::class.java)
        it.putExtra("isSearchList", true)
        it.putExtra("keyWord", key)
        it.putExtra("utm_source", 1)
        startActivity(it)
    }


    fun refreshHistory() {
        val list = HistoryUtils.getHistoryList(HISTORY)
        if (list.isEmpty()) {
            binding.rv.visibility = View.GONE
            binding.rlHisClearLayout.visibility = View.GONE
        } else {
            binding.rv.visibility = View.VISIBLE
            binding.rlHisClearLayout.visibility = View.VISIBLE
            // Replaces all rows with the stored list, which needs the adapter that setup
            // installed.
            binding.rv.bindingAdapter.models = list
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0

        const val MODE_SEARCH = 2

        const val HISTORY = "fishing_pond_search_history"

    }

}
