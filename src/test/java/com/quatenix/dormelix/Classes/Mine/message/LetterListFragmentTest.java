/*
 * Checks the private letter list under Robolectric against a local API server, hosted in the title
 * bar activity as the message centre hosts it, with the first test account signed in during setup.
 * start builds the host around the list fragment, and open returns its root view. The tests check
 * each conversation's newest letter and unread count. They delete a conversation through its
 * long-press dialog and reopen to find the list empty. Finally the second account sends a letter
 * after the list has emptied, and a pause and resume must bring it in.
 */
package com.quatenix.dormelix.Classes.Mine.message;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.support.ActBundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The signed-in user's private letters, opened as the message centre opens them. */
@RunWith(RobolectricTestRunner.class)
public class LetterListFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        signIn("13800000001");
    }

    @After
    public void stopServer() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    /**
     * Returns the controller, so a test can later pause and resume the same page.
     */
    private static ActivityController<ProjectTitleBarFragmentActivity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectTitleBarFragmentActivity.class)
                .putExtra("TITLE_BAR_PARAM_BUNDLE", ActBundle.create(LetterListFragment.class.getName(), null));
        return Robolectric.buildActivity(ProjectTitleBarFragmentActivity.class, intent).setup();
    }

    /**
     * Builds a new page on each call, so reopening loads the list from the server again.
     */
    private static View open() {
        return start().get().getWindow().getDecorView();
    }

    @Test
    public void showsEachConversationsNewestLetterAndUnreadCount() {
        View root = open();
        waitUntil("the letters", () -> texts(root).contains("江边小李"));
        assertTrue(texts(root).toString(), texts(root).contains("收到了，周末一起去水库吗？"));
        // The unread count shows as its own text, here 1.
        assertTrue(texts(root).toString(), texts(root).contains("1"));
    }

    @Test
    public void aDeletedConversationLeavesTheList() {
        View root = open();
        waitUntil("the letters", () -> texts(root).contains("江边小李"));
        ((View) findText(root, "江边小李").getParent()).performLongClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the conversation gone", () -> !texts(root).contains("江边小李"));
        // A second, freshly built page shows the delete reached the server and not only the list
        // on screen.
        View again = open();
        waitUntil("the empty list", () -> texts(again).contains("暂时没有私信哦！"));
    }

    @Test
    public void aLetterThatArrivesAfterTheListEmptiedShowsOnReturn() throws Exception {
        ActivityController<ProjectTitleBarFragmentActivity> page = start();
        View root = page.get().getWindow().getDecorView();
        waitUntil("the letters", () -> texts(root).contains("江边小李"));
        ((View) findText(root, "江边小李").getParent()).performLongClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the empty list", () -> texts(root).contains("暂时没有私信哦！"));

        // The second account signs in only to obtain its token; signing the first back in leaves
        // the app as the receiver.
        String sender = signIn("13800000002").getToken();
        signIn("13800000001");
        // The letter is posted straight to the server as a form body, outside the app, so the open
        // page can learn of it only by loading again.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/app/user/sendPrivateMessage").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            // The body carries the sender's token, the receiver's uid and the letter text,
            // URL-encoded as UTF-8.
            out.write(("oauth_token=" + sender + "&to_uid=1&content=" + URLEncoder.encode("今晚去夜钓吗？", "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // The server's reply must contain "code":1 before the page is checked.
        assertTrue(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":1"));

        // Pausing and resuming stands for leaving and returning to the page, and the new letter
        // must then appear in the same root view.
        page.pause().resume();
        waitUntil("the new letter", () -> texts(root).contains("今晚去夜钓吗？"));
    }
}
