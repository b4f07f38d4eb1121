/*
 * Opens a video topic page through the common link utility, as a link of type topic with id 1
 * would, and builds the started activity from the application's next started intent. It waits for
 * the fetched topic's title and checks that the title and the back button sit below the status bar
 * view. It then fires the template's page-finished callback by hand and checks that the page no
 * longer needs a reload.
 */
package com.quatenix.dormelix.Classes.video;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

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

/** A "topic" link opens the video topic's page: the topic fetched by its id titles the page and fills its template. */
@RunWith(RobolectricTestRunner.class)
public class VideoTopicActivityTest {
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
    public void theTopicTitlesAndFillsThePage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("topic", "1", "话题"));
        VideoTopicActivity page = Robolectric.buildActivity(VideoTopicActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        // The title shows only after the topic has been fetched, wrapped in # marks, so the wait
        // comes before the layout checks.
        TestSupport.waitUntil("the topic's title", () -> TestSupport.findText(root, "#台钓调漂#") != null);
        TestSupport.assertShownBelow(TestSupport.findText(root, "#台钓调漂#"), root.findViewWithTag("TAG_STATUS_BAR"));
        TestSupport.assertShownBelow(page.findViewById(com.quatenix.dormelix.R.id.back_btn_img), root.findViewWithTag("TAG_STATUS_BAR"));

        WebView web = page.webView;
        // what the template's finished load does (Robolectric's WebView loads nothing)
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // The finished load is fired after the topic has arrived, so needReload being false shows
        // that the topic went into the template.
        assertFalse("the topic is in the page", page.needReload);
    }
}
