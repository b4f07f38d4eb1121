/*
 * Event payload pairing the chosen PoiInfo with reverse-geocoded address components, posted by
 * MapPoiSelectAction in mode 0.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr;

import androidx.annotation.Keep;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 用户选择的地址信息
 */
@Keep
public class OrderLocationAddress {

    public PoiInfo mPoiInfo;
    public ReverseGeoCodeResult.AddressComponent mAddressComponent;

}
