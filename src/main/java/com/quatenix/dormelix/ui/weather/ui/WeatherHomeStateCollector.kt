/*
 * Turns each Result from a flow into the state of a weather home fragment's screen. An ErrorResult
 * switches the fragment's multi-state view to ERROR, and null or any other non-Success value
 * switches it to LOADING. A Success is unpacked into a weather model and optional hourly chart
 * data, which fill these sections in order: warnings, fishing score wave, header sky layers,
 * real-time title, today's best and worst hourly score, detail stats, three-day cards, life
 * indices, hourly and 15-day charts, and the sun arc. Every step reads and writes the fragment's
 * binding and shared fields such as resultData, indexAdapter, cardSpacing and needsRefresh, so
 * emit has to run on the main thread. CONTENT is applied only after all sections are filled, and
 * needsRefresh is raised one second later.
 */
package com.quatenix.dormelix.ui.weather.ui

import weather2.MonthWeatherAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.GlobalLayoutDispatcher
import androidx.lifecycle.lifecycleScope
import weather.CloudAlphaListener
import com.quatenix.dormelix.databinding.ActivityWeatherHomeLayoutBinding as WeatherHomeBinding
import app.binding.WeatherThreeDaysItem
import com.baidu.platform.comapi.map.AppHelpers
import com.google.common.collect.x4_2
import com.quatenix.common.ErrorResult
import com.quatenix.common.Result
import com.quatenix.common.Success
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.weather.model.FishingScoreModel
import com.quatenix.dormelix.ui.weather.model.ResultDataModel
import com.quatenix.dormelix.ui.weather.view.hourweather.model.WeatherViewData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.ixvatec.scaffold.stateview.ViewState
import com.allen.library.helper.ShapeGradientAngle as GradientOrientation
import com.allen.library.helper.ShapeGradientType as GradientType
import utils.AppUtils
import utils.DateFormatUtils
import utils.LogUtils
import app.download.MediaUtils
import weather3.FishingScoreUtils
import weather3.WeatherCallbackHelper
import weather3.WeatherWarningUtils
import java.util.Calendar
import java.util.Collections

/**
 * Holds no state of its own. Everything it reads or changes lives on the wrapped fragment, so it
 * can be passed straight to Flow.collect for that fragment.
 */
