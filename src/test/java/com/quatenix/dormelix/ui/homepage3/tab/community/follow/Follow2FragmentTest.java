/*
 * Hosts the follow fragments in a bare AppCompatActivity, passing the same follow Tab a community
 * tab would. Unlike the class-wide setups beside it, the ApiServer here starts and stops around
 * every test, after a fresh app state. Because sign-in lives in statics, teardown logs out before
 * stopping the server. The tests cover a user with follows, a signed-out user on both follow
 * fragments, and a user with no follows who follows the recommended anglers with one tap.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.follow;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;
import org.robolectric.RuntimeEnvironment;
import androidx.fragment.app.Fragment;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.homepage3.bean.Tab;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The community's follow tab: the posts of the users the signed-in user follows, and not their own; a signed-out user is asked to sign in (here and on the home 关注 sub-tab). */
@RunWith(RobolectricTestRunner.class)
public class Follow2FragmentTest {
    @Before
    public void startServer() throws Exception {
        // The app state is reset before the server starts, so no earlier test's data meets the new
        // server.
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
        server.ApiServer.stop();
    }

    @Test
    public void showsThePostsOfFollowedUsers() throws Exception {
        TestSupport.signIn("13800000002"); // follows 钓鱼老王 (user 1)
        View root = show(new Follow2Fragment());
        TestSupport.waitUntil("a followed user's post", () -> TestSupport.texts(root).contains("长江边路亚翘嘴"));
        // 西湖区放流活动报名 is this user's own post, so the feed must leave it out while showing the
        // followed user's post.
        assertFalse("not the user's own post", TestSupport.texts(root).contains("西湖区放流活动报名"));
    }

    /** Adds the fragment with a "follow" sub-tab, as CommunityTabFragment hands it to its fragment. */
    private static View show(Fragment fragment) {
        // A plain AppCompatActivity hosts the fragment, so the Tab argument alone tells it what to
        // load.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The Tab carries the title 关注, the key follow, the method get and the path
        // /app/relation/friendDynamics; its other arguments are left empty or zero.
        Tab tab = new Tab(0, "关注", "", "follow", 0, "", "", "", "", "", "get", new HashMap<>(),
                "/app/relation/friendDynamics", new ArrayList<>(), "", 0, "", "", "");
        Bundle args = new Bundle();
        args.putParcelable("tab", tab);
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so the returned view tree already contains it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.getWindow().getDecorView();
    }

    @Test
    public void aSignedOutUserIsAskedToSignIn() {
        // Both follow fragments, this one and the home sub-tab's FollowTabFragment, must behave
        // the same for a signed-out user, and each gets a host activity of its own through show.
        for (Fragment followTab : new Fragment[]{new Follow2Fragment(), new FollowTabFragment()}) {
            View root = show(followTab);
            TestSupport.waitUntil("the sign-in button", () -> TestSupport.texts(root).contains("登录后查看关注"));
            // The sign-in prompt must appear without the load-failure text beside it.
            assertFalse(TestSupport.texts(root).contains("加载失败"));
            TestSupport.tapText(root, "登录后查看关注");
            String opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
            // Of the page the prompt opens, only a class name containing Login is required.
            assertTrue(opened, opened.contains("Login"));
        }
    }

    @Test
    public void aUserWhoFollowsNoOneFollowsTheRecommendedAnglersAtOnce() throws Exception {
        TestSupport.signIn("13800000003"); // follows no one
        View root = show(new Follow2Fragment());
        // With no follows, the fragment must list recommended anglers with a follow-all button.
        // After the tap, posts by both anglers must appear, including the one the first test's
        // user sees as their own.
        TestSupport.waitUntil("the recommended anglers", () -> TestSupport.texts(root).containsAll(java.util.List.of("钓鱼老王", "江边小李", "一键关注")));
        TestSupport.tapText(root, "一键关注");
        TestSupport.waitUntil("their posts", () -> TestSupport.texts(root).containsAll(java.util.List.of("长江边路亚翘嘴", "西湖区放流活动报名")));
    }
}
