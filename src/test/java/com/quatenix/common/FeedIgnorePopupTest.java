/*
 * Robolectric tests of the not-interested popup on feed rows, each with a fresh start and the
 * server running. openList builds a bare AppCompatActivity, adds a FeedListFragment with a feed
 * Tab for /appv3/index/home, and returns the window's decor view. openPopup waits for a title,
 * climbs from its text view to the row holding iv_ignore, and clicks it. One test marks a post
 * 不感兴趣 and opens a new list to check the post is gone; the other taps 举报 and waits for the success
 * toast.
 */
package com.quatenix.common;

import static com.quatenix.dormelix.TestSupport.find;
import static com.quatenix.dormelix.TestSupport.findText;
import static com.quatenix.dormelix.TestSupport.idle;
import static com.quatenix.dormelix.TestSupport.tapWindowText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.homepage3.bean.Tab;
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedListFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A feed row's "not interested" popup: the post the reader marks 不感兴趣 is left out of the next list; a 举报 reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedIgnorePopupTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    /** The community's latest-posts list, as CommunityTabFragment hands a "feed" sub-tab to its fragment. */
    private static View openList() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Tab tab = new Tab(1, "最新", "", "feed", 0, "", "", "", "", "", "get", new HashMap<>(),
                "/appv3/index/home", new ArrayList<>(), "", 0, "", "", "");
        FeedListFragment fragment = new FeedListFragment();
        Bundle args = new Bundle();
        args.putParcelable("tab", tab);
        fragment.setArguments(args);
        // commitNow adds the fragment at once, so its view exists when the decor view is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.getWindow().getDecorView();
    }

    /** Opens the popup of the row that shows this post's title. */
    private static void openPopup(View list, String title) {
        waitUntil("the posts", () -> texts(list).contains(title));
        View row = findText(list, title);
        while (find(row, R.id.iv_ignore) == null) row = (View) row.getParent();
        find(row, R.id.iv_ignore).performClick();
        idle();
    }

    @Test
    public void aPostMarkedNotInterestingLeavesTheNextList() {
        openPopup(openList(), "西湖区放流活动报名");
        tapWindowText("不感兴趣");

        // A second list is built so the posts are fetched from the server again after the mark.
        View again = openList();
        // The test waits on another post first, so the marked one is checked against a loaded
        // list.
        waitUntil("the posts again", () -> texts(again).contains("周末西溪湿地鲫鱼爆护"));
        assertFalse(texts(again).contains("西湖区放流活动报名"));
    }

    @Test
    public void aReportedPostReachesTheServer() {
        openPopup(openList(), "长江边路亚翘嘴");
        tapWindowText("举报");
        waitUntil("the server's answer", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
