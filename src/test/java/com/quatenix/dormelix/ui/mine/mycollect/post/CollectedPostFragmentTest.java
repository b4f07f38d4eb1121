/*
 * Exercises the favourites page with different signed-in numbers, each keeping different items on
 * the local server. It covers posts on the first tab, videos and second-hand listings on the tabs
 * reached by their labels, an empty state, and a retry after a failed load. The screen is fixed at
 * 360 by 780 dp so the centring checks measure the same layout every run. Tabs are read from the
 * fragment manager by index: 0 for posts, 1 for videos and 2 for second-hand.
 */
package com.quatenix.dormelix.ui.mine.mycollect.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.mine.mycollect.MyCollectedActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import com.quatenix.dormelix.ui.secondhand.detail.SecondHandDetailActivity;

import server.ApiServer;

/** The favourites page: the posts, videos and listings the signed-in user keeps, and none they don't, each opening its page; with none, the empty state's picture and word; a failed load is retried by its word. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CollectedPostFragmentTest {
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
    public void listsTheKeptPosts() throws Exception {
        TestSupport.signIn("13800000001");
        MyCollectedActivity page = Robolectric.buildActivity(MyCollectedActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the kept post", () -> TestSupport.texts(root).contains("西湖区放流活动报名"));
        assertFalse("a post the user has not kept", TestSupport.texts(root).contains("新手求推荐台钓竿"));
    }

    @Test
    public void aListingKeptOnItsPageIsListedUnderSecondHandAndOpensIt() throws Exception {
        TestSupport.signIn("13800000002");
        // A listing is kept through its detail page first. start records an intent carrying the
        // listing id, and the detail activity is then built from that intent.
        SecondHandDetailActivity.start(Robolectric.buildActivity(android.app.Activity.class).setup().get(), "1");
        SecondHandDetailActivity listing = Robolectric.buildActivity(SecondHandDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Robolectric's WebView loads no page, so the page-finished callback is fired by hand. The
        // wait below then looks for DY.praiseData in the last JavaScript the page ran.
        shadowOf(listing.scrollWebView).getWebViewClient().onPageFinished(listing.scrollWebView, "file:///android_asset/secondhand.htm");
        TestSupport.waitUntil("the listing's page", () -> String.valueOf(shadowOf(listing.scrollWebView).getLastEvaluatedJavascript()).contains("DY.praiseData"));
        // The search is scoped to the detail's bottom bar, so only its 收藏 control is tapped.
        TestSupport.tapShown(listing.findViewById(R.id.detail_bottom_layout), "收藏");
        TestSupport.waitUntil("the favourite's answer", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // The favourites page is built only after the success toast, so the listing is already
        // kept when it loads.
        MyCollectedActivity page = Robolectric.buildActivity(MyCollectedActivity.class).setup().get();
        TestSupport.tapShown(page.getWindow().getDecorView(), "二手");
        View listings = page.getSupportFragmentManager().getFragments().get(2).getView();
        TestSupport.waitUntil("the kept listing", () -> TestSupport.texts(listings).contains("九成新台钓竿4.5米"));
        TestSupport.tapShown(listings, "九成新台钓竿4.5米");
        // The listing opens with its id under sid, and "1" is the id kept above.
        assertEquals("1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("sid"));
    }

    @Test
    public void aKeptVideoIsListedUnderVideosAndOpensIt() throws Exception {
        TestSupport.signIn("13800000002"); // keeps video 1
        MyCollectedActivity page = Robolectric.buildActivity(MyCollectedActivity.class).setup().get();
        TestSupport.tapShown(page.getWindow().getDecorView(), "视频");
        View videos = page.getSupportFragmentManager().getFragments().get(1).getView();
        TestSupport.waitUntil("the kept video", () -> TestSupport.texts(videos).contains("台钓调漂入门"));
        assertFalse("a video the user has not kept", TestSupport.texts(videos).contains("路亚抛投技巧"));
        TestSupport.tapShown(videos, "台钓调漂入门");
        // The kept video opens its page with video_id "1".
        assertEquals("1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("video_id"));
    }

    @Test
    public void aUserWhoKeepsNoPostSeesTheEmptyPictureAndWordCentred() throws Exception {
        TestSupport.signIn("13800000003"); // keeps nothing
        MyCollectedActivity page = Robolectric.buildActivity(MyCollectedActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // Both conditions are polled because findText returns null until the empty state's text
        // exists, and it may exist before it is shown.
        TestSupport.waitUntil("the empty word", () -> TestSupport.findText(root, "暂无内容") != null && TestSupport.findText(root, "暂无内容").isShown());
        TextView word = TestSupport.findText(root, "暂无内容");
        // The picture is a sibling of the word within their shared parent. The grandparent is the
        // whole empty-state box that the centring is measured against.
        View picture = ((View) word.getParent()).findViewById(R.id.empty_image);
        View state = (View) word.getParent().getParent();
        TestSupport.assertShown(word);
        TestSupport.assertShown(picture);
        int[] at = new int[2], box = new int[2], column = new int[2];
        picture.getLocationInWindow(at);
        state.getLocationInWindow(box);
        ((View) word.getParent()).getLocationInWindow(column);
        // The last argument is a tolerance of 2. Worked case: a box at x 0 and 720 wide puts its
        // centre at 360, and the picture's centre x must land within 2 of it.
        assertEquals("the picture is centred across", box[0] + state.getWidth() / 2, at[0] + picture.getWidth() / 2, 2);
        // Down the page, it is the word's parent column, holding both picture and word, whose
        // centre must meet the box's centre.
        assertEquals("picture and word are centred down", box[1] + state.getHeight() / 2, column[1] + ((View) word.getParent()).getHeight() / 2, 2);
    }

    @Test
    public void aFailedLoadIsRetriedByTappingItsWord() throws Exception {
        TestSupport.signIn("13800000001");
        String base = System.getProperty(ApiServer.BASE_PROPERTY);
        // The base property is swapped only while the page is created and its first load fails.
        // The finally block restores it, so the retry and later tests reach the server.
        System.setProperty(ApiServer.BASE_PROPERTY, "http://127.0.0.1:1"); // a refused address
        View posts;
        try {
            MyCollectedActivity page = Robolectric.buildActivity(MyCollectedActivity.class).setup().get();
            posts = page.getSupportFragmentManager().getFragments().get(0).getView();
            // The wait ends once the failure word is shown on the posts tab.
            TestSupport.waitUntil("the error word", () -> TestSupport.findText(posts, "加载失败，点击重新加载").isShown());
        } finally {
            System.setProperty(ApiServer.BASE_PROPERTY, base);
        }
        // The retry runs after the base is restored, so it reaches the server and lists the kept
        // post.
        TestSupport.tapShown(posts, "加载失败，点击重新加载");
        TestSupport.waitUntil("the kept post", () -> TestSupport.texts(posts).contains("西湖区放流活动报名"));
    }
}
