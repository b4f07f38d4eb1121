package com.quatenix.dormelix.module.order.myorder;

import static com.quatenix.dormelix.TestSupport.findText;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** My orders, from 我的's 待付款 (which counts the unpaid orders): the state tabs readable on their bar, an order's sum and buttons shown, and its pay button opening the order's payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MyOrderActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.signIn("13800000001");
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void anOrdersPayButtonIsShownAndOpensThePayment() {
        // 我的 › 我的订单: 待付款 carries the count of unpaid orders on its badge, and opens my orders
        com.quatenix.dormelix.Classes.MainActivity main = Robolectric.buildActivity(com.quatenix.dormelix.Classes.MainActivity.class).setup().get();
        View tabs = main.getWindow().getDecorView();
        waitUntil("the tabs", () -> findText(tabs, "我的") != null);
        TestSupport.tapText(tabs, "我的");
        waitUntil("the unpaid count", () -> ((cn.bingoogolapple.badgeview.BGABadgeImageView) TestSupport.find(
                (View) findText(tabs, "待付款").getParent(), com.quatenix.dormelix.R.id.order_state_icon)).isShowBadge());
        TestSupport.assertShown(TestSupport.find((View) findText(tabs, "待付款").getParent(), com.quatenix.dormelix.R.id.order_state_icon));
        TestSupport.tapShown(tabs, "待付款");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        View root = orders.getWindow().getDecorView();
        waitUntil("the orders", () -> findText(root, "去付款") != null && findText(root, "去付款").isShown());
        TextView tab = findText(root, "待付款");
        int bar = ((android.graphics.drawable.ColorDrawable) root.findViewById(com.quatenix.dormelix.R.id.fl_appbar_root_layout).getBackground()).getColor();
        assertTrue(tab.isShown() && tab.getHeight() > 0 && bar != tab.getCurrentTextColor());
        TextView pay = findText(root, "去付款");
        assertTrue(pay.getWidth() > 0 && pay.getHeight() > 0 && findText(root, "共2件商品").getHeight() > 0);
        pay.performClick();
        TestSupport.idle();
        Intent next = Shadows.shadowOf(orders).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("OrderRePaymentActivity"));
        // the seed's order is still in its pay window: the page offers to pay it
        View payment = Robolectric.buildActivity(com.quatenix.dormelix.Classes.mall.myorder.pay.OrderRePaymentActivity.class, next).setup().get().getWindow().getDecorView();
        waitUntil("the order's payment", () -> findText(payment, "立即支付") != null && findText(payment, "立即支付").isShown());
    }
}
