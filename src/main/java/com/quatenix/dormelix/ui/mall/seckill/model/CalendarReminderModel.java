/*
 * Holds one calendar reminder entry: title, begin and end times, link and remind time. @Keep stops
 * code shrinking from removing or renaming the class, so parsers that match fields by name keep
 * working.
 */
package com.quatenix.dormelix.ui.mall.seckill.model;

import androidx.annotation.Keep;

@Keep
public class CalendarReminderModel {
    public String title;
    public long begin_time;
    public long end_time;
    public String link;
    public int remind_time;
}
