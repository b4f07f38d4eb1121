package com.quatenix.dormelix.Classes.Mine.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quatenix.dormelix.TestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Inviting friends: the invite is shared to WeChat with the app's share texts; without the WeChat client the user is told so. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendActTest {
    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void sharingToWeChatWithoutTheClientSaysSo() {
        // the page finds the activity on top through the start-up's activity tracking
        TestSupport.freshStart();
        InviteFriendAct page = Robolectric.buildActivity(InviteFriendAct.class).setup().get();
        TestSupport.waitUntil("the share texts", () -> page.getShareConfig() != null);
        assertEquals("一起来钓鱼", page.getShareConfig().share_title);

        TestSupport.tapShown(page.getWindow().getDecorView(), "微信");
        TestSupport.waitUntil("the share's answer", () -> ShadowToast.getLatestToast() != null);
        // the app shows the share's error as the sharing SDK gives it, and closes its waiting dialog
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
