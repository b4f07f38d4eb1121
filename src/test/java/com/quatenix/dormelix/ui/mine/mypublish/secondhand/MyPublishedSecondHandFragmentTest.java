package com.quatenix.dormelix.ui.mine.mypublish.secondhand;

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

/** My published second-hand listings: the 二手 tab of "my published" lists the user's own listings, with their review state. */
@RunWith(RobolectricTestRunner.class)
public class MyPublishedSecondHandFragmentTest {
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
    public void listsTheUsersOwnListings() throws Exception {
        TestSupport.signIn("13800000001");
        MyPublishedActivity page = Robolectric.buildActivity(MyPublishedActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.tapText(root, "二手");
        TestSupport.waitUntil("the user's listing", () -> TestSupport.texts(root).contains("九成新台钓竿4.5米"));
        assertTrue(TestSupport.texts(root).contains("审核通过"));
        assertFalse("another user's listing", TestSupport.texts(root).contains("求购二手路亚竿"));
    }
}
