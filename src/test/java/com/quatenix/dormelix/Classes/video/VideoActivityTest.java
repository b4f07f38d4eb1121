/*
 * Opens a video page through the common link utility, as a banner link of type video with id 2
 * would, and builds the started activity from the application's next started intent. The first
 * test fires the template's page-finished callback by hand, then waits for the detail request to
 * complete and checks that the page shows its content state. The second checks the title bar: the
 * back button sits below the status bar view and has art, 详情 is shown, and tapping back finishes
 * the page.
 */
package com.quatenix.dormelix.Classes.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.webkit.WebView;

import com.kennyc.view.MultiStateView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A "video" link opens the video's page: once its template has loaded, the video's own detail (asked for by its id) fills the page. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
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
    public void theLoadedPageGetsTheVideosDetail() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // bannerClick records its start on the application, so the intent is taken from the
        // application's shadow and not from the starting activity.
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("video", "2", ""));
        VideoActivity page = Robolectric.buildActivity(VideoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        WebView web = page.webView;
        // what the template's finished load does (Robolectric's WebView loads nothing)
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // needLoadDetail clears once the detail asked for after the finished load has been
        // handled; that handling completes asynchronously, so it is polled.
        TestSupport.waitUntil("the video's detail", () -> !page.needLoadDetail);
        // CONTENT rather than loading or error shows that the detail filled the page.
        assertEquals(MultiStateView.ViewState.CONTENT, page.multiStateView.getViewState());
    }

    @Test
    public void theTitleBarShowsItsBackBelowTheStatusBarAndBackClosesThePage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("video", "2", ""));
        VideoActivity page = Robolectric.buildActivity(VideoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        ImageView back = page.findViewById(R.id.back_btn_img);
        // The status bar view is found by its tag, and the back button must be placed below it.
        TestSupport.assertShownBelow(back, root.findViewWithTag("TAG_STATUS_BAR"));
        assertNotNull("the back's art", back.getDrawable());
        TestSupport.assertShown(TestSupport.findText(root, "详情"));
        back.performClick();
        // Back only finishes the page; nothing else is started.
        assertTrue(page.isFinishing());
    }
}
