/*
 * Opens the "easemob_popup" link with kind "order" for a signed-in user through
 * JumpLinkUtils.match on a bare activity. The popup's WebView must load the API server's
 * h5/easemob/popup page with type=order, and that page's HTML must hold the expected queue and
 * question. The close button then shuts the popup.
 */
package com.quatenix.dormelix.module.kefu.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.common.util.JumpLinkUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "easemob_popup" link: a signed-in user gets the customer-service page of the link's kind in a bottom popup, which its close button shuts. */
@RunWith(RobolectricTestRunner.class)
public class ChatUIPopupTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        // Saving a null user ends the sign-in so it does not carry into another test.
        UserInfoHelper.saveUser(null);
    }

    @Test
    public void theLinkShowsTheServicePageOfItsKind() throws Exception {
        TestSupport.signIn("13800000002");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // match must report that it handled the link.
        assertTrue(JumpLinkUtils.match(host, "easemob_popup", "order"));
        TestSupport.idle();
        WebView web = TestSupport.webView(TestSupport.windowView(R.id.webview_container));
        String page = shadowOf(web).getLastLoadedUrl();
        // The address must start with the server base held in the ApiServer.BASE_PROPERTY
        // property, and the link's "order" must appear as the type parameter.
        assertTrue(page, page.startsWith(System.getProperty(server.ApiServer.BASE_PROPERTY)) && page.contains("h5/easemob/popup") && page.contains("type=order"));
        // The page is read again from its address, so its HTML can be checked apart from the
        // WebView.
        String html = TestSupport.read(page);
        assertTrue(html, html.contains("售后组") && html.contains("发货太慢"));

        TestSupport.windowView(R.id.iv_close).performClick();
        TestSupport.idle();
        // Once shut, the close button is either hidden or no longer in any window.
        assertFalse("the popup is shut", shown(R.id.iv_close));
    }

    /**
     * TestSupport.windowView fails with an AssertionError when no window holds the id; that case
     * counts as not shown.
     */
    private static boolean shown(int id) {
        try {
            return TestSupport.windowView(id).isShown();
        } catch (AssertionError none) {
            return false;
        }
    }
}
