/*
 * A Robolectric test opens the coupon goods page with coupon 1's extras against a local API
 * server. It checks that the tips line names the coupon, that the goods the coupon applies to are
 * listed with their prices, and that other goods are left out. Tapping a goods must start the
 * goods detail page, and the title bar's back button must finish the page. The server runs once
 * for the class, while app state is reset before each test.
 */
package com.quatenix.dormelix.Classes.mall.jingxuan;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Coupon goods: the goods a coupon applies to, under the tips line naming it. */
@RunWith(RobolectricTestRunner.class)
public class JingXuanGoodsActivityTest {
    @Before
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
    }

    @Test
    public void listsTheGoodsOfTheCoupon() {
        // the extras FishCommLinkUtil's "coupon" link puts
        Bundle bundle = new Bundle();
        // The coupon id travels inside a nested bundle extra and not as a plain extra.
        bundle.putString("couponId", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JingXuanGoodsActivity.class).putExtra("origin", 1).putExtra("bundle", bundle);
        JingXuanGoodsActivity page = Robolectric.buildActivity(JingXuanGoodsActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // Waiting for this goods means the coupon's goods list has arrived from the server.
        waitUntil("the coupon's goods", () -> texts(root).contains("鲫鱼专用饵料 300克"));
        List<String> shown = texts(root);
        // The price text is written with a space after the ¥ sign.
        assertTrue(shown.toString(), shown.containsAll(List.of("以下商品可使用「满100减20」优惠券", "碳素台钓竿 4.5米", "¥ 199.00")));
        // The fishing line exists on the server but is not one the coupon applies to.
        assertFalse(shown.toString(), shown.contains("高强度尼龙鱼线 100米"));
       
        // a goods opens its detail page; the title bar's back closes the page
        TestSupport.tapShown(root, "碳素台钓竿 4.5米");
        // The tap starts the detail page for that goods; only its class name is checked.
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals("com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity", detail.getComponent().getClassName());
        // The page's title is checked to be on screen.
        TestSupport.assertShown(TestSupport.findText(root, "推荐商品"));
        View back = page.findViewById(R.id.tb_back);
        TestSupport.assertShown(back);
        back.performClick();
        // After back, the page is finishing.
        assertTrue(page.isFinishing());
    }
}
