/*
 * Checks the worth-buying page end to end against the local API server. A "worth_buying" link
 * click records the start of WorthBuyActivity, and the test builds that activity from the recorded
 * intent. It then waits for the goods to load, checks which goods show and in what order, taps
 * one, and reads the goods id from the next started intent.
 */
package com.quatenix.dormelix.Classes.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Worth buying: the recommended goods are listed, and a row opens the goods. */
@RunWith(RobolectricTestRunner.class)
public class WorthBuyActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void theRecommendedGoodsAreListed() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric the click only records the intent, so the test must build the page
        // itself from getNextStartedActivity.
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("worth_buying", "", "值得买"));
        WorthBuyActivity worthBuy = Robolectric.buildActivity(WorthBuyActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View root = worthBuy.getWindow().getDecorView();
        // The list loads asynchronously, so the test waits for one known goods name before it
        // reads any texts.
        TestSupport.waitUntil("the goods", () -> TestSupport.findText(root, "碳素台钓竿 4.5米") != null);
        // recommended goods only, best sellers first
        List<String> texts = TestSupport.texts(root);
        // Order is compared by each name's position in the page's texts; the best seller must come
        // before the rod.
        assertTrue(texts.toString(), texts.indexOf("高强度尼龙鱼线 100米") < texts.indexOf("碳素台钓竿 4.5米"));
        // The bait is goods that is not recommended, so it must not appear in this list.
        assertFalse(texts.toString(), texts.contains("鲫鱼专用饵料 300克"));
        TestSupport.tapText(root, "碳素台钓竿 4.5米");
        Intent goods = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping the rod's row starts the goods page with the rod's id, "1", as the goodsId
        // extra.
        assertEquals("1", goods.getStringExtra("goodsId"));
    }
}
