package appconfig

import city.CityItem
import com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd.MyBdLocation
import com.quatenix.dormelix.common.database.region.CityDBManager

/**
 * Turns the app's location results into the region database's entries.
 */
object AppConfigProvider {
    /**
     * The region database's city named by a location result, carrying the result's "longitude,latitude";
     * a city the database lacks comes back without a code.
     */
    @JvmStatic
    fun toCityItem(location: MyBdLocation): CityItem {
        val item = CityDBManager.getInstance().getRegionCityByName(location.city)
        item.location = "${location.longitude},${location.latitude}"
        return item
    }
}
