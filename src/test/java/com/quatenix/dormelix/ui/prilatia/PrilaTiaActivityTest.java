package com.quatenix.dormelix.ui.prilatia;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The supplier store: its category tabs with the first one's goods, and another tab's goods on a tap. */
@RunWith(RobolectricTestRunner.class)
public class PrilaTiaActivityTest {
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

    @Test
    public void aTabShowsItsCategorysGoods() {
        // as FishCommLinkUtil's "supgoods_index" link opens it
        PrilaTiaActivity page = Robolectric.buildActivity(PrilaTiaActivity.class, new Intent(RuntimeEnvironment.getApplication(), PrilaTiaActivity.class)).setup().get();
        View root = page.getWindow().getDecorView();
        waitUntil("the first tab's goods", () -> texts(root).containsAll(java.util.List.of("饵料", "钓竿", "鲫鱼专用饵料 300克")));
        tapText(root, "钓竿");
        waitUntil("the rods", () -> texts(root).contains("碳素台钓竿 4.5米"));
        assertFalse(texts(root).contains("鲫鱼专用饵料 300克"));
        // the cell: its picture above the name, the price with its ¥ on one line; a tap opens the goods
        View picture = TestSupport.find(root, com.quatenix.dormelix.R.id.mall_item_img), name = TestSupport.findText(root, "碳素台钓竿 4.5米");
        TestSupport.assertShownBelow(name, picture);
        TestSupport.assertShown(TestSupport.findText(root, "159.00"));
        TestSupport.tapShown(root, "碳素台钓竿 4.5米");
        org.junit.Assert.assertEquals(com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void scrollingToTheEndRepeatsNoGoods() throws InterruptedException {
        PrilaTiaActivity page = Robolectric.buildActivity(PrilaTiaActivity.class, new Intent(RuntimeEnvironment.getApplication(), PrilaTiaActivity.class)).setup().get();
        View root = page.getWindow().getDecorView();
        waitUntil("the first tab's goods", () -> texts(root).contains("鲫鱼专用饵料 300克"));
        // on a phone the list's end shows with its only page, whose nextPage is 0: it asks for no page "0" (the backend's first)
        waitUntil("the list's end", () -> page.goodsAdapter.mLoadMoreView.getLoadMoreStatus() == com.chad.library.adapter.base.loadmore.LoadMoreView.STATUS_END);
        for (int i = 0; i < 10; i++) {
            TestSupport.idle();
            Thread.sleep(100);
        }
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (Object goods : page.goodsAdapter.getData()) ids.add(((com.quatenix.dormelix.Classes.mall.home.model.Goods) goods).goods_id);
        org.junit.Assert.assertEquals(new java.util.ArrayList<>(new java.util.LinkedHashSet<>(ids)), ids);
    }
}
