/*
 * Keeps the daily forecast list and the sunrise and sunset labels in step with horizontal
 * scrolling of the hourly list. On each scroll event it takes the hourly list's pixel offset from
 * hourlyLayoutManager and passes it, with currentCityIndex, to hourlyForecastView. It then scales
 * that offset into a target offset for rv15DaysForecast and scrolls that list by the difference
 * from where it already is. Last, it shows the sunrise and sunset times from the hourly view's
 * current data.
 */
package com.quatenix.dormelix.ui.weather.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.databinding.ActivityWeatherHomeLayoutBinding;

import com.quatenix.dormelix.ui.weather.model.DailyDataModel;
import com.quatenix.dormelix.ui.weather.view.hourweather.model.HourlyData;

public final class WeatherHourlyScrollListener extends RecyclerView.OnScrollListener {
    public final WeatherHome2Fragment fragment;

    public WeatherHourlyScrollListener(WeatherHome2Fragment weatherHome2Fragment) {
        this.fragment = weatherHome2Fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        String str;
        // str2 starts null, so the sunset label is cleared when no sunset time is found.
        String str2 = null;
        WeatherHome2Fragment weatherHome2Fragment = this.fragment;
        // currentCityIndex is used as a divisor below, so values under 1 skip all syncing,
        // including the sunrise and sunset labels.
        if (weatherHome2Fragment.currentCityIndex >= 1) {
            LinearLayoutManager linearLayoutManager = weatherHome2Fragment.hourlyLayoutManager;
            linearLayoutManager.getClass();
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            View findViewByPosition = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
            // Horizontal scroll offset derived from the first visible item
            int width;
            if (findViewByPosition == null) {
                width = 0;
            } else {
                int itemWidth = findViewByPosition.getWidth();
                // Assumes all items have the same width. For example, first visible position 3,
                // width 100 and right edge at 40 give 300 - 40 + 100 = 360 px scrolled. A missing
                // view counts as offset 0.
                width = findFirstVisibleItemPosition * itemWidth - findViewByPosition.getRight() + itemWidth;
            }
            ViewBinding viewBinding = weatherHome2Fragment.binding;
            viewBinding.getClass();
            ((ActivityWeatherHomeLayoutBinding) viewBinding).hourlyForecastView.setScrollPosition(width, weatherHome2Fragment.currentCityIndex);
            // Offset per unit of currentCityIndex: 360 px with currentCityIndex 4 gives f = 90.
            float f = (((float) width) * 1.0f) / ((float) weatherHome2Fragment.currentCityIndex);
            LinearLayoutManager linearLayoutManager2 = weatherHome2Fragment.dailyLayoutManager;
            linearLayoutManager2.getClass();
            int itemSpacing = weatherHome2Fragment.dividerHeight;
            int findFirstVisibleItemPosition2 = linearLayoutManager2.findFirstVisibleItemPosition();
            View findViewByPosition2 = linearLayoutManager2.findViewByPosition(findFirstVisibleItemPosition2);
            int syncOffset;
            if (findViewByPosition2 == null) {
                syncOffset = 0;
            } else {
                int itemWidth2 = findViewByPosition2.getWidth();
                // Same formula as above, plus the spacing for each item before the first visible
                // one, because the synced list puts dividerHeight between items.
                syncOffset = findFirstVisibleItemPosition2 * itemSpacing + (findFirstVisibleItemPosition2 * itemWidth2 - findViewByPosition2.getRight() + itemWidth2);
            }
            // Target daily offset is f * cardSpacing, minus where that list already is. For
            // example, f 90, cardSpacing 2 and syncOffset 150 give a scrollBy of 30; a negative
            // result scrolls back.
            float itemDecorationCount = (f * ((float) weatherHome2Fragment.cardSpacing)) - ((float) syncOffset);
            // The int cast below truncates toward zero, so the sub-pixel remainder is dropped on
            // every event.
            ViewBinding viewBinding2 = weatherHome2Fragment.binding;
            viewBinding2.getClass();
            ((ActivityWeatherHomeLayoutBinding) viewBinding2).rv15DaysForecast.scrollBy((int) itemDecorationCount, 0);
            ViewBinding viewBinding3 = weatherHome2Fragment.binding;
            viewBinding3.getClass();
            TextView textView = ((ActivityWeatherHomeLayoutBinding) viewBinding3).tvSunrise;
            ViewBinding viewBinding4 = weatherHome2Fragment.binding;
            viewBinding4.getClass();
            HourlyData currentHourlyData = ((ActivityWeatherHomeLayoutBinding) viewBinding4).hourlyForecastView.getCurrentHourlyData();
            // A null anywhere along data, astro or sunrise leaves str null, and
            // TextView.setText(null) then shows empty text.
            DailyDataModel.AstroBean astro = currentHourlyData == null ? null : currentHourlyData.astro;
            DailyDataModel.AstroBean.SunriseBean sunrise = astro == null ? null : astro.getSunrise();
            if (sunrise != null) {
                str = sunrise.getTime();
            } else {
                str = null;
            }
            textView.setText(str);
            ViewBinding viewBinding5 = weatherHome2Fragment.binding;
            viewBinding5.getClass();
            TextView textView2 = ((ActivityWeatherHomeLayoutBinding) viewBinding5).tvSunset;
            ViewBinding viewBinding6 = weatherHome2Fragment.binding;
            viewBinding6.getClass();
            HourlyData currentHourlyData2 = ((ActivityWeatherHomeLayoutBinding) viewBinding6).hourlyForecastView.getCurrentHourlyData();
            DailyDataModel.AstroBean astro2 = currentHourlyData2 != null ? currentHourlyData2.astro : null;
            DailyDataModel.AstroBean.SunsetBean sunset = astro2 != null ? astro2.getSunset() : null;
            if (sunset != null) {
                str2 = sunset.getTime();
            }
            textView2.setText(str2);
        }
    }
}
