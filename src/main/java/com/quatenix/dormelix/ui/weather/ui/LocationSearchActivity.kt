/*
 * Searches for places by name as the user types, using Baidu SuggestionSearch, and lists the
 * suggestions. Each text change sends one suggestion request, and the replies arrive in
 * onGetSuggestionResult, which fills the adapter. Tapping a suggestion loads that place's weather
 * and finishes with RESULT_OK and the place in the result Intent. Clearing the text empties the
 * list, and the search object is destroyed together with the activity.
 */
package com.quatenix.dormelix.ui.weather.ui

import weather2.SuggestionAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.common.conf.WeatherConfig
import com.quatenix.dormelix.ui.weather.model.LocationModel
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import app.binding.LocationSearchBinding
import app.download.GoodsNavigator
import app.download.NavigationUtil
import com.quatenix.dormelix.R
import java.util.ArrayList

class LocationSearchActivity :
    BaseV3Activity<LocationSearchBinding>(),
    OnGetSuggestionResultListener,
    TextWatcher {

    /**
     * Kept as a Lazy so that onGetSuggestionResult and afterTextChanged share one adapter, built
     * on first use.
     */
    val adapterLazy = lazy { SuggestionAdapter(R.layout.item_location_search_layout, null) }

    /**
     * Created in onPageViewCreated; onTextChanged dereferences it with !!, so text changes before
     * that point would throw.
     */
    var suggestionSearch: SuggestionSearch? = null

    override fun onCreate(state: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(state)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onGetSuggestionResult(suggestionResult: SuggestionResult?) {
        // A null result or null list leaves the current suggestions on screen.
        if (null == suggestionResult || null == suggestionResult.allSuggestions) {
            return
        }
        val list = suggestionResult.allSuggestions
        // The layout manager, adapter and click listener are set again for every result.
        val layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        binding.searchRecycler.layoutManager = layoutManager
        val adapter = adapterLazy.value
        adapter.setNewData(list)
        binding.searchRecycler.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val suggestionInfo: SuggestionResult.SuggestionInfo = adapter.data[position] as SuggestionResult.SuggestionInfo
            // Longitude comes first, so lon 116.4 and lat 39.9 give 116.4,39.9. The string is null
            // when the suggestion has no point, and then no lon or lat extras are added.
            val location = suggestionInfo.pt?.let { "${it.longitude},${it.latitude}" }
            val model = LocationModel(location, suggestionInfo.key, suggestionInfo.uid)
            // 更新当前选中的城市id
            WeatherConfig.updateCurrentWeatherCityId(suggestionInfo.uid)
            GoodsNavigator.loadDayWeather(location, this, WeatherCurrentTarget())
            // The map page reads the place back as title, cityCode, lon and lat.
            val data = Intent().putExtra("city", model).putExtra("title", suggestionInfo.key).putExtra("cityCode", suggestionInfo.uid)
            suggestionInfo.pt?.let { data.putExtra("lon", it.longitude).putExtra("lat", it.latitude) }
            // The caller reads the place from this Intent once the screen finishes.
            setResult(RESULT_OK, data)
            this.finish()
        }
    }

    override fun onPageViewCreated(state: Bundle?) {
        binding.rlToolBar.setPadding(0, NavigationUtil.getStatusBarHeight(this), 0, 0)
        suggestionSearch = SuggestionSearch.newInstance()
        suggestionSearch?.setOnGetSuggestionResultListener(this)
        // Filtering starts from the first typed character.
        binding.searchEdit.threshold = 1
        binding.searchEdit.addTextChangedListener(this)
        binding.cancelSearch.setOnClickListener {
            this.finish()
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

    override fun onDestroy() {
        // The search is released before super.onDestroy.
        suggestionSearch?.destroy()
        super.onDestroy()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Sends one request per text change with the text as keyword and the fixed city string.
        // citylimit is false, so results are not limited to that city.
        suggestionSearch!!.requestSuggestion(SuggestionSearchOption().keyword("$s")
            .city("d")
            .citylimit(false))
    }

    override fun afterTextChanged(s: Editable?) {
        // Empty text clears the shown suggestions.
        if (TextUtils.isEmpty("$s")) {
            val adapter = adapterLazy.value
            adapter.setNewData(ArrayList<Any>())
        }
    }
}
