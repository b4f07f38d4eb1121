/*
 * Runs two tests on global search against one server that is started once for the class, with app
 * state reset before each test. The first builds the results page from the search page's started
 * intent, checks that the tabs sit below the search bar, and checks that the first goods row of 全部
 * opens goods detail. It then checks that the 商城 tab lists only matching goods and that 取消 closes
 * the page. The second checks that a search leaves a visible history, and that clearing it keeps
 * it hidden after a return to the search page.
 */
package com.quatenix.dormelix.Classes.search.result;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeSearchFragmentBinding;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.Classes.search.SearchActivity;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Global search: a keyword searched on the search page opens the results, whose mall tab lists the matching goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SearchResultActivityTest {
    /**
     * The server outlives each test, so whatever the first test leaves at the server is still
     * there in the second; only app state is reset here.
     */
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
    public void theMallTabListsTheMatchingGoods() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = ((HomeSearchFragmentBinding) search.getBinding()).filterEdit;
        edit.setText("鱼线");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        View root = page.getWindow().getDecorView();
        // the tabs under the search bar, 取消 beside the field
        TestSupport.assertShownBelow(TestSupport.findText(root, "商城"), page.findViewById(R.id.search_title_container));
        // a goods row of 全部, the first page, opens the goods
        RecyclerView allGoods = (RecyclerView) TestSupport.find(root, R.id.mGoodsRecyclerView);
        // The list has no children until the server's goods answer has been laid out.
        waitUntil("the 全部 page's goods", () -> allGoods.getChildCount() > 0);
        TestSupport.assertShown(allGoods.getChildAt(0));
        allGoods.getChildAt(0).performClick();
        // The click only records the start request, so the check compares the started component's
        // class name with goods detail.
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        TestSupport.tapShown(root, "商城");
        waitUntil("the goods", () -> texts(root).contains("高强度尼龙鱼线 100米"));
        // This goods name lacks 鱼线, so its absence shows that the tab filters by the keyword.
        assertFalse(texts(root).contains("鲫鱼专用饵料 300克"));
        TestSupport.tapShown(root, "取消");
        // 取消 finishes the results page instead of starting anything.
        assertTrue(page.isFinishing());
    }

    @Test
    public void clearedHistoryStaysGoneOnReturn() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        HomeSearchFragmentBinding binding = (HomeSearchFragmentBinding) search.getBinding();
        binding.filterEdit.setText("鱼线");
        binding.filterEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results page is built only so the search page has gone through a real hand-off; its
        // controller is not kept.
        Robolectric.buildActivity(SearchResultActivity.class, shadowOf(search).getNextStartedActivity()).setup();
        // Pausing and resuming the search page's controller stands in for the user coming back
        // from the results.
        controller.pause().resume();
        TestSupport.idle();
        View root = search.getWindow().getDecorView();
        // The history must be visible first, so that the GONE check after 清空 proves the clearing
        // and not an empty history.
        assertEquals(View.VISIBLE, binding.historyLayout.getVisibility());
        TestSupport.tapShown(root, "清空");
        controller.pause().resume();
        TestSupport.idle();
        assertEquals(View.GONE, binding.historyLayout.getVisibility());
    }
}
