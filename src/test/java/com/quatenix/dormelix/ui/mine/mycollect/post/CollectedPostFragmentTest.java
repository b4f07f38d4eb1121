package com.quatenix.dormelix.ui.mine.mycollect.post;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.mine.mycollect.MyCollectedActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** The favourites page's first tab: the posts the signed-in user keeps, and none they don't. */
@RunWith(RobolectricTestRunner.class)
public class CollectedPostFragmentTest {
    @Before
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
    public void listsTheKeptPosts() throws Exception {
        TestSupport.signIn("13800000001");
        MyCollectedActivity page = Robolectric.buildActivity(MyCollectedActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the kept post", () -> TestSupport.texts(root).contains("西湖区放流活动报名"));
        assertFalse("a post the user has not kept", TestSupport.texts(root).contains("新手求推荐台钓竿"));
    }
}
