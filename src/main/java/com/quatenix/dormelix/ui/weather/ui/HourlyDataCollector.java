/*
 * Fills HourDetailFragment's per-hour chart lists from a weather result and sets up its hour tabs.
 * emit acts only on Success, whose data must be a Pair with a ResultDataModel first. It stores
 * that model's hourly data on the fragment, clears the six lists and refills them with the 24
 * entries of the fragment's day index. It then installs a new tab adapter over the fixed hour
 * labels, selects the current hour when the fragment's date is today or hour 0 otherwise, binds
 * the data and attaches a tab listener. It always returns Unit without suspending.
 */
package com.quatenix.dormelix.ui.weather.ui;

import android.content.Context;
import android.text.TextUtils;


import com.quatenix.common.Result;
import com.quatenix.common.Success;
import com.quatenix.dormelix.ui.weather.model.HourDataModel;
import com.quatenix.dormelix.ui.weather.model.ResultDataModel;
import com.quatenix.dormelix.ui.weather.view.tablayout.SlidingTabLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Pair;
import kotlin.Unit;

import weather2.TitlePagerAdapter;
import weather3.WeatherWarningUtils;

public final class HourlyDataCollector implements FlowCollector {
    public final HourDetailFragment fragment;

    public HourlyDataCollector(HourDetailFragment hourDetailFragment) {
        this.fragment = hourDetailFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Result result = (Result) obj;
        // Any non-Success result leaves the fragment's lists, tabs and hourly model unchanged.
        if (result instanceof Success) {
            HourDataModel hourly = ((ResultDataModel) ((Pair) ((Success) result).getData()).getFirst()).getResult()
                    .getHourly();
            HourDetailFragment hourDetailFragment = this.fragment;
            hourDetailFragment.hourDataModel = hourly;
            ArrayList temperatures = hourDetailFragment.temperatures;
            // The lists are cleared even when the new hourly data lacks temperatures, so no values
            // from an earlier result remain.
            temperatures.clear();
            ArrayList pressures = hourDetailFragment.pressures;
            pressures.clear();
            ArrayList skycons = hourDetailFragment.weatherCodes;
            skycons.clear();
            ArrayList winds = hourDetailFragment.winds;
            winds.clear();
            ArrayList humidities = hourDetailFragment.humidities;
            humidities.clear();
            ArrayList cloudRates = hourDetailFragment.precipitations;
            cloudRates.clear();
            HourDataModel hourData = hourDetailFragment.hourDataModel;
            if (hourData != null && hourData.temperature != null) {
                // Take the 24 hourly entries of the selected day
                Integer dayIndex = hourDetailFragment.hour;
                int index;
                // A day index of 0 starts at entry 0; e.g. hour = 2 reads entries 48 to 71. For a
                // negative index, end is 0 or less, so nothing is added.
                if (dayIndex.intValue() <= 0) {
                    index = 0;
                } else {
                    index = hourDetailFragment.hour.intValue() * 24;
                }
                int end = (hourDetailFragment.hour.intValue() + 1) * 24;
                for (; index < end; index++) {
                    // Each hourly series must hold at least end entries, or get throws
                    // IndexOutOfBoundsException. Temperature and pressure are truncated to int;
                    // e.g. 23.7 becomes 23.
                    temperatures.add(Integer.valueOf((int) hourData.temperature.get(index).getValue()));
                    pressures.add(Integer.valueOf((int) hourData.pressure.get(index).getValue()));
                    skycons.add(hourData.skycon.get(index).getValue());
                    winds.add(hourData.wind.get(index));
                    double value = hourData.humidity.get(index).getValue();
                    double d = 100;
                    // Humidity is a fraction scaled to a whole percent and truncated; e.g. 0.856
                    // becomes 85. The cloud rate on the next line is scaled the same way and
                    // stored in the precipitations list.
                    humidities.add(Integer.valueOf((int) (value * d)));
                    cloudRates.add(Integer.valueOf((int) (hourData.cloudrate.get(index).getValue() * d)));
                }
            }
            Context context = hourDetailFragment.getContext();
            TitlePagerAdapter adapter = new TitlePagerAdapter(0);
            adapter.context = context;
            adapter.data = WeatherWarningUtils.HOUR_TIMES;
            hourDetailFragment.binding.hourPager.setAdapter(adapter);
            SlidingTabLayout tabLayout = hourDetailFragment.binding.hourTabLayout;
            tabLayout.setViewPager(hourDetailFragment.binding.hourPager);
            String dateText = hourDetailFragment.date;
            // The fragment's date must use the same "MM/dd" pattern for the today check to match;
            // e.g. "03/07".
            DateFormat format = new SimpleDateFormat("MM/dd");
            long currentTimeMillis = System.currentTimeMillis();
            boolean isToday = TextUtils.equals(dateText, format.format(new Date(currentTimeMillis)));
            if (isToday) {
                // HOUR_OF_DAY runs from 0 to 23, so it selects the tab of the current hour.
                hourDetailFragment.binding.hourTabLayout.setCurrentTab(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                hourDetailFragment.selectedIndex = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            } else {
                hourDetailFragment.binding.hourTabLayout.setCurrentTab(0);
                hourDetailFragment.selectedIndex = 0;
            }
            // Runs after the lists and selectedIndex have been set.
            hourDetailFragment.bindHourData();
            // The tab listener is attached only after the initial tab has been chosen.
            hourDetailFragment.binding.hourTabLayout.setOnTabSelectListener(new androidx.appcompat.widget.r_2(hourDetailFragment, 26));
        }
        return Unit.INSTANCE;
    }
}
