/*
 * Checks the coin page under Robolectric against a local API server. The first test loads the
 * user's coins, opens the page on its task tab and checks the task web page's address. It then
 * feeds the web client a check-in link and watches both the header and the script call that
 * answers the page. The second test posts a reply on the server and feeds a reply link to the same
 * client. It sends an answer through the comment box that opens, then reads the thread back to
 * confirm the answer points at that reply.
 */
package com.quatenix.dormelix.Classes.Mine.coin;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coin page: the user's coins in its header, the coin task tab's web page, and its check-in link crediting the day's coins. */
@RunWith(RobolectricTestRunner.class)
public class CoinActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void checksInFromTheTaskPage() throws Exception {
        signIn("13800000001"); // 500 coins
        // The header shows the coins of the stored user, so the user info is fetched and awaited
        // before the page is built.
        UserInfoHelper.INSTANCE.requestUserInfo();
        waitUntil("the user's coins", () -> "500".equals(UserInfoHelper.getUser().getCoin()));
        // The "index" extra is 0, and fragment 0 is then read as the task tab's fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoinActivity.class).putExtra("index", 0);
        CoinActivity activity = Robolectric.buildActivity(CoinActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        idle();
        // The header joins its label and number with two spaces, as in "金币  500".
        assertTrue(texts(root).toString(), texts(root).contains("金币  500"));
        WebView web = ((CoinTaskFragment) activity.getSupportFragmentManager().getFragments().get(0)).mWebView;
        // The web view loads after the fragment is up, so the test waits for any URL before
        // checking its prefix against the server's base.
        waitUntil("the task page's load", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/h5/user/cointask"));

        // the task page's check-in link
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "dormelix123://checkin");
        // The check-in takes the header from 500 to 510 coins, and the points line must then read
        // 5.
        waitUntil("the day's coins", () -> texts(root).contains("金币  510"));
        assertTrue(texts(root).toString(), texts(root).contains("积分  5"));
        // The app answers the page by loading a javascript: URL that calls DY.checkin with an
        // object argument.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:DY.checkin({"));
    }

    @Test
    public void aReplyLinkAnswersTheMessageItNames() throws Exception {
        String token = signIn("13800000001").getToken();
        String base = System.getProperty(server.ApiServer.BASE_PROPERTY);
        read(base + "/app/thread/addPostV20?thread_id=1&content=%E5%A5%BD&oauth_token=" + token); // reply 1
        // Built with no extras, the page still puts the task fragment first.
        CoinActivity activity = Robolectric.buildActivity(CoinActivity.class).setup().get();
        idle();
        WebView web = ((CoinTaskFragment) activity.getSupportFragmentManager().getFragments().get(0)).mWebView;
        waitUntil("the task page's load", () -> shadowOf(web).getLastLoadedUrl() != null);
        // tid and reply_id name the thread and the reply posted above, both 1.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "dormelix123://messagecenterreply?tid=1&reply_id=1");
        idle();
        // The comment box is looked up using its class name as the fragment tag.
        app.comment.CommentFragment box = (app.comment.CommentFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(app.comment.CommentFragment.class.getName());
        box.commentView.getEtchat().setText("谢谢");
        activity.findViewById(com.quatenix.dormelix.R.id.btn_send).performClick();
        // Sending is asynchronous, so the thread is read repeatedly until the answer appears; a
        // fresh read then checks that its to_reply_id is 1.
        waitUntil("the reply", () -> read(base + "/app/thread/posts?thread_id=1").contains("谢谢"));
        String posts = read(base + "/app/thread/posts?thread_id=1");
        assertTrue(posts, posts.contains("\"to_reply_id\":\"1\""));
    }
}
