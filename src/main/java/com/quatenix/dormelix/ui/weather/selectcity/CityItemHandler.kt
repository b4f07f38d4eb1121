/*
 * Lists the cities of one province and decides what a tap on a city does. subscribe queries
 * RegionTableCity rows whose provincecode equals the "provinceId" argument and emits them once.
 * onItemClick counts the city's districts, then either returns the city to SelectCityActivity or
 * opens the district list. That bundle carries the city's code, name and location under the keys
 * AreaListFragment and AreaItemHandler read.
 */
package com.quatenix.dormelix.ui.weather.selectcity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.NavHostFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dbflow5.query.select
import com.dbflow5.query.selectCountOf
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.database.region.CityDBManager
import com.quatenix.dormelix.common.database.region.table.RegionTableArea
import com.quatenix.dormelix.common.database.region.table.RegionTableArea_Table
import com.quatenix.dormelix.common.database.region.table.RegionTableCity
import com.quatenix.dormelix.common.database.region.table.RegionTableCity_Table
import com.quatenix.dormelix.ui.weather.selectcity.model.CityItemModel
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class CityItemHandler(private val fragment: CityListFragment) :
    ObservableOnSubscribe<MutableList<RegionTableCity>>,
    BaseQuickAdapter.OnItemClickListener {
    /**
     * Runs synchronously on the subscribing thread, and a province with no cities still emits an
     * empty list; a thrown query error reaches subscribers as onError.
     */
    override fun subscribe(emitter: ObservableEmitter<MutableList<RegionTableCity>>) {
        select().from(RegionTableCity::class).where(
            RegionTableCity_Table.provincecode.eq(
                fragment.requireArguments().getString("provinceId")
            )
        ).queryList(CityDBManager.getDatabaseWrapper()).let {
            emitter.onNext(it)
        }
        emitter.onComplete()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val cityItemModel = adapter.getItem(position) as CityItemModel
        // A count query is enough, since only whether any district exists matters, not the rows
        // themselves.
        val select = selectCountOf().from(RegionTableArea::class).where(
            RegionTableArea_Table.citycode.eq(cityItemModel.code)
        )
        // 该城市下没有区县时直接返回所选城市，否则进入区县列表
        if (select.longValue(CityDBManager.getDatabaseWrapper()) < 1) {
            // The count above runs on the main thread inside the click callback.
            if (fragment.activity is SelectCityActivity) {
                val activity: SelectCityActivity = fragment.activity as SelectCityActivity
                activity.returnCity(cityItemModel)
            }
        } else {
            Log.i("TAG", "onItemClick: city  ${cityItemModel.name}")
            val selectCityBundle = Bundle()
            // These keys must match the names AreaListFragment and AreaItemHandler read; a
            // mismatch leaves their argument values null.
            selectCityBundle.putString("cityCode", cityItemModel.code)
            selectCityBundle.putString("cityName", cityItemModel.name)
            selectCityBundle.putString("cityLocation", cityItemModel.location)
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.area_list_fragment, selectCityBundle)
        }
    }
}
