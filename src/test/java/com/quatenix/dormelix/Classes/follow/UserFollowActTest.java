/*
 * Tests a user's follow page, built directly from extras: the user's id and name, plus
 * user_follow_is_fan to open on the fans list. One test taps the follow button on a fan row and
 * polls that fan's list model until its relation reads 3. It then asks the server's relation
 * endpoint whether the follow was stored. The other test checks that the tab labels move the
 * ViewPager between page 0, the follows, and page 1, the fans.
 */
package com.quatenix.dormelix.Classes.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.discover.model.DiaoYouModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's fans list, opened from their space: the fans show, and following one back counts at the backend. */
@RunWith(RobolectricTestRunner.class)
public class UserFollowActTest {
    /**
     * Runs before each test, giving a fresh app state and a running server for each test.
     */
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
        server.ApiServer.stop();
    }

    @Test
    public void followingAFanBackMakesThemMutual() throws Exception {
        TestSupport.signIn("13800000001");
        // The fan flag makes the page open on the fans list instead of the follows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFollowAct.class)
                .putExtra("user_follow_is_fan", true).putExtra("user_follow_id", "1").putExtra("user_name", "钓鱼老王");
        UserFollowAct page = Robolectric.buildActivity(UserFollowAct.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the fans", () -> TestSupport.findText(root, "江边小李") != null);
        View row = TestSupport.findText(root, "江边小李");
        while (row.getId() != R.id.user_follow_item_layout) row = (View) row.getParent();
        View follow = row.findViewById(R.id.user_follow_btn); // its art tells the relation
        TestSupport.assertShown(follow);
        follow.performClick();
        // The page's second fragment is the fans list, matching tab index 1 below; model 0 is the
        // fan whose button was tapped.
        DiaoYouModel fan = (DiaoYouModel) ((FollowListFragment) page.getFragments().get(1)).getAdapter().getModels().get(0);
        // The follow request is asynchronous, so the test polls the same model object until its
        // relation becomes 3.
        TestSupport.waitUntil("the follow", () -> fan.relation == 3);
        assertTrue("the backend holds the follow", followsBack());
    }

    @Test
    public void theTabsSwitchBetweenFollowsAndFans() throws Exception {
        TestSupport.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFollowAct.class)
                .putExtra("user_follow_id", "1").putExtra("user_name", "钓鱼老王");
        UserFollowAct page = Robolectric.buildActivity(UserFollowAct.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // The page's tabs drive this ViewPager: item 0 holds the follows and item 1 the fans.
        androidx.viewpager.widget.ViewPager pages = page.getBinding().container;
        assertEquals(0, pages.getCurrentItem());
        // the fans' tab counts its one fan once the lists have loaded
        TestSupport.waitUntil("the tab counts", () -> TestSupport.findText(root, "粉丝 (1)") != null);
        // The label shows the fan count only after loading, so the wait above must finish before
        // the tap.
        TestSupport.tapShown(root, "粉丝 (1)");
        assertEquals(1, pages.getCurrentItem());
        TestSupport.waitUntil("the fans", () -> TestSupport.findText(root, "江边小李") != null);
        // Tapping the follows' tab label moves the pager back to item 0.
        TestSupport.tapShown(root, "关注");
        assertEquals(0, pages.getCurrentItem());
    }

    private static boolean followsBack() {
        // Fetches user 1's follows from the running server as raw text; a follow was stored if the
        // fan's name appears there.
        return TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/app/relation/follows?user_id=1").contains("江边小李");
    }
}
