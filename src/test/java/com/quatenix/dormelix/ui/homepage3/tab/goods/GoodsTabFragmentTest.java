/*
 * Builds MainActivity against the local ApiServer, started once for the class, with a fresh app
 * state per test. The test waits for the home sub-tabs, taps 好物, and waits for a goods title from
 * the tab's request. Its only checks are those two waits.
 */
package com.quatenix.dormelix.ui.homepage3.tab.goods;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.TestSupport;

import android.view.View;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab's goods sub-tab: a tap on its tab lists the goods its request_url serves. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTabFragmentTest {
    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void listsTheTabsGoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The tap waits for the 好物 tab to be found, so it lands on a laid-out tab.
        TestSupport.waitUntil("the home tabs", () -> TestSupport.findText(root, "好物") != null);
        TestSupport.tapText(root, "好物");
        TestSupport.waitUntil("the goods", () -> TestSupport.findText(root, "碳素台钓竿 4.5米") != null);
    }
}
