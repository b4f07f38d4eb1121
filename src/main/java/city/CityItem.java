/*
 * Serializable bean describing one city from the region database: its names, pinyin forms, own and
 * parent codes, weather code, group, a checked flag and an optional location string. fromLocation
 * builds one from a location fix by looking the city up by name and then attaching the fix's
 * coordinates. The rest is plain field access, and toString prints every field.
 */
package city;

import com.baidu.location.BDLocation;
import com.quatenix.dormelix.common.database.region.CityDBManager;

import java.io.Serializable;

public class CityItem implements Serializable {
    private String name;
    private String short_name;
    private String code;
    private String pCode;
    private String weather_code;
    /**
     * isChecked is public and has no accessor, unlike the other fields, so callers set it
     * directly.
     */
    public boolean isChecked;
    private String pinyin;
    private String py;
    private String city_group;
    /**
     * location stays null unless it is set, as fromLocation does.
     */
    private String location;

    /**
     * The region database's city named by a location fix, carrying the fix's "longitude,latitude"; a city the
     * database lacks comes back without a code.
     */
    public static CityItem fromLocation(BDLocation location) {
        // The lookup uses only the city name from the fix. The result is used directly, so the
        // lookup is expected to return an object rather than null.
        CityItem item = CityDBManager.getInstance().getRegionCityByName(location.getCity());
        // Longitude comes first, using Java's default double-to-string form; for example, 116.4
        // and 39.9 give "116.4,39.9".
        item.setLocation(location.getLongitude() + "," + location.getLatitude());
        return item;
    }

    public String getCity_group() {
        return city_group;
    }

    public String getCode() {
        return code;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPy() {
        return py;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getWeather_code() {
        return weather_code;
    }

    /**
     * The accessor names keep the field's lowercase p, as getpCode and setpCode.
     */
    public String getpCode() {
        return pCode;
    }

    public void setCity_group(String city_group) {
        this.city_group = city_group;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setWeather_code(String weather_code) {
        this.weather_code = weather_code;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }

    @Override
    public String toString() {
        // Null fields print as null. The string fields are wrapped in single quotes, while
        // isChecked is printed bare.
        return "CityItem{" +
                "name='" + name + '\'' +
                ", short_name='" + short_name + '\'' +
                ", code='" + code + '\'' +
                ", pCode='" + pCode + '\'' +
                ", weather_code='" + weather_code + '\'' +
                ", isChecked=" + isChecked +
                ", pinyin='" + pinyin + '\'' +
                ", py='" + py + '\'' +
                ", city_group='" + city_group + '\'' +
                ", location='" + location + '\'' +
                '}';
    }
}
