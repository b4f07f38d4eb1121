/*
 * Turns a parsed weather response into data the weather screens can show directly. One loop walks
 * the hourly lists by a shared index, building one HourlyData per temperature entry with wind,
 * sky, pressure, AQI and that day's astro entry, and scores every hour for fishing into per-day
 * lists keyed by "MM/dd". Each day's score list is then sorted, hours before midnight today are
 * dropped from the hourly list, and one chart value is built per daily sky entry, with its label
 * taken from the first score in that day's sorted list. The hourly list, the daily chart info and
 * the score map are returned together in one WeatherViewData.
 */
package com.quatenix.dormelix.ui.weather

import app.sort.SortComparator
import weather3.WeatherWarningUtils
import app.weather.model.MonthChartValue
import com.quatenix.dormelix.ui.weather.model.DailyDataModel
import com.quatenix.dormelix.ui.weather.model.FishingScoreModel
import com.quatenix.dormelix.ui.weather.model.ResultDataModel
import com.quatenix.dormelix.ui.weather.view.dayweather.MonthWeatherInfo
import com.quatenix.dormelix.ui.weather.view.hourweather.model.HourlyData
import com.quatenix.dormelix.ui.weather.view.hourweather.model.SkyConData
import com.quatenix.dormelix.ui.weather.view.hourweather.model.WeatherViewData
import com.quatenix.dormelix.ui.weather.view.hourweather.model.WindData
import utils.DateFormatUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import weather3.FishingScoreUtils

/**
 * 计算出ui可以直接使用的数据
 */
