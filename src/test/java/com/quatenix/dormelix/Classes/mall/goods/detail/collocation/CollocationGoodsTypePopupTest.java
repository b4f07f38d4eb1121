/*
 * A Robolectric test opens the goods detail page for goods 1 against a local API server, signed in
 * as a second user. It scrolls to the bundle row, taps 加购 on the bundled goods and waits for the
 * collocation popup. It then checks the popup's layout, picks the 1.0号 model and confirms. The
 * test counts the add as done only once the success toast shows and a freshly built cart lists the
 * model.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.collocation;

import static com.quatenix.dormelix.TestSupport.find;
import static org.junit.Assert.assertTrue;
import static com.quatenix.dormelix.TestSupport.findText;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static com.quatenix.dormelix.TestSupport.windowView;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import app.goods.detail.GoodsDetailUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A goods sold together with the one on the detail page: its SKU picked in the collocation popup (name over price) goes to the cart. */
@RunWith(RobolectricTestRunner.class)
public class CollocationGoodsTypePopupTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        // The per-test sign-in is undone by the logout in @After.
        TestSupport.signIn("13800000002");
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        // Clears the signed-in user so that the next test does not start logged in.
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout();
    }

    @Test
    public void aBundledGoodsSkuIsAddedToTheCart() throws Exception {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("stat_param", (String) null)).setup().get();
        View root = detail.getWindow().getDecorView();
        // The bundle row exists only after the detail data has loaded, so the adapter's data is
        // polled for its item type.
        waitUntil("the bundle row", () -> detail.adapter != null && GoodsDetailUtils.INSTANCE.indexOfItemType(1027, detail.adapter.getData()) >= 0);
        // the reader scrolls down to it
        ((RecyclerView) detail.findViewById(R.id.goodsRecyclerView)).scrollToPosition(GoodsDetailUtils.INSTANCE.indexOfItemType(1027, detail.adapter.getData()));
        waitUntil("the bundled goods", () -> findText(root, "高强度尼龙鱼线 100米") != null);
        // 加购 is the bundled goods' own add button inside that row.
        tapText(root, "加购");
        waitUntil("the collocation popup", () -> findText(windowView(R.id.btnOk).getRootView(), "1.0号") != null);
        View popup = windowView(R.id.btnOk).getRootView();
        // The name's bottom edge must not pass the price's top edge.
        assertTrue("the name stands over the price", find(popup, R.id.product_name).getBottom() <= find(popup, R.id.tv_now_price).getTop());
        // The view tree is looked up again before the tap.
        tapText(windowView(R.id.btnOk).getRootView(), "1.0号");
        windowView(R.id.btnOk).performClick();
        waitUntil("the add", () -> "添加购物车成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // A fresh cart activity reads this user's cart from the server, where the bundled goods'
        // model must now appear.
        View cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get().getWindow().getDecorView();
        waitUntil("the cart line", () -> texts(cart).contains("型号：1.0号"));
    }
}
