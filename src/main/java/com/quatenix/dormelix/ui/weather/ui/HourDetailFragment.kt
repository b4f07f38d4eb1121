/*
 * Shows one hour's weather and a fishing-suitability breakdown for that hour. The page reads the
 * hour and a month/day date from its arguments, then starts collecting state from two
 * activity-scoped view models for as long as the view lifecycle lasts. The parallel lists below
 * hold one value per hour, and selectedIndex picks the same position from each of them.
 * bindHourData turns that position into five radar scores, a total score, tips and index texts, so
 * every list must hold an entry at selectedIndex before it is called.
 */
package com.quatenix.dormelix.ui.weather.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.HourPageBinding
import com.quatenix.dormelix.common.database.weather.WeatherDBManager
import com.quatenix.dormelix.ui.weather.WeatherFlowViewModel
import com.quatenix.dormelix.ui.weather.WeatherUiViewModel
import com.quatenix.dormelix.ui.weather.model.HourDataModel
import com.quatenix.dormelix.ui.weather.model.RadarDataModel
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import kotlinx.coroutines.launch
import weather3.WeatherWarningUtils
import weather.tide.TideWeatherCard
import weather3.FishingScoreUtils

class HourDetailFragment : BaseV3Fragment<HourPageBinding>() {
    var listAdapter: TideWeatherCard? = null

    // 小时级别数据
    @JvmField var hourDataModel: HourDataModel? = null

    override fun loadData() {
    }

    // viewModel 小时级别数据来源
    val hourViewModel by activityViewModels<WeatherUiViewModel>()

    // viewModel 关于水温、天气状况、现报等数据来源
    val weatherViewModel by activityViewModels<WeatherFlowViewModel>()

    override fun onCreateAppBarView(): View? {
        return null
    }

    // 由传参 当前小时
    @JvmField var hour: Int? = 0

    // 温度
    @JvmField val temperatures = arrayListOf<Number>()

    // 气压
    @JvmField val pressures = arrayListOf<Number>()

    // 天气代码
    @JvmField val weatherCodes = arrayListOf<String>()

    // 降水量
    @JvmField val precipitations = arrayListOf<Number>()

    // 湿度
    @JvmField val humidities = arrayListOf<Number>()

    // 风
    @JvmField val winds = arrayListOf<HourDataModel.WindBean>()

    // 当前小时详细数据索引
    @JvmField var selectedIndex: Int = 0

    // 日期
    @JvmField var date: String? = null

    // 日期展示文案
    var displayDate: String? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // getInt gives 0 when the key is absent, so hour is null only when there are no arguments
        // at all.
        hour = arguments?.getInt("HOUR")
        date = arguments?.getString("DATE")
        arguments?.getString("CITY_CODE")
        // Splitting on "/" takes the month first and the day second, so "6/15" is displayed as
        // "6月15日".
        val month = date?.split("/")?.get(0)
        displayDate = month + "月" + date?.split("/")?.get(1) + "日"




