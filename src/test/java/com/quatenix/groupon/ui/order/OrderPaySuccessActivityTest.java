/*
 * Opens OrderPaySuccessActivity with groupon_id 2, taps 邀请好友, and checks that WebAgentActivity is
 * started with the group's share page and that the success page finishes itself. The test never
 * signs in.
 */
package com.quatenix.groupon.ui.order;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.Html5.WebAgentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A paid group-buy order's page (opened with its group as the confirm page opens it): inviting friends opens the group's share page. */
@RunWith(RobolectricTestRunner.class)
public class OrderPaySuccessActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void invitingOpensTheGroupsSharePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPaySuccessActivity.class).putExtra("groupon_id", "2");
        OrderPaySuccessActivity page = Robolectric.buildActivity(OrderPaySuccessActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        assertTrue(texts(root).contains("订单支付成功"));
        tapText(root, "邀请好友");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebAgentActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // The URL must point at /h5/groupon/show with groupon_id=2 and show_share=1. Checking each
        // part with contains leaves the order of the parameters free.
        assertTrue(url, url.contains("/h5/groupon/show?") && url.contains("groupon_id=2") && url.contains("show_share=1"));
        // The success page finishes as it starts the share page, so it does not stay behind it.
        assertTrue(page.isFinishing());
    }
}
