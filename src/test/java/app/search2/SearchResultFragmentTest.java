/*
 * Robolectric tests of two global search result tabs, each run after a fresh start with the server
 * up. searchFor types a keyword, fires the search IME action, builds SearchResultActivity from the
 * intent that action started, and returns its decor view. Each test then taps a tab label and
 * waits for its content. The 渔具店 tab must list the matching shop and leave out one whose name
 * lacks the keyword. The 商城 tab must show its no-match text for a keyword that no goods contain.
 */
package app.search2;

import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.binding.HomeSearchFragmentBinding;
import com.quatenix.dormelix.Classes.search.SearchActivity;
import com.quatenix.dormelix.Classes.search.result.SearchResultActivity;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching: the 渔具店 tab lists the shops whose name holds the keyword; the 商城 tab says when no goods match. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    /** Searches the keyword from the search page and opens the result page it starts. */
    private static View searchFor(String keyword) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = ((HomeSearchFragmentBinding) search.getBinding()).filterEdit;
        edit.setText(keyword);
        // IME_ACTION_SEARCH triggers the field's editor action as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        return page.getWindow().getDecorView();
    }

    @Test
    public void theShopTabListsTheMatchingShops() {
        View root = searchFor("渔具");
        tapText(root, "渔具店");
        waitUntil("the shop", () -> texts(root).contains("西湖渔具店"));
        // 钱塘钓具行 does not contain 渔具, so its absence shows the shops are filtered by name.
        assertFalse(texts(root).contains("钱塘钓具行"));
    }

    @Test
    public void theGoodsTabSaysWhenNothingMatches() {
        View root = searchFor("潜水艇");
        tapText(root, "商城");
        waitUntil("the no-match page", () -> texts(root).contains("没有找到相关商品"));
    }
}
