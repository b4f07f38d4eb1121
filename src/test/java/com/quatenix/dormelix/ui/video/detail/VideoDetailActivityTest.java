package com.quatenix.dormelix.ui.video.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.video.fragment.VideoDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A "media" link opens the native video page: its template gets the video, the page's reply list sets the reply count, and the reply box opens the comment box. */
@RunWith(RobolectricTestRunner.class)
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

    @Test
    public void theVideoPageLoadsTheVideoAndItsReplyCount() throws Exception {
        TestSupport.signIn("13800000002");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("media", "1", ""));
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
}
