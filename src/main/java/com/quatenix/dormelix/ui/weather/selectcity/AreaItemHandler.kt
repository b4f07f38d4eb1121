/*
 * Loads the districts of one city and turns a tap on one of them into the final choice. As an
 * ObservableOnSubscribe it runs one synchronous query per subscription, emits a single list and
 * completes. As an item click listener it reads the tapped model, prefixes the parent city name,
 * and hands the model to SelectCityActivity. Both paths read the "cityCode" and "cityName"
 * arguments, so the fragment must be created with that bundle.
 */
package com.quatenix.dormelix.ui.weather.selectcity

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dbflow5.query.select
import com.quatenix.dormelix.common.database.region.CityDBManager
import com.quatenix.dormelix.common.database.region.table.RegionTableArea
import com.quatenix.dormelix.common.database.region.table.RegionTableArea_Table
import com.quatenix.dormelix.ui.weather.selectcity.model.CityItemModel
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class AreaItemHandler(private val fragment: AreaListFragment) :
    ObservableOnSubscribe<MutableList<RegionTableArea>>, BaseQuickAdapter.OnItemClickListener {

    /**
     * The query runs on whatever thread subscribes, and an empty result still emits an empty list
     * before completing; a thrown exception becomes onError through Observable.create.
     */
    override fun subscribe(emitter: ObservableEmitter<MutableList<RegionTableArea>>) {
        select().from(RegionTableArea::class).where(
            RegionTableArea_Table.citycode.eq(
                fragment.requireArguments().getString("cityCode")
            )
        ).queryList(CityDBManager.getDatabaseWrapper()).let {
            emitter.onNext(it)
        }
        emitter.onComplete()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val cityItemModel = adapter.getItem(position) as CityItemModel
        if (TextUtils.equals(cityItemModel.name, fragment.requireArguments().getString("cityName"))) {
            cityItemModel.name = cityItemModel.name
        } else {
            // Example: city "Hangzhou" and district "Xihu" become "Hangzhou  Xihu", with two
            // spaces, while a district named the same as its city keeps that name.
            cityItemModel.name = "${fragment.requireArguments().getString("cityName")}  ${cityItemModel.name}"
        }
        // When the host is any other activity, the tap does nothing.
        if (fragment.activity is SelectCityActivity) {
            val activity: SelectCityActivity = fragment.activity as SelectCityActivity
            activity.returnCity(cityItemModel)
        }
    }
}
