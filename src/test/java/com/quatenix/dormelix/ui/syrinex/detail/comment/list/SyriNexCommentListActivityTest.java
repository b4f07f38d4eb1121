/*
 * Walks from a shop's detail page to its full comment list against the local test API server,
 * which is started once for the class and stopped after it. The detail page is built first, and
 * its 查看全部 tap is read back as the next started intent. That same intent then builds the list
 * page, so the shop id reaches the list through the detail page's extras.
 */
package com.quatenix.dormelix.ui.syrinex.detail.comment.list;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.annotation.Config;

/** "查看全部" on a shop's detail opens all of that shop's comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SyriNexCommentListActivityTest {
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
    public void theShopsDetailOpensAllItsComments() {
        Intent intent = new Intent().putExtra("shop_id", "1");
        View detail = Robolectric.buildActivity(SyriNexDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        // The detail's content arrives from the server after setup, so the test polls for 查看全部
        // before tapping it.
        waitUntil("the shop", () -> texts(detail).contains("查看全部"));
        tapText(detail, "查看全部");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SyriNexCommentListActivity.class.getName(), next.getComponent().getClassName());

        View list = Robolectric.buildActivity(SyriNexCommentListActivity.class, next).setup().get().getWindow().getDecorView();
        waitUntil("the shop's comment", () -> texts(list).contains("老板很热情，鱼饵很新鲜"));
        // A comment belonging to another shop must not appear, which shows the list is filtered by
        // the shop id it was given.
        assertFalse("another shop's comment", texts(list).contains("竿子种类多"));
    }
}
