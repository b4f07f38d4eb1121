/*
 * Drives the local-feed page. It shows the selected city in the header, loads the page data once
 * into LocalViewModel, and starts refreshes on pull-down, on resume after an interval, and on
 * EventBus city-switch or refresh events. Every programmatic refresh goes through onResult, which
 * expands the app bar and calls autoRefresh on the refresh layout. The pull-down path ends in
 * onRefresh. Event handlers compare an event's URL with the request_url of the tab shown in
 * viewPager to decide whether to refresh. fragmentList is indexed with viewPager.currentItem, so
 * its order must match the pager's pages.
 */
package com.quatenix.dormelix.ui.local

import app.util.ScaffoldLayout
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.download.NavigationUtil
import app.ui.city.CityItem
import city.CityItem as City
import com.google.android.material.appbar.AppBarLayout
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityActivity
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.dormelix.Classes.MainActivity
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.common.location.LocationFailTips
import com.quatenix.dormelix.common.location.LocationHelper
import com.quatenix.dormelix.ui.homepage3.HomeDataObserver
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.weather.WeatherRepository
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.BooleanCallback
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import com.quatenix.dormelix.Const.ProjectConst
import app.adapter3.EmptyConsumer
import app.binding.LocalPageBinding
import app.label.TextLabel
import app.layout2.ApiRequestHelper
import mainthread.MainScheduler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.net.api.ApiRequest
import schedulers.IoScheduler
import com.ixvatec.scaffold.stateview.ViewState
import utils.AppUtils

