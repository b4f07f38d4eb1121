package com.quatenix.dormelix.module.kefu.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Contacting customer service: the signed-in user's chat account is signed in to the chat SDK, the chat opens on the asked queue, its title bar below the status bar, and a message sent shows in it. */
@RunWith(RobolectricTestRunner.class)
public class EaseMobLoginActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        // the chat SDK starts for a user who agreed to the privacy terms
        app.common.ui.AppCache.mmkv.putBoolean("is_privacy_agreed", true);
        TestSupport.signIn("13800000001");
    }

    @After
    public void tearDown() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void opensTheChatOnTheAskedQueueAndSendsAMessage() {
        // as the groupon detail page's after-sale button starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EaseMobLoginActivity.class).putExtra("queue_name", "售后组");
        EaseMobLoginActivity login = Robolectric.buildActivity(EaseMobLoginActivity.class, intent).setup().get();
        TestSupport.waitUntil("the chat screen", login::isFinishing);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("售后组", chat.getStringExtra("extra_queue_identity"));
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        android.view.View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the chat", () -> TestSupport.findText(root, "蓝湖商城客服") != null);
        // its title bar starts below the status bar, which the chat makes transparent over the window's top
        int[] bar = new int[2];
        ((android.view.View) TestSupport.findText(root, "蓝湖商城客服").getParent()).getLocationInWindow(bar);
        org.junit.Assert.assertTrue("the title bar starts below the status bar", bar[1] >= com.blankj.utilcode.util.BarUtils.getStatusBarHeight());
        TestSupport.findText(root, "").setText("想问下订单什么时候发货"); // the input bar's field, the screen's only empty text
        TestSupport.tapShown(root, "发送");
        // shown in the message list, above the input bar (whose field the send empties)
        TestSupport.waitUntil("the sent message", () -> TestSupport.texts(root).indexOf("想问下订单什么时候发货") >= 0
                && TestSupport.texts(root).indexOf("想问下订单什么时候发货") < TestSupport.texts(root).indexOf("🎤"));
    }
}
