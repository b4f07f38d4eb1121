/*
 * Opens the ticket list for lottery 1 as a signed-in user, waits for the server's tickets, taps
 * one and reads the result the list set before finishing. The API server starts once for the whole
 * class, while freshStart still resets state before each test. At the end of the class the server
 * stops and the in-memory user is cleared.
 */
package com.quatenix.dormelix.ui.lotter.coupon;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.signIn;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowActivity;

/** The draw tickets a user can join a draw with (opened from the draw's order page with lottery_id); a tapped ticket goes back to that page. */
@RunWith(RobolectricTestRunner.class)
public class LotterCouponListActivityTest {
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
    public void listsTheUsersTicketsAndReturnsThePickedOne() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotterCouponListActivity.class).putExtra("lottery_id", "1");
        LotterCouponListActivity activity = Robolectric.buildActivity(LotterCouponListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil("the tickets", () -> texts(root).contains("可参与任意一期抽奖"));
        assertTrue(texts(root).toString(), texts(root).contains("2099-12-31前有效"));

        // Tapping the ticket's text is enough to pick it; no separate confirm step is needed
        // before the list finishes.
        tapText(root, "可参与任意一期抽奖");
        ShadowActivity shadow = shadowOf(activity);
        // The result code, the parcelable under "coupon" and finishing together are what hands the
        // picked ticket back to the page that opened the list for a result.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // coupon_id "1" shows the result carries the tapped ticket itself, not just a success
        // code.
        assertEquals("1", ((CouponModel) shadow.getResultIntent().getParcelableExtra("coupon")).coupon_id);
    }
}
