/*
 * Looks up per-hour fishing score rows in the weather database for pressure, temperature, sky
 * condition, wind direction and wind speed. Each method first normalises its input by scaling,
 * clamping or turning null into an empty string. It then runs one DBFlow select that yields a
 * single row and substitutes a default-constructed row when nothing matches, so callers always
 * receive a non-null object. No state is kept between calls, and each query gets the database
 * through getDatabaseWrapper.
 */
package com.quatenix.dormelix.common.database.weather

import com.dbflow5.config.FlowManager
import com.quatenix.dormelix.common.database.weather.table.WeatherTablePressure
import com.quatenix.dormelix.common.database.weather.table.WeatherTablePressure_Table
import com.quatenix.dormelix.common.database.weather.table.WeatherTableSkycon
import com.quatenix.dormelix.common.database.weather.table.WeatherTableSkycon_Table
import com.quatenix.dormelix.common.database.weather.table.WeatherTableTemperature
import com.quatenix.dormelix.common.database.weather.table.WeatherTableTemperature_Table
import com.quatenix.dormelix.common.database.weather.table.WeatherTableWindDirection
import com.quatenix.dormelix.common.database.weather.table.WeatherTableWindDirection_Table
import com.quatenix.dormelix.common.database.weather.table.WeatherTableWindSpeed
import com.quatenix.dormelix.common.database.weather.table.WeatherTableWindSpeed_Table
import com.dbflow5.query.SQLite

object WeatherDBManager {

    /**
     * FlowManager resolves the database on every call, and each lookup below passes the result to
     * querySingle.
     */
    @JvmStatic
    fun getDatabaseWrapper(): WeatherDatabase {
        return FlowManager.getDatabase(WeatherDatabase::class.java)
    }

    @JvmStatic
    fun getHourFishingPressureScore(press: Int): WeatherTablePressure {
        var result: WeatherTablePressure? = null

        // Integer division by 100 truncates, so 101325 becomes 1013. The value is then clamped
        // into 951..1050, so 94000 becomes 951 and 106000 becomes 1050.
        var pressCopy = press / 100
        if(pressCopy < 951){
            pressCopy = 951
        }else if(pressCopy > 1050){
            pressCopy = 1050
        }

        // Ascending order returns the smallest pressure at or above the input, e.g. 1013 picks the
        // row for 1013.
        result = (SQLite
                .select()
                .from(WeatherTablePressure::class)
            .where(WeatherTablePressure_Table.pressure.greaterThanOrEq(pressCopy.toString()))
            .orderBy(WeatherTablePressure_Table.pressure, true)
            .querySingle(this.getDatabaseWrapper()) as WeatherTablePressure?)

        // When no row matches, an empty row with its default scores is returned instead of null.
        if(result == null){
            result = WeatherTablePressure()
        }

        return result
    }


    @JvmStatic
    fun getHourFishingTemperatureScore(_temp: Int): WeatherTableTemperature {
        var result: WeatherTableTemperature? = null

        // Only the upper end is clamped, so 45 becomes 41. Low or negative values pass through
        // unchanged.
        var tempCopy = _temp
        if (tempCopy > 41) {
            tempCopy = 41
        }

        // Ascending order makes querySingle take the lowest stored temperature at or above
        // tempCopy. For example, 20 picks the row for 20, or the next higher row if 20 is absent.
        result = SQLite.select().from(WeatherTableTemperature::class)
            .where(WeatherTableTemperature_Table.temperature.greaterThanOrEq(tempCopy))
            .orderBy(WeatherTableTemperature_Table.temperature, true)
            .querySingle(this.getDatabaseWrapper()) as WeatherTableTemperature?

        if(result == null){
            result = WeatherTableTemperature()
        }

        return result
    }

    @JvmStatic
    fun getHourFishingWeatherScore(skycon: String?): WeatherTableSkycon {
        // The sky condition must match exactly. A null input is queried as an empty string through
        // getSafeVal.
        var result: WeatherTableSkycon?

        result = SQLite.select().from(WeatherTableSkycon::class)
            .where(WeatherTableSkycon_Table.skycon.eq(getSafeVal(skycon)))
            .querySingle(this.getDatabaseWrapper()) as WeatherTableSkycon?
        if (result == null) {
            // An unmatched sky condition becomes a row flagged extreme = 1, whose guide text says
            // going out fishing is not advised.
            result = WeatherTableSkycon()
            result.extreme = 1
            result.guide_str_2 = "不宜外出钓鱼"
        }

        return result
    }

    @JvmStatic
    fun getHourFishingWindDirectionScore(direction: Float): WeatherTableWindDirection {
        // Outside the north band, rows must have wind_direction_high at or above the input, for
        // example 90.0. They must also have a center direction above 0, which excludes the north
        // row.
        var result: WeatherTableWindDirection? = null;
        //偏北方向（>= 337.51 或 <= 11.25）只按中心方向为0查询
        if ((direction >= 337.51 || direction <= 11.25)){
            //北风
            result = SQLite.select().from(WeatherTableWindDirection::class)
                .where(WeatherTableWindDirection_Table.wind_center_direction.eq("0"))
                .querySingle(this.getDatabaseWrapper()) as WeatherTableWindDirection?
        }else{
            //非北风
            result = SQLite.select().from(WeatherTableWindDirection::class)
                .where(WeatherTableWindDirection_Table.wind_direction_high.greaterThanOrEq(direction.toString()))
                .and((WeatherTableWindDirection_Table.wind_center_direction.greaterThan("0")))
                .querySingle(this.getDatabaseWrapper()) as WeatherTableWindDirection?
        }

        if(result == null){
            result = WeatherTableWindDirection()
        }

        return result
    }

    @JvmStatic
    fun getHourFishingWindSpeedScore(_speed: Int): WeatherTableWindSpeed {
        var result: WeatherTableWindSpeed? = null
        // Negative speeds are raised to 0, and no upper bound is applied.
        var mphCopy = _speed
        if(_speed < 0){
            mphCopy = 0
        }

        // Descending order on wind_speed_low picks the band with the largest lower bound at or
        // below the speed. For example, with bands starting at 0 and 10, a speed of 12 selects the
        // band starting at 10.
        result = SQLite.select().from(WeatherTableWindSpeed::class)
            .where(WeatherTableWindSpeed_Table.wind_speed_low.lessThanOrEq(mphCopy.toString()))
            .orderBy(WeatherTableWindSpeed_Table.wind_speed_low, false)
            .querySingle(this.getDatabaseWrapper()) as WeatherTableWindSpeed?

        if(result == null){
            result = WeatherTableWindSpeed()
        }

        return result
    }


    /**
     * Maps null to an empty string so the skycon comparison always receives a non-null argument.
     */
    private fun getSafeVal(value: String?): String {
        return value ?: ""
    }

}