internal fun buildWeatherDataContinuation(resultDataModel: ResultDataModel): WeatherViewData {
    val hourlyModel = resultDataModel.result.hourly
    val dailyModel = resultDataModel.result.daily
    val weatherViewData = WeatherViewData()
    //获取每个钓鱼活动评分map
    val serverFormat = DateFormatUtils.createFormat("yyyy-MM-dd'T'HH:mm")
    // tFormat and bFormat are used only to produce the display strings tDateTime and bDateTime;
    // the unformatted datetime is kept for the time filter further down.
    val tFormat = DateFormatUtils.createFormat("dd日HH点")
    val bFormat = DateFormatUtils.createFormat("HH:mm")
    // dayFormat ("MM月dd日") keys the astro lookup and the today check, while dayFormat2 ("MM/dd")
    // keys the fishing score map, so the daily loop must look scores up with the same "MM/dd"
    // form.
    val dayFormat = DateFormatUtils.createFormat("MM月dd日")
    val dayFormat2 = DateFormatUtils.createFormat("MM/dd")
    val todayString = DateFormatUtils.formatNow(dayFormat)//今天字符串
    // The key has no year, and a later astro entry for the same month and day replaces an earlier
    // one.
    val astoMap = HashMap<String, DailyDataModel.AstroBean>()
    var temp: String
    for (daily in dailyModel.astro) {
        // Unlike the midnight filter below, this parse has no try/catch around it.
        temp = dayFormat.format(serverFormat.parse(daily.date))
        astoMap[temp] = daily
    }
    // A LinkedHashMap keeps the days in the order their first hour appears in the hourly list.
    val fishMap = LinkedHashMap<String, MutableList<FishingScoreModel?>>()
    val hourlyDataList: MutableList<HourlyData> = ArrayList()
    // Wind, skycon, pressure and AQI are read at the same index i as temperature, so each of those
    // lists must be at least as long as the temperature list.
    for (i in hourlyModel.temperature.indices) {
        val hourlyData = HourlyData()
        val hourTemperature = hourlyModel.temperature[i]
        hourlyData.datetime = hourTemperature.datetime
        hourlyData.tDateTime = tFormat.format(serverFormat.parse(hourlyData.datetime))//只是显示用
        hourlyData.bDateTime = bFormat.format(serverFormat.parse(hourlyData.datetime))
        val dayHourDate = serverFormat.parse(hourlyData.datetime)
        val dayHourMonthString = dayFormat.format(dayHourDate)//当前的月日函数字符串
        val dayHourMonthString2 = dayFormat2.format(dayHourDate)//当前的月日函数字符串

        //处理每次访问时间都是00:00的情况
        if ("00:00" == hourlyData.bDateTime) {
            if (todayString == dayHourMonthString) {
                hourlyData.bDateTime = "今天"
            } else if (dayHourMonthString.length == 6) {
                hourlyData.bDateTime = dayHourMonthString.substring(0, 2)
                    .toInt().toString() + "月" + dayHourMonthString.substring(
                    3,
                    5
                ).toInt() + "日"
            } else {
                hourlyData.bDateTime = dayHourMonthString
            }
        }

        // The value is null when the astro list has no entry for this month and day.
        hourlyData.astro = astoMap[dayHourMonthString]
        hourlyData.value = hourTemperature.value.toInt()
        hourlyData.airQuality = hourlyModel.air_quality.aqi[i].value.chn.toInt()
        val windData = WindData()
        val windBean = hourlyModel.wind[i]
        windData.speed = windBean.speed
        windData.direction = windBean.direction
        val windSpeed = windData.speed
        // The bands are half-open [low, high): speed 15 falls in [12, 20) and gives "3级", speed 12
        // also gives "3级", and anything from 202 upwards gives "17级".
        windData.windRating = if (windSpeed < 1) {
            "0级"
        } else if (windSpeed >= 1 && windSpeed < 6) {
            "1级"
        } else {
            if (windSpeed >= 6 && windSpeed < 12) {
                "2级"
            } else {
                if (windSpeed >= 12 && windSpeed < 20) {
                    "3级"
                } else {
                    if (windSpeed >= 20 && windSpeed < 29) {
                        "4级"
                    } else {
                        if (windSpeed >= 29 && windSpeed < 39) {
                            "5级"
                        } else {
                            if (windSpeed >= 39 && windSpeed < 50) {
                                "6级"
                            } else {
                                if (windSpeed >= 50 && windSpeed < 62) {
                                    "7级"
                                } else {
                                    if (windSpeed >= 62 && windSpeed < 75) {
                                        "8级"
                                    } else {
                                        if (windSpeed >= 75 && windSpeed < 89) {
                                            "9级"
                                        } else {
                                            if (windSpeed >= 89 && windSpeed < 103) {
                                                "10级"
                                            } else {
                                                if (windSpeed >= 103 && windSpeed < 118) {
                                                    "11级"
                                                } else {
                                                    if (windSpeed >= 118 && windSpeed < 134) {
                                                        "12级"
                                                    } else {
                                                        if (windSpeed >= 134 && windSpeed < 150) {
                                                            "13级"
                                                        } else {
                                                            if (windSpeed >= 150 && windSpeed < 167) {
                                                                "14级"
                                                            } else {
                                                                if (windSpeed >= 167 && windSpeed < 184) {
                                                                    "15级"
                                                                } else {
                                                                    if (windSpeed >= 184 && windSpeed < 202) {
                                                                        "16级"
                                                                    } else "17级"
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val windDirection = windData.direction
        val windDirectionDouble = windDirection.toDouble()

        // Direction is snapped to 16 compass points 22.5° apart. Values above 348.75 or at most
        // 11.25 give 0f. For example, 33.755 gives 45f and 40 gives 45f.
        windData.directionAngle = if (windDirectionDouble > 11.25.toDouble()
            && windDirectionDouble <= 33.75.toDouble()
        ) 22.5f
        else if (windDirectionDouble > 33.75.toDouble()
            && windDirectionDouble <= 56.25.toDouble()
        ) 45f
        else if (windDirectionDouble > 56.25.toDouble()
            && windDirectionDouble <= 78.75.toDouble()
        ) 67.5f
        else if (windDirectionDouble > 78.75.toDouble()
            && windDirectionDouble <= 101.25.toDouble()
        ) 90f
        else if (windDirectionDouble > 101.25.toDouble()
            && windDirectionDouble <= 123.75.toDouble()
        ) 112.5f
        else if (windDirectionDouble > 123.75.toDouble()
            && windDirectionDouble <= 146.25.toDouble()
        ) 135f
        else if (windDirectionDouble > 146.25.toDouble()
            && windDirectionDouble <= 168.75.toDouble()
        ) 157.5f
        else if (windDirectionDouble > 168.75.toDouble()
            && windDirectionDouble <= 191.25.toDouble()
        ) 180f
        else if (windDirectionDouble > 191.25.toDouble()
            && windDirectionDouble <= 213.75.toDouble()
        ) 202.5f
        else if (windDirectionDouble > 213.75.toDouble()
            && windDirectionDouble <= 236.25.toDouble()
        ) 225f
        else if (windDirectionDouble > 236.25.toDouble()
            && windDirectionDouble <= 258.75.toDouble()
        ) 247.5f
        else if (windDirectionDouble > 258.75.toDouble()
            && windDirectionDouble <= 281.25.toDouble()
        ) 270f
        else if (windDirectionDouble > 281.25.toDouble()
            && windDirectionDouble <= 303.75.toDouble()
        ) 292.5f
        else if (windDirectionDouble > 303.75.toDouble()
            && windDirectionDouble <= 326.25.toDouble()
        ) 315f
        else if (windDirectionDouble > 326.25.toDouble()
            && windDirectionDouble <= 348.75.toDouble()
        ) 337.5f
        else 0f

        hourlyData.windData = windData
        val skyConData = SkyConData()
        skyConData.value = hourlyModel.skycon[i].value
        hourlyData.skyCon = skyConData
        hourlyData.pressureValue = hourlyModel.pressure[i].value
        // Every hour goes into this list, including hours before today, which the filter below
        // removes.
        hourlyDataList.add(hourlyData)

        //添加当前天评分
        val fishingScoreModel = FishingScoreUtils.buildFishingScore(
            hourlyData.value, hourlyData.skyCon.value,
            hourlyData.windData.speed.toInt(), hourlyData.windData.direction,
            hourlyData.pressureValue.toInt()
        )
        // Scores are grouped by "MM/dd" before the midnight filter, so days earlier than today
        // keep their scores in the map. Speed and pressure are truncated to Int before scoring.
        if (fishMap.containsKey(dayHourMonthString2)) {
            fishMap[dayHourMonthString2]!!.add(fishingScoreModel)
        } else {
            val fishingList: MutableList<FishingScoreModel?> =
                ArrayList()
            fishingList.add(fishingScoreModel)
            fishMap[dayHourMonthString2] = fishingList
        }
    }
    val entrySet = fishMap.entries
    val fishMapSort = LinkedHashMap<String, MutableList<FishingScoreModel?>>()
    // Each day's list is sorted in place with SortComparator(0). fishMapSort holds the same list
    // objects in the same key order, and the daily loop reads index 0 of each.
    for ((key, value) in entrySet) {
        Collections.sort(value, SortComparator(0))
        fishMapSort.put(key, value)
    }

    //只保留今天零点之后的逐小时数据
    val hourlyDataListNew: MutableList<HourlyData> = ArrayList()
    val mSdf = DateFormatUtils.createFormat("yyyy-MM-dd'T'HH:mm")
    for (hourlyData in hourlyDataList) {
        val datetime = hourlyData.datetime
        // Midnight is recomputed from the current time on every pass, using the Calendar's default
        // time zone.
        val today = Calendar.getInstance()
        today[Calendar.HOUR_OF_DAY] = 0
        today[Calendar.SECOND] = 0
        today[Calendar.MINUTE] = 0
        today[Calendar.MILLISECOND] = 0
        val todayTime = today.timeInMillis
        // When parsing fails, -1 stays in showTime. Since -1 is below any real midnight, that hour
        // is dropped.
        var showTime: Long = -1
        try {
            showTime = mSdf.parse(datetime).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // An hour stamped exactly at midnight has showTime equal to todayTime and is kept.
        if (showTime < todayTime) continue
        hourlyDataListNew.add(hourlyData)
    }
    weatherViewData.hourlyDataList = hourlyDataListNew
    val info = MonthWeatherInfo()
    val monthDataList: MutableList<MonthChartValue> = ArrayList()
    val dayFormatToDo = DateFormatUtils.createFormat("yyyy-MM-dd'T'HH:mm")
    val dayFormat2ToDo = DateFormatUtils.createFormat("MM/dd")
    val todayString2 = DateFormatUtils.formatNow(dayFormat2ToDo)
    // The daily temperature and wind lists are read at the same index i as skycon, so they must be
    // at least as long as skycon.
    for (i in dailyModel.skycon.indices) {
        val value = MonthChartValue()
        val dateString = dailyModel.skycon[i].date
        value.date = dayFormat2ToDo.format(dayFormatToDo.parse(dateString))
        val fishingScoreModel =
            fishMapSort[value.date]?.get(0)
        if (fishingScoreModel != null) {
            value.score_text = fishingScoreModel.scoreConfig.short_name
            value.score_text_start_color = fishingScoreModel.scoreConfig.color
            value.score_text_end_color = fishingScoreModel.scoreConfig.bg_color
        }
        // Exactly one value is added per iteration, so index i - 1 in monthDataList is the
        // previous day. Its weekday name is overwritten with "昨天".
        if (value.date == todayString2) {
            value.date_name = "今天"
            if (i > 0) {
                monthDataList[i - 1].date_name = "昨天"
            }
        } else {
            val date = dayFormatToDo.parse(dateString)
            // Other days get the short weekday name formatted for Locale.CHINA.
            value.date_name = SimpleDateFormat("E", Locale.CHINA).format(date)
        }
        value.day_show_icon = dailyModel.skycon[i].value
        // The daily skycon holds one value per day, so the night icon and name repeat the day's.
        value.night_show_icon = dailyModel.skycon[i].value
        value.day_show_name = WeatherWarningUtils.getPhenomenonText(dailyModel.skycon[i].value)
        value.night_show_name = value.day_show_name
        value.max_line_val =
            dailyModel.temperature[i].max.toInt().toString()
        // toInt truncates toward zero, so a max of 23.7 gives "23" and "23°", and a min of -2.5
        // gives "-2".
        value.max_line_text = value.max_line_val.toString() + "°"
        value.min_line_val =
            dailyModel.temperature[i].min.toInt().toString()
        value.min_line_text = value.min_line_val.toString() + "°"
        // The chart's wind uses the day's average direction and its average speed truncated to
        // Int. The grade is shown with "级" appended.
        val windModel = FishingScoreUtils.buildWindModel(
            dailyModel.wind[i].avg.direction,
            dailyModel.wind[i].avg.speed.toInt()
        )
        value.wind_name = windModel.windDirection
        value.wind_text = windModel.windGrade.toString() + "级"
        monthDataList.add(value)
    }
    info.xVals = monthDataList
    // The axis extremes are the values that SortComparator(1) and SortComparator(2) rank highest
    // and lowest. Collections.max and min throw NoSuchElementException when monthDataList is
    // empty, that is, when the daily skycon list is empty.
    info.line_max_y_val = Collections.max(monthDataList, SortComparator(1)).max_line_val
    info.line_max_y_text = info.line_max_y_val + "°"
    info.line_min_y_val = Collections.min(monthDataList, SortComparator(2)).min_line_val
    info.line_min_y_text = info.line_min_y_val + "°"
    weatherViewData.daysWeatherInfo = info
    // The score map still holds days earlier than today, because it was built before the hourly
    // filter.
    weatherViewData.fishScoreMap = fishMapSort
    return weatherViewData
}