class LocalFragment : BaseV3Fragment<LocalPageBinding>(), OnRefreshListener, View.OnClickListener,
    BooleanCallback {

    /**
     * Holds the loaded page data; because loadData only requests when liveData is still empty, a
     * recreated view reuses what is already there.
     */
    private val viewModel: LocalViewModel by viewModels()

    /**
     * Wall-clock time in milliseconds of the last timed refresh, compared against
     * flushIntervalSeconds in onResume.
     */
    private var lastFlushTime: Long = 0

    override fun enableEventBus(): Boolean {
        return true
    }

    /**
     * Read by position with viewPager.currentItem; while empty, onResult does nothing and the
     * city-switch event carries an empty URL.
     */
    val fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * Compared with a switched city's short_name so that choosing the same city again is ignored.
     */
    private var cityName: String? = ProjectConst.cityName

    /**
     * Interval in seconds (default 600, ten minutes), replaced from the init config on every
     * resume after loading.
     */
    private var flushIntervalSeconds: Int = 10 * 60

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(bundle: Bundle?) {
        binding.flTopBarLayout.setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0)
        binding.llHeader.setLifecycleOwner(this)

        AppUtils.setOnClickListeners(
            this, *arrayOf(
                binding.llLocalLocation,
                binding.llPublish,
            )
        )
        cityName = LocationHelper.getSelectedCityName()

        // With a null or empty name the header text is left as the layout defines it.
        if (!cityName.isNullOrEmpty()) {
            binding.tvLocalLocationName.text = "我在 · $cityName"
        }
        WeatherRepository.weatherLiveData.observe(viewLifecycleOwner, LocalDataHandler(this, 0)::invoke)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.appBarLayout.setOnTouchListener(RecyclerChildTouchListener(this, 0))
        // Starts the interval clock at view creation, so a resume within the interval does not
        // refresh again.
        lastFlushTime = System.currentTimeMillis()
        viewModel.liveData.observe(viewLifecycleOwner, HomeDataObserver(this, 1))
    }

    /**
     * Only acts when there are tab fragments and the app bar has an AppBarLayout.Behavior; the
     * success flag is not used.
     */
    override fun onResult(success: Boolean) {
        if (fragmentList.isNotEmpty()) {
            val params: CoordinatorLayout.LayoutParams =
                binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior: AppBarLayout.Behavior? =
                params.behavior as AppBarLayout.Behavior?
            if (behavior != null) {
                // Moves a collapsed app bar back to fully expanded before the refresh starts.
                if (behavior.topAndBottomOffset != 0) {
                    behavior.topAndBottomOffset = 0
                }
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    @Subscribe
    fun onChangeCityRefreshEvent(event: TextLabel) {
        val url = event.text
        val fragment = fragmentList.getOrNull(binding.viewPager.currentItem)
        // Falls back to an empty string when there is no current fragment, no arguments or no
        // "tab" parcelable.
        val requestUrl: String = fragment?.arguments?.getParcelable<Tab>("tab")?.request_url ?: ""
        // Refresh unless the event targets the tab currently shown
        if (TextUtils.isEmpty(url) || url != requestUrl) {
            if (!binding.refreshLayout.isRefreshing) {
                onResult(true)
                return
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(priority = 1)
    fun onEventSwitchCity(item: CityItem) {
        val city: City = item.item
        // The same city arriving twice stops here, so the header, the refresh and the posted event
        // happen once per real change.
        if (cityName == city.short_name) {
            return
        }
        this.cityName = city.short_name
        binding.tvLocalLocationName.text = "我在 · $cityName"
        onResult(true)
        var requestUrl: String = ""
        if (fragmentList.isNotEmpty()) {
            val bundle = fragmentList[binding.viewPager.currentItem].arguments
            val tabBean: Tab? = bundle?.getParcelable("tab")
            requestUrl = tabBean?.request_url ?: ""
        }
        // Carries the shown tab's URL. For this fragment's own handler that URL matches the
        // current tab, so no second refresh follows the one onResult just started.
        val e: TextLabel = TextLabel(requestUrl)
        EventBus.getDefault().post(e)
    }

    override fun onClick(view: View) {
        if (view == binding.llLocalLocation) {
            ScaffoldLayout.reportEvent("local_switch_cities")
            val building = AppUtils.getTopActivity()
            val localIntent: Intent = Intent(building, SwitchCityActivity::class.java)
            building.startActivity(localIntent)
        } else if (view == binding.llPublish) {
            ScaffoldLayout.reportEvent("local_post")
            (this.activity as? MainActivity)?.showAddMorePopup(view)
        }
    }

    override fun onResume() {
        super.onResume()
        ScaffoldLayout.reportEvent("fish_local")
        // For example, with a 600-second interval a resume 660000 ms after lastFlushTime exceeds
        // 600000 ms, so it refreshes and resets the clock.
        if (hasLoaded) {
            flushIntervalSeconds = AppInitConfig.getInitInfoModel().common.flush_time.tongcheng

            if (System.currentTimeMillis() - lastFlushTime > flushIntervalSeconds * 1000) {
                lastFlushTime = System.currentTimeMillis()
                onResult(true)
            }
        }
        // Runs on every resume, including before the first load.
        LocationFailTips.checkAndShow(this.activity, this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The pull-down handler; reloading is handed off to LocalCardsLoadContinuation on this
        // fragment's request helper.
        ApiRequestHelper.launch(this, LocalCardsLoadContinuation(this, null))
    }

    /**
     * Always shows the loading state. The latest-local request is sent only when the view model
     * has no data yet, and otherwise the existing value is already observed.
     */
    override fun loadData() {
        multiStateView?.applyState(ViewState.LOADING)
        if (viewModel.liveData.value == null) {
            val actionSubscriber = ActionSubscriber(viewModel, 10)
            // Runs on the IO scheduler, is mapped through EmptyConsumer(2) and then
            // LocalPageMapper, is delivered on the main thread, and is bound to this fragment's
            // lifecycle before reaching the subscriber.
            ApiRequest.forModule("/appv3/local/latest").apply {
                putParam("location_area", ApiRequestHelper.locationArea)
                method = 1
            }.createObservable()
                .map(EmptyConsumer(2))
                .map(LocalPageMapper.INSTANCE)
                .subscribeOn(IoScheduler.instance)
                .observeOn(MainScheduler.mainThread())
                .compose(NavigationUtil.bindLifecycle<Any>(this))
                .subscribe(actionSubscriber)
        }

    }
}
