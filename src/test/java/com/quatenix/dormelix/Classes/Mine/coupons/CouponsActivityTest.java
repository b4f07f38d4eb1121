/*
 * Opens the coupons page under Robolectric for the first test account against a local API server.
 * The page keeps one fragment per tab in a pager. The test checks the count in each tab title and
 * that each coupon appears only under its own state's tab. It also checks that the tab titles
 * differ in colour from their strip, then switches to the expired tab.
 */
package com.quatenix.dormelix.Classes.Mine.coupons;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My coupons: the user's coupons under the tab of their state, with each tab's count. */
@RunWith(RobolectricTestRunner.class)
public class CouponsActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        // Sign-in happens in setup, so the page opens for this account.
        signIn("13800000001");
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void theExpiredTabShowsTheExpiredCoupon() {
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponsActivity.class)).setup().get();
        View page = coupons.getWindow().getDecorView();
        // Each tab title carries its count, as in 未使用(2), 已过期(1) and 已使用(0), and the two unused
        // coupons must appear alongside them.
        waitUntil("the unused coupons", () -> texts(page).containsAll(java.util.Arrays.asList("满100减20", "无门槛5元", "未使用(2)", "已过期(1)", "已使用(0)")));
        // Fragment 0 backs the unused tab, and the expired coupon must not appear in its view.
        View unused = coupons.getFragments().get(0).requireView();
        assertFalse(texts(unused).contains("春季满50减10"));

        // the tab titles stand out from their strip
        android.widget.TextView tab = findText(page, "已过期(1)");
        // The strip's background is read as a plain colour, which needs a ColorDrawable; the
        // title's text colour must differ from it.
        int strip = ((android.graphics.drawable.ColorDrawable) coupons.getBinding().tabLayout.getBackground()).getColor();
        assertTrue(tab.isShown() && strip != tab.getCurrentTextColor());
        tapText(page, "已过期(1)");
        // Fragment 1 backs the expired tab, and the pager's current item must move to 1.
        View expired = coupons.getFragments().get(1).requireView();
        waitUntil("the expired coupon", () -> texts(expired).contains("春季满50减10"));
        assertFalse(texts(expired).contains("满100减20"));
        assertTrue(coupons.getBinding().container.getCurrentItem() == 1);
    }
}
