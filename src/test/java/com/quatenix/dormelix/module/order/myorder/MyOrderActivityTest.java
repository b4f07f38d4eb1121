package com.quatenix.dormelix.module.order.myorder;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** My orders: the user's orders by state, and cancelling an unpaid one with a reason. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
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
    public void cancellingAnUnpaidOrderMovesItToCancelled() {
        // as the mine page's "all orders" entry opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("tabIndex", 0);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        View page = orders.getWindow().getDecorView();
        waitUntil("the unpaid order", () -> texts(page).containsAll(java.util.Arrays.asList("鲫鱼专用饵料 300克", "待付款", "¥25.80", "共2件商品")));

        tapText(page, "取消订单");
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        reasons.getListView().performItemClick(null, 0, 0); // 不想买了
        waitUntil("the order shown as cancelled", () -> texts(page).contains("已取消") && !texts(page).contains("取消订单"));
        tapText(page, "已取消");
        View cancelled = ((androidx.fragment.app.Fragment) orders.getFragments().get(6)).requireView();
        waitUntil("the cancelled tab's order", () -> texts(cancelled).contains("鲫鱼专用饵料 300克"));
    }
}
