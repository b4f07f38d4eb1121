/*
 * Builds MainActivity against the local ApiServer, started once for the class, after
 * TestSupport.freshStart resets app state for each test. One test checks the home sub-tab names
 * and the newest-first order of the default feed. Another signs in and checks that the 找钓场 tile
 * starts FishingPondListActivity. The third reads the search box's hint, follows its tap into
 * SearchActivity built from the recorded intent, and checks that 取消 finishes that page.
 */
package com.quatenix.dormelix.ui.homepage3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.Classes.search.SearchActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.fishingpond.list.FishingPondListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The home tab: the stand-in's home cards above its sub-tabs, and the default tab's feeds, newest first. */
@RunWith(RobolectricTestRunner.class)
public class HomePageV3FragmentTest {
    @org.junit.Before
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
    public void showsTheHomeCardsTabsAndFeeds() {
        // The home tab is what MainActivity shows first, so its feeds load without any tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        TestSupport.waitUntil("the home feeds", () -> TestSupport.findText(root, "新手求推荐台钓竿") != null);
        List<String> texts = TestSupport.texts(root);
        // Both sub-tab names, 推荐 and 同城, must be present alongside the feed.
        assertTrue(texts.toString(), texts.containsAll(List.of("推荐", "同城")));
        // every city's posts, newest first
        assertTrue(texts.toString(), texts.indexOf("新手求推荐台钓竿") < texts.indexOf("长江边路亚翘嘴")
                && texts.indexOf("长江边路亚翘嘴") < texts.indexOf("西湖区放流活动报名"));
    }

    @Test
    public void theFishingSpotsTileOpensThePondList() throws Exception {
        TestSupport.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The tile is tapped only once its text is found, so the tap lands on a laid-out view.
        TestSupport.waitUntil("the home cards", () -> TestSupport.findText(root, "找钓场") != null);
        TestSupport.tapShown(root, "找钓场");
        // The started intent is read from the application's shadow, where Robolectric records it
        // without launching the page.
        assertEquals(FishingPondListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSearchBoxOpensTheSearchPage() throws Exception {
        // the first start: the home page is built before the init config's fetch answers, so its word is the bundled config's
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // Waiting for the 推荐 sub-tab means the page is built before the hint is read.
        TestSupport.waitUntil("the home page", () -> TestSupport.findText(root, "推荐") != null);
        // the box across the top bar, showing the init config's suggested word
        android.widget.TextView search = (android.widget.TextView) TestSupport.find(root, R.id.stv_homepage_search);
        assertEquals("鲫鱼", String.valueOf(search.getHint()));
        TestSupport.assertShown(search);
        // The box must be wider than half the root: on a 360 px wide root it needs more than 180
        // px, so it spans the top bar rather than sitting as a small icon.
        assertTrue(search.getWidth() > root.getWidth() / 2);
        search.performClick();
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // The search page is built by hand from the recorded intent, so it receives whatever
        // extras the home page put in it, and the same hint is then expected in its field.
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        View field = TestSupport.find(page.getWindow().getDecorView(), R.id.search_filter_edit);
        TestSupport.assertShown(field);
        assertEquals("鲫鱼", String.valueOf(((android.widget.TextView) field).getHint()));
        TestSupport.tapShown(page.getWindow().getDecorView(), "取消");
        // 取消 must finish the search page rather than open another.
        assertTrue(page.isFinishing());
    }
}
