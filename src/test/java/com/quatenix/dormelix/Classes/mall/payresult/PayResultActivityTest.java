/*
 * Builds the pay result page directly with the extras other screens pass: an optional payresult
 * flag and an argument bundle holding a PayOrderModel. With the flag true, the page shows success
 * and the amount, then recommended goods from the server, which exclude the order's own goods.
 * Without the flag it shows failure with two actions. 重新支付 opens the repayment page for the order
 * and 我的订单 opens the order list, and each action finishes the page.
 */
package com.quatenix.dormelix.Classes.mall.payresult;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderRePaymentActivity;

/** The page after a paid order: the amount paid, then goods the backend recommends beside the order's own. */
@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {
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
    public void paidOrderShowsItsAmountAndRecommendsOtherGoods() throws Exception {
        signIn("13800000001");
        // As ConfirmActivity opens it when the pay channel reports success (the seed's order 1 holds the bait).
        PayOrderModel paid = new PayOrderModel();
        // Only order_id and realPayAmount are set, and the page shows the amount exactly as given.
        paid.order_id = "1";
        paid.realPayAmount = "25.80";
        // The model goes in a Bundle under payOrderModel, and that bundle goes under the argument
        // extra; the page reads this nesting.
        Bundle argument = new Bundle();
        argument.putSerializable("payOrderModel", paid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("payresult", true).putExtra("argument", argument);
        PayResultActivity activity = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        View page = activity.getWindow().getDecorView();
        // Recommended goods load after the page opens, so this wait comes before the other checks.
        waitUntil("the recommended goods", () -> texts(page).contains("碳素台钓竿 4.5米"));
        assertTrue(texts(page).contains("订单支付成功"));
        assertTrue(texts(page).contains("25.80"));
        assertFalse("the order's own goods are not recommended", texts(page).contains("鲫鱼专用饵料 300克"));
    }

    @Test
    public void unpaidOrderOffersToPayItAgain() throws Exception {
        // As PaymentFragment opens it when the pay channel does not report success.
        PayOrderModel unpaid = new PayOrderModel();
        unpaid.order_id = "1";
        Bundle argument = new Bundle();
        argument.putSerializable("payOrderModel", unpaid);
        // No payresult extra, so the page takes the failure path, and this test needs no sign-in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("argument", argument);
        PayResultActivity activity = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        View page = activity.getWindow().getDecorView();
        assertTrue(texts(page).contains("下单失败"));
        // the two actions apart, each with its word
        View myOrders = TestSupport.findText(page, "我的订单"), repay = TestSupport.findText(page, "重新支付");
        TestSupport.assertShown(myOrders);
        int[] left = new int[2], right = new int[2];
        myOrders.getLocationInWindow(left);
        repay.getLocationInWindow(right);
        // The first action must end before the second begins. For example, a 300-wide button at
        // x=40 ends at 340, so 重新支付 must start right of 340.
        assertTrue(left[0] + myOrders.getWidth() < right[0]);
        TestSupport.tapShown(page, "重新支付");
        // The started activity is read from the activity's own shadow rather than the
        // application's.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderRePaymentActivity.class.getName(), next.getComponent().getClassName());
        // The repayment page gets the id under orderId, taken from the model's order_id.
        assertEquals("1", next.getStringExtra("orderId"));
        // The action finishes the result page after starting the next screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myOrdersOpensTheOrderList() throws Exception {
        // This test signs in, unlike the repay test, before opening the order list.
        signIn("13800000001");
        PayOrderModel unpaid = new PayOrderModel();
        unpaid.order_id = "1";
        Bundle argument = new Bundle();
        argument.putSerializable("payOrderModel", unpaid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("argument", argument);
        PayResultActivity activity = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        tapShown(activity.getWindow().getDecorView(), "我的订单");
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.quatenix.dormelix.module.order.myorder.MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
