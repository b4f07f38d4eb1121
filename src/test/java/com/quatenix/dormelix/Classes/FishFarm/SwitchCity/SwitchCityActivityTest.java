package com.quatenix.dormelix.Classes.FishFarm.SwitchCity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing a city: a city tapped in the list of the region database's cities goes back to the caller with its code. */
@RunWith(RobolectricTestRunner.class)
public class SwitchCityActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void aTappedCityGoesBackWithItsCode() {
        SwitchCityActivity page = Robolectric.buildActivity(SwitchCityActivity.class,
                new Intent().putExtra("utm_source", SwitchCityPageUTM.SELECT_CITY)).setup().get();
        View root = page.getWindow().getDecorView();
        // the title bar starts below the status-bar strip drawn over the page's top
        TestSupport.assertShownBelow(page.findViewById(R.id.tb_back), root.findViewWithTag("TAG_STATUS_BAR"));
        // the cities come after the current and hot city headers: scrolled to, as a user would
        int at = 0;
        while (!"南京".equals(((CitySortModel) page.cityList.get(at)).getShort_name())) at++;
        page.countryListView.setSelection(page.countryListView.getHeaderViewsCount() + at);
        TestSupport.waitUntil("the city", () -> TestSupport.texts(page.countryListView).contains("南京"));
        // a plain row as wide as the list
        View row = TestSupport.findText(page.countryListView, "南京");
        assertEquals(page.countryListView.getWidth(), row.getWidth());
        TestSupport.tapShown(page.countryListView, "南京");

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("320100", shadowOf(page).getResultIntent().getStringExtra("city_code"));
    }

    @Test
    public void theCurrentCityGoesBackItself() {
        // the located city, as the app's location fix saves it
        System.setProperty("baidu.location", "30.27,120.15");
        System.setProperty("baidu.location.city", "杭州市");
        try {
            com.quatenix.dormelix.ui.weather.WeatherHelper.requestLocation();
            TestSupport.waitUntil("the located city", () -> "330100".equals(com.quatenix.dormelix.Const.ProjectConst.cityCode));
        } finally {
            System.clearProperty("baidu.location");
            System.clearProperty("baidu.location.city");
        }
        SwitchCityActivity page = Robolectric.buildActivity(SwitchCityActivity.class,
                new Intent().putExtra("utm_source", SwitchCityPageUTM.SELECT_CITY)).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.assertShown(TestSupport.findText(root, "当前城市"));
        TestSupport.tapShown(root, com.quatenix.dormelix.Const.ProjectConst.cityName);

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("330100", shadowOf(page).getResultIntent().getStringExtra("city_code"));
    }
}
