/*
 * Types a keyword into the search page's field and fires the search action, then builds the
 * results page from the intent the search page started. It switches to the 技巧 tab and checks only
 * that tab's own fragment view: a matching article and the matching wiki word are shown, and an
 * article without the keyword is not. App state is reset and the server started before each test,
 * and the server is stopped after it.
 */
package com.quatenix.dormelix.Classes.search.article;

import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

/** Searching skill articles: the search's 技巧 tab lists the matching articles, with the matching wiki words above. */
@RunWith(RobolectricTestRunner.class)
public class SearchArticleFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void theSkillTabListsTheMatchingArticlesAndWords() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = ((HomeSearchFragmentBinding) search.getBinding()).filterEdit;
        edit.setText("鲫");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The IME search action is what starts the results page; the intent is read from the
        // shadow and built by hand, because Robolectric does not launch it by itself.
        Intent next = shadowOf(search).getNextStartedActivity();
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        View root = page.getWindow().getDecorView();
        tapText(root, "技巧");
        // the tab's own page (the 全部 tab, also attached, lists the first matching articles too)
        View tab = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchArticleFragment).findFirst().get().getView();
        // Results arrive from the server asynchronously, so both assertions below run only once
        // the article's text is present.
        waitUntil("the article", () -> texts(tab).contains("冬季钓鲫选饵"));
        // This title lacks 鲫, so listing it would mean the tab ignores the keyword.
        assertFalse(texts(tab).contains("调漂的四个步骤"));
        assertTrue(texts(tab).contains("鲫鱼"));
    }
}
