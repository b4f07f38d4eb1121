package com.quatenix.dormelix.Classes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.location.LocationHelper;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main shell: a "local" link opens it on the local tab for a user who has chosen a city. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        // a user who agreed to the privacy terms, allowed location and chose Hangzhou before
        app.common.ui.AppCache.mmkv.putBoolean("is_privacy_agreed", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("baidu.location", "30.27,120.15");
        System.setProperty("baidu.location.city", "杭州市");
        TestSupport.addCity("330100", "杭州市", "杭州");
        LocationHelper.saveSelectedCityName("杭州");
    }

    @After
    public void tearDown() {
        System.clearProperty("baidu.location");
        System.clearProperty("baidu.location.city");
        // the chosen city and the tab's title outlive a test (a static preferences instance): the next starts unlocated
        com.quatenix.dormelix.common.location.LocationHelper.saveSelectedCityName("");
        utils.PrefsHelper.getInstance("").put("SP_LOCAL_BTN_TEXT", "");
        server.ApiServer.stop();
    }

    @Test
    public void aLocalLinkOpensTheLocalTab() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("local", "", ""));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        View root = main.getWindow().getDecorView();
        TestSupport.waitUntil("the local page", () -> TestSupport.findText(root, "我在 · 杭州") != null);
        assertEquals(MainTab.LOCAL, main.getCurrentTab());
    }
}