        //收集数据
        viewLifecycleOwner.lifecycleScope.launch {
            // This runs in the view lifecycle scope, so collection ends when the view is
            // destroyed; the collector also restarts both flows each time the view returns to
            // STARTED.
            RepeatOnStartedCollector(this@HourDetailFragment).collect()
        }
    }

    /** Adapter 数据 */
    var items: MutableList<Any> = mutableListOf<Any>()


    /** 绑定当前选择的小时数据到UI */
    fun bindHourData() {
        val radarList = ArrayList<RadarDataModel>()
        // Reading the same index from all six lists assumes they are the same length, and a
        // shorter list throws IndexOutOfBoundsException here.
        val temp = temperatures[selectedIndex].toInt()
        val weatherCode = weatherCodes[selectedIndex]
        val windSpeed = winds[selectedIndex].speed.toInt()
        val windDirection = winds[selectedIndex].direction
        val pressure = pressures[selectedIndex].toInt()
        // The total score, pressure score, speed score, tips and rating name all come from this
        // model; the radar axes below only remap parts of it.
        val fishingScoreModel = FishingScoreUtils.buildFishingScore(
            temp, weatherCode, windSpeed, windDirection, pressure
        )
        val windThings = FishingScoreUtils.buildWindModel(
            winds[selectedIndex].direction, winds[selectedIndex].speed.toInt()
        )
        val temp2 = temperatures[selectedIndex].toInt()
        radarList.add(
            RadarDataModel(
                "温度评分", when {
                    // Branches are tried in order, so the first band that matches wins: -7 fails
                    // every earlier test and stops at "<= -6", giving 15. The warm side climbs by
                    // ones, 38 gives 10 and 31 gives 45, and anything from 18 to 24 falls through
                    // to 100.
                    temp2 <= -15 || temp2 >= 42 -> 0
                    temp2 >= 39 || temp2 <= -10 -> 5
                    temp2 == 38 || temp2 <= -8 -> 10
                    temp2 == 37 || temp2 <= -6 -> 15
                    temp2 == 36 || temp2 <= -4 -> 20
                    temp2 == 35 || temp2 <= -2 -> 25
                    temp2 == 34 || temp2 <= 0 -> 30
                    temp2 == 33 || temp2 <= 2 -> 35
                    temp2 == 32 || temp2 <= 5 -> 40
                    temp2 == 31 || temp2 <= 7 -> 45
                    temp2 == 30 || temp2 == 8 -> 50
                    temp2 == 9 -> 55
                    temp2 == 29 || temp2 == 10 -> 60
                    temp2 == 11 -> 65
                    temp2 == 28 || temp2 == 12 -> 70
                    temp2 == 13 -> 75
                    temp2 == 27 || temp2 == 14 -> 80
                    temp2 == 15 -> 85
                    temp2 == 26 || temp2 == 16 -> 90
                    temp2 == 25 || temp2 == 17 -> 95
                    else -> 100
                }
            )
        )

        // The database score per weather code is remapped to a 0–100 axis, so 90 becomes 95 and
        // -50 becomes 20.
        val fishingScore = WeatherDBManager.getHourFishingWeatherScore(weatherCodes[selectedIndex])
        radarList.add(
            RadarDataModel(
                "天气评分", when (fishingScore.score) {
                    100 -> 100
                    90 -> 95
                    80 -> 90
                    20 -> 70
                    10 -> 60
                    // A raw score of 0 still gets 50 for the four named codes, and any other code
                    // with a raw score of 0 gets 0.
                    0 -> if (TextUtils.equals(
                            weatherCodes[selectedIndex], "MODERATE_HAZE"
                        ) || TextUtils.equals(
                            weatherCodes[selectedIndex], "DUST"
                        ) || TextUtils.equals(
                            weatherCodes[selectedIndex], "SAND"
                        ) || TextUtils.equals(weatherCodes[selectedIndex], "MODERATE_RAIN")
                    ) 50 else 0

                    -20 -> 40
                    -50 -> 20
                    else -> 0
                }
            )
        )
        radarList.add(
            RadarDataModel(
                "风向评分", when (windThings.windGrade) {
                    0 -> 100
                    1 -> 95
                    2 -> 90
                    3 -> 85
                    4 -> 50
                    5 -> 40
                    6 -> 20
                    else -> 0
                }
            )
        )

        radarList.add(
            RadarDataModel(
                "气压评分", when {
                    // A pressure score of 0 falls back to the raw pressure divided by 100 with
                    // integer division, so 85000 becomes 850, which is at most 900 and gives 55.
                    fishingScoreModel.pressureScore == 0 -> when {
                        pressures[selectedIndex].toInt() / 100 <= 800 -> 50
                        pressures[selectedIndex].toInt() / 100 <= 900 -> 55
                        pressures[selectedIndex].toInt() / 100 <= 949 -> 60
                        else -> 65
                    }

                    // Non-zero scores map by bands, so 45 is caught by "<= 49" and gives 75, and a
                    // score above 100 gives 0.
                    fishingScoreModel.pressureScore <= 9 -> 65
                    fishingScoreModel.pressureScore <= 29 -> 70
                    fishingScoreModel.pressureScore <= 49 -> 75
                    fishingScoreModel.pressureScore <= 59 -> 80
                    fishingScoreModel.pressureScore <= 69 -> 85
                    fishingScoreModel.pressureScore <= 79 -> 90
                    fishingScoreModel.pressureScore <= 89 -> 95
                    fishingScoreModel.pressureScore <= 100 -> 100
                    else -> 0
                }
            )
        )
        radarList.add(
            RadarDataModel(
                "风速评分", when (fishingScoreModel.speedScore) {
                    100 -> 100
                    90 -> 90
                    80 -> 80
                    75 -> 70
                    85 -> 80
                    else -> 0
                }
            )
        )
        binding.radarView.setRadarData(radarList)
        // The centre of the radar shows the model's total score, not an average of the five axes
        // above.
        binding.radarView.setCenterText(fishingScoreModel.totalScore.toString())
        binding.fishDes.text = "适钓程度: " + fishingScoreModel.scoreConfig.short_name
        binding.fishTips.text = "钓鱼人提醒您：${fishingScoreModel.tips}"

        binding.hourIndexLayout.weatherDesText.text = WeatherWarningUtils.getPhenomenonText(weatherCodes[selectedIndex])
        binding.hourIndexLayout.tempDesText.text =
            temperatures[selectedIndex].toString() + "°"

        val windModel = FishingScoreUtils.buildWindModel(
            winds[selectedIndex].direction, winds[selectedIndex].speed.toInt()
        )

        binding.hourIndexLayout.windTitleText.text = windModel.windDirection
        binding.hourIndexLayout.windDesText.text = windModel.windGrade.toString() + "级"
        // Dividing by 100 with integer division turns 101325 into 1013 before the hPa suffix is
        // added.
        binding.hourIndexLayout.pressDesText.text =
            (pressures[selectedIndex].toInt() / 100).toString() + "hPa"
        binding.hourIndexLayout.humidityDesText.text = humidities[selectedIndex].toString() + "%"
        // The cloudiness field shows the precipitation entry with a percent sign appended.
        binding.hourIndexLayout.cloudyDesText.text =
            precipitations[selectedIndex].toString() + "%"
    }


}
