package com.quatenix.dormelix.Classes.mall.selectfreight;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** Choosing a freight coupon: the user's freight coupons, and the order quoted again without its freight. */
@RunWith(RobolectricTestRunner.class)
public class SelectFreightActivityTest {
    /** Stands for the confirm screen, which takes the re-quoted order from the default EventBus. */
    public static class ConfirmScreen {
        FreightSelectionData chosen;

        @Subscribe
        public void onEventSelectFreight(FreightSelectionData event) {
            chosen = event;
        }
    }

    private final ConfirmScreen confirm = new ConfirmScreen();

    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        EventBus.getDefault().register(confirm);
    }

    @After
    public void stopServer() {
        EventBus.getDefault().unregister(confirm);
        server.ApiServer.stop();
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
    }

    @Test
    public void choosingAFreightCouponTakesTheFreightOff() throws Exception {
        signIn("13800000001");
        // as the confirm screen opens it for one 1.0 line (19.90, under the 99.00 that ships free: 8.00 freight)
        HashMap<String, Object> params = new HashMap<>();
        params.put("prices_cart_num", "21,1");
        params.put("user_coupon_id", "2");
        params.put("user_freight_coupon_id", "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectFreightActivity.class).putExtra("params", params);
        SelectFreightActivity freight = Robolectric.buildActivity(SelectFreightActivity.class, intent).setup().get();
        waitUntil("the freight coupons", () -> findText(freight.getWindow().getDecorView(), "抵8元运费") != null);
        tapShown(freight.getWindow().getDecorView(), "抵8元运费");
        waitUntil("the order quoted again", () -> confirm.chosen != null);
        assertEquals("101", confirm.chosen.text);
        // 19.90 less the 5.00 coupon, and the freight taken off by the freight coupon
        assertEquals("14.90", confirm.chosen.params.get("real_amount").getAsString());
        waitUntil("the picker closes", freight::isFinishing);
    }
}
