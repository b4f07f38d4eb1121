package com.quatenix.dormelix.ui.syrinex.list.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.syrinex.list.IxraRioMapFragment;
import com.quatenix.dormelix.ui.syrinex.list.SyriNexListActivity;
import com.quatenix.dormelix.ui.syrinex.map.IxraRioMapPoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/** The shop list's display popup: the map mode shows the listed shops as the map's points in place of the list. */
@RunWith(RobolectricTestRunner.class)
public class DisplayPopupViewTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void theMapModeShowsTheListedShops() {
        SyriNexListActivity page = Robolectric.buildActivity(SyriNexListActivity.class, new Intent()).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the shops", () -> TestSupport.texts(root).contains("西湖渔具店"));
        page.findViewById(R.id.tv_filter_type).performClick();
        TestSupport.idle();
        TestSupport.tapText(TestSupport.windowView(R.id.rv_sort), "地图模式");
        TestSupport.idle();

        Fragment shown = (Fragment) page.getListFragment();
        assertTrue(String.valueOf(shown), shown instanceof IxraRioMapFragment && shown.isVisible());
        List<String> names = new ArrayList<>();
        for (IxraRioMapPoint point : ((IxraRioMapFragment) shown).getMapPresenter().points) names.add(point.getName());
        assertEquals(List.of("西湖渔具店", "钱塘钓具行"), names);
        assertFalse(TestSupport.texts(root).contains("西湖渔具店"));
    }
}
