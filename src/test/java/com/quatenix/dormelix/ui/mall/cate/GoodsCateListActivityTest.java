/*
 * Before each test, loads the store categories from the server into AppInitConfig. It then opens
 * the goods-by-category page on cateId 2 and checks the tab it starts on, how a goods cell is laid
 * out, and that tapping the cell starts the goods detail page. Vertical checks compare
 * window-relative tops from the helper top(), so they hold across differently nested parents. The
 * server runs once per class, and each test waits for the refetched categories because the page
 * builds one tab per category.
 */
package com.quatenix.dormelix.ui.mall.cate;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.findText;
import static com.quatenix.dormelix.TestSupport.assertShown;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.common.conf.AppInitConfig;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Goods by category (the goods_cate link): one tab per store category of the init config, opened on the linked one. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCateListActivityTest {
    @Before
    public void freshStart() throws Exception {
        TestSupport.freshStart();
        TestSupport.refetchInitConfig();
        // The test waits for a non-empty category list after the refetch; a page opened on an
        // empty list would have no tabs to select.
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

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // Fresco decodes the goods' picture
    public void aGoodsCellShowsItsPictureNamePriceAndSalesAndOpensTheGoods() {
        GoodsCateListActivity page = Robolectric.buildActivity(GoodsCateListActivity.class,
                new Intent().putExtra("cateId", "2")).setup().get();
        View root = page.getWindow().getDecorView();
        // cateId "2" must select index 1, the second of the tabs 钓竿, 鱼线, 饵料, rather than leave the
        // pager on the first tab.
        assertEquals(1, page.getBinding().viewPager.getCurrentItem()); // the linked category's tab
        waitUntil("the category's goods", () -> texts(root).contains("高强度尼龙鱼线 100米"));
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("钓竿", "鱼线", "饵料")));
        // no banner holds a gap above the sort bar when the answer has no slides
        assertTrue(!TestSupport.find(root, com.quatenix.dormelix.R.id.mall_index_head_banner).isShown());
        assertShown(findText(root, "综合"));
        View name = findText(root, "高强度尼龙鱼线 100米"), yuan = findText(root, "¥"), price = findText(root, "19.90"),
                sold = findText(root, "已售1500件"), picture = TestSupport.find(root, com.quatenix.dormelix.R.id.mall_item_img);
        for (View view : new View[] {picture, name, yuan, price, sold}) assertShown(view);
        // hasImage only becomes true once Fresco has decoded the picture, which is why this test
        // runs in native graphics mode.
        waitUntil("the goods' picture drawn", () -> ((com.facebook.drawee.view.SimpleDraweeView) picture).getHierarchy().hasImage());
        // the picture on top, then the name, the price with its ¥ on one line, the sold count
        assertTrue(top(picture) + picture.getHeight() <= top(name) && top(name) < top(price) && top(price) < top(sold));
        // The ¥ and the price must end within 4 px of each other, so they share one line. For
        // example, ¥ at top 500 with height 30 ends at 530, and the price at top 490 with height
        // 42 ends at 532; the 2 px gap passes.
        assertEquals(top(yuan) + yuan.getHeight(), top(price) + price.getHeight(), 4);

        TestSupport.tapShown(root, "高强度尼龙鱼线 100米");
        // The detail intent is taken from the page's own shadow, so it must have been started by
        // this page.
        Intent detail = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /**
     * getLocationInWindow fills [x, y] relative to the window, and only y is returned, which makes
     * tops comparable between views with different parents.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
