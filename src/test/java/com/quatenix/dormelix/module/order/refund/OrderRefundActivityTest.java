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

import java.util.HashMap;
import java.util.List;

/** Applying for a refund of an order's goods: the chosen line (its picture, name over model) with its amount and a reason, and the order then refunding. */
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

    /** Opens the refund form as OrderRefundActivity.start does for the fishing line of order 2. */
    private static OrderRefundActivity open() {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", "2");
        params.put("order_goods_id", "2-21");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderRefundActivity.class).putExtra("requestParams", params);
        return Robolectric.buildActivity(OrderRefundActivity.class, intent).setup().get();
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
    }
}
