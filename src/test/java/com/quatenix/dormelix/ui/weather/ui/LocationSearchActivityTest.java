/*
 * Types into the place search, waits for the local API server's matches to be listed, and checks
 * that a non-matching place stays out and that the list lies below the field. It then checks that
 * picking a row finishes the page with RESULT_OK and a LocationModel under "city". The server runs
 * once for the class, while freshStart resets the app before each test. The returned code and
 * point come from the server's answer rather than from the row's text.
 */
package com.quatenix.dormelix.ui.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.weather.model.LocationModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** The weather map's place search: typing lists the map search's places whose name holds the text, picking one returns it. */
@RunWith(RobolectricTestRunner.class)
public class LocationSearchActivityTest {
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
    public void typingListsPlacesAndPickingOneReturnsItAsTheCity() {
        // opened as BaiduMapActivity's search bar opens it
        LocationSearchActivity page = Robolectric.buildActivity(LocationSearchActivity.class, new Intent()).setup().get();
        View root = page.getWindow().getDecorView();
        TextView field = (TextView) TestSupport.find(root, R.id.searchEdit);
        TestSupport.assertShown(field);
        // The hint is checked while the field is still empty.
        assertEquals("搜索地点", field.getHint().toString());
        TestSupport.assertShown(TestSupport.findText(root, "取消"));
        field.setText("西湖");
        TestSupport.waitUntil("the matching place listed", () -> TestSupport.findText(root, "西湖钓场") != null);
        // 东湖钓场 must not be listed, which shows the results are filtered by the typed text.
        assertFalse(TestSupport.texts(root).contains("东湖钓场"));

        TestSupport.assertShownBelow(TestSupport.findText(root, "西湖钓场"), field);
        TestSupport.tapShown(root, "西湖钓场");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        LocationModel city = (LocationModel) shadowOf(page).getResultIntent().getSerializableExtra("city");
        assertEquals("西湖钓场", city.getName());
        // The code is the server's id for the place, and the location is its "longitude,latitude"
        // string.
        assertEquals("mp1", city.getCode());
        assertEquals("120.14,30.245", city.getLocation());
    }
}
