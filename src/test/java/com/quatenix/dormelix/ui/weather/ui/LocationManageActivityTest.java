package com.quatenix.dormelix.ui.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.weather.selectcity.SelectCityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Managing the weather's places: the screen opens under its title bar, and adding a city opens the place picker. */
@RunWith(RobolectricTestRunner.class)
public class LocationManageActivityTest {
    @Before
    public void setUp() {
        TestSupport.freshStart();
    }

    @Test
    public void addingACityOpensThePlacePicker() {
        LocationManageActivity page = Robolectric.buildActivity(LocationManageActivity.class,
                new Intent().putExtra("INTENT_FORM", true)).setup().get();
        View root = page.getWindow().getDecorView();
        assertTrue(TestSupport.texts(root).contains("地点管理"));
        TestSupport.tapText(root, "添加城市");

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPickedCityIsListedWithTodaysWeather() throws Exception {
        server.ApiServer.start();
        try {
            TestSupport.awaitRegionDatabase(); // the init config (which names the weather service's daily answer), and the download it starts
            LocationManageActivity page = Robolectric.buildActivity(LocationManageActivity.class,
                    new Intent().putExtra("INTENT_FORM", true)).setup().get();
            View root = page.getWindow().getDecorView();
            TestSupport.tapText(root, "添加城市");
            Intent picker = shadowOf(page).getNextStartedActivity();
            // the place picker answers with the city it was given
            shadowOf(page).receiveResult(picker, 4, new Intent().putExtra("city",
                    new com.quatenix.dormelix.ui.weather.model.LocationModel("120.13,30.27", "杭州市", "330100")));
            TestSupport.waitUntil("the city's weather", () -> TestSupport.texts(root).containsAll(java.util.List.of("杭州市", "9°～17°")));
        } finally {
            server.ApiServer.stop();
        }
    }
}
