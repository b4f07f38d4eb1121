package com.quatenix.dormelix.module.order.myorder;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My orders' more button: the init config's extra order entries in a popup; the seckill one opens the seckill orders. */
@RunWith(RobolectricTestRunner.class)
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
        waitUntil("the init config", () -> !AppInitConfig.INSTANCE.getInitInfoModel().getStore().getOrder_search_more().isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("tabIndex", 0);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        idle();
        orders.getBinding().ivMore.performClick();
        idle();
        tapWindowText("秒杀订单");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("order_type", 0));
    }
}
