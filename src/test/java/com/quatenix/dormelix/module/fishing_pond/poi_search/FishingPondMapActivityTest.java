/*
 * Checks FishingPondMapActivity in two ways. With location granted and the position and city set
 * through system properties, WeatherHelper.requestLocation() gives the app a position before the
 * map opens; the test waits for currentLatLng and then expects a satellite map at zoom 18 centred
 * on it. With nothing set, it walks the three-step guide through its buttons and expects the last
 * one to store "fishing_pond_map_guide_shown1" in AppCache.prefs.
 */
package com.quatenix.dormelix.module.fishing_pond.poi_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.weather.WeatherHelper;

import app.binding.SearchMapBinding;
import cache.AppCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The satellite pond map: with a location fix it shows the satellite map centred close on the user; its guide steps to its end. */
@RunWith(RobolectricTestRunner.class)
public class FishingPondMapActivityTest {
    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @After
    public void clearLocation() {
        // Both properties are JVM-wide, so they are cleared after each test whether it set them or
        // not.
        System.clearProperty("baidu.location");
        System.clearProperty("baidu.location.city");
    }

    @Test
    public void centresTheSatelliteMapOnTheFix() {
        // Fine and coarse location are both granted before the first position is asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("baidu.location", "30.27,120.13");
        System.setProperty("baidu.location.city", "杭州市");
        WeatherHelper.requestLocation(); // as the home page does once it starts (the app's first fix)
        TestSupport.idle();
        FishingPondMapActivity page = Robolectric.buildActivity(FishingPondMapActivity.class).setup().get();
        // getBinding() is cast to SearchMapBinding to reach the page's MapView and its BaiduMap.
        BaiduMap map = ((SearchMapBinding) page.getBinding()).mapView.getMap();
        // The map status is read only once the page has stored the position in currentLatLng.
        TestSupport.waitUntil("the fix", () -> page.currentLatLng != null);
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        MapStatus status = map.getMapStatus();
        // The centre must equal the position set above, 30.27 and 120.13, within 1e-6 degrees.
        assertEquals(30.27, status.target.latitude, 1e-6);
        assertEquals(120.13, status.target.longitude, 1e-6);
        // A zero delta asks for a zoom of exactly 18.
        assertEquals(18f, status.zoom, 0f);
    }

    @Test
    public void theGuideStepsToItsEnd() {
        // The activity is not kept; its guide buttons are found through TestSupport.windowView
        // instead.
        Robolectric.buildActivity(FishingPondMapActivity.class).setup();
        TestSupport.idle();
        TextView first = (TextView) TestSupport.windowView(R.id.btn_guide1_next);
        assertEquals("下一步", first.getText().toString());
        // A zero width or height would mean the button was never laid out.
        assertTrue("the step button has a size", first.getWidth() > 0 && first.getHeight() > 0);
        first.performClick();
        // The second step's button is looked up only after the first click.
        TestSupport.windowView(R.id.btn_guide2_next).performClick();
        TextView last = (TextView) TestSupport.windowView(R.id.btn_guide3_next);
        assertEquals("知道了", last.getText().toString());
        last.performClick();
        // The false default makes the check fail unless the last step stored true.
        assertTrue(AppCache.prefs.getBoolean("fishing_pond_map_guide_shown1", false));
    }
}
