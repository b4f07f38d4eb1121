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

/** Searching tackle shops: the search's 渔具店 tab lists the shops whose name holds the keyword. */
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

    @Test
    public void theShopTabListsTheMatchingShops() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = ((HomeSearchFragmentBinding) search.getBinding()).filterEdit;
        edit.setText("渔具");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        View root = page.getWindow().getDecorView();
        tapText(root, "渔具店");
        waitUntil("the shop", () -> texts(root).contains("西湖渔具店"));
        assertFalse(texts(root).contains("钱塘钓具行"));
    }
}
