package com.quatenix.groupon.ui.state;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.assertShown;
import static com.quatenix.dormelix.TestSupport.find;
import static com.quatenix.dormelix.TestSupport.findText;
import static com.quatenix.dormelix.TestSupport.signIn;
import static com.quatenix.dormelix.TestSupport.tapShown;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.tapWindowText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed-in user's groupon orders, one page per state tab (as the groupon home's "my groups" button opens it), an order's page, the group's invitation page and the rules. */
@RunWith(RobolectricTestRunner.class)
public class OrderStateListActivityTest {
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
        UserInfoHelper.INSTANCE.saveUser(null); // the signed-in user is kept in memory, past this test
    }

    @Test
    public void showsTheUsersOrdersByState() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderStateListActivity.class).putExtra("currentIndex", 0);
        OrderStateListActivity activity = Robolectric.buildActivity(OrderStateListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil("the orders", () -> texts(root).contains("邀请好友"));
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList("型号：3.6米", "¥99.00")));
        // an order still in its group: its goods name shown whole, no finished mark over it
        android.widget.TextView name = (android.widget.TextView) find(root, com.quatenix.dormelix.R.id.tv_goods_name);
        assertShown(name);
        assertTrue(name.getText().toString(), name.getText().toString().endsWith("碳素溪流竿 3.6米 两人团"));
        assertFalse(find(root, com.quatenix.dormelix.R.id.iv_order_finished).isShown());
        assertShown(findText(root, "拼购中")); // the state tabs above the list
        // 邀请好友 opens the group's page with its share
        tapShown(root, "邀请好友");
        Intent invite = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(invite), invite.getComponent().getClassName().endsWith("WebAgentActivity") && invite.getStringExtra("url").contains("groupon_id=2"));
        String page = TestSupport.read(invite.getStringExtra("url"));
        assertTrue(page, page.contains("碳素溪流竿 3.6米 两人团") && page.contains("还差1人成团") && !page.contains("去参团"));
        // the order's row opens its page
        tapShown(root, "型号：3.6米");
        Intent detail = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String order = TestSupport.read(detail.getStringExtra("url"));
        assertTrue(order, order.contains("拼购中") && order.contains("碳素溪流竿 3.6米 两人团"));
        // 拼团说明 opens the rules
        tapShown(root, "拼团说明");
        Intent rules = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(TestSupport.read(rules.getStringExtra("url")).contains("拼团规则"));
        // an order in a group is not among those waiting for payment
        tapText(root, "待付款");
        waitUntil("the unpaid orders", () -> texts(root).contains("没有找到相关订单哦！"));
    }

    /** From the groupon home (我的's 拼团) its title bar's mark opens the orders; a shipped order's 确认收货, answered 已收货, moves it to 待评价. */
    @Test
    public void aShippedOrderIsConfirmedReceived() throws Exception {
        signIn("13800000001");
        com.quatenix.groupon.ui.main.GroupOnMainActivity home = Robolectric.buildActivity(com.quatenix.groupon.ui.main.GroupOnMainActivity.class).setup().get();
        View mark = home.getAppBarView().getDelegate().rightImageView1; // its art, at the title bar's end
        assertShown(mark);
        mark.performClick();
        OrderStateListActivity activity = Robolectric.buildActivity(OrderStateListActivity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        tapShown(root, "待收货");
        View shipped = activity.fragments.get(3).getView();
        waitUntil("the shipped order", () -> texts(shipped).contains("确认收货"));
        assertTrue(texts(shipped).toString(), texts(shipped).containsAll(java.util.Arrays.asList("待收货", "型号：五支装")));
        tapShown(shipped, "确认收货");
        tapWindowText("已收货");
        waitUntil("the order gone from 待收货", () -> texts(shipped).contains("没有找到相关订单哦！"));
        tapShown(root, "待评价");
        View received = activity.fragments.get(4).getView();
        waitUntil("the order waiting for its review", () -> texts(received).containsAll(java.util.Arrays.asList("待评价", "型号：五支装", "评价晒单")));
        assertShown(findText(received, "评价晒单"));
    }
}
