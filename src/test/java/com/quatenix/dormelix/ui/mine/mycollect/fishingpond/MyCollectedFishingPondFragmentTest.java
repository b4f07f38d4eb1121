/*
 * Signs in a fixed user and opens the favourites page on its pond tab through the type extra. It
 * checks that only the kept pond is listed, then taps its cancel control and waits for the row to
 * disappear. The server runs once for the class, and app state is reset before each test.
 */
package com.quatenix.dormelix.ui.mine.mycollect.fishingpond;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.mine.mycollect.MyCollectedActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** The favourites page's pond tab: the signed-in user's kept ponds, and dropping one. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectedFishingPondFragmentTest {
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
    public void listsTheKeptPondsAndDropsOne() throws Exception {
        TestSupport.signIn("13800000001");
        MyCollectedActivity page = Robolectric.buildActivity(MyCollectedActivity.class,
                new Intent().putExtra("type", "钓场")).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the kept pond", () -> TestSupport.texts(root).contains("余杭黑坑鱼塘"));
        // The missing pond shows that the list holds this user's kept ponds, not every pond.
        assertFalse("a pond the user has not kept", TestSupport.texts(root).contains("西溪野钓塘"));

        // tapShown acts only on a cancel control that is on screen.
        TestSupport.tapShown(root, "取消收藏");
        // the row goes once the stand-in has dropped it
        TestSupport.waitUntil("the pond dropped", () -> !TestSupport.texts(root).contains("余杭黑坑鱼塘"));
    }
}
