/*
 * Walks from a shop's detail page to the shop's map. The test turns on the privacy-gated SDKs,
 * signs in, opens shop 1's detail page, and taps the address row. It then builds the map activity
 * from the started intent and checks the presenter's single point, the map centre, the two
 * map-type switches and the back button. The server runs once for the whole class. After each test
 * the user is signed out and the privacy flag is set back, since both persist outside a single
 * activity.
 */
package com.quatenix.dormelix.Classes.ixrario.detail;

import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.initialize.SdkInitManager;
import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailActivity;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A shop's map, opened from the shop page's address: the shop's one point, the 卫星地图 / 普通地图 switches and back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class IxraRioMapActivityTest {
    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @After
    public void signOut() {
        UserInfoHelper.notifyLogout();
        // Putting the privacy flag back to false means later tests do not start with the
        // privacy-gated SDKs already agreed to.
        app.common.ui.AppCache.mmkv.putBoolean("is_privacy_agreed", false);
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
    public void showsTheShopsPointAndSwitchesToSatellite() throws Exception {
        // as the privacy popup's agree does on the first start: the map SDK is among the SDKs then started
        app.common.ui.AppCache.mmkv.putBoolean("is_privacy_agreed", true);
        SdkInitManager.initPrivacyRequiredSdks(RuntimeEnvironment.getApplication());
        signIn("13800000001");
        Intent intent = new Intent().putExtra("shop_id", "1");
        View shop = Robolectric.buildActivity(SyriNexDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        // The shop loads asynchronously, so the test waits until the address text appears before
        // tapping it.
        waitUntil("the shop's address", () -> texts(shop).contains("杭州市西湖区文三路100号"));

        tapShown(shop, "杭州市西湖区文三路100号"); // the address row
        // The address row's tap only records the map intent; the map activity is built from it
        // below.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IxraRioMapActivity.class.getName(), next.getComponent().getClassName());
        IxraRioMapActivity map = Robolectric.buildActivity(IxraRioMapActivity.class, next).setup().get();
        // The presenter holds one point for the shop, named after it, and the map centre matches
        // that point's latitude to within 1e-6.
        assertEquals(1, map.presenter.points.size());
        assertEquals("西湖渔具店", map.presenter.points.get(0).getName());
        assertEquals(30.28, map.presenter.baiduMap.getMapStatus().target.latitude, 1e-6);

        View root = map.getWindow().getDecorView();
        assertShown(map.findViewById(R.id.bmapView));
        tapShown(root, "卫星地图");
        // Each switch sets the map type straight away, so the type can be read back right after
        // the tap with no wait.
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.presenter.baiduMap.getMapType());
        tapShown(root, "普通地图");
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.presenter.baiduMap.getMapType());

        View back = map.findViewById(R.id.map_back_btn);
        assertShown(back);
        // A drawable is checked as well as visibility, so a back button with no icon would fail.
        org.junit.Assert.assertNotNull(((android.widget.ImageView) back).getDrawable());
        back.performClick();
        // isFinishing shows that the back tap closed the map page.
        org.junit.Assert.assertTrue(map.isFinishing());
    }
}
