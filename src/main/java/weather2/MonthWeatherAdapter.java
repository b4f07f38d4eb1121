/*
 * Binds one day of the monthly forecast: date, labels, temperatures, wind, a weather icon and a
 * fishing-score badge. Text colors switch between normalColor and highlightColor according to the
 * date label. The badge gets a left-to-right gradient built from two color strings carried by the
 * item.
 */
package weather2;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.allen.library.helper.ShapeGradientAngle;
import com.allen.library.helper.ShapeGradientType;
import com.allen.library.helper.ShapeBuilder;
import weather3.WeatherWarningUtils;
import app.weather.model.MonthChartValue;

import java.util.List;

public final class MonthWeatherAdapter extends BaseQuickAdapter {

    /**
     * Both colors default to 0, which as an ARGB int is fully transparent, so the owner sets them
     * before rows bind.
     */
    public int normalColor;
    public int highlightColor;

    public MonthWeatherAdapter(int i, List list) {
        super(i, list);
    }

    @Override
    public final void convert(BaseViewHolder baseviewholder, Object o) {
        MonthChartValue monthchartvalue = (MonthChartValue) o;
        int i = normalColor;
        int j = highlightColor;
        baseviewholder.setText(R.id.month_weather_date, monthchartvalue.date);
        baseviewholder.setText(R.id.month_weather_datedesc, monthchartvalue.date_name);
        baseviewholder.setText(R.id.month_weather_morningdesc, monthchartvalue.day_show_name);
        baseviewholder.setText(R.id.month_weather_score_text, monthchartvalue.score_text);
        baseviewholder.setText(R.id.tv_temp_min, monthchartvalue.min_line_text);
        baseviewholder.setText(R.id.tv_temp_max, monthchartvalue.max_line_text);
        baseviewholder.setText(R.id.tv_wind_direction, monthchartvalue.wind_name);
        baseviewholder.setText(R.id.tv_wind_grade, monthchartvalue.wind_text);
        int k = WeatherWarningUtils.getPhenomenonIcon(monthchartvalue.day_show_icon);
        ((ImageView)baseviewholder.getView(R.id.month_weather_icon)).setImageResource(k);
        boolean flag;
        // Only a row whose date_name equals this fixed label gets highlightColor; every other row
        // gets normalColor.
        if ("\u6628\u5929".equals(monthchartvalue.date_name))
            flag = true;
        else
            flag = false;
        // The score text is not in this list, so the highlight does not change its color.
        baseviewholder.setTextColor(R.id.month_weather_date, flag ? j : i);
        baseviewholder.setTextColor(R.id.month_weather_datedesc, flag ? j : i);
        baseviewholder.setTextColor(R.id.month_weather_morningdesc, flag ? j : i);
        baseviewholder.setTextColor(R.id.tv_temp_min, flag ? j : i);
        baseviewholder.setTextColor(R.id.tv_temp_max, flag ? j : i);
        baseviewholder.setTextColor(R.id.tv_wind_direction, flag ? j : i);
        baseviewholder.setTextColor(R.id.tv_wind_grade, flag ? j : i);
        ShapeTextView shapetextview = (ShapeTextView)baseviewholder.getView(R.id.month_weather_score_text);
        // A day without hourly fishing scores has no score colors, so it shows no badge.
        boolean hasScore = monthchartvalue.score_text_start_color != null && monthchartvalue.score_text_end_color != null;
        // INVISIBLE rather than GONE keeps the badge's space in the layout, so the row's other
        // views keep their positions.
        shapetextview.setVisibility(hasScore ? View.VISIBLE : View.INVISIBLE);
        if (!hasScore)
            return;
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on a string it cannot parse.
        int startColor = Color.parseColor(monthchartvalue.score_text_start_color);
        int endColor = Color.parseColor(monthchartvalue.score_text_end_color);
        // The builder is taken from the view, set up and applied again with into, so the new
        // gradient replaces the one a recycled row showed.
        ShapeBuilder shapeBuilder = shapetextview.getShapeBuilder();
        shapeBuilder.setShapeGradientType(ShapeGradientType.LINEAR);
        shapeBuilder.setShapeGradientAngle(ShapeGradientAngle.LEFT_RIGHT);
        shapeBuilder.setShapeGradientStartColor(startColor);
        shapeBuilder.setShapeGradientEndColor(endColor);
        shapeBuilder.into(shapetextview);
    }

}
