package com.quatenix.dormelix.ui.mall.home;

import static com.quatenix.dormelix.TestSupport.findText;
import static com.quatenix.dormelix.TestSupport.idle;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The mall tab: the store's category cards and feed tabs, and the default feed's recommended goods. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void tearDown() {
        server.ApiServer.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theMallTabShowsItsCardsAndTheDefaultFeedsGoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitUntil("the tabs", () -> findText(root, "商城") != null);
        idle();
        tapText(root, "商城");
        waitUntil("the feed's goods", () -> texts(root).containsAll(List.of("碳素台钓竿 4.5米", "高强度尼龙鱼线 100米")));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.containsAll(List.of("精选", "鱼竿", "鱼线", "饵料")));
        assertFalse("goods not recommended", shown.contains("鲫鱼专用饵料 300克"));
        // each menu entry's icon stands above its name, the name centred under it
        View rod = findText(root, "鱼竿"), icon = ((android.view.ViewGroup) rod.getParent()).getChildAt(0);
        TestSupport.assertShown(icon);
        assertTrue(icon.getBottom() <= rod.getTop() && Math.abs(icon.getLeft() + icon.getRight() - rod.getLeft() - rod.getRight()) <= 2);
        // the menu's promotions open their pages (the coin mall and the coupons ask a signed-out user to sign in)
        java.util.Map<String, String> pages = java.util.Map.of("拼团", "GroupOnMainActivity", "秒杀", "SeckillDetailActivity",
                "金币商城", "LoginActivity", "优惠券", "LoginActivity", "抽奖", "Html5Activity", "活动", "SubCommunityActivity");
        for (java.util.Map.Entry<String, String> entry : pages.entrySet()) {
            tapText(root, entry.getKey());
            idle();
            String opened = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName();
            assertTrue(entry.getKey() + " -> " + opened, opened.endsWith("." + entry.getValue()));
        }
    }

    /** After a reload brings another menu, its unfold entry opens the menu now shown, not the one first loaded. */
    @Test
    public void aReloadedMenuUnfoldsItsOwnEntries() throws Exception {
        restartWithMenu("更多分类", "鱼钩");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitUntil("the tabs", () -> findText(root, "商城") != null);
        idle();
        tapText(root, "商城");
        waitUntil("the menu", () -> texts(root).contains("更多分类"));
        restartWithMenu("全部分类", "浮漂");
        View pull = findText(root, "更多分类"); // the mall page is pulled to refresh
        while (!(pull instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout)) pull = (View) pull.getParent();
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) pull).autoRefresh();
        waitUntil("the reloaded menu", () -> texts(root).contains("全部分类"));
        tapText(root, "全部分类");
        idle();
        assertTrue(texts(root).toString(), texts(root).contains("浮漂"));
        assertFalse(texts(root).contains("鱼钩"));
    }

    /** Restarts the server with an unfold entry and one entry past it at the end of the first store menu. */
    private static void restartWithMenu(String unfold, String extra) throws Exception {
        server.ApiServer.stop();
        TestSupport.startServerWithSeed(seed -> {
            com.google.gson.JsonArray items = seed.getAsJsonArray("mall_cards").get(0).getAsJsonObject().getAsJsonArray("sub_data");
            for (String[] entry : new String[][]{{unfold, "menu_unfold"}, {extra, "goods_cate"}}) {
                com.google.gson.JsonObject item = items.get(0).getAsJsonObject().deepCopy();
                item.addProperty("title", entry[0]);
                item.addProperty("target", entry[1]);
                items.add(item);
            }
        });
    }
}
