/*
 * Checks that a "webview" link starts WebViewActivity, that the built page shows the link's title
 * among its texts, and that its web view was told to load the link's address, as recorded by
 * Robolectric's WebView shadow.
 */
package com.quatenix.dormelix.Classes.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A "webview" link opens the page under the link's title in the app's own web view. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * No server is started, because Robolectric's WebView only records the address it is asked to
     * load and does not fetch it.
     */
    @org.junit.Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @Test
    public void aWebviewLinkOpensItsPageUnderItsTitle() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("webview", "https://game.example/fishing", "钓鱼小游戏"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        // Idling lets the page's posted setup run before its title and loaded address are read.
        TestSupport.idle();
        assertTrue(TestSupport.texts(page.getWindow().getDecorView()).toString(), TestSupport.texts(page.getWindow().getDecorView()).contains("钓鱼小游戏"));
        // The page's agentWeb field gives the WebView that was created, whose shadow holds the
        // last address loaded.
        WebView web = page.agentWeb.getWebCreator().getWebView();
        assertEquals("https://game.example/fishing", shadowOf(web).getLastLoadedUrl());
    }
}
