package com.quatenix.dormelix.ui.mine.mymessage;

import static org.junit.Assert.assertTrue;

import com.quatenix.dormelix.TestSupport;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message list the message centre opens: the signed-in user's messages, newest first. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {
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
    public void showsTheUsersMessages() throws Exception {
        TestSupport.signIn("13800000001");
        MessageListActivity page = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the messages", () -> TestSupport.texts(root).contains("你的帖子被设为精华"));
        java.util.List<String> texts = TestSupport.texts(root);
        int newest = texts.indexOf("江边小李 赞了你的帖子");
        assertTrue(texts.toString(), newest >= 0 && newest < texts.indexOf("系统通知"));
        // the title bar starts below the status-bar strip drawn over the page's top, and its back closes the page
        View back = page.findViewById(com.quatenix.dormelix.R.id.tb_back);
        TestSupport.assertShownBelow(back, root.findViewWithTag("TAG_STATUS_BAR"));
        back.performClick();
        assertTrue(page.isFinishing());
    }
}
