/*
 * Checks the pond list's sort popup against the local ApiServer, started once for the class and
 * paired with a fresh app state before each test. The test fixes a Hangzhou location and fetches
 * the init config that supplies the sort options. It builds the list and waits for the default
 * nearest-first order. It then picks 最新添加 and waits for the two ponds to swap places.
 */
package com.quatenix.dormelix.ui.fishingpond.list.filter.sort;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.conf.AppInitConfig;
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

import java.util.List;

import server.ApiServer;

/** The pond list's sort popup (options from init_info.pond_search): a picked order reorders the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SortPopupViewTest {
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

    /**
     * True only when first is shown and comes before second. A missing second has index -1, so the
     * check fails then too: first at 3 with second absent gives 3 < -1, which is false.
     */
    private static boolean firstBefore(View root, String first, String second) {
        List<String> shown = TestSupport.texts(root);
        return shown.contains(first) && shown.indexOf(first) < shown.indexOf(second);
    }

    @Test
    public void newestFirstPutsTheLatestAddedPondOnTop() {
        System.setProperty("baidu.location", "30.27,120.13");
        System.setProperty("baidu.location.city", "杭州市");
        WeatherHelper.requestLocation();
        AppInitConfig.INSTANCE.update(); // as the main page does at start: the popup's options come from the init config
        // A non-empty order_type list marks the init config's fetch as answered. Only then is the
        // activity built, so the popup has options to offer.
        TestSupport.waitUntil("the init config", () -> !AppInitConfig.getInitInfoModel().pond_search.order_type.isEmpty());
        FishingPondListActivity page = Robolectric.buildActivity(FishingPondListActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // Nearest first is the starting order, so the swap checked later can only come from the
        // picked sort.
        TestSupport.waitUntil("the city's ponds, nearest first", () -> firstBefore(root, "西溪野钓塘", "余杭黑坑鱼塘"));

        TestSupport.tapShown(root, "排序");
        // Lets the popup open before its list is searched for the option.
        TestSupport.idle();
        TestSupport.tapShown(TestSupport.windowView(R.id.rv_sort), "最新添加");
        TestSupport.waitUntil("the newest pond first", () -> firstBefore(root, "余杭黑坑鱼塘", "西溪野钓塘"));
        // The picked option's name must show in the activity's view tree once the pick is made.
        assertTrue(TestSupport.texts(root).contains("最新添加"));
    }
}
