/*
 * Searches 台钓竿 from the search page, builds the results page from the intent it started, and
 * switches to the 二手 tab. It checks that a listing whose title holds the keyword appears and that
 * one whose title lacks it does not. App state is reset and the server started before each test,
 * and the server is stopped after it.
 */
package com.quatenix.dormelix.Classes.search.secondhand;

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

/** Searching the second-hand market: the search's 二手 tab lists the listings whose title holds the keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchSecondHandFragmentTest {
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
    public void theSecondHandTabListsTheMatchingListings() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = ((HomeSearchFragmentBinding) search.getBinding()).filterEdit;
        edit.setText("台钓竿");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        View root = page.getWindow().getDecorView();
        // The texts below are read from the whole window, so the negative check covers every
        // attached tab page and not only 二手.
        tapText(root, "二手");
        // Listings come from the server asynchronously, so the absence check runs only after a
        // matching listing has shown.
        waitUntil("the listing", () -> texts(root).contains("九成新台钓竿4.5米"));
        assertFalse(texts(root).contains("求购二手路亚竿"));
    }
}
