package com.quatenix.dormelix.ui.local.tab.secondhand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.homepage3.bean.Tab;
import com.quatenix.dormelix.ui.secondhand.list.SecondHandListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The local page's second-hand tab: its for-sale and wanted sub tabs shown one at a time, and its link to the whole market. */
@RunWith(RobolectricTestRunner.class)
public class SecondHandTabFragmentTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void tearDown() {
        server.ApiServer.stop();
    }

    private static Tab tab(String name, String type, List<Tab> subTabs, String targetText, String target) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        return new Tab(type.equals("1") ? 1 : 0, name, "", "waterfall", 0, "", "", "", "", "", "GET", params,
                "/appv3/secondhand/list", subTabs, "", 0, targetText, target, "");
    }

    @Test
    public void theSubTabsShowOneListAtATimeAndTheLinkOpensTheMarketOnTheSameSide() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // as the local page hands its "waterfall" tab to this fragment
        List<Tab> subTabs = new ArrayList<>(List.of(tab("出售", "1", new ArrayList<>(), "", ""), tab("求购", "2", new ArrayList<>(), "", "")));
        SecondHandTabFragment fragment = new SecondHandTabFragment();
        Bundle args = new Bundle();
        args.putParcelable("tab", tab("二手", "", subTabs, "更多", "secondhand_list"));
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = host.getWindow().getDecorView();
        TestSupport.waitUntil("the for-sale list", () -> TestSupport.findText(root, "九成新台钓竿4.5米") != null);
        assertFalse(TestSupport.texts(root).contains("求购二手路亚竿"));

        TestSupport.tapText(root, "求购");
        TestSupport.waitUntil("the wanted list", () -> TestSupport.findText(root, "求购二手路亚竿") != null);
        assertFalse(TestSupport.texts(root).contains("九成新台钓竿4.5米"));

        TestSupport.tapText(root, "更多");
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SecondHandListActivity.class.getName(), market.getComponent().getClassName());
        assertEquals("1", market.getStringExtra("type"));
    }
}
