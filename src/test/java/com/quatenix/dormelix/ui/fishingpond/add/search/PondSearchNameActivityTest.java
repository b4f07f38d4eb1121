/*
 * Drives the pond name search under Robolectric: the server starts once for the whole class, while
 * app state is reset before each test. The test types a name and fires the search key. It then
 * builds FishingPondListActivity from the intent the search started and waits for the result
 * count. Finally it checks that only the matching pond is listed and that 取消 closes the list.
 */
package com.quatenix.dormelix.ui.fishingpond.add.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.fishingpond.list.FishingPondListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ApiServer;

/** Checking a new pond's name: the search key lists the ponds of that name, with how many were found. */
@RunWith(RobolectricTestRunner.class)
public class PondSearchNameActivityTest {
    @org.junit.Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void searchingANameListsThePondsFound() {
        PondSearchNameActivity page = Robolectric.buildActivity(PondSearchNameActivity.class).setup().get();
        page.searchEdit.setText("垂钓");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as a press of the keyboard's search
        // key.
        page.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(page).getNextStartedActivity();

        FishingPondListActivity list = Robolectric.buildActivity(FishingPondListActivity.class, results).setup().get();
        View root = list.getWindow().getDecorView();
        TestSupport.waitUntil("the ponds found", () -> TestSupport.texts(root).contains("共为你搜索到1条结果"));
        List<String> shown = TestSupport.texts(root);
        assertTrue(shown.toString(), shown.contains("玄武湖垂钓园"));
        // The absent pond shows that the list holds the search results, not every pond.
        assertFalse(shown.contains("西溪野钓塘"));
        TestSupport.tapShown(root, "取消");
        assertTrue(list.isFinishing());
    }
}
