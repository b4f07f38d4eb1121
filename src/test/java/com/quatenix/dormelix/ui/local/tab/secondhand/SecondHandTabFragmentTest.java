package com.quatenix.dormelix.ui.local.tab.secondhand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.secondhand.list.SecondHandListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The local page's 闲置 tab: its for-sale and wanted sub tabs, above their list, shown one at a time, and its 更多 to the whole market. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SecondHandTabFragmentTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        TestSupport.clearChosenCity(); // an earlier test's city on the tab would let the tap come before the location
        server.ApiServer.start();
        TestSupport.standInHangzhou();
    }

    @After
    public void tearDown() {
        TestSupport.leaveCity();
        server.ApiServer.stop();
    }

    @Test
    public void theSubTabsShowOneListAtATimeAndTheLinkOpensTheMarketOnTheSameSide() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        TestSupport.waitUntil("the located city on the tab", () -> TestSupport.findText(root, "杭州") != null);
        TestSupport.idle(); // a tap within half a second of the last one is dropped as a double tap
        TestSupport.tapShown(root, "杭州");
        TestSupport.waitUntil("the local page's tabs", () -> TestSupport.findText(root, "闲置") != null);
        TestSupport.tapShown(root, "闲置");
        TestSupport.waitUntil("the for-sale list", () -> TestSupport.findText(root, "九成新台钓竿4.5米") != null);
        // the sub tabs lie above the list
        TestSupport.assertShownBelow(TestSupport.findText(root, "九成新台钓竿4.5米"), TestSupport.findText(root, "出售"));
        assertFalse(TestSupport.texts(root).contains("求购二手路亚竿"));

        TestSupport.tapShown(root, "求购");
        TestSupport.waitUntil("the wanted list", () -> TestSupport.findText(root, "求购二手路亚竿") != null);
        TestSupport.assertShownBelow(TestSupport.findText(root, "求购二手路亚竿"), TestSupport.findText(root, "求购"));
        assertFalse(TestSupport.texts(root).contains("九成新台钓竿4.5米"));

        TestSupport.tapShown(root, "更多");
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondHandListActivity.class.getName(), market.getComponent().getClassName());
        assertEquals("1", market.getStringExtra("type"));
    }
}
