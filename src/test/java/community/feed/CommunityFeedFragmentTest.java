/*
 * Follows a "secondhand_list" link with value "1" from a bare activity and starts
 * SecondHandListActivity from the intent that the link produced. It then waits on the test
 * server's data until the page's CommunityFeedFragment shows the wanted listing, after which the
 * for-sale listing must be absent.
 */
package community.feed;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.secondhand.list.SecondHandListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The second-hand market's 求购 tab: a "secondhand_list" link with value 1 opens the wanted listings (not those for sale). */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedFragmentTest {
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
    public void theWantedTabListsWhatIsWanted() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The plain Activity is only the context for the link helper; the activity start it makes
        // is recorded by the application's shadow and taken on the next line.
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("secondhand_list", "1", "求购"));
        SecondHandListActivity page = Robolectric.buildActivity(SecondHandListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Uses the first CommunityFeedFragment found; get() throws if the page holds none.
        View list = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommunityFeedFragment).findFirst().get().getView();
        TestSupport.waitUntil("the wanted listing", () -> TestSupport.findText(list, "求购二手路亚竿") != null);
        // Checked only after the wanted listing has appeared, so a missing row means it was
        // filtered out, not that the list had yet to load.
        assertFalse(TestSupport.texts(list).contains("九成新台钓竿4.5米"));
    }
}
