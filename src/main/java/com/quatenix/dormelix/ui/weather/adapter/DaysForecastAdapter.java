/*
 * Binds each day of a multi-day forecast list: date, labels, temperature range, wind, and a
 * phenomenon icon mapped from the day's icon key. The row whose date_name is the literal for
 * yesterday is greyed out. The score badge gets a left-to-right gradient built from two color
 * strings carried by the item.
 */
package com.quatenix.dormelix.ui.weather.adapter;

import android.graphics.Color;

import com.allen.library.helper.ShapeGradientAngle;
import com.allen.library.helper.ShapeGradientType;
import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.view.dayweather.MonthWeatherItemInfo;

import weather3.WeatherWarningUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DaysForecastAdapter extends BaseQuickAdapter<MonthWeatherItemInfo, BaseViewHolder> {

    /**
     * Normal text color; dimmedTextColor is used instead for yesterday's row.
     */
    private int textColor = Color.parseColor("#333333");
    private int dimmedTextColor = Color.parseColor("#999999");

    public DaysForecastAdapter(@Nullable List<MonthWeatherItemInfo> data) {
        super(R.layout.weather_dy_month_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MonthWeatherItemInfo item) {

        helper.setText(R.id.month_weather_date, item.date);
        helper.setText(R.id.month_weather_datedesc, item.date_name);
        helper.setText(R.id.month_weather_morningdesc, item.day_show_name);

        helper.setText(R.id.month_weather_score_text, item.score_text);
        helper.setText(R.id.tv_temp_min, item.min_line_text);
        helper.setText(R.id.tv_temp_max, item.max_line_text);
        helper.setText(R.id.tv_wind_direction, item.wind_name);
        helper.setText(R.id.tv_wind_grade, item.wind_text);
        helper.setImageResource(R.id.month_weather_icon, WeatherWarningUtils.getPhenomenonIcon(item.day_show_icon));

        // This is an exact string match, so any other date_name, including null, is treated as a
        // normal day.
        boolean isYesterday = "昨天".equals(item.date_name);
        // Every text color is set in both cases, so a recycled row does not keep the dimmed look.
        // The score text is not dimmed, since its view is left out here.
        helper.setTextColor(R.id.month_weather_date, isYesterday ? dimmedTextColor : textColor);
        helper.setTextColor(R.id.month_weather_datedesc, isYesterday ? dimmedTextColor : textColor);
        helper.setTextColor(R.id.month_weather_morningdesc, isYesterday ? dimmedTextColor : textColor);
        helper.setTextColor(R.id.tv_temp_min, isYesterday ? dimmedTextColor : textColor);
        helper.setTextColor(R.id.tv_temp_max, isYesterday ? dimmedTextColor : textColor);
        helper.setTextColor(R.id.tv_wind_direction, isYesterday ? dimmedTextColor : textColor);
        helper.setTextColor(R.id.tv_wind_grade, isYesterday ? dimmedTextColor : textColor);

        ShapeTextView shapeTextView = helper.getView(R.id.month_weather_score_text);
        // Both color fields must be non-null, well-formed color strings such as "#FF8800", or
        // Color.parseColor throws.
        int startColor = Color.parseColor(item.score_text_start_color);
        int endColor = Color.parseColor(item.score_text_end_color);
        // The shape is rebuilt and applied on every bind, replacing any gradient left by a
        // previously bound row.
        shapeTextView.getShapeBuilder()
                .setShapeGradientType(ShapeGradientType.LINEAR)
                .setShapeGradientAngle(ShapeGradientAngle.LEFT_RIGHT)
                .setShapeGradientStartColor(startColor)
                .setShapeGradientEndColor(endColor)
                .into(shapeTextView);

    }
}
