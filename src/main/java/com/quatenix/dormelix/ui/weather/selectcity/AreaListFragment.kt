/*
 * Shows the districts of the city passed in its arguments. loadData builds a CityItemModel for
 * that city from "cityName", "cityCode" and "cityLocation". It then runs AreaItemHandler's query
 * on the IO scheduler, maps the rows with AvatarPickParams(selectCity, 29), and delivers the
 * result to m_2(this, 27) on the main thread.
 */
package com.quatenix.dormelix.ui.weather.selectcity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.widget.m_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SelectCityAreaBinding
import com.quatenix.dormelix.ui.weather.selectcity.model.CityItemModel
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import multistate.MultiStateView3 as MultiStateView
import app.dispatch.AvatarPickParams

class AreaListFragment : BaseV3Fragment<SelectCityAreaBinding>() {

    @SuppressLint("CheckResult")
    override fun loadData() {
        val selectCity = CityItemModel()
        selectCity.name = requireArguments().getString("cityName")
        selectCity.code = requireArguments().getString("cityCode")
        selectCity.location = requireArguments().getString("cityLocation")

        // The returned Disposable is discarded, which is why CheckResult is suppressed.
        Observable.create(AreaItemHandler(this)).map(AvatarPickParams(selectCity, 29))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(m_2(this, 27))
    }

    override fun onCreateMultiStateView(): MultiStateView? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // binding is asserted non-null, so this must only run while the view exists.
        binding!!.areaList.layoutManager = LinearLayoutManager(activity)
    }
}
