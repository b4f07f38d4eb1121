/*
 * Follows an order from my orders into its detail page and cancels it through the page's web view.
 * The detail page is built from the intent the list's tap recorded. Its web view's last loaded URL
 * must be the order detail for order 1. The test then hands the web view client a cancel URL on
 * the same base, as the page's link would, and picks the first reason in the dialog that appears.
 * Finally it waits for the detail page to close and the list to show the order cancelled.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.quatenix.dormelix.module.order.myorder.MyOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** An order's detail page, opened from its goods row in my orders: the page's cancel link cancels the order. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderDetailActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        signIn("13800000001");
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void thePagesCancelLinkCancelsTheOrder() {
        // tabIndex 0 is the tab in which the unpaid order is looked for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("tabIndex", 0);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        View list = orders.getWindow().getDecorView();
        waitUntil("the unpaid order", () -> texts(list).contains("鲫鱼专用饵料 300克"));
        tapText(list, "鲫鱼专用饵料 300克");

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class, opened).setup().get();
        // Runs pending main-thread work so the web view has loaded its page before its URL is
        // read.
        idle();
        WebView web = TestSupport.webView(detail.getWindow().getDecorView());
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The loaded URL is the assertion message, so a failure prints what was loaded.
        assertTrue(loaded, loaded.contains("h5/order/detail") && loaded.contains("order_id=1"));

        // the page's 取消订单 link
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, loaded.substring(0, loaded.indexOf("h5/")) + "order/cancelOrder?order_id=1"));
        // The cancel URL keeps the loaded URL's prefix up to h5/: base/h5/order/detail?order_id=1
        // gives base/order/cancelOrder?order_id=1. shouldOverrideUrlLoading must return true and
        // show the reasons dialog, read back here as the latest dialog.
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        reasons.getListView().performItemClick(null, 0, 0); // 不想买了
        waitUntil("the detail page closed", detail::isFinishing);
        // The list is still alive behind the detail page and must refresh itself: it shows the
        // cancelled label and no longer offers the cancel button.
        waitUntil("the list shows it cancelled", () -> texts(list).contains("已取消") && !texts(list).contains("取消订单"));
    }
}
