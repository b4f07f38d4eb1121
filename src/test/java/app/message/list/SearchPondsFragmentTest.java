/*
 * Robolectric test of the pond tab in global search results. The server runs once for the class,
 * and each test starts fresh. The test sets the location system properties to Hangzhou and
 * requests a location through WeatherHelper. It then types a keyword, fires the search IME action,
 * and builds the result activity from the intent that action started. On the 钓场 tab it waits for a
 * matching Hangzhou pond and checks that a non-matching pond and a pond in another city are
 * absent.
 */
package app.message.list;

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
import com.quatenix.dormelix.ui.weather.WeatherHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** Global search's pond tab: the ponds of the user's city whose name holds the keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchPondsFragmentTest {
    @Before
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
    public void thePondTabListsTheCitysMatchingPonds() {
        // The location is set and requested before the search page is built, so the city is known
        // by the time the pond tab loads.
        System.setProperty("baidu.location", "30.27,120.13");
        System.setProperty("baidu.location.city", "杭州市");
        WeatherHelper.requestLocation();
        TestSupport.idle();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = ((HomeSearchFragmentBinding) search.getBinding()).filterEdit;
        edit.setText("钓");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        View root = page.getWindow().getDecorView();
        tapText(root, "钓场");
        waitUntil("the matching pond", () -> texts(root).contains("西溪野钓塘"));
        assertFalse(texts(root).contains("余杭黑坑鱼塘"));
        assertFalse(texts(root).contains("玄武湖垂钓园"));
    }
}
