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

    /** From the mall tab's 秒杀: the goods' picture across the banner, and the running seckill counts down to its end; its list ends in the footer's word, one 40dp row, under 评价's too. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theMallsSeckillCountsDownToItsEndAndItsListEndsInAWord() {
        com.quatenix.dormelix.Classes.MainActivity main = Robolectric.buildActivity(com.quatenix.dormelix.Classes.MainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        waitUntil("the tabs", () -> TestSupport.findText(home, "商城") != null);
        TestSupport.idle();
        tapText(home, "商城");
        waitUntil("the mall's menu", () -> TestSupport.findText(home, "秒杀") != null);
        TestSupport.tapShown(home, "秒杀");
        SeckillDetailActivity activity = Robolectric.buildActivity(SeckillDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil("the seckill", () -> texts(root).contains("碳素台钓竿 4.5米 限时秒杀"));
        // the goods' picture (the stand-in's plain 0x5B9A68 picture) drawn across the banner at the list's top
        View picture = TestSupport.find(root, com.quatenix.dormelix.R.id.sdr_banner);
        TestSupport.waitUntilDrawn("the goods' picture", picture, 0xFF5B9A68);
        assertEquals(root.getWidth(), picture.getWidth());

        // 距结束 beside its countdown to the seckill's end, hours away, not 00 : 00; it moves with the clock
        cn.iwgang.countdownview.CountdownView countdown = (cn.iwgang.countdownview.CountdownView) ((android.view.ViewGroup) TestSupport.findText(root, "距结束").getParent()).getChildAt(1);
        waitUntil("the countdown", () -> countdown.getRemainTime() > 3600L * 1000 && countdown.getRemainTime() <= 2 * 3600L * 1000);
        assertTrue(countdown.isShown());
        long left = countdown.getRemainTime();
        waitUntil("a second counted down", () -> countdown.getRemainTime() <= left - 1000);

        // at the list's end, 没有更多了 in one 40dp row; the 评价 tab with no comments says so above it
        theListEndsInOneRowSaying(activity, "没有更多了");
        TestSupport.tapShown(root, "评价");
        waitUntil("no comments", () -> TestSupport.findText(root, "暂无评价") != null);
        theListEndsInOneRowSaying(activity, "没有更多了");
    }

    /** The price row bound again while the page is paused (its ticker stopped), as a reload does: its countdown shows the time left, not 00 : 00. */
    @Test
    public void thePriceRowBoundAgainShowsTheTimeLeft() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeckillDetailActivity.class).putExtra("seckill_id", "1");
        org.robolectric.android.controller.ActivityController<SeckillDetailActivity> page = Robolectric.buildActivity(SeckillDetailActivity.class, intent).setup();
        View root = page.get().getWindow().getDecorView();
        waitUntil("the seckill", () -> texts(root).contains("碳素台钓竿 4.5米 限时秒杀"));
        page.pause();
        page.get().getBinding().lrvhRecyclerView.getAdapter().notifyDataSetChanged();
        TestSupport.idle();
        cn.iwgang.countdownview.CountdownView countdown = (cn.iwgang.countdownview.CountdownView) ((android.view.ViewGroup) TestSupport.findText(root, "距结束").getParent()).getChildAt(1);
        assertTrue(countdown.getHour() + ":" + countdown.getMinute(), countdown.getHour() >= 1);
    }

    /** Scrolls the page's list to its end, where the load-more footer shows its word in one 40dp row. */
    private static void theListEndsInOneRowSaying(SeckillDetailActivity activity, String word) {
        androidx.recyclerview.widget.RecyclerView list = activity.getBinding().lrvhRecyclerView;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.idle();
        View footer = (View) TestSupport.findText(list, word).getParent();
        TestSupport.assertShown(TestSupport.findText(list, word));
        assertEquals(Math.round(40 * list.getResources().getDisplayMetrics().density), footer.getHeight());
    }

    @Test
    public void aSeckillNotYetStartedIsBookedForAReminder() throws Exception {
        TestSupport.signIn("13800000001");
        View root = open("2", "鲫鱼专用饵料 秒杀");
        // 距开抢 beside its countdown to the start
        cn.iwgang.countdownview.CountdownView countdown = (cn.iwgang.countdownview.CountdownView) ((android.view.ViewGroup) TestSupport.findText(root, "距开抢").getParent()).getChildAt(1);
        waitUntil("the countdown to the start", () -> countdown.getRemainTime() > 0);

        tapText(root, "提醒我");
        waitUntil("the booking", () -> texts(root).contains("已预约"));
        tapText(root, "已预约");
        assertEquals("已预约，开抢前会提醒你", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout();
    }

    /** A seckill the server does not know: the page says it failed to load. */
    @Test
    public void anUnknownSeckillFailsToLoad() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeckillDetailActivity.class).putExtra("seckill_id", "999");
        View root = Robolectric.buildActivity(SeckillDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        waitUntil("the error", () -> texts(root).contains("加载失败"));
    }
}
