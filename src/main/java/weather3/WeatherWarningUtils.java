/*
 * Maps weather codes to display text and drawable resources. Four-character alert codes give a
 * warning name and an icon, sky-condition codes give an icon and a name, and a fixed table holds
 * the hour labels. Alert codes are read as two two-digit halves: the first names the phenomenon
 * and the second the colour level, from blue (01) to red (04). The methods share no state; each
 * one is a lookup on its argument alone.
 */
package weather3;

import android.text.TextUtils;

import com.quatenix.dormelix.R;

import errors.Failures;

public abstract class WeatherWarningUtils {
    public static String getWarningText(String alertCode) {
        // Null or empty codes, and any code whose trimmed length is not exactly four, give an
        // empty string rather than a partial label. Surrounding spaces are tolerated because the
        // code is trimmed before each use.
        if (TextUtils.isEmpty(alertCode) || alertCode.trim().length() != 4) {
            return "";
        }

        String colorStr = "";
        // The last two characters select the level: 01 blue, 02 yellow, 03 orange, 04 red. Any
        // other pair still yields the bare "预警" (warning), so a four-character code never gives
        // empty text.
        switch (alertCode.trim().substring(2)) {
            case "01":
                // Every colour text already ends in "预警", so the concatenation at the end needs no
                // separator.
                colorStr = "蓝色预警";
                break;
            case "02":
                colorStr = "黄色预警";
                break;
            case "03":
                colorStr = "橙色预警";
                break;
            case "04":
                colorStr = "红色预警";
                break;
            default:
                colorStr = "预警";
        }

        String phenomenonStr = "";
        // The first two characters select one of sixteen phenomena, 01 to 16. An unknown pair
        // leaves the prefix empty, so "9903" gives only "橙色预警".
        switch (alertCode.trim().substring(0, 2)) {
            case "01":
                phenomenonStr = "台风";
                break;
            case "02":
                phenomenonStr = "暴雨";
                break;
            case "03":
                phenomenonStr = "暴雪";
                break;
            case "04":
                phenomenonStr = "寒潮";
                break;
            case "05":
                phenomenonStr = "大风";
                break;
            case "06":
                phenomenonStr = "沙尘暴";
                break;
            case "07":
                phenomenonStr = "高温";
                break;
            case "08":
                phenomenonStr = "干旱";
                break;
            case "09":
                phenomenonStr = "雷电";
                break;
            case "10":
                phenomenonStr = "冰雹";
                break;
            case "11":
                phenomenonStr = "霜冻";
                break;
            case "12":
                phenomenonStr = "大雾";
                break;
            case "13":
                phenomenonStr = "霾";
                break;
            case "14":
                phenomenonStr = "道路结冰";
                break;
            case "15":
                phenomenonStr = "森林火灾";
                break;
            case "16":
                phenomenonStr = "雷雨大风";
                break;
        }
        // The phenomenon comes first and the colour second, so "0203" gives "暴雨" plus "橙色预警", a
        // rainstorm orange warning.
        return phenomenonStr.concat(colorStr);
    }

    /**
     * Twenty-four labels where the index equals the hour of the day, from "00:00" at index 0 to
     * "23:00" at index 23.
     */
    public static final String[] HOUR_TIMES = new String[]{
            "00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00",
            "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00",
            "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"
    };

