/*
 * Formats an epoch-millisecond time in one of five patterns picked by type, using the default time
 * zone and locale. Unknown types fall back to type 0's pattern. A new formatter is built on each
 * call, so no instance is shared.
 */
package com.quatenix.dormelix.Classes.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;


public class DateTimeUtility {

    public static String formatDateTime(long milleseconds, int type) {
        Date date = new Date(milleseconds);
        SimpleDateFormat format;
		switch (type) {
		case 0:
			format = new SimpleDateFormat(
					"yyyy-MM-dd hh:mm:ss");
			break;

		case 1:
			format = new SimpleDateFormat(
					"yyyy/MM/dd hh:mm:ss");
			break;
		case 2:
			format = new SimpleDateFormat(
					"MM-dd HH:mm");
			break;
		case 3:
			format = new SimpleDateFormat(
					"MM月dd日");
			break;
		case 4:
			format = new SimpleDateFormat(
					"yyyy-MM-dd");
			break;
		default:
			format = new SimpleDateFormat(
					"yyyy-MM-dd hh:mm:ss");
			break;
		}
        return format.format(date);
    }

}
