package com.quatenix.groupon.ui.detail;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.groupon.ui.order.ConfirmOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A groupon goods' page (opened by the groupon_goods link with its id): its price tab, then picking a model to buy. */
@RunWith(RobolectricTestRunner.class)
public class GroupOnDetailActivityTest {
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
    public void picksAModelAndConfirmsTheOrder() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupOnDetailActivity.class).putExtra("id", "1");
        GroupOnDetailActivity activity = Robolectric.buildActivity(GroupOnDetailActivity.class, intent).setup().get();
        View page = activity.getWindow().getDecorView();
        waitUntil("the goods' price tab", () -> texts(page).contains("碳素溪流竿 3.6米 两人团"));

        activity.getBinding().llGroupBuyGo.performClick();
        idle();
        tapWindowText("3.6米");
        waitUntil("the order confirmation", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("jsonObj"), next.getStringExtra("jsonObj").contains("3.6米"));
    }
}
