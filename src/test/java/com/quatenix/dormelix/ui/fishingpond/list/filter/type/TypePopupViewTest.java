package com.quatenix.dormelix.ui.fishingpond.list.filter.type;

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

import server.ApiServer;

/** The pond list's charge filter (sections from init_info.pond_search): confirming a charge (重置 and 确定 side by side under the options) narrows the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TypePopupViewTest {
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
    public void paidFilterLeavesOnlyThePaidPond() {
        System.setProperty("baidu.location", "30.27,120.13");
        System.setProperty("baidu.location.city", "杭州市");
        WeatherHelper.requestLocation();
        AppInitConfig.INSTANCE.update(); // as the main page does at start: the popup's options come from the init config
        TestSupport.waitUntil("the init config", () -> !AppInitConfig.getInitInfoModel().pond_search.filt_type.isEmpty());
        FishingPondListActivity page = Robolectric.buildActivity(FishingPondListActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the city's ponds", () -> TestSupport.texts(root).contains("余杭黑坑鱼塘"));
        assertTrue(TestSupport.texts(root).contains("西溪野钓塘"));

        TestSupport.tapShown(root, "收费");
        TestSupport.idle();
        View popup = TestSupport.windowView(R.id.rv_type).getRootView();
        // a picked 免费 that 重置 takes back leaves 收费 alone
        TestSupport.tapText(popup, "免费");
        TestSupport.tapShown(popup, "重置");
        TestSupport.tapText(popup, "收费");
        TestSupport.tapShown(popup, "确定");
        TestSupport.waitUntil("only the paid pond", () -> !TestSupport.texts(root).contains("西溪野钓塘"));
        assertTrue(TestSupport.texts(root).contains("余杭黑坑鱼塘"));
    }
}
