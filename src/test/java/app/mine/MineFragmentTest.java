/*
 * Robolectric tests of the Mine tab in MainActivity; each starts fresh with the server running and
 * signs the user out afterwards. A signed-out tap on 点击登录 must start a login activity. A signed-in
 * user sees the nickname, the login prompt is hidden, and the avatar opens UserInfoActivity with
 * user_id 1. The counts and tool grid load from the server, and taps on 拼团 and 关注 start their
 * pages. Each navigation is checked through the next intent recorded on the application's shadow,
 * without running the started activity.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab: a signed-out user taps 点击登录 to sign in; a signed-in user sees their nickname, and the avatar opens their space. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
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
    public void aSignedOutUserTapsClickToLogInAndIsSentToSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending looper tasks so the tab bar is in place before 我的 is tapped.
        TestSupport.idle();
        TestSupport.tapText(main.getWindow().getDecorView(), "我的");
        TestSupport.tapShown(main.getWindow().getDecorView(), "点击登录");
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only checks that the class name contains Login, and prints the name on failure.
        assertTrue(signIn.getComponent().getClassName(), signIn.getComponent().getClassName().contains("Login"));
    }

    @Test
    public void showsTheSignedInUserAndOpensTheirSpace() throws Exception {
        TestSupport.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        TestSupport.tapText(main.getWindow().getDecorView(), "我的");
        View page = main.getWindow().getDecorView();
        TestSupport.waitUntil("the nickname", () -> TestSupport.texts(page).contains("钓鱼老王"));
        // Once the nickname shows, the signed-out prompt must be GONE, not merely invisible.
        assertEquals(View.GONE, page.findViewById(R.id.tv_click2login).getVisibility());
        TestSupport.find(page, R.id.u_avatar).performClick();
        Intent space = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), space.getComponent().getClassName());
        // user_id is passed as a String extra; "1" is the signed-in test user whose space opens.
        assertEquals("1", space.getStringExtra("user_id"));
    }

    @Test
    public void showsTheUsersCountsAndToolsAndATapOpensItsPage() throws Exception {
        TestSupport.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        View page = main.getWindow().getDecorView();
        TestSupport.tapShown(page, "我的");
        // the seed's user 1: two posts, a listing, two ponds and two shops published; one fan, none followed; three things kept
        com.quatenix.dormelix.widget.UserActiveRecordView published = (com.quatenix.dormelix.widget.UserActiveRecordView) TestSupport.find(page, R.id.uarv_publish);
        // The test waits on the published total because the counts come from the server. The 7 is
        // the seed's 2 posts + 1 listing + 2 ponds + 2 shops, as the comment above lists them.
        TestSupport.waitUntil("the counts", () -> published.getNum() == 7);
        assertEquals(1, ((com.quatenix.dormelix.widget.UserActiveRecordView) TestSupport.find(page, R.id.u_fans)).getNum());
        assertEquals(0, ((com.quatenix.dormelix.widget.UserActiveRecordView) TestSupport.find(page, R.id.u_follow)).getNum());
        assertEquals(3, ((com.quatenix.dormelix.widget.UserActiveRecordView) TestSupport.find(page, R.id.uarv_collet)).getNum());
        // Beyond the stored number, the digit 7 must also be shown inside the published view.
        TestSupport.assertShown(TestSupport.findText(published, "7"));
        TestSupport.waitUntil("the tools", () -> TestSupport.findText(page, "限时秒杀") != null);
        TestSupport.assertShown(TestSupport.findText(page, "金币商城"));
        // Each tap's started intent is read straight after the tap, before the next tap records
        // another.
        TestSupport.tapShown(page, "拼团");
        Intent tool = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.quatenix.groupon.ui.main.GroupOnMainActivity.class.getName(), tool.getComponent().getClassName());
        // the 关注 count opens the follows and fans page
        TestSupport.tapShown(page, "关注");
        assertEquals(com.quatenix.dormelix.Classes.follow.UserFollowAct.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
