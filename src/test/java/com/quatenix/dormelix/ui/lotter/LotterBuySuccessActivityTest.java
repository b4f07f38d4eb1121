/*
 * Drives the order page to a real joined order, so the success page is built from the exact intent
 * the order page started, then checks the page's two buttons. A second success page, built from an
 * intent with no extras, covers the error branch. Each test runs TestSupport.freshStart before
 * starting the API server, and afterwards stops the server and clears the user held by
 * UserInfoHelper.INSTANCE so the sign-in does not carry into the next test.
 */
package com.quatenix.dormelix.ui.lotter;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The draw's success page, opened by the order page with the joined order: it tells so, 查看详情 opens the joined draw and 返回 leaves it; no order, an error that 完成 leaves. */
@RunWith(RobolectricTestRunner.class)
public class LotterBuySuccessActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        UserInfoHelper.INSTANCE.saveUser(null);
    }

    @Test
    public void showsTheJoinedDraw() throws Exception {
        signIn("13800000001");
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), LotterBuyActivity.class).putExtra("lottery_id", "1");
        View order = Robolectric.buildActivity(LotterBuyActivity.class, buy).setup().get().getWindow().getDecorView();
        waitUntil("the draw", () -> texts(order).contains("一元抽碳素台钓竿"));
        tapText(order, "提交订单");
        // peekNextStartedActivity leaves the started intent queued while waiting, so the
        // getNextStartedActivity below still gets it; taking it out here means the later
        // getNextStartedActivity returns the detail intent instead of this one.
        waitUntil("the success page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // The success page is built from the intent the order page started, so it reads whatever
        // order the order page put in that intent.
        LotterBuySuccessActivity page = Robolectric.buildActivity(LotterBuySuccessActivity.class, next).setup().get();
        View root = page.getWindow().getDecorView();
        idle();
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList("参与成功", "查看详情")));
        // The error text must be missing as well, so the page cannot have shown the success words
        // while treating the order as missing.
        assertFalse(texts(root).toString(), texts(root).contains("订单信息有误"));
        // 查看详情 opens the joined draw's page that the order names
        tapShown(root, "查看详情");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, detail.getAction());
        // The view intent's data string is read through TestSupport.read and must name the draw,
        // which ties the link to the draw that was joined.
        assertTrue(TestSupport.read(detail.getDataString()).contains("一元抽碳素台钓竿"));
        tapShown(root, "返回");
        assertTrue(page.isFinishing());

        // An intent with no extras means there is no order, and the page must fall back to 订单信息有误
        // with 完成 as its exit.
        LotterBuySuccessActivity empty = Robolectric.buildActivity(LotterBuySuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LotterBuySuccessActivity.class)).setup().get();
        idle();
        assertTrue(texts(empty.getWindow().getDecorView()).toString(), texts(empty.getWindow().getDecorView()).contains("订单信息有误"));
        tapText(empty.getWindow().getDecorView(), "完成");
        assertTrue(empty.isFinishing());
    }
}
