/*
 * Robolectric tests drive the goods detail page for goods 1 against a local API server while
 * signed in as one user. Each test builds the activity with a goodsId extra and waits through
 * waitUntil for the page's loads, because rows, SKUs and toasts arrive after asynchronous server
 * replies. Tests then act as a user does: they tap bottom buttons, pick a model in the SKU popup,
 * open the picture preview, tap the post card or scroll the rows. Checks read visible texts, the
 * latest toast and the intents the page starts. An intent the page starts is handed by hand to the
 * next activity, such as the cart, the preview or the confirm page, which is then checked in turn.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail;

import static com.quatenix.dormelix.TestSupport.findText;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static com.quatenix.dormelix.TestSupport.windowView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The goods detail page: the goods as the stand-in holds it, and a SKU chosen in its popup added to the cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
    @Before
    public void startServer() throws Exception {
        // Runs before the server starts and before the sign-in, so every test begins from the same
        // state.
        TestSupport.freshStart();
        server.ApiServer.start();
        // Every test here acts as this phone number's user, so the cart, the order and the seckill
        // limit all read that user's data on the server.
        TestSupport.signIn("13800000001");
    }

    @After
    public void stopServer() {
        // The server is stopped after each test because @Before starts it again for the next one.
        server.ApiServer.stop();
    }

    @Test
    public void aChosenSkuIsAddedToTheCart() throws Exception {
        // stat_param is put as a null String, so the extra exists but carries no value.
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("stat_param", (String) null)).setup().get();
        View root = detail.getWindow().getDecorView();
        // The goods name appears only once the detail request has answered and the rows are bound.
        waitUntil("the goods", () -> findText(root, "碳素台钓竿 4.5米") != null);
        // The failure message prints every visible text; the page shows the seckill price 59.00
        // beside the struck original price.
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.List.of("59.00", "原价¥159.00")));

        View popup = openSkuSheet(detail, "加入购物车");
        // the sheet's goods name stands above its price (the goods' own, at its running seckill), not over it
        View price = findText(popup, "¥59.00"), name = findText(popup, "碳素台钓竿 4.5米");
        // getLocationOnScreen fills {x, y}, so index 1 is each view's top edge.
        int[] priceAt = new int[2], nameAt = new int[2];
        price.getLocationOnScreen(priceAt);
        name.getLocationOnScreen(nameAt);
        // The name's bottom (its top plus its height) must not pass the price's top, so any
        // overlap fails.
        assertTrue(nameAt[1] + name.getHeight() <= priceAt[1]);
        // Picks the 5.4米 model, which the cart line is later checked for.
        tapText(popup, "5.4米");
        // The popup has a window of its own, so its confirm button is found among the windows and
        // not under the activity's root.
        windowView(R.id.btnOk).performClick();
        // The add is a server request, so the success toast comes some time after the click.
        waitUntil("the add", () -> "添加购物车成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // A fresh cart activity loads the same signed-in user's cart from the server.
        View cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get().getWindow().getDecorView();
        waitUntil("the cart line", () -> texts(cart).contains("型号：5.4米"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theModelRowOpensTheSheet() {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("stat_param", (String) null)).setup().get();
        // Both conditions are needed, because the 请选择 row can show before the SKU list has
        // arrived.
        waitUntil("the SKUs", () -> detail.skuInfo != null && findText(detail.getWindow().getDecorView(), "请选择") != null);
        TestSupport.tapShown(detail.getWindow().getDecorView(), "请选择");
        // The 5.4米 option inside the popup's window shows that the sheet opened with its SKUs.
        waitUntil("the SKU popup", () -> findText(windowView(R.id.btnOk).getRootView(), "5.4米") != null);
    }

    /** Opens the SKU sheet by a bottom button (加入购物车, 立即购买), as a user does, and answers its root. */
    private static View openSkuSheet(GoodsDetailActivity detail, String button) {
        // The SKU list comes in a request of its own; a tap before it lands finds no SKUs to show.
        waitUntil("the SKUs", () -> detail.skuInfo != null);
        // The bottom button's label decides the sheet's mode: adding to the cart or buying now.
        tapText(detail.getWindow().getDecorView(), button);
        waitUntil("the SKU popup", () -> findText(windowView(R.id.btnOk).getRootView(), "5.4米") != null);
        // The root of btnOk's window is the popup's whole view tree, where its texts are searched.
        return windowView(R.id.btnOk).getRootView();
    }

    /** The SKU sheet's picture opens the models' pictures: the index and the model in light words on black, back returns the model. */
    @Test
    public void theSheetsPictureShowsTheModelsPictures() throws Exception {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("stat_param", (String) null)).setup().get();
        openSkuSheet(detail, "加入购物车");
        // The picture belongs to the popup window, which is why it is looked up among the windows.
        View picture = windowView(R.id.product_img);
        TestSupport.assertShown(picture);
        picture.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so it can be read only
        // once.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodsTypeImagePreviewActivity.class.getName(), intent.getComponent().getClassName());

        // The preview is built with that same intent, so it receives the dataList of model
        // pictures.
        GoodsTypeImagePreviewActivity preview = Robolectric.buildActivity(GoodsTypeImagePreviewActivity.class, intent).setup().get();
        View page = preview.getWindow().getDecorView();
        // The expected index follows the number of models passed: with 3 pictures, for example,
        // the first page reads "1/3".
        int models = intent.getParcelableArrayListExtra("dataList").size();
        View index = findText(page, "1/" + models);
        TestSupport.assertShown(index);
        assertTrue(((android.widget.TextView) index).getCurrentTextColor() == android.graphics.Color.WHITE);
        View back = page.findViewById(R.id.ibtn_back);
        TestSupport.assertShown(back);
        back.performClick();
        // Back ends the preview with this result code for the detail page to read.
        assertEquals(102, shadowOf(preview).getResultCode());
        assertTrue(preview.isFinishing());
    }

    /** 限时抢's 马上抢 opens this page for the goods (LimitBuyTabFragmentTest): the model its seckill sells is bought now at the seckill's price. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theSeckillsModelIsBoughtNowAtTheSeckillsPrice() {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("stat_param", (String) null)).setup().get();
        // 立即购买 opens the same sheet, but its confirm leads to the order page and not to the cart.
        View popup = openSkuSheet(detail, "立即购买");
        tapText(popup, "5.4米");
        // 5.4米 shows its own price, while 4.5米, the model the seckill sells, then shows the
        // seckill price.
        assertTrue(texts(popup).toString(), texts(popup).contains("¥189.00"));
        tapText(popup, "4.5米");
        assertTrue(texts(popup).toString(), texts(popup).contains("¥59.00"));
        // one a user: the count goes no higher
        com.welrinix.widget.PlusMinusView count = (com.welrinix.widget.PlusMinusView) windowView(R.id.plus_minus_view);
        // The plus button is clicked once, yet the count stays at 1.
        count.addButton.performClick();
        assertEquals(1, count.getNumber());
        windowView(R.id.btnOk).performClick();

        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below still finds it.
        waitUntil("the confirm page", () -> shadowOf(detail).peekNextStartedActivity() != null);
        com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity confirm = Robolectric.buildActivity(
                com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        View page = confirm.getWindow().getDecorView();
        waitUntil("the order's goods", () -> texts(page).contains("碳素台钓竿 4.5米"));
        assertTrue(texts(page).toString(), texts(page).contains("¥59.00"));
        // 59.00 less the 5.00 coupon, and 8.00 freight under 99.00
        assertEquals("62.00", confirm.getBinding().tvPayAmount.getText().toString());
        // Submits with whatever pay channel the pay-mode view has selected.
        confirm.submitOrder(confirm.getBinding().payModeView.getSelectedPayChannel());
        // orderId is set only once the server has answered the submit.
        waitUntil("the order", () -> confirm.orderId != null);
        waitUntil("the continue-pay offer", () -> findText(windowView(R.id.payment_type_view).getRootView(), "继续支付 ¥62.00") != null);
    }

    /** The seckill's limit, one a user, counts the one bought at the seckill's own page: the goods page sells that model to them no more. */
    @Test
    public void aUserWhoBoughtTheSeckillsLimitGetsNoMore() throws Exception {
        // asUser is a format string with %s for the API path and the user's token already
        // appended, so each call below fills in a path and then adds its own query with &.
        String asUser = System.getProperty(server.ApiServer.BASE_PROPERTY) + "%s?oauth_token=" + TestSupport.signIn("13800000001").getToken();
        // one rod bought by 立即抢购 (SeckillDetailActivityTest)
        assertTrue(TestSupport.read(String.format(asUser, "/appv2/seckill/buy") + "&seckill_id=1&prices_cart_num=11,1&pay_id=1").contains("order_sn"));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("stat_param", (String) null)).setup().get();
        View popup = openSkuSheet(detail, "立即购买");
        // 4.5米 is the model whose limit the earlier buy has used up.
        tapText(popup, "4.5米");
        windowView(R.id.btnOk).performClick();
        // The page refuses at once with this toast and starts no order page.
        assertEquals("请选择型号", ShadowToast.getTextOfLatestToast());
        // The server's buy-now endpoint refuses the same model too, with the per-user limit
        // message.
        assertTrue(TestSupport.read(String.format(asUser, "/appv2/order/buynow") + "&goods_id=1&price_id=11&num=1").contains("每人限购1件"));
    }

    @Test
    public void thePostCardOpensTheGoodsPosts() {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("stat_param", (String) null)).setup().get();
        View root = detail.getWindow().getDecorView();
        // The counter lives in an array because the lambda may only capture an effectively final
        // variable; each poll moves the scroll one row further.
        int[] row = {0};
        waitUntil("the post card", () -> {
            scrollTo(root, row[0]++); // the card lies below the goods' info, a row at a time
            return findText(root, "钓友实战") != null;
        });
        tapText(root, "钓友实战");
        // The started intent is read from the application's shadow.
        Intent posts = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertEquals(com.quatenix.dormelix.Classes.mall.goods.detail.postlist.GoodsPostListActivity.class.getName(), posts.getComponent().getClassName());
        // The goods id reaches the post list under the goods_id key.
        org.junit.Assert.assertEquals("1", posts.getStringExtra("goods_id"));
    }

    /**
     * Walks the whole view tree and moves every RecyclerView that has an adapter to the given row.
     * The row is capped at the last item, so row 7 in a list of 5 items goes to position 4.
     */
    private static void scrollTo(View view, int row) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() != null) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            list.scrollToPosition(Math.min(row, list.getAdapter().getItemCount() - 1));
        }
        // A RecyclerView is also a ViewGroup, so the lists nested inside it are moved as well.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) scrollTo(((android.view.ViewGroup) view).getChildAt(i), row);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aPhoneScrollsThroughEveryRowToTheGraphicTab() {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("stat_param", (String) null)).setup().get();
        View root = detail.getWindow().getDecorView();
        waitUntil("the goods", () -> findText(root, "碳素台钓竿 4.5米") != null);
        RecyclerView rows = root.findViewById(R.id.goodsRecyclerView);
        // Makes at most 20 steps and stops early once the list can no longer scroll down.
        for (int i = 0; i < 20 && rows.canScrollVertically(1); i++) {
            rows.scrollBy(0, rows.getHeight() / 2);
            // Idling runs the pending layout and binding, so each newly shown row gets its views
            // before the next step.
            TestSupport.idle();
        }
        // Both the tab's title and its text must be on screen once the bottom is reached.
        assertTrue(texts(root).toString(), findText(root, "图文详情").isShown() && findText(root, "高碳素材质，28调。").isShown());
    }
}
