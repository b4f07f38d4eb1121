/*
 * Shows the cities of the province given in its arguments. loadData runs CityItemHandler's query
 * on the IO scheduler, converts the rows with CityItemMapper.CITY_MAPPER, and hands the result to
 * r_2(this, 25) on the main thread.
 */
package com.quatenix.dormelix.ui.weather.selectcity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.widget.r_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SelectCityAreaBinding
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import multistate.MultiStateView3 as MultiStateView

class CityListFragment : BaseV3Fragment<SelectCityAreaBinding>() {

    @SuppressLint("CheckResult")
    override fun loadData() {
        Observable.create(CityItemHandler(this)).map(CityItemMapper.CITY_MAPPER)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(r_2(this, 25))
    }

    override fun onCreateMultiStateView(): MultiStateView? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Same layout setup as the district screen, which uses the same SelectCityAreaBinding.
        binding!!.areaList.layoutManager = LinearLayoutManager(activity)
    }
}
