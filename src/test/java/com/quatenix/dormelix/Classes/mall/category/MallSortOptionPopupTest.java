/*
 * Tests the sort bar of a category's goods list inside GoodsCateListActivity. Setup refetches the
 * init config and waits until it lists store categories, so the page opens with its categories in
 * place. The test finds the fragment for category 3 by its cate_id argument and checks the option
 * layout. It then taps 销量, 价格 and 综合 and waits for each order of three baits; a second tap on 综合
 * opens the popup, where 最新 reloads the list newest first.
 */
package com.quatenix.dormelix.Classes.mall.category;

import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static com.quatenix.dormelix.TestSupport.windowView;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.List;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.ui.mall.cate.GoodsCateListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The category goods list's sort bar: 销量 and 价格 reorder the list, 综合 opens the 综合/最新 popup, and 最新 reloads it newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MallSortOptionPopupTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.refetchInitConfig();
        // The init config is fetched asynchronously, so setup waits until it actually holds the
        // categories.
        waitUntil("the store categories", () -> !AppInitConfig.getInitInfoModel().getStore().getCates().isEmpty());
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    /** Whether the list shows these goods, top to bottom in this order. */
    private static boolean inOrder(View list, String... names) {
        List<String> shown = texts(list);
        // Each neighbouring pair must have the earlier name present and not after the later one.
        // Example: shown [A, B, C] with names (A, C) gives 0 ≤ 2, so true; with (C, A) it gives 2
        // > 0, so false. A missing later name gives -1, which any present earlier index exceeds,
        // so it also returns false.
        for (int i = 1; i < names.length; i++) if (shown.indexOf(names[i - 1]) < 0 || shown.indexOf(names[i - 1]) > shown.indexOf(names[i])) return false;
        return true;
    }

    @Test
    public void eachSortReordersTheCategorysGoods() {
        GoodsCateListActivity activity = Robolectric.buildActivity(GoodsCateListActivity.class,
                new Intent().putExtra("cateId", "3")).setup().get();
        View page = activity.getWindow().getDecorView();
        waitUntil("the baits", () -> texts(page).contains("野钓窝料 200克"));
        CateGoodsFragment baits = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Scans every fragment and keeps the one whose cate_id argument is "3"; if several
            // match, the last one wins.
            if ("3".equals(f.requireArguments().getString("cate_id"))) baits = (CateGoodsFragment) f;
        }
        View list = baits.requireView();
        String pellets = "香甜颗粒饵 500克", crucian = "鲫鱼专用饵料 300克", wild = "野钓窝料 200克";
        assertTrue("recommended first", inOrder(list, pellets, crucian, wild));
        View bar = TestSupport.find(list, R.id.mall_sel_title_bar);
        // the sort options in one row, each with its word, apart from the one before it
        int gap = (int) (8 * bar.getResources().getDisplayMetrics().density);
        // Starting last at -gap lets the first option pass the x check, and last[1] being 0 skips
        // its row check.
        int[] at = new int[2], last = {-gap, 0};
        for (String option : new String[] {"综合", "销量", "价格"}) {
            View shown = TestSupport.findText(bar, option);
            TestSupport.assertShown(shown);
            shown.getLocationInWindow(at);
            // Each option must start at least 8dp right of the previous one's end, with its top
            // within one view height of the previous top.
            org.junit.Assert.assertTrue(option, at[0] >= last[0] + gap && (last[1] == 0 || Math.abs(at[1] - last[1]) < shown.getHeight()));
            // The end of this option, its x plus its width, becomes the bound for the next one.
            last[0] = at[0] + shown.getWidth();
            last[1] = at[1];
        }
        TestSupport.tapShown(list, "销量");
        waitUntil("the best sellers first", () -> inOrder(list, crucian, pellets, wild));
        TestSupport.tapShown(list, "价格");
        waitUntil("the cheapest first", () -> inOrder(list, wild, crucian, pellets));
        // The first tap on 综合 brings back the recommended order; the second tap, below, opens the
        // 综合/最新 popup.
        TestSupport.tapShown(list, "综合");
        waitUntil("recommended first again", () -> inOrder(list, pellets, crucian, wild));
        TestSupport.tapShown(list, "综合");
        // Idling lets the popup show before its window is looked up.
        TestSupport.idle();
        // The popup has its own window, reached through its 最新 view's root, so the tap must search
        // there and not in the page.
        tapText(windowView(R.id.stv_latest).getRootView(), "最新");
        waitUntil("the newest first", () -> inOrder(list, wild, pellets, crucian));
    }
}
