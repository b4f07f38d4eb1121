package location;

import android.text.TextUtils;

import com.quatenix.dormelix.ui.weather.model.LocationModel;

import utils.GsonUtils;
import utils.PrefsHelper;

/**
 * The last located city (coordinates, name, city code), as the main screen caches each fix under
 * "BAIDULOCATION" in the "LocationFile" preferences; null before the first fix.
 */
public final class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public LocationModel getLocation() {
        String json = PrefsHelper.getInstance("LocationFile").getString("BAIDULOCATION");
        return TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(LocationModel.class, json);
    }
}
