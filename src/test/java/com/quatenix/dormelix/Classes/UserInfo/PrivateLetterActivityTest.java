/*
 * Tests the private-letter page, which renders a conversation as HTML in an AgentWeb WebView, with
 * user 13800000001 signed in against a fresh server. The first test enters from the letter list
 * and checks that the older letter comes before its reply. The second opens letters from user 2's
 * space, sends a letter through the reply-bar dialog, and finds it first in evaluated JavaScript
 * and then in a newly built page. The third opens the letter settings from a title-bar icon and
 * searches the view tree for the WebView that holds the settings HTML.
 */
package com.quatenix.dormelix.Classes.UserInfo;

import static com.quatenix.dormelix.TestSupport.findText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import app.comment.CommentDialogFragment;

import com.quatenix.dormelix.Classes.Mine.message.LetterListFragment;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.welrinix.ui.support.ActBundle;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** 私信TA, from a conversation of the letter list: the page shows the letters between the two users, oldest first; from a user's page, a letter typed in the reply bar is sent and joins them. */
@RunWith(RobolectricTestRunner.class)
public class PrivateLetterActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.signIn("13800000001");
    }

    @After
    public void stopServer() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void theConversationsLettersShow() {
        // LetterListFragment is hosted in the generic title-bar activity by passing its class name
        // in the bundle extra that the host reads.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), ProjectTitleBarFragmentActivity.class)
                .putExtra("TITLE_BAR_PARAM_BUNDLE", ActBundle.create(LetterListFragment.class.getName(), null));
        View root = Robolectric.buildActivity(ProjectTitleBarFragmentActivity.class, list).setup().get().getWindow().getDecorView();
        waitUntil("the letters", () -> texts(root).contains("江边小李"));
        ((View) findText(root, "江边小李").getParent()).performClick();
        PrivateLetterActivity page = Robolectric.buildActivity(PrivateLetterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        String html = conversation(page);
        // The first letter must be present, so its index must be at least zero, and it must come
        // before the reply in the HTML.
        assertTrue(html, html.indexOf("鱼竿收到了吗？") >= 0 && html.indexOf("鱼竿收到了吗？") < html.indexOf("收到了，周末一起去水库吗？"));
    }

    /**
     * Waits until the page's WebView has received HTML through loadDataWithBaseURL, then returns
     * that HTML.
     */
    private static String conversation(PrivateLetterActivity page) {
        ShadowWebView web = (ShadowWebView) shadowOf(page.getAgentWeb().getWebCreator().getWebView());
        waitUntil("the letters' page", () -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aLetterTypedInTheReplyBarJoinsTheConversation() {
        Intent space = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("user_id", "2").putExtra("is_edit", false).putExtra("tab_index", 0);
        UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class, space).setup().get();
        // The follow button reads "+ 关注" once the space has loaded for a user who is not followed.
        waitUntil("the space", () -> "+ 关注".contentEquals(user.getBinding().userHeader.followButton.getText()));
        user.getBinding().userHeader.msgButton.performClick();
        Intent letters = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PrivateLetterActivity page = Robolectric.buildActivity(PrivateLetterActivity.class, letters).setup().get();
        // Waiting for the first load here keeps the later check on JavaScript from racing the
        // page's initial HTML.
        conversation(page);

        TestSupport.tapText(page.getWindow().getDecorView(), "说点什么吧...");
        // The composer dialog is looked up under a tag equal to its class name.
        CommentDialogFragment composer = (CommentDialogFragment) page.getSupportFragmentManager().findFragmentByTag(CommentDialogFragment.class.getName());
        composer.commentView.getEtchat().setText("周六早上六点水库见");
        // The send button sits in the dialog's window, so it is found through windowView.
        TestSupport.windowView(R.id.btn_send).performClick();
        ShadowWebView web = (ShadowWebView) shadowOf(page.getAgentWeb().getWebCreator().getWebView());
        // A sent letter is appended by evaluating JavaScript rather than reloading the HTML, so
        // the wait watches the last evaluated script.
        waitUntil("the letter added to the page", () -> String.valueOf(web.getLastEvaluatedJavascript()).contains("周六早上六点水库见"));

        // A second page built from the same intent loads the conversation again from the server,
        // which shows that the letter was stored and placed after the earlier reply.
        PrivateLetterActivity again = Robolectric.buildActivity(PrivateLetterActivity.class, letters).setup().get();
        String html = conversation(again);
        assertTrue(html, html.indexOf("收到了，周末一起去水库吗？") < html.indexOf("周六早上六点水库见"));
    }

    @Test
    public void theSettingsIconOpensTheLetterSettingsWithTheUser() throws Exception {
        Intent letters = new Intent(RuntimeEnvironment.getApplication(), PrivateLetterActivity.class).putExtra("to_uid", "2");
        PrivateLetterActivity page = Robolectric.buildActivity(PrivateLetterActivity.class, letters).setup().get();
        // rightImageView2 in the title bar's delegate is the icon that starts the letter settings.
        page.getAppBarView().getDelegate().rightImageView2.performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        View root = Robolectric.buildActivity(com.quatenix.dormelix.Classes.Html5.Html5ContentAct.class, settings).setup().get().getWindow().getDecorView();
        String[] html = new String[1];
        // The settings WebView sits somewhere under the decor view, so the recursive loadedData
        // keeps polling until it finds loaded HTML.
        waitUntil("the settings page", () -> (html[0] = loadedData(root)) != null);
        // "私信 2 条" shows that the settings page carries the letter count for user 2.
        assertTrue(html[0], html[0].contains("私信设置") && html[0].contains("江边小李") && html[0].contains("私信 2 条"));
    }

    /** The page a web view under view shows, if any. */
    private static String loadedData(View view) {
        // A WebView ends the search at this node, returning its last loaded data or null when
        // nothing has been loaded yet.
        if (view instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL data = ((ShadowWebView) shadowOf((WebView) view)).getLastLoadDataWithBaseURL();
            return data == null ? null : data.data;
        }
        // Depth-first search through the children: for a view that is not a ViewGroup the loop
        // never runs. The first non-null result wins, and null means no WebView under this view
        // has loaded any data.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            String found = loadedData(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
