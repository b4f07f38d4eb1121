package utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formats by pattern (one per pattern and thread, as blankj's TimeUtils keeps them) and the time now in one. */
public final class DateFormatUtils {

    private DateFormatUtils() {
    }

    public static SimpleDateFormat getSafeDateFormat(String pattern) {
        return com.blankj.utilcode.util.TimeUtils.getSafeDateFormat(pattern);
    }

    public static SimpleDateFormat createFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static SimpleDateFormat getFormat(String pattern) {
        return getSafeDateFormat(pattern);
    }

    public static String formatNow(DateFormat format) {
        return format.format(new Date());
    }

    public static String getNowString(DateFormat format) {
        return formatNow(format);
    }
}
