package com.quatenix.dormelix.module.fishing_pond.poi_search;

import androidx.appcompat.app.AlertDialog;

import com.baidu.mapapi.model.LatLng;
import com.quatenix.dormelix.Classes.MapNavigationClickListener;

import utils.AppUtils;

/**
 * Navigation from the current location to a place on the map: the reader picks a map app, as the
 * pond map and the pond detail do (ClickDispatcher kinds 9 and 24).
 */
public final class PoiNavigator {

    public static final class NavigationHelper {

        /** Offers the two map apps on the top activity; MapNavigationClickListener opens the one picked. */
        public static void navigate(LatLng start, LatLng end, String name) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AppUtils.getTopActivity());
            builder.setItems(new CharSequence[]{"百度地图", "高德地图"},
                    new MapNavigationClickListener(start, end, name));
            builder.show();
        }
    }
}