    /**
     * A null code makes the string switch throw NullPointerException, unlike getPhenomenonText,
     * which returns an empty text for null.
     */
    public static int getPhenomenonIcon(String phenomenonCode) {
        // Codes match exactly and case-sensitively, and day and night variants keep separate
        // drawables.
        switch (phenomenonCode) {
            case "CLEAR_DAY":     //晴（白天）
                return R.drawable.phenomena_clear_day;
            case "CLEAR_NIGHT":   //晴（夜间）
                return R.drawable.phenomena_clear_night;
            case "CLOUDY":        //多云
                return R.drawable.phenomena_cloudy;
            case "PARTLY_CLOUDY_DAY": //晴间多云（白天）
                return R.drawable.phenomena_cloudy_day;
            case "PARTLY_CLOUDY_NIGHT"://晴间多云（夜间）
                return R.drawable.phenomena_cloudy_night;
            case "WIND":          //大风
                return R.drawable.phenomena_wind;
            case "LIGHT_HAZE":    //轻度雾霾
                return R.drawable.phenomena_light_haze;
            case "DUST":          //浮尘
                return R.drawable.phenomena_dust;
            case "SAND":          //沙尘
                return R.drawable.phenomena_sand;
            case "LIGHT_RAIN":    //小雨
                return R.drawable.phenomena_light_rain;
            case "MODERATE_RAIN": //中雨
                return R.drawable.phenomena_moderate_rain;
            case "HEAVY_RAIN":    //大雨
                return R.drawable.phenomena_heavy_rain;
            case "STORM_RAIN":  //暴雨
                return R.drawable.phenomena_storm_rain;
            case "LIGHT_SNOW":   //小雪
                return R.drawable.phenomena_light_snow;
            case "MODERATE_SNOW"://中雪
                return R.drawable.phenomena_moderate_snow;
            case "HEAVY_SNOW":   //大雪
                return R.drawable.phenomena_heavy_snow;
            case "STORM_SNOW": //暴雪
                return R.drawable.phenomena_storm_snow;
            case "HEAVY_HAZE": //重度雾霾
                return R.drawable.phenomena_heavy_haze;
            case "FOG":        //雾
                return R.drawable.phenomena_fog;
            case "MODERATE_HAZE": //中度雾霾
                return R.drawable.phenomena_moderate_haze;
            // Any unlisted code falls back to the clear-day drawable instead of failing, so a
            // non-null code always yields a resource id.
            default:
                return R.drawable.phenomena_clear_day;
        }
    }

    /**
     * The name of a sky condition code, as the icons above are commented (the day/night variants share a name); a
     * code outside the list gives an empty text.
     */
    public static String getPhenomenonText(String phenomenonCode) {
        // Checked first because switching on a null string would throw.
        if (phenomenonCode == null) {
            return "";
        }
        // Cases fall through to a shared return, so the day and night variants of clear and partly
        // cloudy skies read the same.
        switch (phenomenonCode) {
            case "CLEAR_DAY":
            case "CLEAR_NIGHT":
                return "晴";
            case "CLOUDY":
                return "多云";
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                return "晴间多云";
            case "WIND":
                return "大风";
            case "LIGHT_HAZE":
                return "轻度雾霾";
            case "MODERATE_HAZE":
                return "中度雾霾";
            case "HEAVY_HAZE":
                return "重度雾霾";
            case "DUST":
                return "浮尘";
            case "SAND":
                return "沙尘";
            case "LIGHT_RAIN":
                return "小雨";
            case "MODERATE_RAIN":
                return "中雨";
            case "HEAVY_RAIN":
                return "大雨";
            case "STORM_RAIN":
                return "暴雨";
            case "LIGHT_SNOW":
                return "小雪";
            case "MODERATE_SNOW":
                return "中雪";
            case "HEAVY_SNOW":
                return "大雪";
            case "STORM_SNOW":
                return "暴雪";
            case "FOG":
                return "雾";
            // Unlike the icon lookup, an unknown code gets no fallback name.
            default:
                return "";
        }
    }

