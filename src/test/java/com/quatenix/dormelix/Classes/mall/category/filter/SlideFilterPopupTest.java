/*
 * Tests the price filter of the rods' goods list, category 1 in GoodsCateListActivity. Setup
 * refetches the init config and waits for the store categories. openRods builds the page and waits
 * for the rod and the filter bar. filterByPrice opens the popup and applies a preset range, and
 * awaitNoGoods waits for the rods' fragment to reload empty. The tests try preset ranges, typed
 * prices and reset, and the server runs once for the class.
 */
package com.quatenix.dormelix.Classes.mall.category.filter;

import static com.quatenix.dormelix.TestSupport.findText;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static com.quatenix.dormelix.TestSupport.windowView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.mall.category.CateGoodsFragment;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.ui.mall.cate.GoodsCateListActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The goods list's filter bar: a price range picked in the slide filter popup reloads the list with the goods in it. */
@RunWith(RobolectricTestRunner.class)
public class SlideFilterPopupTest {
    /**
     * The server starts once for the class, but the app state and init config are renewed before
     * each test.
     */
    @Before
    public void freshStart() throws Exception {
        TestSupport.freshStart();
        TestSupport.refetchInitConfig();
        waitUntil("the store categories", () -> !AppInitConfig.getInitInfoModel().getStore().getCates().isEmpty());
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    private static void filterByPrice(View page, String range) {
        // Tapping 价格 in the filter bar opens the popup in a separate window, found through its
        // confirm button.
        tapText(TestSupport.find(page, R.id.mall_cate_filter_view), "价格");
        // The popup fills its ranges asynchronously, so the test waits until the wanted range is
        // shown.
        waitUntil("the price ranges", () -> findText(windowView(R.id.stv_confirm).getRootView(), range) != null);
        View popup = windowView(R.id.stv_confirm).getRootView();
        tapText(popup, range);
        tapText(popup, "确定");
    }

    private static GoodsCateListActivity openRods() {
        GoodsCateListActivity activity = Robolectric.buildActivity(GoodsCateListActivity.class,
                new Intent().putExtra("cateId", "1")).setup().get();
        View page = activity.getWindow().getDecorView();
        // Both texts are awaited, because the filter bar must be tappable and the rod present
        // before any filter is applied.
        waitUntil("the rod and the filter bar", () -> texts(page).containsAll(java.util.List.of("碳素台钓竿 4.5米", "价格")));
        return activity;
    }

    /** Waits until the rods' list has reloaded to an empty page (its next page becomes 0). */
    private static void awaitNoGoods(GoodsCateListActivity activity) {
        CateGoodsFragment rods = null;
        // Picks the fragment whose cate_id argument is "1"; if several match, the last one wins.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if ("1".equals(f.requireArguments().getString("cate_id"))) rods = (CateGoodsFragment) f;
        }
        // An effectively final copy is needed so the lambda can read the fragment.
        CateGoodsFragment list = rods;
        waitUntil("the reload", () -> list.recyclerHelper.getNextPage() == 0);
        // The rod's absence is checked only after the reload, so a stale list cannot pass the
        // check.
        assertFalse(texts(activity.getWindow().getDecorView()).contains("碳素台钓竿 4.5米"));
    }

    @Test
    public void aPriceRangeKeepsOnlyTheGoodsInIt() {
        GoodsCateListActivity activity = openRods();
        View page = activity.getWindow().getDecorView();
        // The rod is not in the lowest range, so the list reloads empty; the next range contains
        // it, so it comes back.
        filterByPrice(page, "100元以下");
        awaitNoGoods(activity);
        filterByPrice(page, "100-300元");
        waitUntil("the rod again", () -> texts(page).contains("碳素台钓竿 4.5米"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void typedPricesFilterTheListAndResetClearsThem() {
        GoodsCateListActivity activity = openRods();
        View page = activity.getWindow().getDecorView();
        tapText(TestSupport.find(page, R.id.mall_cate_filter_view), "价格");
        waitUntil("the popup", () -> findText(windowView(R.id.stv_confirm).getRootView(), "100元以下") != null);
        View popup = windowView(R.id.stv_confirm).getRootView();
        android.widget.EditText low = (android.widget.EditText) TestSupport.find(popup, R.id.et_min_price);
        android.widget.EditText high = (android.widget.EditText) TestSupport.find(popup, R.id.et_max_price);
        TestSupport.assertShown(low);
        TestSupport.assertShown(high);
        // The two hints are joined into one string, so a single assert checks both.
        assertEquals("最低价 / 最高价", low.getHint() + " / " + high.getHint());
        // A typed range of 10 to 100 leaves out the rod, just as the lowest preset range does.
        low.setText("10");
        high.setText("100");
        TestSupport.tapShown(popup, "确定");
        awaitNoGoods(activity);

        tapText(TestSupport.find(page, R.id.mall_cate_filter_view), "价格");
        // The second opening is awaited through its reset button, since the range list is no
        // longer the signal used.
        waitUntil("the popup again", () -> windowView(R.id.stv_reset).isShown());
        View again = windowView(R.id.stv_reset).getRootView();
        // The typed upper bound is still there when the popup opens again.
        assertEquals("100", ((android.widget.EditText) TestSupport.find(again, R.id.et_max_price)).getText().toString());
        // Reset clears the typed range and reloads the list without it, which brings the rod back.
        TestSupport.tapShown(again, "重置");
        waitUntil("the rod again", () -> texts(page).contains("碳素台钓竿 4.5米"));
    }
}
