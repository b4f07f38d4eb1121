/*
 * Robolectric tests open the offers popup from goods 1's detail page against a local API server.
 * openOffers builds the page, scrolls to the offers row, taps it and returns the popup's root, and
 * both tests start from there. One test, signed in, takes a coupon and then finds a second take
 * refused. The other test checks the popup's texts and its close icon, and that tapping 确定 closes
 * it. The server runs once for the whole class, while app state is reset before each test.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.popup;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.find;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static com.quatenix.dormelix.TestSupport.windowView;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.goods.detail.GoodsDetailUtils;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The goods detail's offers line opens the popup (优惠, its close icon and 确定) with the offers and the coupons that apply to the goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPreferentialPopupTest {
    /**
     * App state is reset before each test, even though the server keeps running across the class.
     */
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

    /**
     * The caller signs in first if it needs to; this method does not sign in.
     */
    private static View openOffers() {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("stat_param", (String) null)).setup().get();
        View root = detail.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) find(root, R.id.goodsRecyclerView);
        // More than two rows means the row list has loaded beyond the info row.
        waitUntil("the goods' rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        // the offers row (view type 1025) comes below the info row
        list.scrollToPosition(GoodsDetailUtils.INSTANCE.indexOfItemType(1025, detail.adapter.getData()));
        waitUntil("the offers line", () -> texts(root).contains("满100减20"));
        // The tap goes to the offers row's container and not to its text.
        find(root, R.id.ll_preferential).performClick();
        // The popup is known to be open once its list shows a coupon's 指定商品可用 line.
        waitUntil("the offers popup", () -> texts(windowView(R.id.rv_list).getRootView()).contains("指定商品可用"));
        return windowView(R.id.rv_list).getRootView();
    }

    @Test
    public void aTakenCouponIsTheUsers() throws Exception {
        // Signing in must come before the page is built, because taking a coupon needs a user.
        com.quatenix.dormelix.TestSupport.signIn("13800000002");
        View popup = openOffers();
        View take = find(popup, R.id.iv_right_bg);
        // The take button must have a size and the 领取 label must show, so the tap lands on a
        // visible control.
        assertTrue(take.getWidth() > 0 && take.getHeight() > 0 && texts(popup).contains("领取"));
        take.performClick();
        // The take button is hidden once the server has granted the coupon.
        waitUntil("the coupon taken", () -> windowView(R.id.btn_get).getVisibility() != View.VISIBLE);
        // A second click on the same view goes back to the server, which answers with the
        // already-taken toast.
        take.performClick();
        waitUntil("the second take refused", () -> "已领取过该优惠券".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theOffersLineOpensTheGoodsCoupons() {
        // No user is signed in here, so the popup lists the offers for a signed-out visitor.
        View popup = openOffers();
        List<String> shown = texts(popup);
        assertTrue(shown.toString(), shown.containsAll(List.of("优惠", "领券", "满100减20", "确定")));
        // the title row's close icon, and 确定 across the bottom, which closes the popup
        TestSupport.assertShown(find(popup, R.id.iv_close));
        TestSupport.assertShownBelow(TestSupport.findText(popup, "确定"), find(popup, R.id.rv_list));
        TestSupport.tapShown(popup, "确定");
        // Closing hides the popup's root view.
        waitUntil("the popup closed", () -> !popup.isShown());
    }
}
