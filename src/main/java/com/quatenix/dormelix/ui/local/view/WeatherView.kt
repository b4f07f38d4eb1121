/*
 * Shows a fishing score: setData turns the realtime weather into a score model, passes the total
 * to the ball view as its fill percentage and prints it in the score text, while fishDes gives a
 * short description from the same model.
 */
package com.quatenix.dormelix.ui.local.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.weather.model.FishingScoreModel
import com.quatenix.dormelix.ui.weather.model.RealTimeWeatherModel
import s.NameUtils
import weather3.FishingScoreUtils

class WeatherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    val ballView: WeatherBallView?
    protected var shortName = ""
    val scoreView: TextView?;

    init {
        // Inflated without a parent and then added, so the layout root becomes this view's only
        // child.
        val viewRoot = LayoutInflater.from(context).inflate(R.layout.weather_ball_view_layout, null)
        ballView = viewRoot.findViewById(R.id.weather_ball_view)
        scoreView = viewRoot.findViewById(R.id.tv_weather_score)
        addView(viewRoot)
    }

    /**
     * Returns "" while shortName is empty, otherwise the short name joined with "钓鱼" by
     * NameUtils.concat.
     */
    val fishDes: String
        get() = if (TextUtils.isEmpty(shortName)) "" else NameUtils.concat(shortName, "钓鱼")

    fun setData(weatherModel: RealTimeWeatherModel?) {
        var model: FishingScoreModel? = null
        // A missing result or realtime leaves the model null, giving a score of 0 and an empty
        // short name.
        if (weatherModel?.result?.realtime != null) {
            val realtime = weatherModel.result.realtime
            // Temperature, wind speed and pressure are truncated to Int before scoring, so 12.9 is
            // passed as 12.
            model =
                FishingScoreUtils.buildFishingScore(realtime.temperature.toInt(), realtime.skycon, realtime.wind.speed.toInt(), realtime.wind.direction, realtime.pressure.toInt())
        }
        // Falls back to "" when the model or its config has no short name, which also makes
        // fishDes empty.
        shortName = model?.scoreConfig?.short_name ?: ""
        // A null model or score becomes 0, which shows "0" and draws no fill in the ball.
        val totalScore = model?.totalScore?:0
        ballView?.setData(totalScore)
        scoreView?.text = totalScore.toString()
    }


}
