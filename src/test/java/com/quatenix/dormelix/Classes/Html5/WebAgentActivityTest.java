/*
 * Covers WebAgentActivity from two entries. On the splash screen, the privacy text holds a
 * clickable 《隐私政策》 span, and clicking it must start WebAgentActivity, whose agent web view then
 * loads the privacy page from the test server's base URL. Opened with an intent that carries no
 * address, the activity must show its 加载失败 text instead.
 */
package com.quatenix.dormelix.Classes.Html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A web page in the app's agent web view: the privacy terms' 《隐私政策》 link on the splash opens the policy page. */
@RunWith(RobolectricTestRunner.class)
public class WebAgentActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @Test
    public void thePrivacyPolicyLinkOpensThePolicyPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.idle();
        // Found through TestSupport.windowView rather than splash.findViewById, then cast, so the
        // view must be a TextView whose text is Spanned.
        TextView terms = (TextView) TestSupport.windowView(R.id.tv_rest);
        Spanned text = (Spanned) terms.getText();
        int at = text.toString().indexOf("《隐私政策》");
        // Looks only at the span covering the link's opening bracket; exactly one ClickableSpan
        // must sit there, so a missing link or overlapping links fail the next line.
        ClickableSpan[] links = text.getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(1, links.length);
        // Calls the span's handler directly, as a tap on that part of the text would.
        links[0].onClick(terms);

        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebAgentActivity.class.getName(), opened.getComponent().getClassName());
        WebAgentActivity page = Robolectric.buildActivity(WebAgentActivity.class, opened).setup().get();
        TestSupport.idle();
        // The expected prefix is read from the system property under ApiServer.BASE_PROPERTY, so
        // the page must come from the test server.
        String loaded = shadowOf(page.mAgentWeb.getWebCreator().getWebView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(System.getProperty(server.ApiServer.BASE_PROPERTY)) && loaded.contains("h5/about/privacy"));
    }

    @Test
    public void aPageOpenedWithoutAnAddressShowsTheLoadFailure() {
        // An intent with no extras at all, so the activity gets no address to load.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebAgentActivity.class);
        WebAgentActivity page = Robolectric.buildActivity(WebAgentActivity.class, intent).setup().get();
        TestSupport.idle();
        TestSupport.assertShown(TestSupport.findText(page.getWindow().getDecorView(), "加载失败"));
    }
}
