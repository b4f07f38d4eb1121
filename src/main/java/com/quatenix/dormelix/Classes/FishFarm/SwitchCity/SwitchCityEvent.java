package com.quatenix.dormelix.Classes.FishFarm.SwitchCity;

import city.CityItem;

/**
 * EventBus event: the user switched the current city (picked in the city list, or accepted the
 * located city); districtName is the located district, or null when a city was picked.
 */
public class SwitchCityEvent {
    public final CityItem cityItem;
    public final String districtName;

    public SwitchCityEvent(CityItem cityItem, String districtName) {
        this.cityItem = cityItem;
        this.districtName = districtName;
    }
}
