/*
 * Holds the display data for one day of a monthly weather view: colours, date labels, a score, day
 * and night icons and names, wind, and the low and high line values with their labels.
 * Implementing Serializable lets instances go through Java serialization, and toString prints the
 * fields as tab-separated name:value pairs for logging.
 */
package com.quatenix.dormelix.ui.weather.view.dayweather;

import java.io.Serializable;

public class MonthWeatherItemInfo implements Serializable{

	public String color;
	public String date;
	public String date_name;
	public String score_text;
	/**
	 * score_type is the only numeric field; everything else, the line values included, is kept as
	 * text.
	 */
	public int score_type;
	public String day_show_icon;
	public String day_show_name;
	public String min_line_val;
	public String max_line_val;
	public String min_line_text;
	public String max_line_text;
	public String night_show_icon;
	public String night_show_name;
	public String wind_name;
	public String wind_text;
	public String score_text_start_color;
	public String score_text_end_color;
	public String target;
	public String target_val;

	/**
	 * Each part ends with a tab and a null field prints as "null"; the max values come before the
	 * min values, unlike the field order.
	 */
	@Override public String toString() {
		String color = "color:" + this.color + "\t";
		String date = "date:" + this.date + "\t";
		String date_name = "date_name:" + this.date_name + "\t";
		String score_text = "score_text:" + this.score_text + "\t";
		String score_type = "score_type:" + this.score_type + "\t";
		String day_show_icon = "day_show_icon:" + this.day_show_icon + "\t";
		String day_show_name = "day_show_name:" + this.day_show_name + "\t";
		String max_line_val = "max_line_val:" + this.max_line_val + "\t";
		String max_line_text = "max_line_text:" + this.max_line_text + "\t";
		String min_line_val = "min_line_val:" + this.min_line_val + "\t";
		String min_line_text = "min_line_text:" + this.min_line_text + "\t";
		String night_show_icon = "night_show_icon:" + this.night_show_icon + "\t";
		String night_show_name = "night_show_name:" + this.night_show_name + "\t";
		String wind_name = "wind_name:" + this.wind_name + "\t";
		String wind_text = "wind_text:" + this.wind_text + "\t";
		String target1 = "target:" + this.target + "\t";
		String target_val1 = "target_val:" + this.target_val + "\t";

		return color
				+ date
				+ date_name
				+ score_text
				+ score_type
				+ day_show_icon
				+ day_show_name
				+ max_line_val
				+ max_line_text
				+ min_line_val
				+ min_line_text
				+ night_show_icon
				+ night_show_name
				+ wind_name
				+ wind_text
				+ target1
				+ target_val1;
	}
}
