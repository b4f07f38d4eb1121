package com.quatenix.dormelix.ui.mall.seckill.detail;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A seckill's page (opened with seckill_id, as JumpLinkUtils' "seckill" link does): its goods, price and state, and the buy button. */
@RunWith(RobolectricTestRunner.class)
public class SeckillDetailActivityTest {
    @org.junit.Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    private static View open(String seckillId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeckillDetailActivity.class).putExtra("seckill_id", seckillId);
        SeckillDetailActivity activity = Robolectric.buildActivity(SeckillDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil("the seckill", () -> texts(root).contains(title));
        return root;
    }

    @Test
    public void aRunningSeckillIsBoughtAtItsPriceAndListedAmongTheSeckillOrders() throws Exception {
        com.quatenix.dormelix.TestSupport.signIn("13800000001");
        View root = open("1", "碳素台钓竿 4.5米 限时秒杀");
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList("¥59.00", "¥159.00", "12人已预约", "每人限购1件")));

        // the price clear of the top bar's back
        com.quatenix.dormelix.TestSupport.assertShownBelow(com.quatenix.dormelix.TestSupport.findText(root, "¥159.00"), root.findViewById(com.quatenix.dormelix.R.id.backImageView));
        com.quatenix.dormelix.TestSupport.tapShown(root, "立即抢购");
        waitUntil("the confirm page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("seckill_id"));
        com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity confirm =
                Robolectric.buildActivity(com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity.class, next).setup().get();
        waitUntil("the order's goods", () -> texts(confirm.getWindow().getDecorView()).contains("碳素台钓竿 4.5米"));
        // 59.00 at the seckill's price, less the 5.00 coupon, and 8.00 freight under 99.00
        assertEquals("62.00", confirm.getBinding().tvPayAmount.getText().toString());
        confirm.submitOrder(confirm.getBinding().payModeView.getSelectedPayChannel());
        waitUntil("the order", () -> confirm.orderId != null);
        // the pay channel answers unpaid: the order is offered to pay again
        waitUntil("the continue-pay offer", () -> TestSupport.findText(TestSupport.windowView(com.quatenix.dormelix.R.id.payment_type_view).getRootView(), "继续支付 ¥62.00") != null);

        com.quatenix.dormelix.common.util.JumpLinkUtils.match(confirm, "seckill_orders", "");
        View orders = Robolectric.buildActivity(com.quatenix.dormelix.module.order.myorder.MyOrderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        waitUntil("the seckill order", () -> texts(orders).contains("碳素台钓竿 4.5米"));
    }

    @Test
    public void aSeckillNotYetStartedIsBookedForAReminder() throws Exception {
        TestSupport.signIn("13800000001");
        View root = open("2", "鲫鱼专用饵料 秒杀");

        tapText(root, "提醒我");
        waitUntil("the booking", () -> texts(root).contains("已预约"));
        tapText(root, "已预约");
        assertEquals("已预约，开抢前会提醒你", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout();
    }
}
