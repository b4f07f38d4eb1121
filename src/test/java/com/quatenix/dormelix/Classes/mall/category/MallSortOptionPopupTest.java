package com.quatenix.dormelix.Classes.mall.category;

import static com.quatenix.dormelix.TestSupport.find;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static com.quatenix.dormelix.TestSupport.windowView;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.ui.mall.cate.GoodsCateListActivity;
import com.quatenix.dormelix.widget.MallSelTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The category goods list's sort bar: 综合 opens the 综合/最新 popup, and 最新 reloads the list newest first. */
@RunWith(RobolectricTestRunner.class)
public class MallSortOptionPopupTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.refetchInitConfig();
        waitUntil("the store categories", () -> !AppInitConfig.getInitInfoModel().getStore().getCates().isEmpty());
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void latestSortsTheListNewestFirst() {
        GoodsCateListActivity activity = Robolectric.buildActivity(GoodsCateListActivity.class,
                new Intent().putExtra("cateId", "1")).setup().get();
        View page = activity.getWindow().getDecorView();
        waitUntil("the rod", () -> texts(page).contains("碳素台钓竿 4.5米"));
        CateGoodsFragment rods = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if ("1".equals(f.requireArguments().getString("cate_id"))) rods = (CateGoodsFragment) f;
        }
        MallSelTitleBar bar = (MallSelTitleBar) find(rods.requireView(), R.id.mall_sel_title_bar);
        // the sort options in one row, each with its word, apart from the one before it
        int gap = (int) (8 * bar.getResources().getDisplayMetrics().density);
        int[] at = new int[2], last = {-gap, 0};
        for (String option : new String[] {"综合", "销量", "价格"}) {
            View shown = TestSupport.findText(bar, option);
            TestSupport.assertShown(shown);
            shown.getLocationInWindow(at);
            org.junit.Assert.assertTrue(option, at[0] >= last[0] + gap && (last[1] == 0 || Math.abs(at[1] - last[1]) < shown.getHeight()));
            last[0] = at[0] + shown.getWidth();
            last[1] = at[1];
        }
        TestSupport.tapShown(bar, "综合");
        tapText(windowView(R.id.stv_latest).getRootView(), "最新");
        assertEquals("最新", bar.tabComplex.getText().toString());
        assertEquals("is_new", rods.dataSource.requestParams().get("order_type"));
        CateGoodsFragment list = rods;
        waitUntil("the reload", () -> texts(list.requireView()).contains("碳素台钓竿 4.5米"));
    }
}