class WeatherHomeStateCollector(
    private val fragment: WeatherHome2Fragment
) : FlowCollector<Result?> {

    /**
     * Flow entry point. It delegates unchanged, so handleResult can also be called directly with a
     * result outside a flow collection.
     */
    override suspend fun emit(result: Result?) {
        handleResult(result)
    }

    /**
     * Suspends only at the final delay on the success path. All view work before that runs
     * synchronously in the caller's coroutine.
     */
    suspend fun handleResult(result: Result?) {
        // Stops before touching the binding when the fragment's view is gone, for example for a
        // result delivered after onDestroyView, since every branch below dereferences view-bound
        // objects.
        if (fragment.view == null) return
        when (result) {
            is ErrorResult -> {
                // With the ?. call, nothing happens if the fragment has no state view. No section
                // is cleared, so data from an earlier result stays bound beneath the error state.
                fragment.multiStateView?.applyState(ViewState.ERROR)
            }

            is Success -> {
                // The payload is expected to be a Pair of the parsed weather model and nullable
                // chart data. When the second element is null, the hourly score, hourly chart and
                // 15-day sections below are skipped.
                val success = result.data as Pair<ResultDataModel, WeatherViewData?>
                val dataModel = success.first
                val searchRefreshData = success.second
                (fragment.binding as WeatherHomeBinding).swipeRefreshLayout.setRefreshing(false)

                // Stored before any UI work, so later reads of fragment.resultData, including the
                // forecast keypoint text below, see this result and not the previous one.
                fragment.resultData = dataModel

                // When alert or its content is null, both warning rows keep whatever visibility
                // the previous result left them with. Only a non-null list decides them.
                val alert = dataModel.result.alert
                if (alert != null && alert.content != null) {
                    // Zero items hides both rows, and one item shows only the first row. Two or
                    // more items fill both rows from indices 0 and 1, so with three alerts only
                    // the codes of items 0 and 1 are shown.
                    if (alert.content.size <= 0) {
                        (fragment.binding as WeatherHomeBinding).warningFirItem.visibility = View.GONE
                        (fragment.binding as WeatherHomeBinding).warningSecItem.visibility = View.GONE
                    } else if (alert.content.size == 1) {
                        (fragment.binding as WeatherHomeBinding).warningFirItem.visibility = View.VISIBLE
                        (fragment.binding as WeatherHomeBinding).warningSecItem.visibility = View.GONE
                        (fragment.binding as WeatherHomeBinding).tvFirWarn.setText(
                            WeatherWarningUtils.getWarningText(
                                alert.content.get(0).code
                            )
                        )
                        (fragment.binding as WeatherHomeBinding).warningFirImg.setBackgroundResource(
                            WeatherWarningUtils.getWarningIcon(alert.content.get(0).code)
                        )
                    } else {
                        (fragment.binding as WeatherHomeBinding).warningFirItem.visibility = View.VISIBLE
                        (fragment.binding as WeatherHomeBinding).warningSecItem.visibility = View.VISIBLE
                        (fragment.binding as WeatherHomeBinding).tvFirWarn.setText(
                            WeatherWarningUtils.getWarningText(
                                alert.content.get(0).code
                            )
                        )
                        (fragment.binding as WeatherHomeBinding).warningFirImg.setBackgroundResource(
                            WeatherWarningUtils.getWarningIcon(alert.content.get(0).code)
                        )
                        (fragment.binding as WeatherHomeBinding).tvSecWarn.setText(
                            WeatherWarningUtils.getWarningText(
                                alert.content.get(1).code
                            )
                        )
                        (fragment.binding as WeatherHomeBinding).warningSecImg.setBackgroundResource(
                            WeatherWarningUtils.getWarningIcon(alert.content.get(1).code)
                        )
                    }
                }


                //钓鱼指数
                val realTimeModel = dataModel.result.getRealtime()
                // Declared without a value, so each branch below must assign it exactly once. It
                // drives both the score label and the wave progress.
                val score: Int
                var mFishScoreModel: FishingScoreModel? = null
                // Real-time readings are truncated to Int before scoring. For example, a
                // temperature of 23.8 becomes 23 and a wind speed of 5.9 becomes 5.
                if (realTimeModel != null) {
                    mFishScoreModel = FishingScoreUtils.buildFishingScore(
                        realTimeModel.getTemperature().toInt(),
                        realTimeModel.getSkycon(),
                        realTimeModel.getWind().getSpeed().toInt(),
                        realTimeModel.getWind().getDirection(),
                        realTimeModel.getPressure().toInt()
                    )
                }
                // The score and name labels are written only when a model exists. Otherwise they
                // keep their previous text while the wave below is driven toward 0.
                if (mFishScoreModel != null) {
                    score = mFishScoreModel.totalScore
                    (fragment.binding as WeatherHomeBinding).tvIndiceScore.setText(score.toString())
                    (fragment.binding as WeatherHomeBinding).tvIndiceName.setText(
                        mFishScoreModel.scoreConfig.short_name + "钓鱼"
                    )
                } else {
                    score = 0
                }

                //波浪图
                if ((fragment.binding as WeatherHomeBinding).wwpIndices.getProgressValue() != score) {
                    (fragment.binding as WeatherHomeBinding).wwpIndices.setProgressValue(0)
                    // The reset to 0 and this launch happen only when the shown progress differs
                    // from the new score. A score of 72 arriving twice in a row leaves the wave as
                    // it is.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        // Runs in the view lifecycle scope, so it is cancelled when the view is
                        // destroyed. The score is handed over boxed in an IntRef.
                        WaveLoadingUpdate(fragment, kotlin.jvm.internal.Ref.IntRef().apply { element = score })()
                    }
                }

                //更新时间
                val weatherService = dataModel.result.getRealtime()
                (fragment.binding as WeatherHomeBinding).updateTipTv.setText(
                    WeatherCallbackHelper
                        .getRefreshTimeText(fragment.activity)
                )


                //顶部现象
                val sunCon = if (weatherService != null) weatherService.skycon else null

                // Sky layers are updated only when the fragment already holds a header helper.
                // Nothing here creates one.
                val headerScrollHelper = fragment.headerScrollHelper
                if (headerScrollHelper != null) {
                    // d and c are cast to FrameLayout and handled as two stacked layers. The cast
                    // throws ClassCastException if they are other view types.
                    val frontLayer = headerScrollHelper.d as FrameLayout
                    val backLayer = headerScrollHelper.c as FrameLayout
                    // A null or empty skycon leaves both layers and the b state untouched.
                    if (!sunCon.isNullOrEmpty()) {
                        // b：-1 尚未显示，0 当前显示在 c 层，1 当前显示在 d 层
                        if (headerScrollHelper.b == -1) {
                            // The first result fills the back layer directly, with no animation.
                            headerScrollHelper.b = 0
                            x4_2.i(backLayer, sunCon)
                        } else if (headerScrollHelper.b == 0) {
                            // Later results alternate layers. From state 0 the front layer is
                            // filled and animated, and from state 1 the back layer, so successive
                            // results move the state -1 → 0 → 1 → 0 → 1.
                            headerScrollHelper.b = 1
                            x4_2.i(frontLayer, sunCon)
                            // The alpha is zeroed before the animator starts. How the animated 0.5
                            // to 1 value is applied is left to CloudAlphaListener, which gets the
                            // helper and 0 here and 1 in the other branch.
                            frontLayer.alpha = 0f
                            val from = 0.5f
                            val to = 1f
                            val animator: ValueAnimator = ValueAnimator.ofFloat(from, to)
                            // Both branches use the same 500 ms range and duration. They differ
                            // only in the layer they fill and the listener's second argument.
                            animator.setDuration(500)
                            animator.addUpdateListener(
                                CloudAlphaListener(
                                    headerScrollHelper,
                                    0
                                )
                            )
                            animator.start()
                        } else {
                            // Reached for state 1 and also for any value other than -1 and 0,
                            // which puts the cycle back on 0.
                            headerScrollHelper.b = 0
                            x4_2.i(backLayer, sunCon)
                            backLayer.alpha = 0f
                            val from = 0.5f
                            val to = 1f
                            val animator: ValueAnimator = ValueAnimator.ofFloat(from, to)
                            animator.setDuration(500)
                            animator.addUpdateListener(
                                CloudAlphaListener(
                                    headerScrollHelper,
                                    1
                                )
                            )
                            animator.start()
                        }
                    }
                }


                //标题
                if (weatherService != null) {
                    (fragment.binding as WeatherHomeBinding).tvRealWeatherTemp.setText(
                        weatherService.getTemperature().toInt().toString()
                    )
                    (fragment.binding as WeatherHomeBinding).tvRealWeatherDes.setText(
                        WeatherWarningUtils.getPhenomenonText(
                            weatherService.getSkycon()
                        )
                    )
                    // Direction and truncated speed become a direction label and a grade, shown as
                    // direction, two spaces, grade and 级. Further down, pressure is divided by 100
                    // and truncated for the hPa label, so 101325 becomes 1013.
                    val windModel = FishingScoreUtils.buildWindModel(
                        weatherService.getWind().getDirection(),
                        weatherService.getWind().getSpeed().toInt()
                    )
                    (fragment.binding as WeatherHomeBinding).tvRealWeatherWind.setText(
                        StringBuilder(windModel.windDirection).append("  ").append(
                            windModel.windGrade
                        ).append("级")
                    )
                    (fragment.binding as WeatherHomeBinding).tvRealWeatherPress.setText(
                        "气压  " + (weatherService.getPressure() / 100).toInt() + "hPa"
                    )
                    // Read from fragment.resultData, which was set to this result's model above,
                    // so it matches dataModel.result.forecast_keypoint.
                    val text = fragment.resultData?.result?.forecast_keypoint
                    (fragment.binding as WeatherHomeBinding).tvRealWeatherWarn.setText(text)
                    (fragment.binding as WeatherHomeBinding).realWeatherImg.setImageResource(
                        WeatherWarningUtils.getPhenomenonIcon(sunCon)
                    )
                }

                (fragment.binding as WeatherHomeBinding).weatherRl.getViewTreeObserver()
                    .addOnGlobalLayoutListener(GlobalLayoutDispatcher(fragment, 6))


                // Hourly data is optional. Without it, today's highest and lowest fishing index
                // lines keep their old text.
                if (searchRefreshData != null) {
                    //今日最高/最低指数
                    if (searchRefreshData.hourlyDataList != null && !searchRefreshData.hourlyDataList.isEmpty()) {

                        // Days are compared as MM月dd日 strings, so only month and day decide
                        // whether an hourly entry counts as today.
                        val monthDf = DateFormatUtils.createFormat("MM月dd日")
                        //当前日期
                        val mCurrentMonth = DateFormatUtils.formatNow(monthDf)

                        //年月日时分
                        val newsPublishFormat = DateFormatUtils.createFormat("yyyy-MM-dd'T'HH:mm")
                        // Hour keys use HH:mm. Two of today's entries with the same time overwrite
                        // each other, and the later one wins.
                        val newsHFormat = DateFormatUtils.createFormat("HH:mm")

                        // LinkedHashMap keeps hours in hourlyDataList order, which decides how
                        // ties fall after the stable sort below.
                        val scoreMap = LinkedHashMap<String, Int>()

                        for (hourlyData in searchRefreshData.hourlyDataList) {
                            // Datetimes are read with the yyyy-MM-dd'T'HH:mm pattern. Entries for
                            // which parse gives null are skipped.
                            val mDate = newsPublishFormat.parse(hourlyData.datetime)

                            if (mDate != null) {
                                val dayStr = monthDf.format(mDate)
                                val hourStr = newsHFormat.format(mDate)

                                //本地请求返回的当前几号数据

                                if (TextUtils.equals(dayStr, mCurrentMonth)) {
                                    val value = hourlyData.value
                                    val pressure = hourlyData.pressureValue
                                    // Pressure and wind speed are truncated to Int here, as on the
                                    // real-time path.
                                    val windData = hourlyData.windData

                                    scoreMap[hourStr] = FishingScoreUtils.buildFishingScore(
                                        value,
                                        hourlyData.skyCon.value,
                                        windData.speed.toInt(),
                                        windData.direction,
                                        pressure.toInt()
                                    ).totalScore
                                }
                            }
                        }

                        // Copied into a list because a map cannot be sorted. After the ascending
                        // sort, the last entry holds the highest score and entry 0 the lowest, and
                        // Collections.sort is stable, so among equal scores the earlier hour stays
                        // first. Example: {06:00=60, 12:00=80, 18:00=60} sorts to 06:00, 18:00,
                        // 12:00, giving a highest of 12:00 80分 and a lowest of 06:00 60分.
                        val entryList: MutableList<MutableMap.MutableEntry<String, Int>> =
                            ArrayList<MutableMap.MutableEntry<String, Int>>(scoreMap.entries)

                        // Empty when no hourly entry falls on today's date. The labels then keep
                        // their previous text and only a log line is written.
                        if (entryList.isEmpty()) {
                            LogUtils.logInfo("initScoreIndex: 今日逐小时渔获指数数据为空，跳过最高/最低指数展示")
                        } else {
                            //按每小时指数排序
                            Collections.sort(
                                entryList,
                                Comparator { o1, o2 -> o1.value.compareTo(o2.value) }
                            )

                            (fragment.binding as WeatherHomeBinding).tvMaxScoreDes.setText(
                                ("最高指数  " + (AppHelpers.nthFromEnd(1, entryList) as Map.Entry<*, *>).key as String
                                        + "  " + entryList[entryList.size - 1].value
                                        + "分")
                            )
                            (fragment.binding as WeatherHomeBinding).tvMinScoreDes.setText(
                                ("最低指数  " + entryList[0].key
                                        + "  " + entryList[0].value
                                        + "分")
                            )
                        }
                    }
                }


                // Humidity and cloud rate are fractions scaled to whole percent, so 0.654 becomes
                // 65%. Visibility and the Chinese AQI are truncated to Int.
                if (weatherService != null) {
                    (fragment.binding as WeatherHomeBinding).professLayout.weatherHumidityDes.setText(
                        ((weatherService.getHumidity() * 100).toInt().toString() + "%")
                    )
                    (fragment.binding as WeatherHomeBinding).professLayout.weatherCloudyDes.setText(
                        ((weatherService.getCloudrate() * 100).toInt().toString() + "%")
                    )
                    (fragment.binding as WeatherHomeBinding).professLayout.weatherVisibleDes.setText(
                        (weatherService.getVisibility().toInt().toString() + "km")
                    )
                    (fragment.binding as WeatherHomeBinding).professLayout.weatherQualityDes.setText(
                        weatherService.getAir_quality().getAqi().chn.toInt().toString()
                    )
                }

                // The three-day strip is cleared on every success. If the daily data or its
                // temperature list is absent or too short, the strip stays empty instead of
                // showing old cards.
                val service = dataModel.result.getDaily()
                (fragment.binding as WeatherHomeBinding).hScrollView.removeAllViews()
                if (service != null) {
                    val tmpList = service.getTemperature()
                    // Requires more than four temperature entries even though only indices 1 to 3
                    // are read. Index 0 is never shown.
                    if (tmpList != null && tmpList.size > 4) {
                        // Index 1 is labelled today, 2 tomorrow and 3 the day after. skycon is
                        // read at the same index, so it needs at least four entries too.
                        for (i in 1..3) {
                            // Inflated with a null parent, so the layout params from the item XML
                            // are dropped and replaced by the weighted params below.
                            val threeDaysItem = WeatherThreeDaysItem.bind(
                                LayoutInflater.from(fragment.requireActivity())
                                    .inflate(R.layout.weather_home_three_days_item, null)
                            )

                            // The divider line is hidden only after the third card.
                            MediaUtils.setViewVisible(threeDaysItem.lineView, i != 3)
                            // Zero width with weight 1 splits the row into three equal cards.
                            val lp = LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                            lp.weight = 1f
                            threeDaysItem.root.setLayoutParams(lp)
                            (fragment.binding as WeatherHomeBinding).hScrollView.addView(threeDaysItem.root)


                            // The daily date string is reformatted to MM/dd because that is the
                            // key format used for the fishScoreMap lookup below.
                            val df = DateFormatUtils.createFormat("MM/dd")
                            val mDate =
                                DateFormatUtils.createFormat("yyyy-MM-dd'T'HH:mm")
                                    .parse(tmpList.get(i).date)
                            val localDate = df.format(mDate)
                            if (i == 1) {
                                threeDaysItem.weatherNDay.setText("今天")
                            } else if (i == 2) {
                                threeDaysItem.weatherNDay.setText("明天")
                            } else if (i == 3) {
                                threeDaysItem.weatherNDay.setText("后天")
                            }

                            // Takes the first model for that day. If the map, the day or the model
                            // is absent, the label text is set to null and no gradient colours are
                            // set.
                            val fishScoreSsw: FishingScoreModel? =
                                searchRefreshData?.fishScoreMap?.get(
                                    localDate
                                )?.get(0)
                            threeDaysItem.weatherNImg.setImageResource(
                                WeatherWarningUtils.getPhenomenonIcon(
                                    service.skycon.get(i).value
                                )
                            )
                            threeDaysItem.weatherNDes.setText(
                                fishScoreSsw?.scoreConfig?.short_name
                            )

                            val month: String = threeDaysItem.weatherNDay.getText().toString()

                            // Gradient type, angle and a 3 dp corner radius are always applied,
                            // and colours only when a score config exists. into() then applies the
                            // built shape to the label.
                            val mBuilder = threeDaysItem.weatherNDes.shapeBuilder
                            if (mBuilder != null) {
                                mBuilder.setShapeGradientType(GradientType.LINEAR)
                                mBuilder.setShapeGradientAngle(GradientOrientation.LEFT_RIGHT)
                                if (fishScoreSsw != null && fishScoreSsw.scoreConfig != null) {
                                    // color becomes the start and bg_color the end of a
                                    // left-to-right gradient. Both must be strings
                                    // Color.parseColor accepts, such as #RRGGBB.
                                    mBuilder.setShapeGradientStartColor(Color.parseColor(fishScoreSsw.scoreConfig.color))
                                    mBuilder.setShapeGradientEndColor(Color.parseColor(fishScoreSsw.scoreConfig.bg_color))
                                }
                                mBuilder.setShapeCornersRadius(AppUtils.dpToPx(3f).toFloat())
                                mBuilder.into(threeDaysItem.weatherNDes)
                            }

                            // Min and max are truncated, so 12.7 and 21.2 show as 12°～21°.
                            threeDaysItem.weatherNTemp.setText(
                                StringBuilder().append(tmpList.get(i).min.toInt()).append("°～")
                                    .append(tmpList.get(i).max.toInt()).append("°")
                            )
                        }
                    }
                }

                // Life indices are read at index 1 of each list, the same slot labelled today in
                // the three-day cards, so each list needs at least two entries.
                val mService = dataModel.result.getDaily()
                if (mService != null) {
                    val service = mService.getLife_index()
                    if (service != null) {
                        (fragment.binding as WeatherHomeBinding).lifeIndexLayout.weatherColdRiskDes.setText(
                            service.getColdRisk().get(1).desc
                        )
                        (fragment.binding as WeatherHomeBinding).lifeIndexLayout.weatherDressDes.setText(
                            service.getDressing().get(1).desc
                        )
                        (fragment.binding as WeatherHomeBinding).lifeIndexLayout.weatherUltraDes.setText(
                            service.getUltraviolet().get(1).desc
                        )
                        (fragment.binding as WeatherHomeBinding).lifeIndexLayout.weatherCarDes.setText(
                            service.getCarWashing().get(1).desc
                        )
                    }
                }

                // The hourly chart, 15-day list and month wave are updated only when there are
                // both hourly points and day labels. Otherwise they keep the previous result's
                // content.
                if (searchRefreshData != null) {
                    if (searchRefreshData.hourlyDataList != null && !searchRefreshData.hourlyDataList.isEmpty()) {
                        if (searchRefreshData.daysWeatherInfo != null && searchRefreshData.daysWeatherInfo.xVals != null && !searchRefreshData.daysWeatherInfo.xVals
                                .isEmpty()
                        ) {
                            (fragment.binding as WeatherHomeBinding).hourlyForecastView.setData(
                                searchRefreshData.hourlyDataList
                            )

                            //设置每小时天气的最大边界
                            fragment.currentCityIndex =
                                (fragment.binding as WeatherHomeBinding).hourlyForecastView.getViewWidth() - (fragment.binding as WeatherHomeBinding).hourlyForecastScrollview.getWidth()
                            //每小时天气副adapter
                            fragment.hourlyAdapter!!.itemWidth =
                                (fragment.binding as WeatherHomeBinding).hourlyForecastView.getViewWidth().toFloat()
                            // Notified after setData, because getViewWidth is read from the chart
                            // only once it holds the new hourly list. currentCityIndex just above
                            // stores chart width minus visible scroll width, e.g. 3000 − 1080 =
                            // 1920 px.
                            fragment.hourlyAdapter!!.notifyItemChanged(0)


                            // The null checks repeat the condition above, so xCount is the number
                            // of day labels. cardSpacing is then xCount cells of headerHeight plus
                            // 0.5 dp gaps between them, minus screenWidth, plus titleBarOffset.
                            // Example: headerHeight 100, 15 days, screenWidth 1080, offset 0 and
                            // 0.5 dp = 1 px gives 1500 − 1080 + 14 = 434.
                            val xCount =
                                if (searchRefreshData.daysWeatherInfo == null || searchRefreshData.daysWeatherInfo.xVals == null) 0 else {
                                    searchRefreshData.daysWeatherInfo.xVals.size
                                }

                            //按天数计算宽度
                            fragment.cardSpacing = (fragment.headerHeight * xCount) - fragment.screenWidth + fragment.titleBarOffset + AppUtils.dpToPx(
                                0.5f
                            ) * (xCount - 1)


                            //最高温度
                            val layoutParams =
                                (fragment.binding as WeatherHomeBinding).tvMaxTemp.getLayoutParams() as RelativeLayout.LayoutParams
                            // The max and min labels are placed 20 px above the bottom coordinate
                            // the chart reports for its extreme points, so they follow the new
                            // curve after setData.
                            layoutParams.topMargin =
                                (fragment.binding as WeatherHomeBinding).hourlyForecastView.getMaxTempBottom() - 20
                            (fragment.binding as WeatherHomeBinding).tvMaxTemp.setLayoutParams(
                                layoutParams
                            )
                            (fragment.binding as WeatherHomeBinding).tvMaxTemp.setText(
                                (fragment.binding as WeatherHomeBinding).hourlyForecastView.getMaxTempText()
                            )

                            //最低温度
                            val layoutParams2 =
                                (fragment.binding as WeatherHomeBinding).tvMinTemp.getLayoutParams() as RelativeLayout.LayoutParams
                            layoutParams2.topMargin =
                                (fragment.binding as WeatherHomeBinding).hourlyForecastView.getMinTempBottom() - 20
                            (fragment.binding as WeatherHomeBinding).tvMinTemp.setLayoutParams(
                                layoutParams2
                            )
                            (fragment.binding as WeatherHomeBinding).tvMinTemp.setText(
                                (fragment.binding as WeatherHomeBinding).hourlyForecastView.getMinTempText()
                            )


                            val indexAdapter = fragment.indexAdapter
                            // The adapter is created and attached once per fragment. Later results
                            // only swap its data, so the RecyclerView keeps the same adapter and
                            // click listener.
                            if (indexAdapter == null) {
                                val monthAdapter = MonthWeatherAdapter(
                                    R.layout.weather_dy_month_item,
                                    searchRefreshData.daysWeatherInfo.xVals
                                )
                                // Fixed colours for the normal and highlighted day labels, passed
                                // before the adapter is attached.
                                monthAdapter.normalColor = Color.parseColor("#333333")
                                monthAdapter.highlightColor = Color.parseColor("#999999")
                                monthAdapter.setOnItemClickListener(
                                    WeatherHomeCallback(fragment)
                                )
                                fragment.indexAdapter = monthAdapter
                                (fragment.binding as WeatherHomeBinding).rv15DaysForecast.setAdapter(
                                    fragment.indexAdapter
                                )
                            } else {
                                indexAdapter.setNewData(
                                    searchRefreshData.daysWeatherInfo.xVals
                                )
                            }

                            (fragment.binding as WeatherHomeBinding).weatherMonthWave.setVData(
                                searchRefreshData.daysWeatherInfo
                            )
                            // Launched after all chart data and adapters are set, so the scroll
                            // reset works on the new content. Like the wave update, it is tied to
                            // the view lifecycle.
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                HourScrollReset(fragment)()
                            }
                        }
                    }
                }

                val mData = dataModel.result.getDaily()
                if (mData != null) {
                    val mService = mData.astro
                    // Uses index 1 of the astro list, like the other daily sections, and needs at
                    // least two entries. An empty sunrise or sunset time keeps the sun view's
                    // previous value.
                    if (mService != null && mService.size > 1) {
                        if (!TextUtils.isEmpty(mService.get(1).sunrise.time)) {
                            (fragment.binding as WeatherHomeBinding).sunView.setSunrise(
                                mService.get(1).sunrise.time
                            )
                        }
                        if (!TextUtils.isEmpty(mService.get(1).sunset.time)) {
                            (fragment.binding as WeatherHomeBinding).sunView.setSunset(
                                mService.get(1).sunset.time
                            )
                        }
                    }
                }

                //太阳图当前时分
                val calendar = Calendar.getInstance()
                // Taken from the device clock at render time in 24-hour form, not from the weather
                // data. At 18:05 the sun view gets 18 and 5.
                val currentHour = calendar[Calendar.HOUR_OF_DAY]
                val currentMinute = calendar[Calendar.MINUTE]
                (fragment.binding as WeatherHomeBinding).sunView.setCurrentTime(currentHour, currentMinute)

                // Applied only after every section is filled, so the loading state covers the
                // whole update.
                fragment.multiStateView?.applyState(ViewState.CONTENT)
                // needsRefresh is raised one second after content is shown. If the collecting
                // coroutine is cancelled during this delay, the flag is not set.
                delay(1000)
                fragment.needsRefresh = true
            }

            else -> {
                // Covers null and any Result that is neither ErrorResult nor Success. The last
                // bound content stays in the views beneath the loading state.
                fragment.multiStateView?.applyState(ViewState.LOADING)
            }
        }
    }
}
