/*
 * Robolectric test of the home page's 同城 sub-tab. Before each test the app is reset, the server
 * started and the location set to Hangzhou. The test launches MainActivity, waits for both the
 * city name and the tab label, taps the tab, and checks that the feed holds two Hangzhou posts and
 * not a post from another city. cityTab walks the activity's fragments and their child fragments
 * to find the SubTabFragment whose config name is 同城.
 */
package app.homepage;

import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The home tab's "同城" sub-tab host: its feed sub-tab lists the located city's posts only. */
@RunWith(RobolectricTestRunner.class)
public class SubTabFragmentTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.standInHangzhou();
    }

    @After
    public void tearDown() {
        // Undoes standInHangzhou from setUp, in the reverse order of the set-up steps.
        TestSupport.leaveCity();
        server.ApiServer.stop();
    }

    @Test
    public void theCityTabListsTheLocatedCitysPosts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        TestSupport.waitUntil("the located city on the tab", () -> TestSupport.findText(root, "杭州") != null
                && TestSupport.findText(root, "同城") != null);
        TestSupport.tapText(root, "同城");
        // The tab's own view is taken, so the waits below search only inside it and text on other
        // tabs doesn't count.
        View page = cityTab(main).getView();
        TestSupport.waitUntil("the city's posts", () -> TestSupport.findText(page, "早上五点到钓点，一上午二十多条鲫鱼。") != null
                && TestSupport.findText(page, "本周六上午九点，欢迎钓友参加。") != null);
        assertFalse("another city's post", TestSupport.texts(page).contains("长江边路亚翘嘴"));
    }

    /** The home page's sub-tab host of the "同城" tab. */
    private static SubTabFragment cityTab(MainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // getChildFragmentManager throws for a fragment that is not attached, so such pages
            // yield an empty list instead.
            for (Fragment tab : page.isAdded() ? page.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                if (tab instanceof SubTabFragment && "同城".equals(((SubTabFragment) tab).tabConfig.getName())) return (SubTabFragment) tab;
            }
        }
        // Reached only when no added page holds a sub-tab named 同城.
        throw new AssertionError("no 同城 tab");
    }
}
