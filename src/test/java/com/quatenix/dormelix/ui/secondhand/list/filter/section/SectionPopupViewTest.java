/*
 * Both tests refresh the init config and wait for secondhand_sell.filt_type before opening the
 * for-sale list, because the section popup's rows come from it. The first test picks the 渔轮
 * category and confirms, which drops the rod and keeps the reel. It then resets and confirms,
 * which brings the rod back and leaves the bar reading 分类. The second test types into the 价格 row's
 * min and max fields: a min of 130 alone drops the 120 rod and keeps the 150 reel, and a reversed
 * 200 to 100 shows both. Each change is waited on, because the list reloads from the server.
 */
package com.quatenix.dormelix.ui.secondhand.list.filter.section;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.ui.secondhand.list.SecondHandListActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The second-hand list's section filter (sections from init_info.secondhand_sell.filt_type): a picked category leaves only its listings, and 重置 brings the rest back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SectionPopupViewTest {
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
    public void aCategoryLeavesOnlyItsListings() {
        AppInitConfig.INSTANCE.update(); // as the main page does at start
        // Waits specifically for filt_type to be non-empty; opening the list with an empty one
        // would give the popup no sections to tap.
        TestSupport.waitUntil("the init config",
                () -> AppInitConfig.getInitInfoModel().secondhand_sell != null && !AppInitConfig.getInitInfoModel().secondhand_sell.filt_type.isEmpty());
        SecondHandListActivity page = Robolectric.buildActivity(SecondHandListActivity.class, new Intent().putExtra("type", "0")).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the listings", () -> TestSupport.texts(root).contains("上海水滴轮"));
        assertTrue(TestSupport.texts(root).contains("九成新台钓竿4.5米"));

        // the filter bar reads 分类 before a filter is used
        TestSupport.tapShown(root, "分类");
        // The sections render in the popup's own window, reached through rv_selection, and tapping
        // 渔轮 only marks it until 确定 applies the choice.
        TestSupport.tapShown(TestSupport.windowView(R.id.rv_selection), "渔轮");
        // getRootView on tv_confirm gives the popup window's whole tree, so tapShown can find 确定
        // by its text and check that it is on screen.
        TestSupport.tapShown(TestSupport.windowView(R.id.tv_confirm).getRootView(), "确定");
        TestSupport.waitUntil("only the reels", () -> !TestSupport.texts(root).contains("九成新台钓竿4.5米"));
        assertTrue(TestSupport.texts(root).contains("上海水滴轮"));

        // 重置 brings every category back, and the bar still reads 分类
        TestSupport.tapShown(root, "分类");
        // 重置 clears the chosen category inside the popup, but the list only changes once 确定 is
        // tapped after it.
        TestSupport.tapShown(TestSupport.windowView(R.id.tv_reset).getRootView(), "重置");
        TestSupport.tapShown(TestSupport.windowView(R.id.tv_confirm).getRootView(), "确定");
        TestSupport.waitUntil("the rods again", () -> TestSupport.texts(root).contains("九成新台钓竿4.5米"));
        // After the reset the bar shows the word 分类 again rather than the name of the last
        // category picked.
        TestSupport.assertShown(TestSupport.findText(root, "分类"));
    }

    @Test
    public void aPriceRangeKeepsTheListingsWithinItEitherWayRound() {
        AppInitConfig.INSTANCE.update();
        TestSupport.waitUntil("the init config",
                () -> AppInitConfig.getInitInfoModel().secondhand_sell != null && !AppInitConfig.getInitInfoModel().secondhand_sell.filt_type.isEmpty());
        SecondHandListActivity page = Robolectric.buildActivity(SecondHandListActivity.class, new Intent().putExtra("type", "0")).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the listings", () -> TestSupport.texts(root).contains("上海水滴轮"));

        // a lowest price alone (130) leaves the 150 reel and drops the 120 rod
        TestSupport.tapShown(root, "分类");
        ((EditText) TestSupport.find(TestSupport.listRow(TestSupport.windowView(R.id.rv_selection), "价格"), R.id.et_min_price)).setText("130");
        // Only the min field is set, so the range has no upper end: 130 keeps the reel at 150 and
        // drops the rod at 120.
        TestSupport.tapShown(TestSupport.windowView(R.id.tv_confirm).getRootView(), "确定");
        TestSupport.waitUntil("only the reel", () -> !TestSupport.texts(root).contains("九成新台钓竿4.5米"));
        assertTrue(TestSupport.texts(root).contains("上海水滴轮"));

        // 200 to 100, typed the wrong way round, is the range 100 to 200, which holds both
        TestSupport.tapShown(root, "分类");
        // listRow finds the row labelled 价格 inside rv_selection, and both price fields are looked
        // up inside that row.
        View prices = TestSupport.listRow(TestSupport.windowView(R.id.rv_selection), "价格");
        ((EditText) TestSupport.find(prices, R.id.et_min_price)).setText("200");
        ((EditText) TestSupport.find(prices, R.id.et_max_price)).setText("100");
        TestSupport.tapShown(TestSupport.windowView(R.id.tv_confirm).getRootView(), "确定");
        // The rod's return shows that the bounds were swapped: a min of 200 would exclude the 120
        // rod, but the range 100 to 200 contains it.
        TestSupport.waitUntil("the rod again", () -> TestSupport.texts(root).contains("九成新台钓竿4.5米"));
        assertTrue(TestSupport.texts(root).contains("上海水滴轮"));
    }
}
