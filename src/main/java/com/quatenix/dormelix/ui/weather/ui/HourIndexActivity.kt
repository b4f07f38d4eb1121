/*
 * Shows an hourly index screen for a city given by the intent extras IndexCityCode, lonLat and
 * IndexTitle, and closes with a toast when the city code or the coordinate is missing. After that
 * check it starts HourIndexCollector in lifecycleScope and, alongside it, a collection of
 * WeatherFlowViewModel.state, while loadData asks WeatherUiViewModel to fetch by the coordinate
 * string.
 */
package com.quatenix.dormelix.ui.weather.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityHourIndexBinding
import app.util2.ImageLoader
import app.util2.ImageLoader.showToast
import app.download.NavigationUtil
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.weather.WeatherFlowViewModel
import com.quatenix.dormelix.ui.weather.WeatherUiViewModel
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import kotlinx.coroutines.launch
import weather2.WeatherPagerAdapter

/**
 * 逐小时指数流程页，UI 由 BaseV3Activity 统一管理。
 */
class HourIndexActivity :
    BaseV3Activity<ActivityHourIndexBinding>(),
    View.OnClickListener {


    /** 指数列表数据。 */
    val items = ArrayList<Any?>()

    /** 指数列表适配器。 */
    lateinit var adapter: WeatherPagerAdapter

    /** 页面入参的城市编码，决定加载哪个城市的逐小时指数。 */
    val cityCodeLazy = lazy { intent.getStringExtra("IndexCityCode").orEmpty() }
    /**
     * Each extra is read from the intent only on first access, and orEmpty turns a missing extra
     * into an empty string; the public Lazy and this private property share one cached value.
     */
    private val cityCode by cityCodeLazy

    /** 页面入参的经纬度，决定加载哪个城市的逐小时指数。 */
    val lonLatLazy = lazy { intent.getStringExtra("lonLat").orEmpty() }
    private val lonLat by lonLatLazy

    /** 页面入参的标题。 */
    val titleLazy = lazy { intent.getStringExtra("IndexTitle").orEmpty() }
    private val title by titleLazy


    /** 负责加载指数数据的 ViewModel。 */
    val weatherViewModel: WeatherUiViewModel by viewModels()

    /** 提供逐小时指数列表的 ViewModel。 */
    val indexViewModelLazy = viewModels<WeatherFlowViewModel>()
    /**
     * The Lazy itself is exposed, so other code can reach the same activity-scoped instance.
     */
    private val indexViewModel: WeatherFlowViewModel by indexViewModelLazy


    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // The spacer view is sized to the status bar height so the content below starts beneath
        // it.
        binding.statusBarView.updateLayoutParams {
            height = NavigationUtil.statusBarHeight(this@HourIndexActivity)
        }

        // Returning here means neither coroutine below is started.
        if (cityCode.isEmpty() || lonLat.isEmpty()) {
            "参数错误".showToast()
            finish()
            return
        }

        // Both children are cancelled with the activity's lifecycleScope; the collect with an
        // empty body keeps state subscribed without reacting in this class.
        lifecycleScope.launch {
            launch { HourIndexCollector(this@HourIndexActivity) }
            launch {
                indexViewModel.state.collect { }
            }
        }
    }


    override fun loadData() {
        run {
            // Only lonLat is passed; cityCode and title are not part of this fetch.
            weatherViewModel.launchFetch(lonLat)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The share id has no action here.
            R.id.ivHomeShare -> {
            }
            R.id.ivBack -> finish()

        }
    }

    /**
     * The traces bracket super.onCreate in the same way as in the other lifecycle overrides.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }
}
