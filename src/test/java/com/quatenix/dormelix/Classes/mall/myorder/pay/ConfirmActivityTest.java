package com.quatenix.dormelix.Classes.mall.myorder.pay;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.mall.myorder.addr.EditOrderAddressActivity;
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListActivity;
import com.quatenix.dormelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.mall.pay.ConfirmIntentFactory;

/** Confirming an order: the goods, address and total from the backend, then placing it (the payment stays unpaid). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    /** Opens the confirm screen as the goods detail's buy button does for one 5.4 m rod (price id 12; the 4.5 m one sells at its running seckill). */
    private static ConfirmActivity open() {
        return open("12", "碳素台钓竿 4.5米");
    }

    /** Opens the confirm screen as the goods detail's buy button does for one of the goods' SKU priceId. */
    private static ConfirmActivity open(String priceId, String name) {
        Intent intent = ConfirmIntentFactory.buildIntent(RuntimeEnvironment.getApplication(), null, priceId + ",1", "{\"prices_cart_num\":\"" + priceId + ",1\"}", null);
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class, intent).setup().get();
        waitUntil("the order's goods", () -> texts(confirm.getWindow().getDecorView()).contains(name));
        return confirm;
    }

    /**
     * What the submit button does (its click is dropped within half a second of the last click the process saw, and
     * that time outlives a test here).
     */
    private static void submit(ConfirmActivity confirm) {
        confirm.submitOrder(confirm.getBinding().payModeView.getSelectedPayChannel());
        idle();
    }

    @Test
    public void placingTheOrderLeavesItUnpaidAndOffersToPayAgain() throws Exception {
        signIn("13800000001");
        ConfirmActivity confirm = open();
        View page = confirm.getWindow().getDecorView();
        assertTrue(texts(page).contains("王师傅"));
        // 189.00 less the best coupon (20.00 off from 100.00), no freight from 99.00
        assertEquals("169.00", confirm.getBinding().tvPayAmount.getText().toString());
        // a price row: its name at the left and its value at the right, both inside the row's padding
        View name = findText(page, "商品金额"), value = findText(page, "¥189.00");
        assertShown(name);
        assertShown(value);
        int[] n = new int[2], v = new int[2];
        name.getLocationInWindow(n);
        value.getLocationInWindow(v);
        assertTrue(n[0] > 0 && v[0] + value.getWidth() < page.getWidth() && n[1] == v[1]);
        // the submit button carries its word at the page's bottom, the pay channels their names
        View submit = findText(page, "提交订单");
        int[] at = new int[2];
        submit.getLocationInWindow(at);
        assertTrue(submit.isShown() && at[1] + submit.getHeight() == page.getHeight() && findText(page, "支付宝支付").isShown());
        submit(confirm);
        waitUntil("the order", () -> confirm.orderId != null);
        waitUntil("the continue-pay offer", () -> findText(windowView(R.id.payment_type_view).getRootView(), "继续支付 ¥169.00") != null);

        // the order's payment page (as my orders' 去付款 opens it): the amount and the channels, no courier row
        app.download.NavigationUtil.openRePayment(confirm, confirm.orderId, null);
        OrderRePaymentActivity repay = Robolectric.buildActivity(OrderRePaymentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View repayPage = repay.getWindow().getDecorView();
        waitUntil("the order's pay info", () -> texts(repayPage).contains("¥169.00"));
        // the order's half hour to pay, counted down in seconds
        waitUntil("the time left", () -> repay.getBinding().leftTimeText.getText().toString().matches("00:(29:[0-5]\\d|30:00)"));
        assertTrue(texts(repayPage).toString(), findText(repayPage, "支付宝支付").isShown() && !texts(repayPage).contains("快递"));
        tapShown(repayPage, "立即支付");
        // the pay channel answers unpaid: the page stays, ready to pay again
        waitUntil("the pay button back", () -> repay.getBinding().payButton.isEnabled());
        assertFalse(repay.isFinishing());
    }

    @Test
    public void withoutAnAddressTheOrderIsNotPlaced() throws Exception {
        signIn("13800000002");
        ConfirmActivity confirm = open();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("the address form opens", EditOrderAddressActivity.class.getName(), next.getComponent().getClassName());
        submit(confirm);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(confirm.orderId);
    }

    @Test
    public void theCheckedCarrierStaysThroughAChosenAddressAndTheOrderIsPlaced() throws Exception {
        signIn("13800000001");
        ConfirmActivity confirm = open();
        View page = confirm.getWindow().getDecorView();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.oclv_express).getVisibility());
        assertTrue(texts(confirm.findViewById(R.id.oclv_express)).contains("顺丰快递"));
        // the address row opens the address list, whose tapped row is the chosen address
        tapShown(page, "王师傅");
        OrderAddrListActivity list = Robolectric.buildActivity(OrderAddrListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitUntil("the addresses", () -> findText(list.getWindow().getDecorView(), "王师傅") != null);
        tapShown(list.getWindow().getDecorView(), "王师傅");
        waitUntil("the carrier checked again", () -> texts(confirm.findViewById(R.id.oclv_express)).contains("顺丰快递"));
        submit(confirm);
        waitUntil("the order", () -> confirm.orderId != null);
        // the pay channel answers unpaid: the order is offered to pay again
        waitUntil("the continue-pay offer", () -> findText(windowView(R.id.payment_type_view).getRootView(), "继续支付 ¥169.00") != null);
        assertFalse(texts(page).contains("该快递暂不支持配送"));
    }

    @Test
    public void theExpressDialogPricesEachCarrierAtTheOrdersFreight() throws Exception {
        signIn("13800000001");
        // 12.90 of bait, under the 99.00 that ships free: 8.00 freight
        ConfirmActivity confirm = open("31", "鲫鱼专用饵料 300克");
        tapShown(confirm.findViewById(R.id.oclv_express), "顺丰快递");
        waitUntil("the express options", () -> findText(windowView(R.id.rv_express), "中通快递") != null);
        View options = windowView(R.id.rv_express);
        assertEquals(java.util.Arrays.asList("顺丰快递", "¥8.00", "中通快递", "¥8.00"), texts(options));
        assertShown(findText(options, "¥8.00"));
    }
}
