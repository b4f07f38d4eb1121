package com.quatenix.dormelix.module.order.refund;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Applying for a refund of an order's goods: the chosen line (its picture, name over model) with its amount and a reason, and the order then refunding, listed under 我的 › 售后. */
@RunWith(RobolectricTestRunner.class)
public class OrderRefundActivityTest {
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

    /** Opens the refund form as a person does for the fishing line of order 2: my orders, the order's page, the line's 退款 link. */
    private static OrderRefundActivity open() {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), com.quatenix.dormelix.module.order.myorder.MyOrderActivity.class).putExtra("tabIndex", 0);
        android.view.View orders = Robolectric.buildActivity(com.quatenix.dormelix.module.order.myorder.MyOrderActivity.class, list).setup().get().getWindow().getDecorView();
        waitUntil("the order", () -> texts(orders).contains("高强度尼龙鱼线 100米"));
        tapText(orders, "高强度尼龙鱼线 100米");
        android.app.Activity detail = Robolectric.buildActivity(com.quatenix.dormelix.Classes.mall.myorder.main.MyOrderDetailActivity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        idle();
        android.webkit.WebView web = TestSupport.webView(detail.getWindow().getDecorView());
        // the page's 退款 link of that line (OrderApi's order page)
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "dormelix123://refund?order_id=2&order_goods_id=2-21");
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(OrderRefundActivity.class, intent).setup().get();
    }

    /** A person's way: my orders, the received order's 申请退款, which asks for the whole order: each line, and what was paid. */
    @Test
    public void myOrdersRefundButtonOpensTheFormWithEachLineAndTheAmount() throws Exception {
        signIn("13800000002");
        Intent list = new Intent(RuntimeEnvironment.getApplication(), com.quatenix.dormelix.module.order.myorder.MyOrderActivity.class).putExtra("tabIndex", 0);
        android.view.View orders = Robolectric.buildActivity(com.quatenix.dormelix.module.order.myorder.MyOrderActivity.class, list).setup().get().getWindow().getDecorView();
        waitUntil("the received order", () -> texts(orders).contains("申请退款"));
        tapShown(orders, "申请退款");
        Intent opened = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OrderRefundActivity refund = Robolectric.buildActivity(OrderRefundActivity.class, opened).setup().get();
        android.view.View page = refund.getWindow().getDecorView();
        waitUntil("the refund's amount", () -> "¥32.19".equals(refund.getBinding().stvAmount.getRightString())); // what was paid
        assertShown(refund.getBinding().stvAmount.getRightTextView());
        assertTrue(texts(page).containsAll(List.of("高强度尼龙鱼线 100米", "鲫鱼专用饵料 300克")));
    }

    @Test
    public void anAppliedRefundLeavesTheOrderRefunding() throws Exception {
        signIn("13800000002");
        OrderRefundActivity refund = open();
        // the chosen line alone, and its amount
        waitUntil("the refund's amount", () -> "¥19.90".equals(refund.getBinding().stvAmount.getRightString()));
        assertShown(refund.getBinding().stvAmount.getRightTextView());
        List<String> shown = texts(refund.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("高强度尼龙鱼线 100米") && !shown.contains("鲫鱼专用饵料 300克"));
        // its row: the goods' picture, the name over the model
        android.view.View page = refund.getWindow().getDecorView();
        assertShown(find(page, com.quatenix.dormelix.R.id.iv_goods_thumb));
        assertShownBelow(find(page, com.quatenix.dormelix.R.id.tv_goods_model), findText(page, "高强度尼龙鱼线 100米"));
        refund.getBinding().stvReason.performClick();
        idle();
        // the reasons' menu (DialogX's BottomMenu, whose rows take no synthetic tap) hands its pick to the screen's listener
        new OrderRefundReasonListener(refund).onClick(null, "商品质量问题", 1);
        assertEquals("商品质量问题", refund.getBinding().stvReason.getRightString());
        refund.getBinding().etDesc.setText("线有断口");
        assertTrue(findText(refund.getWindow().getDecorView(), "退款原因").isShown());
        tapText(refund.getWindow().getDecorView(), "提交申请");
        waitUntil("the application", () -> "退款申请已提交".equals(ShadowToast.getTextOfLatestToast()));

        open();
        waitUntil("the refusal of a second one", () -> "该订单已在退款中".equals(ShadowToast.getTextOfLatestToast()));

        // 我的 › 售后 lists it: the goods asked for, the reason, the order refunding
        com.quatenix.dormelix.Classes.MainActivity main = Robolectric.buildActivity(com.quatenix.dormelix.Classes.MainActivity.class).setup().get();
        android.view.View tabs = main.getWindow().getDecorView();
        waitUntil("the tabs", () -> findText(tabs, "我的") != null);
        tapText(tabs, "我的");
        waitUntil("the orders' 售后", () -> findText(tabs, "售后") != null && findText(tabs, "售后").isShown());
        tapShown(tabs, "售后");
        android.app.Activity afterSales = Robolectric.buildActivity(com.quatenix.dormelix.Classes.Html5.Html5Activity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        android.webkit.WebView web = TestSupport.webView(afterSales.getWindow().getDecorView());
        waitUntil("the after-sales page's first load", () -> org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl() != null);
        String html = TestSupport.read(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(html, html.contains("高强度尼龙鱼线 100米") && !html.contains("鲫鱼专用饵料 300克") && html.contains("商品质量问题") && html.contains("退款中"));
    }
}
