/*
 * Checks the region tab of the pond list's range popup against the local ApiServer, which starts
 * once for the class while each test begins from TestSupport.freshStart. The test fixes a Hangzhou
 * location, builds the list, and waits for both ponds. It then opens the popup, switches to 行政区域
 * and picks 余杭区. After the pick, only that district's pond may remain.
 */
package com.quatenix.dormelix.ui.fishingpond.list.filter.range;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.fishingpond.list.FishingPondListActivity;
import com.quatenix.dormelix.ui.weather.WeatherHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The pond list's range popup, its region tab: the city's districts, a picked one narrows the list to its ponds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RangePopupViewTest {
    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void aPickedDistrictShowsItsPondsOnly() {
        // As in the list test, the place is set and the location request settles before the
        // activity is built, so the region tab can offer that city's districts.
        System.setProperty("baidu.location", "30.27,120.13");
        System.setProperty("baidu.location.city", "杭州市");
        WeatherHelper.requestLocation();
        TestSupport.idle();
        FishingPondListActivity page = Robolectric.buildActivity(FishingPondListActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // Waiting for both ponds means the later disappearance of 西溪野钓塘 is a real change, and not
        // a list that had not loaded yet.
        TestSupport.waitUntil("the city's ponds", () -> TestSupport.texts(root).containsAll(java.util.List.of("西溪野钓塘", "余杭黑坑鱼塘")));

        TestSupport.tapShown(root, "全城");
        // Each idle lets the popup open or switch tabs before the next tap looks for its text.
        TestSupport.idle();
        TestSupport.tapShown(TestSupport.windowView(R.id.rl_region), "行政区域");
        TestSupport.idle();
        TestSupport.tapShown(TestSupport.windowView(R.id.rv_range), "余杭区");
        // The test waits for 西溪野钓塘 to leave, then checks that 余杭黑坑鱼塘 stays and 玄武湖垂钓园 never shows.
        // Together these tell the district filter apart from a list that simply empties.
        TestSupport.waitUntil("the district's ponds", () -> !TestSupport.texts(root).contains("西溪野钓塘"));
        assertTrue(TestSupport.texts(root).contains("余杭黑坑鱼塘"));
        assertFalse(TestSupport.texts(root).contains("玄武湖垂钓园"));
    }
}
