/*
 * Walks one group-buy order through its life against the local ApiServer. confirmIntent drives the
 * goods page to the model picker and returns the intent that opens the confirmation. The test then
 * submits the order with a courier, sees the payment fail on the repayment page, and cancels the
 * order from the order list. Each page is built by hand from the intent the page before it queued.
 * Teardown signs the user out before stopping the server.
 */
package com.quatenix.groupon.ui.order;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.groupon.ui.detail.GroupOnDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Confirming a group-buy order (opened from the goods' page), paying it (the stand-in leaves it unpaid), paying it again, and cancelling it from the order list. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class ConfirmOrderActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    /** The intent the goods' page starts for one 3.6 m rod of groupon goods 1. */
    private static Intent confirmIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupOnDetailActivity.class).putExtra("id", "1");
        GroupOnDetailActivity detail = Robolectric.buildActivity(GroupOnDetailActivity.class, intent).setup().get();
        waitUntil("the goods' price tab", () -> texts(detail.getWindow().getDecorView()).contains("碳素溪流竿 3.6米 两人团"));
        detail.getBinding().llGroupBuyGo.performClick();
        idle();
        tapWindowText("3.6米");
        waitUntil("the order confirmation", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Taking the intent removes it from the queue, so the next waitUntil in the caller sees
        // only starts made later.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void anUnpaidOrderGoesToRepaymentAndIsCancelledFromTheOrders() throws Exception {
        signIn("13800000001");
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, confirmIntent()).setup().get();
        View page = confirm.getWindow().getDecorView();
        assertEquals("王师傅", confirm.getBinding().tvConsignee.getText().toString());
        // The price must read 实付款：¥ followed by an amount with two decimals, such as 实付款：¥99.00.
        assertTrue(confirm.getBinding().tvPrice.getText().toString(), confirm.getBinding().tvPrice.getText().toString().matches("实付款：¥\\d+\\.\\d\\d"));

        // paying without a courier asks for one; the choice re-quotes the order with its freight (free here)
        tapText(page, "提交订单");
        tapWindowText("顺丰快递");
        waitUntil("the chosen courier", () -> texts(page).contains("顺丰快递"));
        // Once the courier is chosen, this second submit creates the order and queues the
        // repayment page.
        tapText(page, "提交订单");
        waitUntil("the repayment page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RePaymentActivity.class.getName(), next.getComponent().getClassName());

        RePaymentActivity repay = Robolectric.buildActivity(RePaymentActivity.class, next).setup().get();
        // The amount is ready once it matches ¥, a space and two decimals, such as ¥ 99.00.
        waitUntil("the order's amount", () -> repay.getBinding().payAmountText.getText().toString().matches("¥ \\d+\\.\\d\\d"));
        tapText(repay.getWindow().getDecorView(), "确认支付");
        // The failed payment is detected by polling for the latest alert dialog until it exists
        // and is showing.
        waitUntil("the payment's failure", () -> {
            android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing();
        });
        // The payment attempt has set payOrder, even though the order remains unpaid.
        assertNotNull(repay.payOrder);

        // the unpaid order, from the page's 我的订单, is given up: 取消订单 with a reason, and the list shows it cancelled
        tapWindowText("知道了");
        tapShown(repay.getWindow().getDecorView(), "我的订单");
        View orders = Robolectric.buildActivity(com.quatenix.groupon.ui.state.OrderStateListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        // The button must be shown, not only present in the view tree, before it is tapped.
        waitUntil("the unpaid order", () -> findText(orders, "取消订单") != null && findText(orders, "取消订单").isShown());
        tapShown(orders, "取消订单");
        // Cancelling asks for a reason, and 不想买了 is picked from that list.
        tapWindowText("不想买了");
        // The order counts as cancelled once 已取消 appears and no 取消订单 button is left in the list.
        waitUntil("the order cancelled", () -> texts(orders).contains("已取消") && !texts(orders).contains("取消订单"));
    }
}
