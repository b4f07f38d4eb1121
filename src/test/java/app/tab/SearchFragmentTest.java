/*
 * Robolectric test of the 全部 tab, which the result page shows without any tab tap. With the server
 * up once for the class and a fresh start per test, it searches 鲫鱼 and builds the result activity
 * from the started intent. It waits for the posts section header with its count, then checks a
 * post title, the goods section header, and that no shop section appears.
 */
package app.tab;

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

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Global search, 全部 tab: a section for each kind that matches, with its total; kinds with no match stay hidden. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    @Before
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
    public void theAllTabShowsEachMatchingKind() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = ((HomeSearchFragmentBinding) search.getBinding()).filterEdit;
        edit.setText("鲫鱼");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        View root = page.getWindow().getDecorView();
        // 相关热帖2条 carries the total, 2 posts for 鲫鱼, so waiting on it also checks the count.
        waitUntil("the posts section", () -> texts(root).contains("相关热帖2条"));
        assertTrue(texts(root).contains("周末西溪湿地鲫鱼爆护"));
        assertTrue(texts(root).contains("相关商品1条"));
        // The shop header is matched by its prefix, since it would end with its own count.
        assertFalse(texts(root).stream().anyMatch(t -> t.startsWith("相关渔具店")));
    }
}
