package com.quatenix.dormelix.Classes.mall.goods.detail.address;

import city.CityItem;

public final class AddressWrapper {

    public final CityItem cityItem;

    /**
     * Wraps a CityItem; the reference is stored as given and never replaced.
     */
    public AddressWrapper(CityItem source) {
        this.cityItem = source;
    }

    /** The name that the picker's wheel shows (it shows each item by its toString). */
    @Override
    public String toString() {
        return cityItem.getName();
    }

}
