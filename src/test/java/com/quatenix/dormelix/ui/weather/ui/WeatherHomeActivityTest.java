package com.quatenix.dormelix.ui.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.conf.AppInitConfig;

import config.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import server.ApiServer;

/** The weather page of a place: its title bar at the top (the place, 添加城市), its present weather, the day's fishing index and alerts from the weather service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class WeatherHomeActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        ApiServer.start();
        AppInitConfig.INSTANCE.update(); // as the main page does at start: the weather service's address comes from the init config
        TestSupport.waitUntil("the init config", () -> !AppInitConfig.getInitInfoModel().weather_info.data_api.isEmpty());
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void showsThePlacesWeatherAndOpensItsAlert() {
        // as a pond's page opens it (FishingPondDetailActivity.onWeatherConf)
        Intent intent = new Intent().putExtra("HomeTitle", "西溪野钓塘").putExtra("HomeCityCode", "330106")
                .putExtra("HomeLonLat", "120.13,30.27");
        WeatherHomeActivity page = Robolectric.buildActivity(WeatherHomeActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the weather", () -> TestSupport.texts(root).contains("今天白天多云，傍晚转晴"));
        List<String> shown = TestSupport.texts(root);
        assertTrue(shown.toString(), shown.containsAll(List.of("西溪野钓塘", "气压  1013hPa", "大风黄色预警", "9°～17°")));

        TestSupport.find(root, R.id.warningFirItem).performClick();
        Intent alert = shadowOf(page).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), alert.getComponent().getClassName());

        // the title bar is at the top, above the present weather: the place's name and 添加城市, which opens the places
        View title = TestSupport.findText(root, "西溪野钓塘");
        TestSupport.assertShown(title);
        int[] titleAt = new int[2], weatherAt = new int[2];
        title.getLocationInWindow(titleAt);
        TestSupport.find(root, R.id.tvRealWeatherTemp).getLocationInWindow(weatherAt);
        assertTrue(titleAt[1] + title.getHeight() <= weatherAt[1] && titleAt[1] < root.getHeight() / 8);
        TestSupport.tapShown(root, "添加城市");
        assertEquals(LocationManageActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheChosenCitysWeather() {
        // as the home tab's 天气潮汐 tile and the local tab's weather corner open it: for the city the user chose
        com.quatenix.dormelix.common.location.LocationHelper.saveSelectedCityName("南京"); // the short name, as the city pickers save it
        try {
            WeatherHomeActivity page = Robolectric.buildActivity(WeatherHomeActivity.class).setup().get();
            View root = page.getWindow().getDecorView();
            TestSupport.waitUntil("the weather", () -> TestSupport.texts(root).containsAll(List.of("南京市", "今天白天多云，傍晚转晴")));
        } finally {
            TestSupport.clearChosenCity();
        }
    }

    @Test
    public void theHomeTabsWeatherIsTheLocatedStreets() {
        // the location allowed, the fix on 文三路 in 西湖区 of Hangzhou, the city chosen
        TestSupport.standInHangzhou();
        System.setProperty("baidu.location.district", "西湖区");
        System.setProperty("baidu.location.street", "文三路");
        com.quatenix.dormelix.common.location.LocationHelper.saveSelectedCityName("杭州");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View home = main.getWindow().getDecorView();
            TestSupport.waitUntil("the home tab's fix and its 天气潮汐", () -> AppConstants.locationInfo != null
                    && "西湖区".equals(AppConstants.locationInfo.getDistrict()) && TestSupport.findText(home, "天气潮汐") != null);
            TestSupport.tapShown(home, "天气潮汐");
            Intent opened = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            WeatherHomeActivity page = Robolectric.buildActivity(WeatherHomeActivity.class, opened).setup().get();
            View root = page.getWindow().getDecorView();
            TestSupport.waitUntil("the weather", () -> TestSupport.texts(root).containsAll(List.of("西湖区 文三路", "今天白天多云，傍晚转晴")));
            // asked for the fix's point (the hourly index takes the page's point)
            TestSupport.tapShown(root, "逐小时指数");
            assertEquals("120.15,30.27", shadowOf(page).getNextStartedActivity().getStringExtra("lonLat"));
        } finally {
            System.clearProperty("baidu.location.district");
            System.clearProperty("baidu.location.street");
            AppConstants.setLocationInfo(null);
            TestSupport.leaveCity();
        }
    }

    @Test
    public void showsTheTidesOfTheCitysPort() {
        Intent intent = new Intent().putExtra("HomeTitle", "西溪野钓塘").putExtra("HomeCityCode", "330106")
                .putExtra("HomeLonLat", "120.13,30.27");
        WeatherHomeActivity page = Robolectric.buildActivity(WeatherHomeActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the tide card", () -> TestSupport.texts(root).containsAll(List.of("主港潮汐", "澉浦")));
    }
}
