package com.quatenix.dormelix.Classes.mall.myorder.gift;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatenix.dormelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing the full-cut gift of an order: the gifts its total earns, a gift's model, and the order quoted again with it, or without one. */
@RunWith(RobolectricTestRunner.class)
public class SelectGiftActivityTest {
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

    @Test
    public void choosingAGiftQuotesTheOrderWithIt() throws Exception {
        signIn("13800000001");
        // as the confirm screen opens it for two 5.4 m rods (378.00, over the 300.00 the gift needs)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectGiftActivity.class)
                .putExtra("real_amount", "378.00").putExtra("params", "{\"prices_cart_num\":\"12,2\"}");
        SelectGiftActivity gifts = Robolectric.buildActivity(SelectGiftActivity.class, intent).setup().get();
        waitUntil("the gifts", () -> findText(gifts.getWindow().getDecorView(), "鲫鱼专用饵料 300克") != null);
        assertNotNull(findText(gifts.getGiftAdapter().getHeaderLayout(), "订单满¥300.00，可选一件赠品")); // the tips above the list
        tapText(gifts.getWindow().getDecorView(), "鲫鱼专用饵料 300克");
        waitUntil("the gift's models", () -> findText(windowView(R.id.btnOk).getRootView(), "单包") != null);
        tapWindowText("单包");
        // the sheet: the gift's picture and name, its close icon, and 确定
        assertShown(windowView(R.id.sdr_gift_thumb));
        assertShown(windowView(R.id.iv_close));
        assertShown(findText(windowView(R.id.btnOk).getRootView(), "确定"));
        tapWindowText("确定");
        waitUntil("the quote with the gift", gifts::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(gifts).getResultCode());
        JsonObject order = JsonParser.parseString(shadowOf(gifts).getResultIntent().getStringExtra("obj")).getAsJsonObject();
        assertEquals("3", order.get("gift_goods_id").getAsString());
        assertEquals("31", order.get("gift_price_id").getAsString());
        assertEquals("鲫鱼专用饵料 300克", order.getAsJsonObject("giftGoods").get("name").getAsString());
    }

    @Test
    public void noGiftQuotesTheOrderWithout() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectGiftActivity.class)
                .putExtra("real_amount", "378.00").putExtra("params", "{\"prices_cart_num\":\"12,2\"}");
        SelectGiftActivity gifts = Robolectric.buildActivity(SelectGiftActivity.class, intent).setup().get();
        View root = gifts.getWindow().getDecorView();
        waitUntil("the gifts", () -> findText(root, "鲫鱼专用饵料 300克") != null);
        // the title 满额赠品 starts below the status-bar strip drawn over the page's top
        assertShownBelow(gifts.findViewById(R.id.tb_title), root.findViewWithTag("TAG_STATUS_BAR"));
        // the list is the refresh layout's content (beside it, the refresh layout's empty notice covered the page)
        assertNotNull(find(gifts.findViewById(R.id.lrvhRefreshLayout), R.id.lrvhRecyclerView));
        tapText(root, "不选赠品");
        waitUntil("the quote without a gift", gifts::isFinishing);
        JsonObject order = JsonParser.parseString(shadowOf(gifts).getResultIntent().getStringExtra("obj")).getAsJsonObject();
        assertFalse(order.has("gift_goods_id"));
    }
}
