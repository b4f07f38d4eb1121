/*
 * Searches 调漂 from the search page, builds the results page from the intent it started, and
 * switches to the 视频 tab. It checks, within that tab's own fragment, that a video whose title
 * holds the keyword is listed and that one without it is not. App state is reset and the server
 * started before each test, and the server is stopped after it.
 */
package com.quatenix.dormelix.Classes.search.video;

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

/** Searching videos: the search's 视频 tab lists the videos whose title holds the keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchVideoFragmentTest {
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
    public void theVideoTabListsTheMatchingVideos() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = ((HomeSearchFragmentBinding) search.getBinding()).filterEdit;
        edit.setText("调漂");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        View root = page.getWindow().getDecorView();
        tapText(root, "视频");
        // the tab's own page (the 全部 tab, also attached, lists the first matching videos too)
        View tab = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.search.video.VideoSearchList).findFirst().get().getView();
        // The absence check that follows is meaningful only after the list has filled, hence the
        // wait first.
        waitUntil("the video", () -> texts(tab).contains("台钓调漂入门"));
        assertFalse(texts(tab).contains("路亚抛投技巧"));
    }
}
