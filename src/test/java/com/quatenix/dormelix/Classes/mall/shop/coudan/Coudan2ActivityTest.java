/*
 * Checks the add-on goods page that lists goods for reaching free shipping, with one API server
 * for the whole class. The first test follows the cart's to_collect jump link, whose data carries
 * the cart total and the missing amount. It checks that the page opens on the price range that
 * holds the missing amount and lists only that range's goods, and that a range tab turns the
 * pager. The second test checks that posting a ClosePageEvent finishes the page.
 */
package com.quatenix.dormelix.Classes.mall.shop.coudan;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static com.quatenix.dormelix.TestSupport.assertShownBelow;
import static com.quatenix.dormelix.TestSupport.tapShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.mall.myorder.main.ClosePageEvent;
import com.quatenix.dormelix.common.util.JumpLinkUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Add-on goods: the page opens on the price range of what is still missing for free shipping and lists its goods. */
@RunWith(RobolectricTestRunner.class)
public class Coudan2ActivityTest {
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
    public void opensOnTheRangeOfTheMissingAmount() {
        // the cart's "to_collect" link: 85.00 in the cart, 15.00 short of free shipping
        Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
        // The data is two amounts in cents joined by a dash: 8500 shows as ¥85.00 and 1500 as
        // ¥15.00.
        JumpLinkUtils.match(cart, "to_collect", "8500-1500");
        Intent intent = shadowOf(cart).getNextStartedActivity();
        Coudan2Activity page = Robolectric.buildActivity(Coudan2Activity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // The 15.00 still missing falls in the 10-30 range, which is page 1, after 10元以下 at page
        // 0.
        assertEquals(1, page.getBinding().viewPager.getCurrentItem());
        assertTrue(texts(root).containsAll(List.of("还差:  ¥15.00即享免运费服务", "商品共计:  ¥85.00")));
        // The pager may hold several range fragments, so the 10-30 one is chosen by its range_type
        // argument and searched on its own.
        View tab = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "2".equals(f.requireArguments().getString("range_type"))).findFirst().get().requireView();
        waitUntil("the 10-30 yuan goods", () -> texts(tab).contains("高强度尼龙鱼线 100米"));
        List<String> shown = texts(tab);
        assertTrue(shown.toString(), shown.contains("鲫鱼专用饵料 300克"));
        // The rod is not among the 10-30 goods, so it must not show in that range.
        assertFalse(shown.toString(), shown.contains("碳素台钓竿 4.5米"));

        // the tip row, then the range tabs under it; a tab turns the pager to its range
        assertShownBelow(TestSupport.findText(root, "10元以下"), TestSupport.findText(root, "商品共计:  ¥85.00"));
        tapShown(root, "10元以下");
        // The tap turns the pager at once, with no wait.
        assertEquals(0, page.getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void aClosePageEventClosesThePage() {
        // Built without an intent, since closing does not depend on the page's data.
        Coudan2Activity page = Robolectric.buildActivity(Coudan2Activity.class).setup().get();
        // An anonymous subclass is posted, and the page still finishes right after the post, with
        // no idle, because EventBus by default also delivers events to subscribers of their
        // supertypes.
        EventBus.getDefault().post(new ClosePageEvent() { });
        assertTrue(page.isFinishing());
    }
}
