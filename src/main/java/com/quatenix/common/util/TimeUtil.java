/*
 * Formats a count of seconds as text. formatDuration uses Chinese day, hour, minute and second
 * units, and formatClock gives an HH:MM:SS clock.
 */
package com.quatenix.common.util;

public class TimeUtil {
	/**
	 * 把秒换算成时分秒
	 * 
	 * @param second
	 * @return
	 */
	public static String formatDuration(Long second) {
		Integer ONE = 1;
		Integer MINUTE = ONE * 60;
		Integer HOUR = MINUTE * 60;
		Integer DAY = HOUR * 24;
		// Each unit comes from what the larger units leave: 3725 gives 1 hour, 2 minutes and 5
		// seconds, printed as "01小时02分05秒". Zero days, hours or minutes are left out, but seconds
		// always appear, so 60 prints "01分00秒".
		Long day = second / DAY;
		Long hour = (second - day * DAY) / HOUR;
		Long minute = (second - day * DAY - hour * HOUR) / MINUTE;
		Long second2 = (second - day * DAY - hour * HOUR - minute * MINUTE) / ONE;
		StringBuffer str = new StringBuffer();
		if (day > 0) {
			str.append(day + "天");
		}
		if (hour > 0) {
			if (hour < 10) {
				str.append("0");
			}
			str.append(hour + "小时");
		}
		if (minute > 0) {
			if (minute < 10) {
				str.append("0");
			}
			str.append(minute + "分");
		}
		if (second2 < 10) {
			str.append("0");
		}
		str.append(second2 + "秒");
		return str.toString();
	}

	public static String formatClock(Long second) {
		Integer ONE = 1;
		Integer MINUTE = ONE * 60;
		Integer HOUR = MINUTE * 60;
		// Hours do not wrap at 24: 90000 gives "25:00:00", and 3725 gives "01:02:05".
		Long hour = (second) / HOUR;
		Long minute = (second - hour * HOUR) / MINUTE;
		Long second2 = (second - hour * HOUR - minute * MINUTE) / ONE;
		StringBuffer str = new StringBuffer();
		if (hour < 10) {
			str.append("0");
		}
		str.append(hour + ":");
		if (minute < 10) {
			str.append("0");
		}
		str.append(minute + ":");
		if (second2 < 10) {
			str.append("0");
		}
		str.append(second2 + "");
		return str.toString();
	}
}
