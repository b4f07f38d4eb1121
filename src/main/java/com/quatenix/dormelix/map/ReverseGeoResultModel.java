/*
 * Holds a reverse-geocoding result: a lat/lng point, the address split into administrative and
 * street parts, and one formatted address string.
 */
package com.quatenix.dormelix.map;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class ReverseGeoResultModel extends HAModel {
    public static class Location extends HAModel{
        public double lat;
        public double lng;
    }

    private Location location;

    /**
     * 获得位置
     */
    public Location getLocation() {
        // When no location was set, this returns a fresh empty Location, so callers need no null
        // check. Its lat and lng then read 0.0, and changes made to it are not stored back in this
        // model.
        return location == null ? new Location():location;

    }

    public static class AddressComponent extends HAModel{
        public String adcode;
        public String city;
        public int city_level;
        public String country;
        public int country_code;
        public String country_code_iso;
        public String country_code_iso2;
        public String direction;
        public String distance;
        public String district;
        public String province;
        public String street;
        public String street_number;
        public String town;

    }

    // 转为详细的地址信息
    private AddressComponent addressComponent;

    /**
     * 获得地址详情
     */
    public AddressComponent getAddressDetail() {
       // Uses the same fallback as getLocation: a new AddressComponent whose strings are null and
       // whose ints are 0.
       return  addressComponent == null ? new AddressComponent() : addressComponent;
    }


    public String formatted_address;
}
