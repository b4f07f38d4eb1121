/*
 * Opens GroupOnShowActivity for group 1 through its static start, then feeds the page's join link
 * to the activity's WebViewClient as a tap on it would. It then checks that picking a model starts
 * ConfirmOrderActivity with that model. The user is signed in first and cleared with
 * saveUser(null) in teardown.
 */
package com.quatenix.groupon.ui.detail;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.groupon.ui.order.ConfirmOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A group's web page (the groupon_show link): its join link opens the goods' model picker, and a model picked goes to the order confirmation for that group. */
@RunWith(RobolectricTestRunner.class)
public class GroupOnShowActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        UserInfoHelper.INSTANCE.saveUser(null);
        server.ApiServer.stop();
    }

    @Test
    public void joinsTheGroupWithAPickedModel() throws Exception {
        signIn("13800000001");
        // start needs an activity to start from; a bare Activity built by Robolectric serves, and
        // its queued intent then builds the real page.
        GroupOnShowActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "1");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GroupOnShowActivity page = Robolectric.buildActivity(GroupOnShowActivity.class, intent).setup().get();
        // goodsPrices is filled once the group's models arrive, and the join link is followed only
        // after that.
        waitUntil("the group's models", () -> page.goodsPrices != null);
        WebView web = TestSupport.webView(page.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/h5/groupon/show"));

        // the page as the web view gets it (the group, still one short), and its join link
        String html = TestSupport.read(shadowOf(web).getLastLoadedUrl());
        // The link runs from its scheme up to the next double quote, which ends the attribute
        // value holding it.
        int at = html.indexOf("dormelix123://groupon_join");
        assertTrue(html, at >= 0 && html.contains("还差1人成团"));
        // shouldOverrideUrlLoading is called directly, as the web view would call it on a tapped
        // link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, html.substring(at, html.indexOf('"', at)));
        idle();
        tapWindowText("3.6米");
        waitUntil("the order confirmation", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("jsonObj"), next.getStringExtra("jsonObj").contains("3.6米"));
    }
}
