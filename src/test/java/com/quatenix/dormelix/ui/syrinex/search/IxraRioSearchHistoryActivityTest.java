/*
 * Follows a shop search from the list's search mark, through the history page and the result page,
 * and back again. The mark's click is read as the next started intent, which builds the history
 * page. There, the keyboard's search action starts the result page with the typed word. After the
 * result page is cancelled, the history page is paused and resumed as on a return. Its list then
 * holds the word, with a clear link at its foot. The w360dp-h780dp screen gives real sizes for the
 * position checks in assertBar.
 */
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
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.HistoryUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** The shop search, as the shop list's search mark opens it: a typed name finds the shops that hold it, and is kept in the history list, which 清空搜索历史 clears. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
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
        // the shop list's search mark (its art, shown with a size) opens the search
        android.widget.ImageView mark = Robolectric.buildActivity(com.quatenix.dormelix.ui.syrinex.list.SyriNexListActivity.class).setup().get().findViewById(R.id.tb_badgeimageview_r1);
        TestSupport.assertShown(mark);
        org.junit.Assert.assertNotNull(mark.getDrawable());
        mark.performClick();
        // Each getNextStartedActivity call takes the next recorded intent off the queue, so this
        // one is the mark's and the later call returns the search's.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<IxraRioSearchHistoryActivity> history = Robolectric.buildActivity(IxraRioSearchHistoryActivity.class, open).setup();
        EditText input = history.get().findViewById(R.id.search_filter_edit);
        assertBar(history.get(), input);
        assertEquals("请搜索渔具店名称", input.getHint().toString());
        input.setText("渔具");
        // onEditorAction with IME_ACTION_SEARCH runs the field's action listener as the keyboard's
        // search key would; no button is tapped.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IxraRioSearchResultActivity.class.getName(), next.getComponent().getClassName());

        IxraRioSearchResultActivity found = Robolectric.buildActivity(IxraRioSearchResultActivity.class, next).setup().get();
        View results = found.getWindow().getDecorView();
        waitUntil("the shop found", () -> texts(results).contains("西湖渔具店"));
        // With "渔具" typed, 西湖渔具店 matches, while 钱塘钓具行 lacks those two characters and must not
        // show.
        assertFalse("a shop whose name lacks the word", texts(results).contains("钱塘钓具行"));
        EditText again = found.findViewById(R.id.search_filter_edit);
        assertBar(found, again);
        assertEquals("渔具", again.getText().toString());
        TestSupport.tapShown(results, "取消");
        assertTrue(found.isFinishing());

        // Pausing and resuming the history page mirrors coming back to it from the result page;
        // after this, the kept word is shown in its list.
        history.pause().resume();
        TestSupport.idle();
        View list = ((app.binding.SearchHistoryBinding) history.get().getBinding()).rvHistory;
        TextView kept = TestSupport.findText(list, "渔具");
        assertTrue(kept.isShown() && kept.getHeight() > 0);
        // 清空搜索历史 at the list's foot clears it
        assertTrue(TestSupport.findText(list, "清空搜索历史").getHeight() > 0);
        TestSupport.tapText(list, "清空搜索历史");
        // Clearing hides the list and also empties the stored history under the key
        // ixrario_search_his_list.
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(HistoryUtils.getHistoryList("ixrario_search_his_list").isEmpty());
        TestSupport.tapShown(history.get().getWindow().getDecorView(), "取消");
        assertTrue(history.get().isFinishing());
    }

    /** The search bar as a person sees it: the field below the status bar, 取消 beside it at its right. */
    private static void assertBar(android.app.Activity page, EditText field) {
        TextView cancel = TestSupport.findText(page.getWindow().getDecorView(), "取消");
        TestSupport.assertShown(field);
        TestSupport.assertShown(cancel);
        // The field needs a height, and 取消 must start at or to the right of the field's right
        // edge; on failure the message shows both numbers.
        assertTrue(field.getHeight() + " high, 取消 at " + cancel.getLeft(), field.getHeight() > 0 && cancel.getLeft() >= field.getRight());
        int[] f = new int[2], c = new int[2];
        field.getLocationInWindow(f);
        cancel.getLocationInWindow(c);
        // The field's vertical middle must fall within 取消's top and bottom. For example, a field
        // at y 100 that is 40 high has its middle at 120, so 取消's top must be at most 120 and its
        // bottom at least 120.
        assertTrue("取消 on the field's row", c[1] <= f[1] + field.getHeight() / 2 && f[1] + field.getHeight() / 2 <= c[1] + cancel.getHeight());
        // The field's window y must be at least the status bar's height, so the bar is not drawn
        // under the status bar.
        assertTrue("the bar below the status bar", f[1] >= com.blankj.utilcode.util.BarUtils.getStatusBarHeight());
    }
}
