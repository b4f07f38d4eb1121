/*
 * Keeps a date picker's title showing the date under the wheels: each wheel callback joins the
 * value just scrolled to with the other two currently selected parts, as year-month-day.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import cn.qqtheme.framework.picker.DatePicker;

public final class DateWheelListener implements DatePicker.OnWheelListener {
    public final DatePicker picker;

    public DateWheelListener(DatePicker datePicker) {
        this.picker = datePicker;
    }

    @Override
    public final void onYearWheeled(int i, String str) {
        // getClass() rejects a null value with a NullPointerException before the title is built.
        str.getClass();
        DatePicker datePicker = this.picker;
        // Only the scrolled part comes from the argument; e.g. wheeling the year to 2020 while
        // month 05 and day 12 are selected gives the title 2020-05-12.
        datePicker.setTitleText(str + "-" + datePicker.getSelectedMonth() + "-" + datePicker.getSelectedDay());
    }

    @Override
    public final void onMonthWheeled(int i, String str) {
        str.getClass();
        DatePicker datePicker = this.picker;
        datePicker.setTitleText(datePicker.getSelectedYear() + "-" + str + "-" + datePicker.getSelectedDay());
    }

    @Override
    public final void onDayWheeled(int i, String str) {
        str.getClass();
        DatePicker datePicker = this.picker;
        datePicker.setTitleText(datePicker.getSelectedYear() + "-" + datePicker.getSelectedMonth() + "-" + str);
    }
}
