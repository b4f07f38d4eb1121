/*
 * Checks the more button of my orders against the store's init config. The config is fetched and
 * awaited first, because the popup's entries come from its order_search_more list. The test then
 * opens my orders, taps more, and finds the popup's close icon and the 秒杀订单 entry in the window's
 * list. It checks that the entry sits at or below the button's bottom edge and taps it. The
 * recorded intent must restart MyOrderActivity with order_type 1.
 */
package com.quatenix.dormelix.module.order.myorder;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My orders' more button: the init config's extra order entries in a popup below it; the seckill one opens the seckill orders. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class MyOrderMorePopupTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        signIn("13800000001");
    }

    @After
    public void stopServer() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void opensTheSeckillOrders() {
        AppInitConfig.INSTANCE.update(); // as the main page fetches the init config
        // update() returns before the config arrives, so without this wait the popup could open
        // with no entries.
        waitUntil("the init config", () -> !AppInitConfig.INSTANCE.getInitInfoModel().getStore().getOrder_search_more().isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("tabIndex", 0);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        idle();
        View more = orders.getBinding().ivMore;
        assertShown(more); // its art
        more.performClick();
        idle();
        assertShown(windowView(com.quatenix.dormelix.R.id.iv_close));
        View entry = findText(windowView(com.quatenix.dormelix.R.id.rv), "秒杀订单");
        assertShown(entry);
        int[] at = new int[2], button = new int[2];
        entry.getLocationOnScreen(at);
        more.getLocationOnScreen(button);
        // The entry's top on screen must be at least the button's top plus its height; a button at
        // y 40 with height 48 needs the entry at 88 or lower.
        assertTrue("the entry lies below the more button", at[1] >= button[1] + more.getHeight());
        // The popup is in its own window, so the tap goes through the window helper rather than
        // the activity's views.
        tapWindowText("秒杀订单");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        // 0 is the default here, so a missing extra fails the check instead of passing.
        assertEquals(1, next.getIntExtra("order_type", 0));
    }
}