    /**
     * The whole code is matched as given, without the trimming getWarningText applies, so a code
     * with surrounding spaces reaches the failure path; a null code throws from the switch.
     */
    public static int getWarningIcon(String warn) {
        switch (warn) {
            // Cases are grouped by the phenomenon prefix, with levels 01 to 04 mapped to that
            // phenomenon's blue, yellow, orange and red drawables.
            case "0101":
                return R.drawable.warn_typhoon_b;
            case "0102":
                return R.drawable.warn_typhoon_y;
            case "0103":
                return R.drawable.warn_typhoon_o;
            case "0104":
                return R.drawable.warn_typhoon_r;
            case "0201":
                return R.drawable.warn_rainstorm_b;
            case "0202":
                return R.drawable.warn_rainstorm_y;
            case "0203":
                return R.drawable.warn_rainstorm_o;
            case "0204":
                return R.drawable.warn_rainstorm_r;
            case "0301":
                return R.drawable.warn_snowstorm_b;
            case "0302":
                return R.drawable.warn_snowstorm_y;
            case "0303":
                return R.drawable.warn_snowstorm_o;
            case "0304":
                return R.drawable.warn_snowstorm_r;
            case "0401":
                return R.drawable.warn_cold_wave_b;
            case "0402":
                return R.drawable.warn_cold_wave_y;
            case "0403":
                return R.drawable.warn_cold_wave_o;
            case "0404":
                return R.drawable.warn_cold_wave_r;
            case "0501":
                return R.drawable.warn_highwind_b;
            case "0502":
                return R.drawable.warn_highwind_y;
            case "0503":
                return R.drawable.warn_highwind_o;
            case "0504":
                return R.drawable.warn_highwind_r;
            case "0601":
                return R.drawable.warn_sand_storm_b;
            case "0602":
                return R.drawable.warn_sand_storm_y;
            case "0603":
                return R.drawable.warn_sand_storm_o;
            case "0604":
                return R.drawable.warn_sand_storm_r;
            case "0701":
                return R.drawable.warn_high_temp_b;
            case "0702":
                return R.drawable.warn_high_temp_y;
            case "0703":
                return R.drawable.warn_high_temp_o;
            case "0704":
                return R.drawable.warn_high_temp_r;
            case "0801":
                return R.drawable.warn_drought_b;
            case "0802":
                return R.drawable.warn_drought_y;
            case "0803":
                return R.drawable.warn_drought_o;
            case "0804":
                return R.drawable.warn_drought_r;
            case "0901":
                return R.drawable.warn_thunder_b;
            case "0902":
                return R.drawable.warn_thunder_y;
            case "0903":
                return R.drawable.warn_thunder_o;
            case "0904":
                return R.drawable.warn_thunder_r;
            case "1001":
                return R.drawable.warn_hail_b;
            case "1002":
                return R.drawable.warn_hail_y;
            case "1003":
                return R.drawable.warn_hail_o;
            case "1004":
                return R.drawable.warn_hail_r;
            case "1101":
                return R.drawable.warn_frost_b;
            case "1102":
                return R.drawable.warn_frost_y;
            case "1103":
            case "1203":
                return R.drawable.warn_frost_o;
            case "1104":
                return R.drawable.warn_frost_r;

            case "1201":
                return R.drawable.warn_heavy_fog_b;
            case "1202":
                return R.drawable.warn_heavy_fog_y;
            case "1204":
                return R.drawable.warn_heavy_fog_r;

            // Haze, road ice, forest fire and thunderstorm wind follow the same pattern, with
            // prefixes 13 through 16.
            case "1301":
                return R.drawable.warn_haze_b;
            case "1302":
                return R.drawable.warn_haze_y;
            case "1303":
                return R.drawable.warn_haze_o;
            case "1304":
                return R.drawable.warn_haze_r;
            case "1401":
                return R.drawable.warn_road_icy_b;
            case "1402":
                return R.drawable.warn_road_icy_y;
            case "1403":
                return R.drawable.warn_road_icy_o;
            case "1404":
                return R.drawable.warn_road_icy_r;
            case "1501":
                return R.drawable.warn_forest_fire_b;
            case "1502":
                return R.drawable.warn_forest_fire_y;
            case "1503":
                return R.drawable.warn_forest_fire_o;
            case "1504":
                return R.drawable.warn_forest_fire_r;
            case "1601":
                return R.drawable.warn_thunder_wind_b;
            case "1602":
                return R.drawable.warn_thunder_wind_y;
            case "1603":
                return R.drawable.warn_thunder_wind_o;
            case "1604":
                return R.drawable.warn_thunder_wind_r;
        }
        // Any code outside the listed cases goes to Failures.throwIllegalState with the code in
        // the message; the return of 0 after it is what the method gives if that call comes back.
        Failures.throwIllegalState("Unexpected value: " + warn);
        return 0;
    }
}
