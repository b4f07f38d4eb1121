package com.quatenix.dormelix.ui.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.conf.AppInitConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ApiServer;

/** The hourly index of a place, opened from its weather page: a page a day, the chosen hour's weather and fishing scores. */
@RunWith(RobolectricTestRunner.class)
public class HourIndexActivityTest {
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
    public void showsTheDaysHours() {
        // as the weather page's index row opens it (WeatherHome2Fragment.onClick)
        Intent intent = new Intent().putExtra("IndexTitle", "西溪野钓塘").putExtra("IndexCityCode", "330106")
                .putExtra("lonLat", "120.13,30.27");
        HourIndexActivity page = Robolectric.buildActivity(HourIndexActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the hours", () -> TestSupport.texts(root).contains("1013hPa"));
        assertTrue(TestSupport.texts(root).contains("西溪野钓塘"));

        // today's page (the tab shown first); its 14 o'clock is the day's high
        HourDetailFragment today = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof HourDetailFragment && ((HourDetailFragment) f).hour == 1) today = (HourDetailFragment) f;
        }
        TestSupport.tapText(today.requireView(), "14:00");
        TestSupport.idle();
        List<String> shown = TestSupport.texts(today.requireView());
        assertTrue(shown.toString(), shown.containsAll(List.of("17°", "晴间多云", "1013hPa")));
    }

    @Test
    public void scoresEachHourFromTheBundledTables() {
        Intent intent = new Intent().putExtra("IndexTitle", "西溪野钓塘").putExtra("IndexCityCode", "330106")
                .putExtra("lonLat", "120.13,30.27");
        HourIndexActivity page = Robolectric.buildActivity(HourIndexActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the hours", () -> TestSupport.texts(root).contains("1013hPa"));
        HourDetailFragment today = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof HourDetailFragment && ((HourDetailFragment) f).hour == 1) today = (HourDetailFragment) f;
        }
        // today: partly cloudy, 11 km/h from 60 degrees, 1013 hPa; 17 degrees at 14 o'clock, 9 at 2 o'clock
        TestSupport.tapText(today.requireView(), "14:00");
        TestSupport.idle();
        List<String> shown = TestSupport.texts(today.requireView());
        assertTrue(shown.toString(), shown.containsAll(List.of("东东北风", "2级", "适钓程度: 适宜", "钓鱼人提醒您：气温适宜，天气较好，微风宜钓")));
        TestSupport.tapText(today.requireView(), "02:00");
        TestSupport.idle();
        assertTrue(TestSupport.texts(today.requireView()).contains("钓鱼人提醒您：气温稍低，天气较好，微风宜钓，宜午后垂钓"));
    }

    @Test
    public void theDayTabsLeadToADayWithoutTidesAndNoTideCard() {
        Intent intent = new Intent().putExtra("IndexTitle", "西溪野钓塘").putExtra("IndexCityCode", "330106")
                .putExtra("lonLat", "120.13,30.27");
        HourIndexActivity page = Robolectric.buildActivity(HourIndexActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the hours", () -> TestSupport.texts(root).contains("1013hPa"));
        // the day tabs read the day over its date; 昨天's page has no tides
        TestSupport.tapShown(root, "昨天\n" + com.quatenix.dormelix.ui.weather.model.HourIndexModel.hourDateList[0]);
        HourDetailFragment yesterday = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof HourDetailFragment && ((HourDetailFragment) f).hour == 0) yesterday = (HourDetailFragment) f;
        }
        View day = yesterday.requireView();
        TestSupport.waitUntil("yesterday's score", () -> TestSupport.texts(day).stream().anyMatch(t -> t.startsWith("适钓程度")));
        // the hour tabs, the hour's card and the score's radar lie one under another
        View tabs = day.findViewById(R.id.hourTabLayout), card = day.findViewById(R.id.hour_index_layout);
        TestSupport.assertShownBelow(card, tabs);
        TestSupport.assertShownBelow(day.findViewById(R.id.radarView), card);
        assertEquals(View.GONE, day.findViewById(R.id.mTideCardView).getVisibility());
    }
}
