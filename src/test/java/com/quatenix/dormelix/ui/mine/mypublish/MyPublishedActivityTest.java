/*
 * Drives the my-published screen in Robolectric against a local API server, which each test starts
 * afresh and stops again. Each test signs in before it builds the activity, so the first load
 * already belongs to that user. Both tests wait for a known post title before asserting, because
 * the list fills from the server asynchronously. One test checks the posts tab's rows, the tab
 * switching and the drafts-box launch. The other deletes a post through its menu and then checks
 * the server's search endpoint.
 */
package com.quatenix.dormelix.ui.mine.mypublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.mine.mypublish.post.PostListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My published: the posts tab lists the signed-in user's own posts, newest first, with their review state; a post's 更多 deletes it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class MyPublishedActivityTest {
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
    public void listsOnlyTheUsersOwnPosts() throws Exception {
        TestSupport.signIn("13800000001");
        MyPublishedActivity page = Robolectric.buildActivity(MyPublishedActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the posts", () -> TestSupport.texts(root).contains("长江边路亚翘嘴"));
        assertTrue(TestSupport.texts(root).contains("审核通过"));
        // The posts tab is taken as the first fragment in the manager. This holds only while the
        // posts page is the first fragment the activity adds.
        PostListFragment posts = (PostListFragment) page.getSupportFragmentManager().getFragments().get(0);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter =
                (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) TestSupport.find(posts.getView(), R.id.lrvhRecyclerView)).getAdapter();
        // The count comes from the adapter's data rather than the visible rows, so rows scrolled
        // off screen still count. A third item would be the other user's post that the message
        // names.
        assertEquals("the user's two posts, not the other user's", 2, adapter.getData().size());
        TestSupport.assertShown(TestSupport.findText(root, "评论"));
        // the tab strip over the pages, and the drafts box in the title bar
        TestSupport.tapShown(root, "二手");
        // Tapping 二手 moves the pager to index 1, the page after posts.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.container)).getCurrentItem());
        TestSupport.tapShown(root, "草稿箱");
        assertEquals(com.quatenix.dormelix.Classes.draft.DraftListActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUserDeletesAPostFromItsMenu() throws Exception {
        TestSupport.signIn("13800000001");
        MyPublishedActivity page = Robolectric.buildActivity(MyPublishedActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the posts", () -> TestSupport.texts(root).contains("长江边路亚翘嘴"));
        TestSupport.tapShown(TestSupport.listRow(root, "长江边路亚翘嘴"), "更多");
        // The menu's entries are compared as a list string before the pick, so a post's menu must
        // offer 删除 alone.
        TestSupport.pickFromMenu("[删除]", "删除");
        TestSupport.tapWindowText("确认"); // 确定要删除吗？
        TestSupport.waitUntil("the post gone", () -> !TestSupport.texts(root).contains("长江边路亚翘嘴"));
        assertTrue(TestSupport.texts(root).contains("周末西溪湿地鲫鱼爆护"));
        // and gone from the posts a search finds
        assertFalse(TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/appv3/search/threads").contains("长江边路亚翘嘴"));
    }
}
