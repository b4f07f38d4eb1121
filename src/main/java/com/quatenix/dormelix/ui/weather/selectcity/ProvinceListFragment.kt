/*
 * The province list and a name search over cities and districts. loadData emits rows from
 * p0_2(29), maps them with CityItemMapper.PROVINCE_MAPPER and delivers them to m_2(this, 28) on
 * the main thread. The search flow queries the database on Dispatchers.IO and switches one adapter
 * between search hits and defaultCities. Both fields start null, and while adapter is null every
 * search result is dropped.
 */
package com.quatenix.dormelix.ui.weather.selectcity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.m_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SelectCityProvinceBinding
import app.click.ClickHandler
import com.dbflow5.query.select
import com.google.android.exoplayer2.p0_2
import com.quatenix.common.textChanges
import com.quatenix.dormelix.common.database.region.CityDBManager
import com.quatenix.dormelix.common.database.region.table.RegionTableArea
import com.quatenix.dormelix.common.database.region.table.RegionTableArea_Table
import com.quatenix.dormelix.common.database.region.table.RegionTableCity
import com.quatenix.dormelix.common.database.region.table.RegionTableCity_Table
import com.quatenix.dormelix.ui.weather.selectcity.model.CityItemModel
import com.quatenix.dormelix.ui.weather.selectcity.CityListAdapter as CityItemAdapter
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBarHeight
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import multistate.MultiStateView3 as MultiStateView

class ProvinceListFragment : BaseV3Fragment<SelectCityProvinceBinding>() {

    /**
     * Put back into the adapter whenever the search text is blank.
     */
    var defaultCities: List<CityItemModel>? = null
    /**
     * Shared by the province list and the search; each search update is skipped while this is
     * null.
     */
    var adapter: CityItemAdapter? = null

    @SuppressLint("CheckResult")
    override fun loadData() {
        Observable.create(p0_2(29)).map(CityItemMapper.PROVINCE_MAPPER)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(m_2(this, 28))
    }

    override fun onCreateMultiStateView(): MultiStateView? {
        return null
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Top padding equal to the status bar height keeps the app bar from sitting under the
        // status bar.
        binding!!.appBarLayout.setPadding(0, getStatusBarHeight(), 0, 0)
        binding!!.rvProvince.layoutManager = LinearLayoutManager(activity)

        // 搜索框输入防抖后，按名称模糊查询城市和区县
        binding!!.searchEdit.textChanges().debounce(400).map { text ->
            val list = ArrayList<CityItemModel>()
            val content = text.toString().trim()
            // Blank or whitespace-only input skips both queries and yields an empty list.
            if (!TextUtils.isEmpty(content)) {
                // The text goes straight into a LIKE pattern, so % and _ typed by the user act as
                // wildcards; for example "an" matches every name containing "an".
                select().from(RegionTableCity::class)
                    .where(RegionTableCity_Table.name.like("%$content%"))
                    .queryList(CityDBManager.getDatabaseWrapper()).forEach { item ->
                        val cityItem = CityItemModel().apply {
                            name = item.name
                            code = item.code
                            location = item.location
                        }
                        list.add(cityItem)
                    }
                // District matches are appended after city matches, so cities come first, and a
                // name found in both tables yields two entries.
                select().from(RegionTableArea::class)
                    .where(RegionTableArea_Table.name.like("%$content%"))
                    .queryList(CityDBManager.getDatabaseWrapper()).forEach { item ->
                        val cityItem = CityItemModel().apply {
                            name = item.name
                            code = item.code
                            location = item.location
                        }
                        list.add(cityItem)
                    }
            }
            list
        }.flowOn(Dispatchers.IO).onEach { list ->
            if (TextUtils.isEmpty(binding!!.searchEdit.text.toString().trim())) {
                adapter?.setNewData(defaultCities)
            } else {
                adapter?.setNewData(list)
            }
        }.launchIn(lifecycleScope)

        binding!!.tvCancelSearch.setOnClickListener(ClickHandler(this, 21))
    }
}
