package com.quatenix.dormelix.Classes.mall.search;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quatenix.dormelix.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Mall search: a keyword typed on the search page opens the results, which list the matching goods; the price tab sorts them. */
@RunWith(RobolectricTestRunner.class)
public class MallSearchActivityTest {
    @org.junit.Before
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
    public void aSearchedKeywordListsTheMatchingGoods() {
        MallSearchActivity search = Robolectric.buildActivity(MallSearchActivity.class).setup().get();
        EditText edit = search.findViewById(R.id.search_filter_edit);
        edit.setText("鱼线");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(MallSearchResultActivity.class.getName(), next.getComponent().getClassName());

        MallSearchResultActivity result = Robolectric.buildActivity(MallSearchResultActivity.class, next).setup().get();
        View root = result.getWindow().getDecorView();
        waitUntil("the results", () -> texts(root).contains("高强度尼龙鱼线 100米"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), !shown.contains("碳素台钓竿 4.5米"));
    }

    @Test
    public void thePriceTabSortsHighToLowThenLowToHigh() {
        MallSearchResultActivity result = Robolectric.buildActivity(MallSearchResultActivity.class,
                new Intent().putExtra("extra_keyword", "鱼")).setup().get();
        View root = result.getWindow().getDecorView();
        waitUntil("the results", () -> texts(root).contains("鲫鱼专用饵料 300克"));
        tapText(root, "价格");
        waitUntil("dearest first", () -> order(root).equals(List.of("高强度尼龙鱼线 100米", "鲫鱼专用饵料 300克")));
        tapText(root, "价格"); // the down arrow: still high to low
        tapText(root, "价格"); // the up arrow
        waitUntil("cheapest first", () -> order(root).equals(List.of("鲫鱼专用饵料 300克", "高强度尼龙鱼线 100米")));
    }

    private static List<String> order(View root) {
        List<String> names = new ArrayList<>(texts(root));
        names.retainAll(List.of("高强度尼龙鱼线 100米", "鲫鱼专用饵料 300克"));
        return names;
    }
}
