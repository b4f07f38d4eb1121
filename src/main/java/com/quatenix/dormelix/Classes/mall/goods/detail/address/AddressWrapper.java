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

}
