/*
 * Switches the shop list into map mode and reads the map's points. Consent is stored and the
 * privacy-gated SDKs are started before the list page is built, and the consent flag is set back
 * to false after each test. The test opens the display popup from tv_filter_type and picks 地图模式
 * inside the popup's own window. It then checks that the second fragment, the map, is visible
 * while the first is hidden.
 */
package com.quatenix.dormelix.ui.syrinex.list.filter;

import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.initialize.SdkInitManager;
import com.quatenix.dormelix.ui.syrinex.list.IxraRioMapFragment;
import com.quatenix.dormelix.ui.syrinex.list.SyriNexListActivity;

import com.quatenix.dormelix.ui.syrinex.map.IxraRioMapPoint;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

/** The shop list's display popup: picking the map mode shows the listed shops as the map's points instead of the list. */
@RunWith(RobolectricTestRunner.class)
public class DisplayPopupViewTest {
    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @After
    public void withdrawConsent() {
        // Undoes the consent the test stores, so the flag reads false once the test is over.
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
    public void theMapModeShowsTheListedShopsOnTheMap() {
        // as the privacy popup's agree does on the first start: the map SDK is among the SDKs then started
        app.common.ui.AppCache.mmkv.putBoolean("is_privacy_agreed", true);
        SdkInitManager.initPrivacyRequiredSdks(RuntimeEnvironment.getApplication());
        SyriNexListActivity page = Robolectric.buildActivity(SyriNexListActivity.class, new Intent()).setup().get();
        View root = page.getWindow().getDecorView();
        waitUntil("the shops", () -> texts(root).contains("西湖渔具店") && texts(root).contains("钱塘钓具行"));

        page.findViewById(R.id.tv_filter_type).performClick();
        idle();
        // The popup is shown in its own window, so its list is found through windowView rather
        // than under the page's decor view.
        TestSupport.tapShown(windowView(R.id.rv_sort), "地图模式");
        idle();
        // Index 1 holds the map fragment; index 0 holds the list fragment, which must now be
        // hidden.
        IxraRioMapFragment map = (IxraRioMapFragment) page.getFragmentList().get(1);
        assertTrue(map.isVisible());
        assertShown(map.getView().findViewById(R.id.bmapView));
        assertTrue(page.getFragmentList().get(0).isHidden());
        List<String> names = new ArrayList<>();
        for (IxraRioMapPoint point : map.getMapPresenter().points) names.add(point.getName());
        // The names are compared as sets, so the points may come back in any order.
        assertEquals(Set.of("西湖渔具店", "钱塘钓具行"), new HashSet<>(names));
    }
}
