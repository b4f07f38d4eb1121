package com.quatenix.dormelix.ui.local.tab.secondhand.sell;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The local page's second-hand tab, for sale: what is for sale in the located city, not elsewhere and not what is wanted. */
@RunWith(RobolectricTestRunner.class)
public class SecondhandSellFragmentTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        // a user who agreed to the privacy terms and allowed location, standing in Hangzhou
        app.common.ui.AppCache.mmkv.putBoolean("is_privacy_agreed", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("baidu.location", "30.27,120.15");
        System.setProperty("baidu.location.city", "杭州市");
        TestSupport.addCity("330100", "杭州市", "杭州");
    }

    @After
    public void tearDown() {
        System.clearProperty("baidu.location");
        System.clearProperty("baidu.location.city");
        server.ApiServer.stop();
    }

    @Test
    public void showsTheLocatedCitysListingsForSale() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        TestSupport.waitUntil("the located city on the tab", () -> TestSupport.findText(root, "杭州") != null);
        TestSupport.idle(); // a tap within half a second of the last one is dropped as a double tap
        TestSupport.tapText(root, "杭州");
        TestSupport.waitUntil("the local page's tabs", () -> TestSupport.findText(root, "二手") != null);
        TestSupport.tapText(root, "二手");
        TestSupport.waitUntil("the for-sale list", () -> TestSupport.findText(root, "九成新台钓竿4.5米") != null);
        List<String> texts = TestSupport.texts(root);
        assertFalse("another city's listing", texts.contains("上海水滴轮"));
        assertFalse("a wanted listing", texts.contains("求购二手路亚竿"));
    }
}
