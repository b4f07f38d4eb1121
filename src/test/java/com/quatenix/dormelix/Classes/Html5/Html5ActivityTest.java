package com.quatenix.dormelix.Classes.Html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util2.ImageLoader;

/** H5 pages: the invite page's title bar offers its rules, which open in a page of their own; the 商城 tab's 领券中心 opens the coupon centre, whose 领取 takes a coupon and whose title row shows its back and its coupons icon; a page of another site takes no coupon, and a page that fails to load keeps its title bar. */
@RunWith(RobolectricTestRunner.class)
public class Html5ActivityTest {
    @org.junit.Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @org.junit.After
    public void signOut() {
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout();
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

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theMallTabsCouponCentreTakesACouponAndHasItsBackAndItsIconAtTheEnd() throws Exception {
        TestSupport.signIn("13800000001");
        com.quatenix.dormelix.Classes.MainActivity main = Robolectric.buildActivity(com.quatenix.dormelix.Classes.MainActivity.class).setup().get();
        android.view.View tabs = main.getWindow().getDecorView();
        TestSupport.waitUntil("the tabs", () -> TestSupport.findText(tabs, "商城") != null);
        TestSupport.idle();
        TestSupport.tapText(tabs, "商城");
        TestSupport.waitUntil("the menu's 领券中心", () -> TestSupport.findText(tabs, "领券中心") != null);
        TestSupport.tapShown(tabs, "领券中心");
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        android.view.View root = page.getWindow().getDecorView(), strip = root.findViewWithTag("TAG_STATUS_BAR");
        android.webkit.WebView web = TestSupport.webView(root);
        TestSupport.waitUntil("the coupon centre's first load", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/h5/user/couponcenter?"));
        // the page as the web view gets it; its 领取 link, which the page's web view client takes, takes the coupon
        String html = TestSupport.read(url);
        int at = html.indexOf("dormelix123://genrequest?");
        assertTrue(html, at >= 0 && html.contains("满100减20"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, html.substring(at, html.indexOf('"', at)));
        TestSupport.waitUntil("the coupon taken", () -> TestSupport.read(url).contains("已领取"));
        android.widget.ImageView back = page.findViewById(R.id.back_btn_img), icon = page.findViewById(R.id.right_btn_1);
        // the icon is set once the fragment's data init has run
        TestSupport.waitUntil("the coupons icon", icon::isShown);
        TestSupport.assertShownBelow(back, strip);
        TestSupport.assertShownBelow(icon, strip);
        assertNotNull(back.getDrawable());
        assertNotNull(icon.getDrawable());
        assertEquals("the icon ends the row", ((android.view.View) icon.getParent()).getWidth(), icon.getRight());
        icon.performClick();
        assertEquals(com.quatenix.dormelix.Classes.Mine.coupons.CouponsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // a tap in the page's first second counts as a slip and is ignored
        TestSupport.waitUntil("back to close the page", () -> {
            back.performClick();
            return page.isFinishing();
        });
    }

    @Test
    public void aPageOfAnotherSiteTakesNoCouponInTheUsersName() throws Exception {
        TestSupport.signIn("13800000002");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Html5Activity.newInstance(from, "https://www.example.org/coupons", "领券");
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        android.webkit.WebView web = TestSupport.webView(page.getWindow().getDecorView());
        TestSupport.waitUntil("the page's first load", () -> shadowOf(web).getLastLoadedUrl() != null);
        // that page's link to take coupon 1, as the coupon centre's 领取 is; only the app's own pages may send it
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "dormelix123://genrequest?_apiurl=/appv2/user/receiveCoupon&_method=get&coupon_id=1");
        Thread.sleep(1500); // far longer than the coupon centre's own 领取 takes
        TestSupport.idle();
        String centre = TestSupport.read(com.quatenix.modulebase.network.OAuthSigner.buildSignedUrl(
                ImageLoader.INSTANCE.buildApiUrl(1, "h5/user/couponcenter"), app.net.api.ApiRequest.commonParams()));
        assertTrue(centre, centre.contains(">领取</a>"));
    }

    @Test
    public void aPageThatFailsToLoadKeepsItsTitleBar() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Html5Activity.newInstance(from, ImageLoader.INSTANCE.buildApiUrl(1, "h5/invite/index"), "邀请好友");
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        android.webkit.WebView web = TestSupport.webView(page.getWindow().getDecorView());
        TestSupport.waitUntil("the page's first load", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        android.widget.TextView title = page.findViewById(R.id.normal_header_title);
        String before = title.getText().toString();
        // the web view finds no network for the page, then ends the load
        shadowOf(web).getWebViewClient().onReceivedError(web, android.webkit.WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // the failed load is no success: its title row keeps its title and its back, and takes no title of the failed page
        assertEquals(before, title.getText().toString());
        assertTrue(page.findViewById(R.id.back_btn_img).isShown());
    }

    @Test
    public void aPageGetsTheValuesOfItsAddressWhole() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // a signed page, and an /html/ page whose address is rebuilt unsigned
        for (String path : new String[]{"h5/invite/index", "html/about/inviteNewRule"}) {
            Html5Activity.newInstance(from, ImageLoader.INSTANCE.buildApiUrl(1, path) + "?code=a%2Bb==", "邀请好友");
            Html5Activity page = Robolectric.buildActivity(Html5Activity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            android.webkit.WebView web = TestSupport.webView(page.getWindow().getDecorView());
            TestSupport.waitUntil("the page's first load", () -> shadowOf(web).getLastLoadedUrl() != null);
            String url = shadowOf(web).getLastLoadedUrl();
            assertEquals(url, "a+b==", android.net.Uri.parse(url).getQueryParameter("code"));
        }
    }

    @Test
    public void theLotteryPageLeadsToTakingPart() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil.getInstance(from)
                .bannerClick(new com.quatenix.dormelix.common.util.common_link.CommLinkModel("lotterys", "", "一元抽奖"));
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        android.webkit.WebView web = TestSupport.webView(page.getWindow().getDecorView());
        // the page's first load comes once the fragment's data init has run (H5ParentFragment.threadDataInited)
        TestSupport.waitUntil("the lottery page's first load", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/h5/lottery/index?"));
        // the page as the web view gets it, and a tap on its link, which the page's web view client takes
        String html = TestSupport.read(url);
        int at = html.indexOf("dormelix123://lotterybuy?");
        assertTrue(html, at >= 0 && html.contains("一元抽碳素台钓竿"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, html.substring(at, html.indexOf('"', at)));
        Intent buy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.quatenix.dormelix.ui.lotter.LotterBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1", buy.getStringExtra("lottery_id"));
    }
}
