/*
 * Follows a place search from the satellite pond map to FishingPondPoiSearchActivity and back. The
 * map opens after a position in 杭州市 arrives, and its "搜索地点" bar starts the search page, whose
 * intent is handed to Robolectric. Typing "钓场" and tapping "搜索" must list "西湖钓场" with its address,
 * and a tap on that row sets RESULT_OK with the PoiInfo under "poiInfo". The fixed w360dp-h780dp
 * screen gives the layout real sizes for the size checks.
 */
package com.quatenix.dormelix.module.fishing_pond.poi_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.weather.WeatherHelper;
import com.xw.repo.XEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The pond map's place search: the map's 搜索地点 opens it, 搜索 lists the city's places that hold the word, and a place's row returns it to the map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FishingPondPoiSearchActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void tearDown() {
        // Stopping the server and clearing both properties undoes what setUp and the test set,
        // since both would otherwise last into later tests.
        server.ApiServer.stop();
        System.clearProperty("baidu.location");
        System.clearProperty("baidu.location.city");
    }

    @Test
    public void aSearchFromTheMapListsThePlacesAndARowReturnsOne() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("baidu.location", "30.27,120.13");
        System.setProperty("baidu.location.city", "杭州市");
        WeatherHelper.requestLocation(); // as the home page does once it starts
        TestSupport.idle();
        FishingPondMapActivity map = Robolectric.buildActivity(FishingPondMapActivity.class).setup().get();
        // selectedAddress is filled once the position reaches the page; the search is opened only
        // after that.
        TestSupport.waitUntil("the fix", () -> !map.selectedAddress.isEmpty());
        TextView bar = map.findViewById(R.id.tv_search);
        assertEquals("搜索地点", bar.getText().toString());
        // isShown and a nonzero size together mean the bar is laid out on screen, not only present
        // in the tree.
        assertTrue(bar.isShown() && bar.getWidth() > 0 && bar.getHeight() > 0);
        bar.performClick();

        // The map's own intent is used, so the search page gets whatever the map passes it.
        FishingPondPoiSearchActivity page = Robolectric.buildActivity(FishingPondPoiSearchActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        ((XEditText) page.findViewById(R.id.et_keyword)).setText("钓场");
        TextView search = page.findViewById(R.id.tv_search);
        assertEquals("搜索", search.getText().toString());
        assertTrue(search.isShown() && search.getWidth() > 0 && search.getHeight() > 0);
        search.performClick();

        TestSupport.waitUntil("the places found", () -> TestSupport.findText(root, "西湖钓场") != null);
        // The text's parent is taken as the row whose click returns the place.
        View row = (View) TestSupport.findText(root, "西湖钓场").getParent();
        // The row must be visible, sized and shorter than half the window; at 780dp high that is
        // under 390dp.
        assertTrue(row.isShown() && row.getHeight() > 0 && row.getHeight() < root.getHeight() / 2);
        assertTrue(TestSupport.texts(root).contains("杭州市西湖区龙井路1号"));
        row.performClick();
        // The default result is RESULT_CANCELED, so this fails if the row click sets no result.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The returned PoiInfo must be the tapped place, matched by its name.
        assertEquals("西湖钓场", ((PoiInfo) shadowOf(page).getResultIntent().getParcelableExtra("poiInfo")).name);
    }
}
