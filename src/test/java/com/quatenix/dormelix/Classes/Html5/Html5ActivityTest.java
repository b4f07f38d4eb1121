package com.quatenix.dormelix.Classes.Html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quatenix.dormelix.TestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util2.ImageLoader;

/** An H5 page: the invite page's title bar offers its rules, which open in a page of their own. */
@RunWith(RobolectricTestRunner.class)
public class Html5ActivityTest {
    @org.junit.Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void theInvitePageOpensItsRules() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Html5Activity.newInstance(from, ImageLoader.INSTANCE.buildApiUrl(1, "h5/invite/index"), "邀请好友");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, opened).setup().get();
        TestSupport.waitUntil("the rules button", () -> TestSupport.findText(page.getWindow().getDecorView(), "活动规则") != null);
        TestSupport.tapText(page.getWindow().getDecorView(), "活动规则");
        Intent rules = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getStringExtra(H5ParentFragment.key_h5_url), rules.getStringExtra(H5ParentFragment.key_h5_url).endsWith("html/about/inviteNewRule"));
    }

    private static android.webkit.WebView webView(android.view.View view) {
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theLotteryPageLeadsToTakingPart() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil.getInstance(from)
                .bannerClick(new com.quatenix.dormelix.common.util.common_link.CommLinkModel("lotterys", "", "一元抽奖"));
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        android.webkit.WebView web = webView(page.getWindow().getDecorView());
        // the page's first load comes once the fragment's data init has run (H5ParentFragment.threadDataInited)
        TestSupport.waitUntil("the lottery page's first load", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/h5/lottery/index?"));
        // the page as the web view gets it, and a tap on its link, which the page's web view client takes
        String html = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        int at = html.indexOf("dormelix123://lotterybuy?");
        assertTrue(html, at >= 0 && html.contains("一元抽碳素台钓竿"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, html.substring(at, html.indexOf('"', at)));
        Intent buy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.quatenix.dormelix.ui.lotter.LotterBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1", buy.getStringExtra("lottery_id"));
    }
}
