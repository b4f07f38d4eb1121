/*
 * Opens the comment list of pond 1 under Robolectric against the local ApiServer, which is started
 * once for the whole class. It then checks that the heading, a comment's text and its score are
 * all shown.
 */
package com.quatenix.dormelix.ui.fishingpond.comment.list;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.TestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ApiServer;

/** All comments of a pond, as the pond page's "查看全部" opens them. */
@RunWith(RobolectricTestRunner.class)
public class PondCommentListActivityTest {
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
    public void showsThePondsComments() {
        PondCommentListActivity page = Robolectric.buildActivity(PondCommentListActivity.class,
                new Intent().putExtra("pond_id", "1")).setup().get();
        View root = page.getWindow().getDecorView();
        // Comments load from the server after setup, so the test waits for a commenter's name
        // first; the assertion message is the full screen text, so a failure shows what did
        // appear.
        TestSupport.waitUntil("the comments", () -> TestSupport.texts(root).contains("江边小李"));
        List<String> shown = TestSupport.texts(root);
        assertTrue(shown.toString(), shown.containsAll(List.of("全部评论", "鲫鱼个体不错，早上口最好，周末人多。", "8分")));
    }
}
