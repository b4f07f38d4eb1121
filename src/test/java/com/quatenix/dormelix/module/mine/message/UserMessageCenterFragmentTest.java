/*
 * Signs a user in, opens MainActivity and goes through the messages tab in two ways. One test taps
 * "消息", waits for the "系统通知" row, climbs from its text to the enclosing rl_msg_item row, expects
 * an unread count of "1" shown in tip_num, and a tap that starts MessageListActivity. The other
 * reaches the tab through a string resource, finds the "私信" row with its count and opens
 * MyPrivateMessageActivity. That page is built from the started intent and must show a
 * conversation's latest letter below its name, and tapping the name must start
 * PrivateLetterActivity.
 */
package com.quatenix.dormelix.module.mine.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.mine.mymessage.MessageListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Messages tab: a signed-in user sees their message types with the unread counts, and a type opens the list. */
@RunWith(RobolectricTestRunner.class)
public class UserMessageCenterFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
        server.ApiServer.stop();
    }

    @Test
    public void showsTheMessageTypesAndOpensTheList() throws Exception {
        TestSupport.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main page's posted start-up work run before the tab is tapped.
        TestSupport.idle();
        View root = main.getWindow().getDecorView();
        TestSupport.tapText(root, "消息");
        TestSupport.waitUntil("the message types", () -> TestSupport.findText(root, "系统通知") != null);
        View row = TestSupport.findText(root, "系统通知");
        while (row.getId() != R.id.rl_msg_item) row = (View) row.getParent();
        // The count's text is read here; the next line checks that it is actually visible.
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tip_num)).getText().toString());
        TestSupport.assertShown(row.findViewById(R.id.tip_num));
        TestSupport.tapShown(root, "系统通知");
        // getNextStartedActivity also removes the intent it returns, so a later read sees only
        // later starts.
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), list.getComponent().getClassName());
    }

    @Test
    public void theLettersRowCountsTheUnreadLettersAndOpensTheLetterList() throws Exception {
        TestSupport.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        View root = main.getWindow().getDecorView();
        // Here the tab is found by the text of its string resource rather than by a literal.
        TestSupport.tapText(root, main.getString(R.string.main_aspect)); // the tab's word
        TestSupport.waitUntil("the letters row", () -> TestSupport.findText(root, "私信") != null);
        View row = TestSupport.findText(root, "私信");
        while (row.getId() != R.id.rl_msg_item) row = (View) row.getParent();
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tip_num)).getText().toString());
        // The row itself is clicked here rather than its text.
        row.performClick();
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.quatenix.dormelix.module.mine.private_message.MyPrivateMessageActivity.class.getName(), list.getComponent().getClassName());
        // a conversation's row, its name over its latest letter, opens the conversation
        View letters = Robolectric.buildActivity(com.quatenix.dormelix.module.mine.private_message.MyPrivateMessageActivity.class, list)
                .setup().get().getWindow().getDecorView();
        TestSupport.waitUntil("the conversations", () -> TestSupport.findText(letters, "江边小李") != null);
        // The latest letter must be shown below the correspondent's name in the same row.
        TestSupport.assertShownBelow(TestSupport.findText(letters, "收到了，周末一起去水库吗？"), TestSupport.findText(letters, "江边小李"));
        TestSupport.tapShown(letters, "江边小李");
        // The conversation's start is read from the application's next started intent.
        assertEquals(com.quatenix.dormelix.Classes.UserInfo.PrivateLetterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
