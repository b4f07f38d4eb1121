package com.quatenix.dormelix.module.order.refund.selectgoods;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.order.refund.OrderRefundActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** Choosing the goods of a refund: ticking another line of the order adds it and its price to the refund. */
@RunWith(RobolectricTestRunner.class)
public class SelectRefundGoodsPopupTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
    }

    @Test
    public void tickingALineAddsItToTheRefund() throws Exception {
        signIn("13800000002");
        // the refund form as OrderRefundActivity.start opens it for the fishing line of order 2
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", "2");
        params.put("order_goods_id", "2-21");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderRefundActivity.class).putExtra("requestParams", params);
        OrderRefundActivity refund = Robolectric.buildActivity(OrderRefundActivity.class, intent).setup().get();
        waitUntil("the chosen line", () -> refund.getGoodsAdapter().getItemCount() == 1);

        tapShown(refund.getWindow().getDecorView(), "选择退款商品");
        tapWindowText("鲫鱼专用饵料 300克");
        assertShown(findText(windowView(R.id.btn_confirm).getRootView(), "确定"));
        tapWindowText("确定");
        waitUntil("the refund's new amount", () -> "¥32.19".equals(refund.getBinding().stvAmount.getRightString())); // both lines: what the order was paid
        assertEquals(2, refund.getGoodsAdapter().getItemCount());
    }
}
