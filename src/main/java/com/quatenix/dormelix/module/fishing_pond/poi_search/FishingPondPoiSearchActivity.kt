/*
 * Searches points of interest by keyword inside one city, whose name is read lazily through
 * JsonParser.lazy. startSearch checks the typed keyword, stores it and starts a refresh on the
 * page layout. searchCurrentKeyword then runs a city search for the stored keyword at a page taken
 * from page.index, and the results go to FishingPondPoiSearchResultListener. The page's a1 and b1
 * callbacks and the list adapter are set up in onPageViewCreated. The PoiSearch created with the
 * activity is destroyed in onDestroy.
 */
package com.quatenix.dormelix.module.fishing_pond.poi_search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import app.binding.PoiSearchActivityBinding
import app.util2.ImageLoader
import app.util2.ImageLoader.setupBindingAdapter
import app.json.JsonParser
import com.scwang.smart.refresh.layout.constant.RefreshState as PagingDefaultState
import utils.AppUtils
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiSearch
import com.blankj.utilcode.util.KeyboardUtils
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.Classes.FishFarm.search.SearchEditorActionListener
import com.quatenix.dormelix.Classes.Mine.Feedback.DeferredFeedbackValue
import com.quatenix.dormelix.Classes.mall.goods.detail.address.AddressSelectHandler
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

class FishingPondPoiSearchActivity :
    BaseV3Activity<PoiSearchActivityBinding>() {
    val cityName = JsonParser.lazy(DeferredFeedbackValue(this, 5))
    val poiSearch: PoiSearch = PoiSearch.newInstance()
    /**
     * Kept apart from the edit text, so later page requests repeat the same query even if the text
     * changes after the search starts.
     */
    var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The searcher is released after the base class's destroy has run.
        poiSearch.destroy()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        binding.flHeader.setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0)
        binding.ivBack.setOnClickListener { finish() }
        binding.etKeyword.apply {
            // Focus is requested at once, so the field is ready for typing.
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            setOnEditorActionListener(SearchEditorActionListener(this@FishingPondPoiSearchActivity, 3))
        }
        AppUtils.setOnSingleClickListener(binding.tvSearch) {
            startSearch()
        }
        AppUtils.setOnSingleClickListener(binding.ivBack) {
            finish()
        }

        binding.page.a1 = PoiSearchItemCallback(this, 0)
        binding.page.b1 = PoiSearchItemCallback(this, 1)

        // Every searchInCity call reports its results to this listener.
        poiSearch.setOnGetPoiSearchResultListener(FishingPondPoiSearchResultListener(this))

        val recyclerView = binding.rv
        ImageLoader.setupLinearLayout(recyclerView)
        recyclerView.setupBindingAdapter(AddressSelectHandler(this, 2) as BindingAdapter.(RecyclerView) -> Unit)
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

    fun startSearch() {
        val keyword = binding.etKeyword.textEx
        // Blank input, whether empty or only whitespace, runs no search; only the s() and n()
        // calls on page happen.
        if (keyword.isBlank()) {
            if (binding.page.s()) {
                binding.page.n()
            }
            return
        }
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(binding.etKeyword)
        }
        // The keyword is stored before the state check, so it is kept even when no refresh starts.
        this.keyword = keyword
        binding.page.apply {
            // A refresh starts only from the None state, and taps in any other state start
            // nothing. The state is set to Refreshing before onRefresh is called with the layout
            // itself.
            if (state == PagingDefaultState.None) {
                u(PagingDefaultState.Refreshing)
                onRefresh(this)
            }
        }
    }

    fun searchCurrentKeyword() {
        // Input is turned off before the request and stays off until setSearchInputEnabled(true)
        // is called.
        setSearchInputEnabled(false)
        // The lazy city value must be a non-null String, or the cast throws.
        val option = PoiCitySearchOption()
            .city(cityName.value as String)
            .keyword(keyword)
            .pageNum(binding.page.index - 1)
        poiSearch.searchInCity(option)
    }

    /**
     * With false, both the search button and the text field's focusability are turned off, so
     * neither a tap nor typing can start another query.
     */
    fun setSearchInputEnabled(enabled: Boolean) {
        binding.tvSearch.isEnabled = enabled
        binding.etKeyword.isFocusable = enabled
        binding.etKeyword.isFocusableInTouchMode = enabled
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
