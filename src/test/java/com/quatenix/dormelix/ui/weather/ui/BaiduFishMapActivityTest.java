/*
 * Opens the map picker at a "longitude,latitude" point and waits for the local API server's
 * reverse geocode of that point to show its address. It then confirms and checks the result's
 * province, city, district, address and point. The server runs once for the whole class, while
 * freshStart resets the app before each test.
 */
package com.quatenix.dormelix.ui.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** The pond/shop map picker: the map's centre is reverse-geocoded to the nearest place's address, and confirming returns it with the point. */
@RunWith(RobolectricTestRunner.class)
public class BaiduFishMapActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Before
    public void setUp() {
        TestSupport.freshStart();
    }

    @Test
    public void confirmingReturnsTheAddressAndCoordinatesOfThePoint() {
        // opened as the pond editor opens it, at the pond's "longitude,latitude"
        BaiduFishMapActivity page = Robolectric.buildActivity(BaiduFishMapActivity.class,
                new Intent().putExtra("lonlat", "120.141,30.246")).setup().get();
        View root = page.getWindow().getDecorView();
        // Confirm is tapped only after the looked-up address shows, since the result fields are
        // checked against that lookup.
        TestSupport.waitUntil("the address of the point", () -> TestSupport.findText(root, "杭州市西湖区龙井路1号") != null);

        TestSupport.find(root, R.id.tv_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("浙江省", result.getStringExtra("province"));
        assertEquals("杭州市", result.getStringExtra("city"));
        assertEquals("西湖区", result.getStringExtra("district"));
        assertEquals("杭州市西湖区龙井路1号", result.getStringExtra("location"));
        // The point comes back as the same string the page was opened with.
        assertEquals("120.141,30.246", result.getStringExtra("lonlat"));
    }
}
