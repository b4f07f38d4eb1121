/*
 * Checks that changing a cart line's SKU through its type popup puts the new SKU in the line's
 * place. Before each test the server is restarted and a user is signed in. A rod is then put in
 * that user's cart with a form POST straight to the server's addcart endpoint. The test opens the
 * cart, picks another size in the popup, confirms with its OK button and waits for the line to
 * show the new size and not the old one.
 */
package com.quatenix.dormelix.Classes.mall.shop;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.find;
import static com.quatenix.dormelix.TestSupport.findText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static com.quatenix.dormelix.TestSupport.windowView;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Changing a cart line's SKU through its type popup: the cart then holds the new SKU in its place. */
@RunWith(RobolectricTestRunner.class)
public class CartGoodsTypePopupTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        // The token from the signed-in user authenticates the raw cart request.
        String token = TestSupport.signIn("13800000001").getToken();
        // a 5.4 m rod in the cart, put there as any add to the cart does (the 4.5 m one sells at its running seckill, one a user)
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/appv2/cart/addcart").openConnection();
        // Enabling output makes the connection send the form body as a POST.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("oauth_token=" + token + "&goods_id=1&price_id=12&num=1").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response sends the request and waits for the server's answer, so the line is
        // in the cart before the cart page loads it.
        http.getInputStream().close();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        // Clears the signed-in user the app keeps, so the next test starts signed out.
        UserInfoHelper.saveUser(null);
    }

    @Test
    public void theLineTakesTheChosenSku() {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        View root = cart.getWindow().getDecorView();
        waitUntil("the cart line", () -> texts(root).contains("型号：5.4米"));
        find(root, R.id.rtv_change_type).performClick();
        // The popup lives in its own window, so it is found through its OK button's root view
        // rather than the cart's decor view.
        waitUntil("the SKU popup", () -> findText(windowView(R.id.btnOk).getRootView(), "4.5米") != null);
        TestSupport.tapText(windowView(R.id.btnOk).getRootView(), "4.5米");
        // The chosen size only takes effect once OK is pressed.
        windowView(R.id.btnOk).performClick();
        waitUntil("the changed line", () -> texts(root).contains("型号：4.5米"));
        // The old size is gone, so the line was replaced rather than a second line added.
        assertFalse(texts(root).contains("型号：5.4米"));
    }
}
