/*
 * Exercises the place manager together with the pages around it: the weather page that opens it,
 * the city picker, and the map with its place search. It also checks the saved-city list.
 * Robolectric launches nothing, so each test builds the next activity from the intent the previous
 * one started and passes results back by hand with receiveResult. setUp resets the app, starts the
 * local API server and refreshes the init config, then waits for its weather data address, which
 * the weather requests read. The fixed screen size gives views real sizes for the shown and size
 * checks.
 */
package com.quatenix.dormelix.ui.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.ui.weather.model.LocationManagerModel;
import com.quatenix.dormelix.ui.weather.model.LocationModel;
import com.quatenix.dormelix.ui.weather.selectcity.SelectCityActivity;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import utils.GsonUtils;
import utils.PrefsHelper;

/** Managing the weather's places: the weather page's title opens it, with its 城市 and 钓点 tabs, and 添加城市 opens the place picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class LocationManageActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        AppInitConfig.INSTANCE.update(); // the weather service's address comes from the init config
        TestSupport.waitUntil("the init config", () -> !AppInitConfig.getInitInfoModel().weather_info.data_api.isEmpty());
    }

    @After
    public void tearDown() {
        server.ApiServer.stop();
    }

    @Test
    public void addingACityOpensThePlacePicker() {
        // the weather page as a pond's page opens it; a tap on the place's name, its title, opens the places
        Intent weather = new Intent().putExtra("HomeTitle", "西溪野钓塘").putExtra("HomeCityCode", "330106")
                .putExtra("HomeLonLat", "120.13,30.27");
        WeatherHomeActivity home = Robolectric.buildActivity(WeatherHomeActivity.class, weather).setup().get();
        View weatherPage = home.getWindow().getDecorView();
        // The title is checked only once the weather has loaded.
        TestSupport.waitUntil("the weather", () -> TestSupport.texts(weatherPage).contains("今天白天多云，傍晚转晴"));
        View title = TestSupport.find(weatherPage, R.id.tvTitle);
        // A shown title with zero height could not be tapped by a user, yet performClick would
        // still succeed, so the size is checked first.
        assertTrue(title.isShown() && title.getHeight() > 0);
        title.performClick();

        LocationManageActivity page = Robolectric.buildActivity(LocationManageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        assertTrue(TestSupport.texts(root).contains("地点管理"));
        for (String word : new String[] {"城市", "钓点", "添加城市"}) {
            TextView shown = TestSupport.findText(root, word);
            // Each label must be shown with a non-zero width and height. The word is the failure
            // message, so a failure names the label.
            assertTrue(word, shown.getWidth() > 0 && shown.getHeight() > 0 && shown.isShown());
        }
        TestSupport.tapText(root, "添加城市");

        Intent next = shadowOf(page).getNextStartedActivity();
        // Only the target class is checked here; picking a city is covered by the next test.
        assertEquals(SelectCityActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPickedPlaceIsListedWithTodaysWeather() {
        LocationManageActivity page = Robolectric.buildActivity(LocationManageActivity.class,
                new Intent().putExtra("INTENT_FORM", true)).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.tapShown(root, "添加城市");
        // the place picker: a province, one of its cities, one of its districts (the region database's centre)
        Intent pick = shadowOf(page).getNextStartedActivity();
        SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class, pick).setup().get();
        View pickerRoot = picker.getWindow().getDecorView();
        for (String name : new String[] {"江苏省", "南京市", "玄武区"}) {
            // Each level's list loads after the previous tap, so the test waits for the row to
            // exist and be shown before tapping it.
            TestSupport.waitUntil(name, () -> TestSupport.findText(pickerRoot, name) != null && TestSupport.findText(pickerRoot, name).isShown());
            TestSupport.idle();
            TestSupport.tapShown(pickerRoot, name);
        }
        // Hands the picker's result code and intent to the manager as if the picker had closed. It
        // reuses the same intent the manager started.
        shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The listed name joins city and district with two spaces. The temperature range comes
        // from the server's forecast.
        TestSupport.waitUntil("the place's weather", () -> TestSupport.texts(root).containsAll(java.util.List.of("南京市  玄武区", "9°～17°")));
    }

    @Test // 钓点's 添加钓点 opens the map (BaiduMapActivity); its search bar opens the place search, and 确定 adds the found place
    public void aSpotFoundOnTheMapsSearchAndConfirmedIsListed() {
        LocationManageActivity page = Robolectric.buildActivity(LocationManageActivity.class, new Intent()).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.tapShown(root, "钓点");
        TestSupport.tapShown(root, "添加钓点");
        Intent toMap = shadowOf(page).getNextStartedActivity();
        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, toMap).setup().get();
        View mapRoot = map.getWindow().getDecorView();
        TestSupport.assertShown(TestSupport.find(mapRoot, R.id.mapView));
        TestSupport.tapShown(mapRoot, "搜索地点");

        Intent toSearch = shadowOf(map).getNextStartedActivity();
        LocationSearchActivity search = Robolectric.buildActivity(LocationSearchActivity.class, toSearch).setup().get();
        View searchRoot = search.getWindow().getDecorView();
        ((TextView) TestSupport.find(searchRoot, R.id.searchEdit)).setText("西湖");
        TestSupport.waitUntil("the place found", () -> TestSupport.findText(searchRoot, "西湖钓场") != null);
        TestSupport.tapShown(searchRoot, "西湖钓场");
        // Passes the search's result back to the map, which then shows an address that the next
        // wait expects to contain "西湖".
        shadowOf(map).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TextView address = (TextView) TestSupport.find(mapRoot, R.id.tv_location);
        TestSupport.waitUntil("the place's address", () -> address.getText().toString().contains("西湖"));
        TestSupport.tapShown(mapRoot, "确定");

        // The map must finish itself on 确定 before its result is handed to the manager.
        assertTrue(map.isFinishing());
        shadowOf(page).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // the place the map handed back: its name, or its address when the map had looked the point up first
        String spot = ((com.quatenix.dormelix.ui.weather.model.LocationModel) shadowOf(map).getResultIntent().getSerializableExtra("fish")).getName();
        TestSupport.waitUntil("the spot listed", () -> TestSupport.texts(root).contains(spot));
    }

    @Test // with the location permission the map locates itself, and closing it stops that locating
    public void closingTheMapStopsItsLocating() {
        // Granted before the map is built, so it starts locating during setup.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        org.robolectric.android.controller.ActivityController<BaiduMapActivity> map =
                Robolectric.buildActivity(BaiduMapActivity.class, new Intent()).setup();
        com.baidu.location.LocationClient client = map.get().locationClient;
        assertEquals(0, client.requestLocation()); // 0: started
        // The same client answers requestLocation differently before and after the lifecycle ends,
        // which shows that destroying the map stopped it.
        map.pause().stop().destroy();
        assertEquals(1, client.requestLocation()); // 1: not started
    }

    @Test // five cities saved: the located city goes to the head of the list, and the last saved one makes room
    public void theLocatedCityLeadsAFullListOfCities() {
        LinkedList<LocationModel> saved = new LinkedList<>();
        String[][] cities = {{"118.80,32.06", "南京市", "320100"}, {"120.58,31.30", "苏州市", "320500"}, {"121.47,31.23", "上海市", "310100"},
                {"120.21,30.21", "滨江区", "330108"}, {"120.30,30.42", "临平区", "330113"}};
        for (String[] city : cities) saved.add(new LocationModel(city[0], city[1], city[2]));
        LocationManagerModel cache = new LocationManagerModel();
        cache.dataList = saved;
        // The cache is written as JSON to the "CityFile" prefs under "CITY" before the activity is
        // built, so the manager loads it at start.
        PrefsHelper.getInstance("CityFile").put("CITY", GsonUtils.toJson(cache));
        LocationManageActivity page = Robolectric.buildActivity(LocationManageActivity.class, new Intent()).setup().get();
        // Waits until all five saved cities are loaded, so the posted city meets a full list.
        TestSupport.waitUntil("the saved cities", () -> page.locations.size() == 5);

        // the located city, as its weather arrives
        LinkedList<LocationModel> located = new LinkedList<>();
        located.add(new LocationModel("120.15,30.27", "杭州市", "330100"));
        // The located city is posted as a one-element LinkedList on the default EventBus. idle
        // then lets the manager handle it before the asserts.
        EventBus.getDefault().post(located);
        TestSupport.idle();
        assertEquals(5, page.locations.size());
        assertEquals("330100", page.locations.getFirst().getCode());
        // The last entry is now 滨江区, the fourth saved, so 临平区, the fifth, was the one dropped and
        // the size stays 5.
        assertEquals("滨江区", page.locations.getLast().getName());
    }
}
