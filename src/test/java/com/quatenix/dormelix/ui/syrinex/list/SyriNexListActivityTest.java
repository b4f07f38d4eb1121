/*
 * Opens the shop list with an empty intent against a test API server shared by the class, waits
 * for the server's shops to show, and taps one. Robolectric records the intent the tap starts
 * instead of opening the detail, so the test reads it back to check its target class and the shop
 * id it carries.
 */
package com.quatenix.dormelix.ui.syrinex.list;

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

/** The shop list, as the "shops" link opens it: the published shops, and a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class SyriNexListActivityTest {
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
    public void listsThePublishedShopsAndOpensTheTappedOne() {
        View root = Robolectric.buildActivity(SyriNexListActivity.class, new Intent()).setup().get().getWindow().getDecorView();
        waitUntil("the shops", () -> texts(root).contains("西湖渔具店") && texts(root).contains("钱塘钓具行"));
        // The server also holds a shop under review, which the list must leave out.
        assertFalse("a shop under review", texts(root).contains("拱墅鱼饵铺"));

        tapText(root, "西湖渔具店");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SyriNexDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id travels as a string extra: here "1" for 西湖渔具店.
        assertEquals("1", detail.getStringExtra("shop_id"));
    }
}
