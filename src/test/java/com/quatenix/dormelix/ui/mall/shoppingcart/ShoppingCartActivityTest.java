/*
 * Before each test this starts the local API server and signs in a fixed phone number. The test
 * then drives the cart screen: it waits for a recommended goods row and adds that goods through
 * its SKU popup. It checks the cart line, its prices, the checkout bar's position, the
 * free-shipping tip, the add-on page's intent and closing on an event. Control moves from the
 * cart's window to the popup's separate window and back, and waitUntil polls after each
 * asynchronous load.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart;

import static com.quatenix.dormelix.TestSupport.find;
import static com.quatenix.dormelix.TestSupport.findText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static com.quatenix.dormelix.TestSupport.windowView;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shopping cart: a recommended goods added through its SKU popup becomes a cart line, and the total follows it. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        // The cart is built only after this sign-in, so it loads for that account's empty cart.
        TestSupport.signIn("13800000001");
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void aRecommendedGoodsAddedThroughItsSkuPopupIsListedAndTotalled() throws Exception {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        View root = cart.getWindow().getDecorView();
        waitUntil("the recommended goods", () -> findText(root, "高强度尼龙鱼线 100米") != null);
        // Before anything is added the total reads ¥0.00. On failure, the message prints every
        // shown text.
        assertTrue(texts(root).toString(), texts(root).contains("¥0.00"));

        View item = findText(root, "高强度尼龙鱼线 100米");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        find(item, R.id.iv_add2cart).performClick();
        // The popup lives in its own window, so its root is reached through its OK button. The
        // wait ends once the 1.0号 option is shown there.
        waitUntil("the SKU popup", () -> findText(windowView(R.id.btnOk).getRootView(), "1.0号") != null);
        View popup = windowView(R.id.btnOk).getRootView();
        // The spec is chosen before OK, so the new line carries 型号：1.0号.
        TestSupport.tapText(popup, "1.0号");
        windowView(R.id.btnOk).performClick();

        waitUntil("the cart line", () -> texts(root).contains("型号：1.0号"));
        List<String> shown = texts(root);
        // 19.90 appears twice, with and without a space, for the line's price and the total, and
        // 结算(1) counts the one line.
        assertTrue(shown.toString(), shown.containsAll(List.of("¥ 19.90", "¥19.90", "结算(1)")));
        // the checkout bar is at the window's bottom, under the cart line, with 全选 on it
        View checkout = findText(root, "结算(1)"), line = findText(root, "型号：1.0号");
        int[] at = new int[2], lineAt = new int[2];
        checkout.getLocationInWindow(at);
        line.getLocationInWindow(lineAt);
        // The bar's top plus its height equals the decor height, so the bar sits on the window's
        // bottom edge. The line's top is above the bar's top.
        assertTrue(at[1] + checkout.getHeight() == root.getHeight() && lineAt[1] < at[1] && findText(root, "全选").isShown());
        // under the free-shipping threshold (99.00), the tip leads to the add-on page
        assertTrue(shown.toString(), shown.containsAll(List.of("再买¥79.10即可包邮", "去凑单")));
        // Pending main-thread work runs before the tap on 去凑单.
        TestSupport.idle();
        TestSupport.tapText(root, "去凑单");
        android.content.Intent addOn = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertEquals(com.quatenix.dormelix.Classes.mall.shop.coudan.Coudan2Activity.class.getName(), addOn.getComponent().getClassName());
        // Worked number: the threshold 99.00 minus 19.90 leaves 79.10. It travels as the long
        // 7910, the same amount times 100, and matches the 再买¥79.10 tip.
        org.junit.Assert.assertEquals(7910L, addOn.getLongExtra("diffAmount", 0L));
        // a close-page event closes the cart
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.quatenix.dormelix.Classes.mall.myorder.main.ClosePageEvent() { });
        // isFinishing is checked straight after post with no idle between, so the cart must react
        // within the post call itself.
        assertTrue(cart.isFinishing());
    }
}
