/*
 * Drives the fishing-pond list against the local ApiServer, which starts once for the class, while
 * TestSupport.freshStart resets app state before each test. The first test fixes a location in
 * Hangzhou and lets WeatherHelper.requestLocation settle before building the list. It then checks
 * the pond order, the distance label, the thumbnail and the 10 km range filter, and leaves through
 * the back button. The second test signs a user in and checks that the add button starts
 * FishingPondAddActivity.
 */
package com.quatenix.dormelix.ui.fishingpond.list;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.weather.WeatherHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import server.ApiServer;

/** The pond list: the stand-in's ponds of the user's city, nearest first, narrowed by the range filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FishingPondListActivityTest {
    @org.junit.Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // Fresco decodes the pond's picture
    public void showsTheCitysPondsAndNarrowsThemToTenKilometres() {
        // Both properties must be set before requestLocation runs, because that call is what reads
        // the located place; ponds of another city, such as 玄武湖垂钓园, must then stay out of the
        // list.
        System.setProperty("baidu.location", "30.27,120.13");
        System.setProperty("baidu.location.city", "杭州市");
        // as the home page does once it starts: the fix gives the city and location the requests carry
        WeatherHelper.requestLocation();
        // Lets the location request finish before the activity is built, so the list starts with
        // the located city already in place.
        TestSupport.idle();
        FishingPondListActivity page = Robolectric.buildActivity(FishingPondListActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the city's ponds", () -> TestSupport.texts(root).contains("余杭黑坑鱼塘"));
        List<String> shown = TestSupport.texts(root);
        // Nearest first: 西溪野钓塘 must be shown and must come before 余杭黑坑鱼塘. The >= 0 check keeps a
        // missing pond, whose index is -1, from passing the order comparison.
        assertTrue(shown.toString(), shown.indexOf("西溪野钓塘") >= 0 && shown.indexOf("西溪野钓塘") < shown.indexOf("余杭黑坑鱼塘"));
        assertTrue(shown.toString(), shown.contains("4.8km"));
        assertFalse(shown.contains("玄武湖垂钓园"));

        // Looked up on the activity itself, so the first thumbnail found in the list's view tree
        // is the one checked.
        com.facebook.drawee.view.SimpleDraweeView thumb = page.findViewById(R.id.sdr_pond_thumb);
        TestSupport.assertShown(thumb);
        TestSupport.waitUntil("the pond's picture drawn", () -> thumb.getHierarchy().hasImage()); // the stand-in serves it by its URL
        // The range popup opens from its 全城 label. Picking 10公里 must drop 余杭黑坑鱼塘, the farther of
        // the two ponds, while 西溪野钓塘 stays.
        TestSupport.tapShown(root, "全城");
        TestSupport.tapShown(TestSupport.windowView(R.id.rv_range), "10公里");
        TestSupport.waitUntil("the ponds within 10 km", () -> !TestSupport.texts(root).contains("余杭黑坑鱼塘"));
        assertTrue(TestSupport.texts(root).contains("西溪野钓塘"));

        View back = TestSupport.find(root, R.id.tb_back);
        TestSupport.assertShown(back);
        // The back button must finish the activity rather than open another page.
        back.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void addingAPondOpensItsFormForASignedInUser() throws Exception {
        // Signs in as the account with this phone number before the page is built, so the add
        // button meets a signed-in user.
        TestSupport.signIn("13800000001");
        FishingPondListActivity page = Robolectric.buildActivity(FishingPondListActivity.class).setup().get();
        TestSupport.tapShown(page.getWindow().getDecorView(), "加钓场");
        // Robolectric records the started intent without launching it, so only its target class is
        // compared.
        android.content.Intent form = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        org.junit.Assert.assertEquals(com.quatenix.dormelix.ui.fishingpond.add.FishingPondAddActivity.class.getName(), form.getComponent().getClassName());
    }
}
