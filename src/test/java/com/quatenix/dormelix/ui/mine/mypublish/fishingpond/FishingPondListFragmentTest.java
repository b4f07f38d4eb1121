package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My published ponds: the pond tab of "my published" lists the ponds the user added, with their review state. */
@RunWith(RobolectricTestRunner.class)
public class FishingPondListFragmentTest {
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
    public void listsTheUsersOwnPonds() throws Exception {
        TestSupport.signIn("13800000001");
        MyPublishedActivity page = Robolectric.buildActivity(MyPublishedActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.tapText(root, "钓场");
        TestSupport.waitUntil("the user's ponds", () -> TestSupport.texts(root).contains("西溪野钓塘"));
        assertTrue(TestSupport.texts(root).contains("玄武湖垂钓园"));
        assertTrue(TestSupport.texts(root).contains("审核通过"));
        assertFalse("another user's pond", TestSupport.texts(root).contains("余杭黑坑鱼塘"));
    }
}
