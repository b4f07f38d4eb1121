package com.quatenix.dormelix.ui.video.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.video.fragment.VideoDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home feed's video row opens the native video page: its template gets the video, the page's reply list sets the reply count, the reply box opens the comment box, and 赞 likes the video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class VideoDetailActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    /** Video 1's page as a person opens it: its row in the home feed, after the posts; its template loaded and its replies in. */
    private static VideoDetailActivity openFromTheHomeFeed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        TestSupport.waitUntil("the home feed", () -> TestSupport.findText(home, "新手求推荐台钓竿") != null);
        RecyclerView feed = (RecyclerView) TestSupport.listRow(home, "新手求推荐台钓竿").getParent();
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        TestSupport.idle();
        TestSupport.tapShown(home, "台钓调漂入门");
        VideoDetailActivity page = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TestSupport.idle();
        VideoDetailFragment video = (VideoDetailFragment) page.getSupportFragmentManager().getFragments().get(0);
        WebView web = video.webView;
        // what the template's finished load and its reply-list link do (Robolectric's WebView runs no page)
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        TestSupport.waitUntil("the video", () -> video.feeds != null);
        assertEquals("台钓调漂入门", video.feeds.title);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "dormelix123://replys?obj_id=1&obj_type=2");
        TestSupport.waitUntil("the reply count", () -> "1".equals(video.replyButton.getTextView().getText().toString()));
        TestSupport.idle();
        return page;
    }

    @Test
    public void theVideoPageLoadsTheVideoAndItsReplyCount() throws Exception {
        TestSupport.signIn("13800000002");
        VideoDetailActivity page = openFromTheHomeFeed();

        // the page: back under the status-bar strip, the player full width under it, the reply/like bar at the bottom
        View root = page.getWindow().getDecorView();
        View back = page.findViewById(R.id.btn_return_video);
        TestSupport.assertShownBelow(back, root.findViewWithTag("TAG_STATUS_BAR"));
        View player = page.findViewById(R.id.videoPlayer);
        TestSupport.assertShownBelow(player, back);
        assertEquals(root.getWidth(), player.getWidth());
        TestSupport.assertShownBelow(TestSupport.findText(root, "说点什么吧"), player);
        TestSupport.tapShown(root, "说点什么吧");
        assertNotNull("the comment box opens", page.getSupportFragmentManager().findFragmentByTag(app.comment.CommentFragment.class.getName()));
        TestSupport.assertShown(TestSupport.findText(root, "发送"));
    }

    @Test
    public void aSignedInUserLikesTheVideo() throws Exception {
        TestSupport.signIn("13800000002");
        VideoDetailFragment video = (VideoDetailFragment) openFromTheHomeFeed().getSupportFragmentManager().getFragments().get(0);
        // 评论 and 赞 each show their art beside their count: one reply, one like (钓鱼老王's)
        for (AppCommPressButton button : new AppCommPressButton[] {video.replyButton, video.praiseButton}) {
            TestSupport.assertShown(button.getImgView());
            TestSupport.assertShown(button.getTextView());
            assertTrue(button.getImgView().getRight() <= button.getTextView().getLeft());
        }
        assertEquals("1", video.praiseButton.getTextView().getText().toString());

        video.praiseButton.performClick(); // its art, shown
        TestSupport.waitUntil("the like's answer", () -> String.valueOf(shadowOf(video.webView).getLastEvaluatedJavascript()).contains("DY.objPraise()"));
        TestSupport.waitUntil("the count", () -> "2".equals(video.praiseButton.getTextView().getText().toString()));
    }
}
