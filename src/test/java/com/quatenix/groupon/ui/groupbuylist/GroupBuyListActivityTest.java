/*
 * Opens GroupBuyListActivity for goods_id 1 without signing in and waits for the open group led by
 * 江边小李, still one person short. It then taps 去参团 and checks that GroupOnShowActivity was started.
 * The ApiServer runs once for the whole class, while freshStart resets app state before each test.
 */
package com.quatenix.groupon.ui.groupbuylist;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.groupon.ui.detail.GroupOnShowActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The open groups of one groupon goods (opened from its price tab with goods_id); joining one opens that group's page. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyListActivityTest {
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
    public void listsTheOpenGroupsAndJoinsOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupBuyListActivity.class).putExtra("goods_id", "1");
        GroupBuyListActivity activity = Robolectric.buildActivity(GroupBuyListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil("the open groups", () -> texts(root).contains("江边小李"));
        // On failure the message lists every text on the page.
        assertTrue(texts(root).toString(), texts(root).contains("还差1人成团"));

        tapText(root, "去参团");
        // The application's shadow records the start, and getNextStartedActivity removes it from
        // the queue.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupOnShowActivity.class.getName(), next.getComponent().getClassName());
    }
}
