/*
 * Follows a group-buy order to its express choice. The test signs in, opens group-buy 1, joins it,
 * and picks the 3.6米 option. It builds the order confirmation from the started intent and waits
 * for its order model. Then it opens the express dialog, checks one row's layout, taps that
 * option, and checks that the confirmation page shows the name and holds express_id 2. Each test
 * starts fresh with its own server run.
 */
package com.quatenix.dormelix.Classes.mall.express;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.groupon.ui.detail.GroupOnDetailActivity;
import com.quatenix.groupon.ui.order.ConfirmOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking the express of a group-buy order: the order's express options, and the tapped one taken by the order. */
@RunWith(RobolectricTestRunner.class)
public class SelectExpressDialogFragmentTest {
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
    public void theTappedExpressIsTheOrders() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupOnDetailActivity.class).putExtra("id", "1");
        GroupOnDetailActivity detail = Robolectric.buildActivity(GroupOnDetailActivity.class, intent).setup().get();
        // The detail page loads asynchronously, so the test waits for the group-buy tab's text
        // before tapping 立即参团.
        waitUntil("the goods' price tab", () -> texts(detail.getWindow().getDecorView()).contains("碳素溪流竿 3.6米 两人团"));
        tapShown(detail.getWindow().getDecorView(), "立即参团");
        // The spec picker opens in its own window, so the option is tapped with tapWindowText.
        tapWindowText("3.6米");
        // peek is used so the intent stays queued for getNextStartedActivity below.
        waitUntil("the order confirmation", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The order is fetched after the page is built, so the express row is tapped only once the
        // order model exists.
        waitUntil("the order", () -> confirm.getOrderModel() != null);

        // Tapping the express row opens the dialog whose list is rv_express.
        tapShown(confirm.getWindow().getDecorView(), "快递");
        waitUntil("the express options", () -> findText(windowView(com.quatenix.dormelix.R.id.rv_express), "中通快递") != null);
        // each row: the tick, the name and the price on one line
        View name = findText(windowView(com.quatenix.dormelix.R.id.rv_express), "中通快递");
        // The tick is looked up under the name's parent, so it belongs to the same row.
        View tick = ((View) name.getParent()).findViewById(com.quatenix.dormelix.R.id.iv_checked_state);
        assertShown(name);
        assertShown(tick);
        int[] nameAt = new int[2], tickAt = new int[2];
        name.getLocationInWindow(nameAt);
        tick.getLocationInWindow(tickAt);
        // The tick must sit left of the name, and their vertical centres, each a top plus half its
        // height, must differ by less than the name's height.
        org.junit.Assert.assertTrue(tickAt[0] < nameAt[0] && Math.abs(tickAt[1] + tick.getHeight() / 2 - nameAt[1] - name.getHeight() / 2) < name.getHeight());
        tapWindowText("中通快递");
        waitUntil("the order's express", () -> texts(confirm.getWindow().getDecorView()).contains("中通快递"));
        // After the tap, the confirmation page holds the chosen option, whose id is 2.
        assertEquals(2, confirm.expressModel.express_id);
    }
}
