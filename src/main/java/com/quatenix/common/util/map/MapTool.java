/*
 * Shifts a Baidu LatLng by fixed offsets, then slightly corrects its polar radius and angle with
 * sine and cosine terms, returning a new point.
 */
package com.quatenix.common.util.map;

import com.baidu.mapapi.model.LatLng;

public class MapTool {
	public static LatLng convertCoordinate(LatLng latLng) {
		double x = latLng.longitude - 0.0065, y = latLng.latitude - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
		double tempLat = z * Math.sin(theta);
		double tempLng2 = z * Math.cos(theta);
		return new LatLng(tempLat, tempLng2);
	}
}
