/*
 * Follows a "video" link from a plain activity to the native detail page and checks that the
 * fragment there gets the title of video "2" from the local API server. setUp resets the app and
 * starts the server. It then saves the init info's video play type and forces "1". tearDown puts
 * the saved value back before stopping the server, so the forced type does not leak into other
 * tests that read the same init info.
 */
package com.quatenix.dormelix.ui.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.video.detail.VideoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With the init info's video play type "1", a "video" link opens the native video page by the video's id, which gets that video. */
@RunWith(RobolectricTestRunner.class)
public class VideoShowFragmentTest {
    /**
     * Holds the play type read in setUp so that tearDown can restore it.
     */
    private String playType;

    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        // This is read before being overwritten, so tearDown restores the value the fresh start
        // produced rather than "1".
        playType = AppInitConfig.getInitInfoModel().video.video_play_type;
        AppInitConfig.getInitInfoModel().video.video_play_type = "1";
    }

    @After
    public void stopServer() {
        AppInitConfig.getInitInfoModel().video.video_play_type = playType;
        server.ApiServer.stop();
    }

    @Test
    public void aVideoLinkOpensTheNativePageOfThatVideo() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The link has type "video" and id "2". Robolectric records the intent that bannerClick
        // starts but does not launch it, so the next statement builds the detail page from the
        // application's next started intent.
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("video", "2", ""));
        VideoDetailActivity page = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TestSupport.idle();
        // This assumes the detail page's first fragment is the VideoShowFragment; any other
        // fragment first would fail this cast.
        VideoShowFragment video = (VideoShowFragment) page.getSupportFragmentManager().getFragments().get(0);
        WebView web = video.webView;
        // what the template's finished load does (Robolectric's WebView runs no page)
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // The test polls because feeds is filled only after the page-finished call above. The
        // title asserted next is the server's answer for id 2.
        TestSupport.waitUntil("the video", () -> video.feeds != null);
        assertEquals("路亚抛投技巧", video.feeds.title);
    }
}
