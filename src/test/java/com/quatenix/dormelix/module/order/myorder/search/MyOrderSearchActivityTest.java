package com.quatenix.dormelix.module.order.myorder.search;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.quatenix.dormelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching the user's orders by a goods word: the orders holding it, and the word kept in the search history. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderSearchActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        // utilcode keeps each preferences file it opened, from an earlier test's application that the history no longer reads
        java.lang.reflect.Field files = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        files.setAccessible(true);
        ((java.util.Map<?, ?>) files.get(null)).clear();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
    }

    @Test
    public void findsTheOrdersHoldingTheWordAndKeepsIt() throws Exception {
        signIn("13800000001");
        MyOrderSearchActivity search = Robolectric.buildActivity(MyOrderSearchActivity.class).setup().get();
        View page = search.getWindow().getDecorView();
        idle();
        EditText box = (EditText) find(page, R.id.et_keyword);
        assertShown(box);
        assertEquals("搜索我的订单", box.getHint().toString());
        box.setText("饵料");
        tapShown(page, "搜索");
        waitUntil("the orders holding it", () -> texts(page).contains("鲫鱼专用饵料 300克"));
        // the results page's own field and 搜索 search again
        EditText again = (EditText) find(page, R.id.et_keyword);
        assertShown(again);
        again.setText("鱼线"); // in none of this user's orders
        tapShown(page, "搜索");
        waitUntil("no order holding it", () -> texts(page).contains("暂无数据"));
        // the bar stays above the empty view: the word can be changed and searched again
        assertShown(again);
        again.setText("饵料");
        tapShown(page, "搜索");
        waitUntil("the orders holding the new word", () -> texts(page).contains("鲫鱼专用饵料 300克"));

        // the word the history page lists next
        assertTrue(com.quatenix.dormelix.common.util.HistoryUtils.getHistoryList("myorder_search_cache").containsAll(java.util.List.of("饵料", "鱼线")));
    }
}
