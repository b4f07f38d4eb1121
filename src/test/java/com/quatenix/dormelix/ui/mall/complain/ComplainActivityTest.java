/*
 * Reaches the complaint page as a user would: the order list, the order's detail, then the
 * complaint link inside the detail's web page. It then fills and sends the complaint, and
 * separately checks that a complaint without a reason is refused. Before each test the server
 * starts and the init config is refetched until its complaint reasons arrive, because the reason
 * picker lists them. Robolectric's WebView renders nothing, so the link is found in the loaded
 * HTML and handed to the page's WebViewClient directly.
 */
package com.quatenix.dormelix.ui.mall.complain;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AlertDialog;

import com.quatenix.dormelix.common.conf.AppInitConfig;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** A mall complaint, from a received order's 投诉 link on its page: a reason from the init config's list, the problem and a phone, sent to the backend. */
@RunWith(RobolectricTestRunner.class)
public class ComplainActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.refetchInitConfig();
        // The refetch is followed by a wait for a non-empty reason list; without the reasons the
        // picker would have no entry at position 1.
        waitUntil("the complaint reasons", () -> !AppInitConfig.getInitInfoModel().service_help.complain_reason.isEmpty());
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
    }

    @Test
    public void aComplaintWithAReasonIsSent() throws Exception {
        signIn("13800000002");
        // as a person opens it: my orders, the received order's page, its 投诉 link
        android.content.Intent list = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.quatenix.dormelix.module.order.myorder.MyOrderActivity.class).putExtra("tabIndex", 0);
        View orders = Robolectric.buildActivity(com.quatenix.dormelix.module.order.myorder.MyOrderActivity.class, list).setup().get().getWindow().getDecorView();
        waitUntil("the order", () -> texts(orders).contains("高强度尼龙鱼线 100米"));
        tapText(orders, "高强度尼龙鱼线 100米");
        // The detail page is built from the intent the order list started when its order was
        // tapped.
        android.app.Activity detail = Robolectric.buildActivity(com.quatenix.dormelix.Classes.mall.myorder.main.MyOrderDetailActivity.class,
                org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        idle();
        android.webkit.WebView web = webView(detail.getWindow().getDecorView());
        // The URL last loaded into the web view is read through TestSupport.read to get the HTML
        // that holds the complaint link.
        String html = read(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        int at = html.indexOf("dormelix123://complain?");
        // 投诉 must come after the link's start, so the found link is the one labelled 投诉, not
        // merely any complaint URL in the page.
        org.junit.Assert.assertTrue(html, at >= 0 && html.indexOf("投诉", at) > 0);
        // The link runs from the scheme up to the next double quote, which closes the attribute
        // value. Passing it to shouldOverrideUrlLoading does what a tap on the link would, and the
        // client starts ComplainActivity.
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, html.substring(at, html.indexOf('"', at)));
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class,
                org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View root = complain.getWindow().getDecorView();
        com.quatenix.dormelix.TestSupport.findText(root, "请选择").performClick(); // the picker, as a user finds it
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 虚假宣传
        // Position 1 is the second reason in the config's list, and its id "2" must become the
        // page's chosen config.
        assertEquals("2", complain.config.id);
        complain.getBinding().etReason.setText("详情页写的碳素，收到是玻璃钢");
        complain.getBinding().etPhone.setText("13800000002");
        com.quatenix.dormelix.TestSupport.tapText(root, "提交");
        // Both the toast and finishing only follow the server's answer, so the test waits for them
        // together instead of asserting at once.
        waitUntil("the complaint sent", () -> "投诉已提交，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()) && complain.isFinishing());
    }

    @Test
    public void withoutAReasonNothingIsSent() throws Exception {
        // No sign-in, order or reason is set up; only the problem text is filled, so the missing
        // reason alone decides the outcome.
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class).setup().get();
        complain.getBinding().etReason.setText("详情页写的碳素，收到是玻璃钢");
        complain.getBinding().rtvSubmit.performClick();
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());
        assertFalse(complain.isFinishing());
    }
}
