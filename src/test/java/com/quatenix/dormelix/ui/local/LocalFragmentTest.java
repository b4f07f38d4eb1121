package com.quatenix.dormelix.ui.local;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

/** The local tab: the place located at start names the tab, and the tab shows that city's cards, notices and posts. */
@RunWith(RobolectricTestRunner.class)
public class LocalFragmentTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        TestSupport.clearChosenCity(); // an earlier test's city on the tab would let the tap come before the location
        server.ApiServer.start();
        // a user who agreed to the privacy terms and allowed location, standing in Hangzhou
        app.common.ui.AppCache.mmkv.putBoolean("is_privacy_agreed", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("baidu.location", "30.27,120.15");
        System.setProperty("baidu.location.city", "杭州市");
    }

    @After
    public void tearDown() {
        TestSupport.leaveCity();
        server.ApiServer.stop();
    }

    @Test
    public void theLocatedCitysTabShowsItsCardsNoticesAndPosts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        TestSupport.waitUntil("the located city on the tab", () -> TestSupport.findText(root, "杭州") != null);
        TestSupport.idle(); // a tap within half a second of the last one is dropped as a double tap
        TestSupport.tapText(root, "杭州");
        TestSupport.waitUntil("the local page", () -> TestSupport.texts(root).containsAll(List.of("我在 · 杭州", "本周六上午九点，欢迎钓友参加。")));
        List<String> texts = TestSupport.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("钓场", "同城钓场", "西湖区周末放流活动", "周末西溪湿地鲫鱼爆护")));
        assertTrue("the digest post's label before its title", texts.contains("精华 周末西溪湿地鲫鱼爆护"));
        assertFalse("another city's post", texts.contains("长江边路亚翘嘴"));
        assertFalse("another city's notice", texts.contains("玄武湖禁钓期提醒"));
        TestSupport.waitUntil("the weather corner", () -> TestSupport.texts(root).stream().anyMatch(t -> t.matches("-?\\d+° .+")));
        TestSupport.idle();
        TestSupport.tapText(root, "渔具店"); // the second card's tiles: nearby anglers and shops
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("SyriNexListActivity"));
    }
}
