package com.quatenix.dormelix.ui.syrinex.search;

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

import com.quatenix.dormelix.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The shop search, as the shop list's search button opens it: a typed name finds the shops that hold it, and is kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class IxraRioSearchHistoryActivityTest {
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
    public void aSearchFindsTheShopsByNameAndIsKeptInTheHistory() {
        ActivityController<IxraRioSearchHistoryActivity> history = Robolectric.buildActivity(IxraRioSearchHistoryActivity.class).setup();
        EditText input = history.get().findViewById(R.id.search_filter_edit);
        input.setText("渔具");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IxraRioSearchResultActivity.class.getName(), next.getComponent().getClassName());

        View results = Robolectric.buildActivity(IxraRioSearchResultActivity.class, next).setup().get().getWindow().getDecorView();
        waitUntil("the shop found", () -> texts(results).contains("西湖渔具店"));
        assertFalse("a shop whose name lacks the word", texts(results).contains("钱塘钓具行"));

        history.pause().resume();
        assertTrue(texts(history.get().getWindow().getDecorView()).contains("渔具"));
    }
}
