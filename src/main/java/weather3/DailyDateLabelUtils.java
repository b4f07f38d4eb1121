/*
 * Builds the day labels for a daily forecast and publishes them through static fields of
 * HourIndexModel. Each sky-condition item's timestamp is parsed and its month/day form is stored
 * at the same index in hourDateList. A text label goes into weekList: "今天" (today) when that form
 * matches the current day, otherwise a weekday name. A final step may turn the first label into
 * "昨天" (yesterday).
 */
package weather3;

import android.text.TextUtils;

import com.quatenix.dormelix.ui.weather.model.DailyDataModel;
import com.quatenix.dormelix.ui.weather.model.HourIndexModel;

import utils.DateFormatUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class DailyDateLabelUtils {
    public static void fillDailyLabels(DailyDataModel dailyDataModel) throws ParseException {
        // sdf parses the item timestamps, and sdf2 produces the month/day form used both for the
        // stored labels and for nowDay, so the today check compares like with like.
        SimpleDateFormat sdf = DateFormatUtils.getFormat("yyyy-MM-dd'T'HH:mm");
        SimpleDateFormat sdf2 = DateFormatUtils.getFormat("MM/dd");
        String nowDay = DateFormatUtils.formatNow(sdf2);
        // A null model or null sky list leaves HourIndexModel untouched, as does the empty list
        // below.
        if (dailyDataModel == null || dailyDataModel.getSkycon() == null)
            return;

        List<DailyDataModel.SkyconBean> skycon = dailyDataModel.getSkycon();

        if (skycon.isEmpty()) {
            return;
        }

        ArrayList<String> weekList = new ArrayList<>();
        // Sized to the whole list. An item that is null or has no date leaves its slot null and
        // adds nothing to weekList, so the two lists can differ in length.
        String[] hourDateList = new String[skycon.size()];

        // 今天索引
        int i1 = 0;

        for (int i = 0; i < skycon.size(); i++) {
            final DailyDataModel.SkyconBean dailyDataItem = skycon.get(i);
            if (dailyDataItem != null && !TextUtils.isEmpty(dailyDataItem.getDate())) {
                String dateTime = dailyDataItem.getDate();

                // A timestamp that does not fit the pattern throws ParseException out of the
                // method before either static field is written.
                Date date = sdf.parse(dateTime);
                String dateLabel = sdf2.format(date);
                hourDateList[i] = dateLabel;

                if (TextUtils.equals(nowDay, dateLabel)) {
                    i1 = i;

                    weekList.add("今天");
                } else {
                    String time = dailyDataItem.getDate();
                    // Keeps only the first ten characters, the "yyyy-MM-dd" part, to find the
                    // weekday.
                    time = time.substring(0, 10);
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    try {
                        calendar.setTime(format.parse(time));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    String label = "";
                    // Calendar numbers Sunday as 1 through Saturday as 7. Sunday gets the full
                    // "周日", and every other day appends its numeral to "周", so 4 (Wednesday)
                    // yields "周三".
                    if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
                        label = "周日";
                    } else {
                        label = "周";
                    }

                    if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
                        label = label.concat("一");
                    }

                    if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
                        label = label.concat("二");
                    }

                    if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
                        label = label.concat("三");
                    }

                    if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
                        label = label.concat("四");
                    }

                    if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
                        label = label.concat("五");
                    }

                    if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
                        label = label.concat("六");
                    }

                    weekList.add(label);
                }
            }
        }

        // When today sits at index 1, the entry at index 0 is the previous day and is relabelled
        // as yesterday, but only when the item before today was not skipped.
        if (i1 == 1 && hourDateList[0] != null && weekList.size() > 1) {
            weekList.set(0, "昨天");
        }

        HourIndexModel.hourDateList = hourDateList;
        HourIndexModel.weekList = weekList;
    }
}
