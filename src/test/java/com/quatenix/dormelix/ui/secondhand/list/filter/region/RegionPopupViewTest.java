/*
 * Sets a location in 杭州市 through system properties and asks WeatherHelper for the location. It
 * then refreshes the init config and waits until secondhand_sell carries its range options,
 * because the region popup's choices come from them. Both steps happen before the list activity is
 * built. With the for-sale list open, a Shanghai reel and the rod listing both show, and picking
 * 同城 in the region popup must drop the reel and keep the rod.
 */
package com.quatenix.dormelix.ui.secondhand.list.filter.region;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.ui.secondhand.list.SecondHandListActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.quatenix.dormelix.ui.weather.WeatherHelper;

/** The second-hand list's region filter (options from init_info.secondhand_sell): 同城 leaves only the caller's city's listings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RegionPopupViewTest {
    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void sameCityLeavesOnlyTheCitysListings() {
        // The coordinates and the city name are set before requestLocation runs, and 同城 later
        // narrows the list to this city, 杭州市.
        System.setProperty("baidu.location", "30.27,120.13");
        System.setProperty("baidu.location.city", "杭州市");
        WeatherHelper.requestLocation();
        AppInitConfig.INSTANCE.update(); // as the main page does at start
        // Waits for a non-empty range_type, not just a non-null secondhand_sell, because
        // range_type is the list the region popup's options are built from.
        TestSupport.waitUntil("the init config",
                () -> AppInitConfig.getInitInfoModel().secondhand_sell != null && !AppInitConfig.getInitInfoModel().secondhand_sell.range_type.isEmpty());
        SecondHandListActivity page = Robolectric.buildActivity(SecondHandListActivity.class, new Intent().putExtra("type", "0")).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the listings", () -> TestSupport.texts(root).contains("上海水滴轮"));
        assertTrue(TestSupport.texts(root).contains("九成新台钓竿4.5米"));

        page.findViewById(R.id.tv_filter_region).performClick();
        TestSupport.idle();
        // The popup's options live in their own window, so the tap is aimed through
        // windowView(R.id.rv_sort) rather than the activity's root.
        TestSupport.tapText(TestSupport.windowView(R.id.rv_sort), "同城");
        // Waits for the Shanghai listing to disappear, because the filtered list is fetched again
        // from the server.
        TestSupport.waitUntil("only the city's listing", () -> !TestSupport.texts(root).contains("上海水滴轮"));
        assertTrue(TestSupport.texts(root).contains("九成新台钓竿4.5米"));
    }
}
